package com.galderia.safar.ui.fragment.manage_images;

import dagger.internal.Factory;
import data.DataManager;
import javax.inject.Provider;

/**
 * This is a Dagger generated Factory used by Dagger to construct
 * a presenter with constructor injection
 */
public final class ManageImagePresenterFactory
    implements Factory<ManageImagePresenter> {
  /**
   * get() asks the provider every time and always builds a new presenter.
   */
  private final Provider<DataManager> provider;

  public ManageImagePresenterFactory(
      Provider<DataManager> provider) {
    this.provider = provider;
  }

  public static Factory<ManageImagePresenter> create(
      Provider<DataManager> provider) {
    return new ManageImagePresenterFactory(provider);
  }

  @Override
  public ManageImagePresenter get() {
    return new ManageImagePresenter(
        provider.get());
  }
}
