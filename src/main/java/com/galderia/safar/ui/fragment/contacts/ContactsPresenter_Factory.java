package com.galderia.safar.ui.fragment.contacts;

import a5.DataManager;

/**
 * Each get() builds a new ContactsPresenter, taking the DataManager from the provider at that
 * moment.
 */
public final class ContactsPresenter_Factory implements h6.b_2<ContactsPresenter> {
    private final s7.a_2<DataManager> dataManagerProvider;

    public ContactsPresenter_Factory(s7.a_2<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ContactsPresenter get() {
        return new ContactsPresenter(
                dataManagerProvider.get()
        );
    }

    public static h6.b_2<ContactsPresenter> create(s7.a_2<DataManager> dataManagerProvider) {
        return new ContactsPresenter_Factory(dataManagerProvider);
    }
}
