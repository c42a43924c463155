/*
 * Builds a new UserCategoryPresenter on each get call, taking its DataManager from the provider
 * given at creation. create is a static shortcut for the constructor.
 */
package com.galderia.safar.ui.fragment.user_category;

import data.DataManager;

public final class UserCategoryPresenter_Factory implements dagger.internal.Factory<UserCategoryPresenter> {
  private final javax.inject.Provider<DataManager> provider;

  public UserCategoryPresenter_Factory(javax.inject.Provider<DataManager> provider) {
    this.provider = provider;
  }

  @Override
  public UserCategoryPresenter get() {
    // Each call makes a new presenter, so no presenter state is shared between calls.
    return new UserCategoryPresenter(provider.get());
  }

  public static dagger.internal.Factory<UserCategoryPresenter> create(javax.inject.Provider<DataManager> provider) {
    return new UserCategoryPresenter_Factory(provider);
  }
}
