/*
 * Assigns the activity's presenter and adapter from outside, which works only because both fields
 * are package-private in this package.
 */
package com.galderia.safar.ui.activity.manage_video;

public final class ManageVideoActivityInjector {
    public static void injectAdapter(ManageVideoActivity activity, ManageVideoAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void injectPresenter(ManageVideoActivity activity, ManageVideoPresenter presenter) {
        activity.presenter = presenter;
    }
}
