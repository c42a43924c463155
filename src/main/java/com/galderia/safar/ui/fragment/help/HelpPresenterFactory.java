/*
 * Creates HelpPresenter for dependency injection. Every get call builds a new instance, using the
 * DataManager the provider returns at that moment. The static create method only wraps a provider
 * in this factory.
 */
package com.galderia.safar.ui.fragment.help;

import dagger.internal.Factory;
import data.DataManager;

import javax.inject.Provider;

public final class HelpPresenterFactory implements Factory<HelpPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public HelpPresenterFactory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    public static Factory<HelpPresenter> create(Provider<DataManager> dataManagerProvider) {
        return new HelpPresenterFactory(dataManagerProvider);
    }

    @Override
    public HelpPresenter get() {
        return new HelpPresenter(dataManagerProvider.get());
    }
}
