package com.galderia.safar.ui.fragment.manage_category;

import a5.DataManager;
import h6.Factory;

public final class ManageCategoryPresenter_Factory implements Factory<ManageCategoryPresenter> {
  private final s7.Provider<DataManager> dataManagerProvider;

  public ManageCategoryPresenter_Factory(s7.Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ManageCategoryPresenter get() {
    return new ManageCategoryPresenter(dataManagerProvider.get());
  }

  public static Factory<ManageCategoryPresenter> create(
      s7.Provider<DataManager> dataManagerProvider) {
    return new ManageCategoryPresenter_Factory(dataManagerProvider);
  }
}
