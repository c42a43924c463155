/*
 * The SettingsPresenter is built lazily, on each get() of the returned Factory.
 */
package settings;

import dagger.internal.Factory;
import data.DataManager;

import javax.inject.Provider;

/** Supplies a new SettingsPresenter over the DataManager the provider gives at get() time. */
public final class SettingsModule {

    /**
     * The class holds only a static method and is never instantiated.
     */
    private SettingsModule() {
    }

    public static Factory<SettingsPresenter> provideSettingsPresenter(Provider<DataManager> dataManagerProvider) {
        // Each get() makes a new presenter, so callers that want a single one must keep it.
        return () -> new SettingsPresenter(dataManagerProvider.get());
    }
}
