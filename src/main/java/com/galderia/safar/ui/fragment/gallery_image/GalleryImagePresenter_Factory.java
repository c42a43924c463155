package com.galderia.safar.ui.fragment.gallery_image;

import data.DataManager;

import h6.b_2;

import s7.a_2;

/**
 * Builds a new presenter from the provided DataManager on every get(), so instances are not
 * shared.
 */
public final class GalleryImagePresenter_Factory implements b_2<GalleryImagePresenter> {
  private final a_2<DataManager> dataManagerProvider;

  public GalleryImagePresenter_Factory(a_2<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GalleryImagePresenter get() {
    return new GalleryImagePresenter(dataManagerProvider.get());
  }

  public static b_2<GalleryImagePresenter> create(a_2<DataManager> dataManagerProvider) {
    return new GalleryImagePresenter_Factory(dataManagerProvider);
  }
}
