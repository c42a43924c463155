/*
 * Returns a Provider that builds a new SplashPresenter on every get().
 */
package splash;

import javax.inject.Provider;

import data.DataManager;

public final class SplashModule {
    public static Provider<SplashPresenter> provideSplashPresenter(Provider<DataManager> dataManager) {
        return () -> new SplashPresenter(dataManager.get());
    }
}
