/*
 * Assigns the package-private adapter and presenter fields of a ManageUsersFragment. These fields
 * must stay non-private for these direct assignments to compile.
 */
package com.galderia.safar.ui.fragment.manage_users;

// Injector for com.galderia.safar.ui.fragment.manage_users.ManageUsersFragment

public final class ManageUsersFragmentInjector {
  public static void injectAdapter(ManageUsersFragment target, ManageUsersAdapter adapter) {
    target.adapter = adapter;
  }

  public static void injectPresenter(ManageUsersFragment target, ManageUsersPresenter presenter) {
    target.presenter = presenter;
  }

}
