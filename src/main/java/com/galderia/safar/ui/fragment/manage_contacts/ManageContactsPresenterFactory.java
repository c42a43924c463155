/*
 * Builds a ManageContactsPresenter for dagger, taking its DataManager from the injected provider
 * at each get() call, so every call returns a new presenter.
 */
package com.galderia.safar.ui.fragment.manage_contacts;

import data.DataManager;

public final class ManageContactsPresenterFactory implements dagger.internal.Factory<ManageContactsPresenter> {
  private final javax.inject.Provider<DataManager> provider;

  public ManageContactsPresenterFactory(javax.inject.Provider<DataManager> provider) {
    this.provider = provider;
  }

  @Override public ManageContactsPresenter get() {
    return new ManageContactsPresenter(provider.get());
  }

  public static dagger.internal.Factory<ManageContactsPresenter> create(javax.inject.Provider<DataManager> provider) {
    return new ManageContactsPresenterFactory(provider);
  }
}
