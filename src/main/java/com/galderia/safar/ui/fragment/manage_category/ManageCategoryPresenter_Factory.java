/*
 * Builds a new ManageCategoryPresenter on each get() call, taking a DataManager from the provider
 * at that moment, and create wraps a provider in such a factory. The factory sits in the
 * presenter's package because the presenter's constructor is package-private.
 */
package com.galderia.safar.ui.fragment.manage_category;

import data.DataManager;
import dagger.internal.Factory;

public final class ManageCategoryPresenter_Factory implements Factory<ManageCategoryPresenter> {
  private final javax.inject.Provider<DataManager> dataManagerProvider;

  public ManageCategoryPresenter_Factory(javax.inject.Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ManageCategoryPresenter get() {
    return new ManageCategoryPresenter(dataManagerProvider.get());
  }

  public static Factory<ManageCategoryPresenter> create(
      javax.inject.Provider<DataManager> dataManagerProvider) {
    return new ManageCategoryPresenter_Factory(dataManagerProvider);
  }
}
