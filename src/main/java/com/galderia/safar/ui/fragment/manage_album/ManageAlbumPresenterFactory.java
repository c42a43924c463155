package com.galderia.safar.ui.fragment.manage_album;

import session.DataManager;

public final class ManageAlbumPresenterFactory implements h6.b_2<ManageAlbumPresenter> {
  private final s7.a_2<DataManager> provider;

  public ManageAlbumPresenterFactory(s7.a_2<DataManager> provider) {
    this.provider = provider;
  }

  public static h6.b_2<ManageAlbumPresenter> create(s7.a_2<DataManager> provider) {
    return new ManageAlbumPresenterFactory(provider);
  }

  @Override
  public ManageAlbumPresenter get() {
    return new ManageAlbumPresenter(provider.get());
  }
}
