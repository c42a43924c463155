/*
 * Assigns the presenter straight into SplashActivity's presenter field, which therefore cannot be
 * private.
 */
package com.galderia.safar.ui.activity.splash;

import splash.SplashPresenter;

public final class SplashActivityInjector {
    public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
        instance.presenter = presenter;
    }
}
