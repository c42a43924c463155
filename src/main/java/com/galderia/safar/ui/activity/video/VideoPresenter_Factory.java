package com.galderia.safar.ui.activity.video;

import data.DataManager;

/**
 * Every get() builds a new presenter and takes a DataManager from the provider each time.
 */
public final class VideoPresenter_Factory implements h6.b_2<VideoPresenter> {
  private final s7.a_2<DataManager> dataManagerProvider;

  public VideoPresenter_Factory(s7.a_2<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VideoPresenter get() {
    return new VideoPresenter(dataManagerProvider.get());
  }

  public static h6.b_2<VideoPresenter> create(s7.a_2<DataManager> dataManagerProvider) {
    return new VideoPresenter_Factory(dataManagerProvider);
  }
}
