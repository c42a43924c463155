/*
 * Assigns a ContactsFragment's presenter and adapter fields from outside the class, using one
 * static setter for each field.
 */
package com.galderia.safar.ui.fragment.contacts;

public final class ContactsFragmentFieldSetter {
	public static void setPresenter(ContactsFragment instance, ContactsPresenter _presenter) {
		instance.presenter = _presenter;
	}

	public static void setAdapter(ContactsFragment instance, ContactsAdapter _adapter) {
		instance.adapter = _adapter;
	}
}
