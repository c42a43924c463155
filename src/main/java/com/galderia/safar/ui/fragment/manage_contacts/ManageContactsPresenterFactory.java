package com.galderia.safar.ui.fragment.manage_contacts;

import data.DataManager;

/**
 * Each get() builds a new presenter, using the DataManager the provider returns at that call.
 */
public final class ManageContactsPresenterFactory implements h6.b_2<ManageContactsPresenter> {
  private final s7.a_2<DataManager> provider;

  public ManageContactsPresenterFactory(s7.a_2<DataManager> provider) {
    this.provider = provider;
  }

  @Override public ManageContactsPresenter get() {
    return new ManageContactsPresenter(provider.get());
  }

  public static h6.b_2<ManageContactsPresenter> create(s7.a_2<DataManager> provider) {
    return new ManageContactsPresenterFactory(provider);
  }
}
