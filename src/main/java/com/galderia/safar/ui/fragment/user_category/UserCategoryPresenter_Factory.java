package com.galderia.safar.ui.fragment.user_category;

import data.DataManager;

/**
 * Each get builds a new presenter with the DataManager the provider returns at that moment.
 */
public final class UserCategoryPresenter_Factory implements h6.b_2<UserCategoryPresenter> {
  private final s7.a_2<DataManager> provider;

  public UserCategoryPresenter_Factory(s7.a_2<DataManager> provider) {
    this.provider = provider;
  }

  @Override
  public UserCategoryPresenter get() {
    return new UserCategoryPresenter(provider.get());
  }

  public static h6.b_2<UserCategoryPresenter> create(s7.a_2<DataManager> provider) {
    return new UserCategoryPresenter_Factory(provider);
  }
}
