/*
 * Assigns the injected adapter and presenter to HomeFragment's package-private fields, one field
 * per setter.
 */
package com.galderia.safar.ui.fragment.home;

public final class HomeFragmentInjector {
    public static void setAdapter(HomeFragment target, HomeAdapter adapter) {
        target.adapter = adapter;
    }

    public static void setPresenter(HomeFragment target, CategoryListPresenter presenter) {
        target.presenter = presenter;
    }
}
