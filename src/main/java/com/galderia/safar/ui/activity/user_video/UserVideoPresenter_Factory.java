/*
 * Builds a UserVideoPresenter for Dagger by pulling a DataManager from the held provider on each
 * get call, so every call returns a new presenter. The static create method wraps a provider in
 * this factory.
 */
package com.galderia.safar.ui.activity.user_video;

import data.DataManager;

public final class UserVideoPresenter_Factory implements dagger.internal.Factory<UserVideoPresenter> {
  private final javax.inject.Provider<DataManager> dataManagerProvider;

  public UserVideoPresenter_Factory(javax.inject.Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UserVideoPresenter get() {
    return new UserVideoPresenter(dataManagerProvider.get());
  }

  public static dagger.internal.Factory<UserVideoPresenter> create(javax.inject.Provider<DataManager> dataManagerProvider) {
    return new UserVideoPresenter_Factory(dataManagerProvider);
  }
}
