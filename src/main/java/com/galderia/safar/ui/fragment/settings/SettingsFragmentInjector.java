/*
 * Assigns the injected presenter and adapter to the settings fragment's package-private fields;
 * onCreateView and initView read both of them.
 */
package com.galderia.safar.ui.fragment.settings;

import settings.SettingsPresenter;

public final class SettingsFragmentInjector {


  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(SettingsFragment instance, SettingsAdapter adapter) {
    instance.adapter = adapter;
  }

}
