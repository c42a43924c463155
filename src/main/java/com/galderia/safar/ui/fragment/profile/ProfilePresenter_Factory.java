/*
 * Builds a new ProfilePresenter on every get call, fetching the DataManager from the provider at
 * that moment rather than when the factory is created; create is a static shortcut for the
 * constructor.
 */
package com.galderia.safar.ui.fragment.profile;

import data.DataManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ProfilePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static Factory<ProfilePresenter> create(Provider<DataManager> dataManagerProvider) {
    return new ProfilePresenter_Factory(dataManagerProvider);
  }

  @Override
  public ProfilePresenter get() {
    return new ProfilePresenter(dataManagerProvider.get());
  }
}
