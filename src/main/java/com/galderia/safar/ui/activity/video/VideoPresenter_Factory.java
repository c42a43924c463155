/*
 * Creates a fresh VideoPresenter for Dagger on each get call, taking the DataManager from the held
 * provider. create wraps a provider in a new factory.
 */
package com.galderia.safar.ui.activity.video;

import data.DataManager;

public final class VideoPresenter_Factory implements dagger.internal.Factory<VideoPresenter> {
  private final javax.inject.Provider<DataManager> dataManagerProvider;

  public VideoPresenter_Factory(javax.inject.Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VideoPresenter get() {
    return new VideoPresenter(dataManagerProvider.get());
  }

  public static dagger.internal.Factory<VideoPresenter> create(javax.inject.Provider<DataManager> dataManagerProvider) {
    return new VideoPresenter_Factory(dataManagerProvider);
  }
}
