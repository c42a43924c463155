/*
 * Returns a Provider that makes a new PrivacyPresenter on every get(), reading the DataManager
 * provider each time.
 */
package privacy;

import javax.inject.Provider;

import data.DataManager;

public final class PrivacyModule {
    public static Provider<PrivacyPresenter> providePrivacyPresenter(Provider<DataManager> dataManager) {
        return () -> new PrivacyPresenter(dataManager.get());
    }
}
