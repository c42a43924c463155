/*
 * Builds a new ManageVideoPresenter on every get(), taking a DataManager from the provider at that
 * moment rather than when the factory is made.
 */
package com.galderia.safar.ui.activity.manage_video;

import dagger.internal.Factory;
import data.DataManager;
import javax.inject.Provider;

public final class ManageVideoPresenterFactory implements Factory<ManageVideoPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ManageVideoPresenterFactory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Wraps the provider only. No presenter is built until get() is called.
   */
  public static Factory<ManageVideoPresenter> create(Provider<DataManager> dataManagerProvider) {
    return new ManageVideoPresenterFactory(dataManagerProvider);
  }

  @Override
  public ManageVideoPresenter get() {
    return new ManageVideoPresenter(dataManagerProvider.get());
  }
}
