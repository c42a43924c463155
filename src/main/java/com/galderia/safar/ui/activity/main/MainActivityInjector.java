/*
 * Stores the given presenter in MainActivity's package-private presenter field.
 */
package com.galderia.safar.ui.activity.main;

public final class MainActivityInjector {
    public static void setPresenter(MainActivity mainActivity, MainPresenter mainPresenter) {
        mainActivity.presenter = mainPresenter;
    }
}
