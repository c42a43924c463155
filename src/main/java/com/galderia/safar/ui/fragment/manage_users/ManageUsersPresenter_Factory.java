package com.galderia.safar.ui.fragment.manage_users;

import data.DataManager;

/**
 * Each get() builds a new presenter from the DataManager provider. The presenter constructor is
 * package-private, so this factory must stay in the same package.
 */
public final class ManageUsersPresenter_Factory implements h6.b_2<ManageUsersPresenter> {
  private final s7.a_2<DataManager> dataManagerProvider;

  public ManageUsersPresenter_Factory(s7.a_2<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ManageUsersPresenter get() {
    return new ManageUsersPresenter(dataManagerProvider.get());
  }

  public static h6.b_2<ManageUsersPresenter> create(s7.a_2<DataManager> dataManagerProvider) {
    return new ManageUsersPresenter_Factory(dataManagerProvider);
  }
}
