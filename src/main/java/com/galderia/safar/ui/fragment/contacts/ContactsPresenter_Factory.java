/*
 * Builds a new ContactsPresenter on each get call, reading the DataManager from the provider at
 * that moment. Nothing is cached, and create is a static shortcut to the constructor.
 */
package com.galderia.safar.ui.fragment.contacts;

import data.DataManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactsPresenter_Factory implements Factory<ContactsPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public ContactsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ContactsPresenter get() {
        // The provider is queried per call rather than once at construction.
        return new ContactsPresenter(
                dataManagerProvider.get()
        );
    }

    public static Factory<ContactsPresenter> create(Provider<DataManager> dataManagerProvider) {
        return new ContactsPresenter_Factory(dataManagerProvider);
    }
}
