/*
 * Assigns the adapter and presenter fields of the fragment. onCreateView's injection must fill
 * both before initViews uses them.
 */
package com.galderia.safar.ui.fragment.user_category;

public final class UserCategoryFragment_MembersInjector {

  public static void injectAdapter(UserCategoryFragment instance,
      UserCategoryAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(UserCategoryFragment instance,
      UserCategoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
