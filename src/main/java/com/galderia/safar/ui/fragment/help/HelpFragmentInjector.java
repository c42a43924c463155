/*
 * Assigns the injected HelpPresenter to the fragment's package-private presenter field.
 */
package com.galderia.safar.ui.fragment.help;

public final class HelpFragmentInjector {
    public static void setPresenter(HelpFragment target, HelpPresenter presenter) {
        target.presenter = presenter;
    }
}
