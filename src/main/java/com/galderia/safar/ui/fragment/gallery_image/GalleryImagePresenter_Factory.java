/*
 * Builds a new GalleryImagePresenter on each get call, taking a DataManager from the provider at
 * that moment. create wraps a provider in a new factory.
 */
package com.galderia.safar.ui.fragment.gallery_image;

import data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryImagePresenter_Factory implements Factory<GalleryImagePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public GalleryImagePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GalleryImagePresenter get() {
    // Each call gives a separate presenter instance.
    return new GalleryImagePresenter(dataManagerProvider.get());
  }

  public static Factory<GalleryImagePresenter> create(Provider<DataManager> dataManagerProvider) {
    return new GalleryImagePresenter_Factory(dataManagerProvider);
  }
}
