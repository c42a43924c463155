/*
 * Dagger factory that builds a new MainPresenter on every get(), passing it the DataManager from
 * the provider.
 */
package com.galderia.safar.ui.activity.main;

import dagger.internal.Factory;
import data.DataManager;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MainPresenterFactory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static Factory<MainPresenter> create(Provider<DataManager> dataManagerProvider) {
    return new MainPresenterFactory(dataManagerProvider);
  }

  /**
   * Nothing is cached, so each call yields a fresh presenter.
   */
  @Override
  public MainPresenter get() {
    return new MainPresenter(dataManagerProvider.get());
  }
}
