/*
 * Builds a ManageUsersPresenter from a DataManager provider. get asks the provider on every call
 * and returns a new presenter each time. create is a static shorthand for the constructor.
 */
package com.galderia.safar.ui.fragment.manage_users;

import data.DataManager;

public final class ManageUsersPresenter_Factory implements dagger.internal.Factory<ManageUsersPresenter> {
  private final javax.inject.Provider<DataManager> dataManagerProvider;

  public ManageUsersPresenter_Factory(javax.inject.Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ManageUsersPresenter get() {
    return new ManageUsersPresenter(dataManagerProvider.get());
  }

  public static dagger.internal.Factory<ManageUsersPresenter> create(javax.inject.Provider<DataManager> dataManagerProvider) {
    return new ManageUsersPresenter_Factory(dataManagerProvider);
  }
}
