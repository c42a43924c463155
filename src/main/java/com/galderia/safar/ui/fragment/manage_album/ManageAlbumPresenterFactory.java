/*
 * Dagger factory that builds a new ManageAlbumPresenter on each get(), taking the DataManager from
 * the provider at that call rather than at construction.
 */
package com.galderia.safar.ui.fragment.manage_album;

import data.DataManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ManageAlbumPresenterFactory implements Factory<ManageAlbumPresenter> {
  private final Provider<DataManager> provider;

  public ManageAlbumPresenterFactory(Provider<DataManager> provider) {
    this.provider = provider;
  }

  public static Factory<ManageAlbumPresenter> create(Provider<DataManager> provider) {
    return new ManageAlbumPresenterFactory(provider);
  }

  @Override
  public ManageAlbumPresenter get() {
    return new ManageAlbumPresenter(provider.get());
  }
}
