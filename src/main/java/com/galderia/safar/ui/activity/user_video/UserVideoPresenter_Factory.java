package com.galderia.safar.ui.activity.user_video;

import data.DataManager;

/**
 * Every get() builds a new presenter and takes a DataManager from the provider each time.
 */
public final class UserVideoPresenter_Factory implements h6.b_2<UserVideoPresenter> {
  private final s7.a_2<DataManager> dataManagerProvider;

  public UserVideoPresenter_Factory(s7.a_2<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UserVideoPresenter get() {
    return new UserVideoPresenter(dataManagerProvider.get());
  }

  public static h6.b_2<UserVideoPresenter> create(s7.a_2<DataManager> dataManagerProvider) {
    return new UserVideoPresenter_Factory(dataManagerProvider);
  }
}
