/*
 * Dagger factory that builds a new AlbumPresenter on every get call.
 */
package com.galderia.safar.ui.fragment.album;

import dagger.internal.Factory;
import javax.inject.Provider;

import data.DataManager;

public final class AlbumPresenterFactory implements Factory<AlbumPresenter> {
    private final Provider<DataManager> provider;

    public AlbumPresenterFactory(Provider<DataManager> provider) {
        this.provider = provider;
    }

    public static Factory<AlbumPresenter> create(Provider<DataManager> provider) {
        return new AlbumPresenterFactory(provider);
    }

    @Override
    public AlbumPresenter get() {
        // A DataManager is pulled from the provider on each call, not cached.
        return new AlbumPresenter(provider.get());
    }

}
