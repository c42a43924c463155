/*
 * Builds UserImagePresenter instances. Each get() takes a DataManager from the provider and
 * constructs a new presenter, so the factory itself keeps no instance, and create wraps a provider
 * in a new factory.
 */
package com.galderia.safar.ui.fragment.user_image_gallery;

import data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserImagePresenter_Factory implements Factory<UserImagePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UserImagePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UserImagePresenter get() {
    return new UserImagePresenter(dataManagerProvider.get());
  }

  public static Factory<UserImagePresenter> create(
      Provider<DataManager> dataManagerProvider) {
    return new UserImagePresenter_Factory(dataManagerProvider);
  }
}
