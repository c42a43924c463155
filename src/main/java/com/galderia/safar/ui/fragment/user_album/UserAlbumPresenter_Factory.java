/*
 * Builds a UserAlbumPresenter for dependency injection, asking the provider for a DataManager on
 * every get call, so each call returns a new presenter.
 */
package com.galderia.safar.ui.fragment.user_album;

import dagger.internal.Factory;
import data.DataManager;
import javax.inject.Provider;

public final class UserAlbumPresenter_Factory implements Factory<UserAlbumPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UserAlbumPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UserAlbumPresenter get() {
    return new UserAlbumPresenter(dataManagerProvider.get());
  }

  /**
   * Static entry point that ties a DataManager provider to a new factory.
   */
  public static Factory<UserAlbumPresenter> create(Provider<DataManager> dataManagerProvider) {
    return new UserAlbumPresenter_Factory(dataManagerProvider);
  }
}
