/*
 * Assigns the adapter and presenter fields of a ManageContactsFragment from outside that class,
 * replacing whatever each field held before.
 */
package com.galderia.safar.ui.fragment.manage_contacts;

public final class ManageContactsFieldSetter {

  public static void setAdapter(ManageContactsFragment instance, ManageContactsAdapter adapter) {
    instance.mAdapter = adapter;
  }

  public static void setPresenter(ManageContactsFragment instance, ManageContactsPresenter presenter) {
    instance.mPresenter = presenter;
  }

}
