/*
 * Sets the package-private presenter field of a LoginActivity directly, which requires this
 * injector to share the package.
 */
package com.galderia.safar.ui.activity.login;

public final class LoginActivityMembersInjector {
	public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
		instance.presenter = presenter;
	}

}
