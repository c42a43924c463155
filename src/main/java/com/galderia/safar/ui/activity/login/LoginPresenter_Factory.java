/*
 * Builds LoginPresenter instances for Dagger, taking a DataManager from the provider on every get
 * call.
 */
package com.galderia.safar.ui.activity.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import data.DataManager;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<DataManager> provider;

  public LoginPresenter_Factory(Provider<DataManager> provider) {
    this.provider = provider;
  }

  @Override
  public LoginPresenter get() {
    // Nothing is cached, so each call makes a new presenter.
    return new LoginPresenter(provider.get());
  }

  public static Factory<LoginPresenter> create(Provider<DataManager> provider) {
    return new LoginPresenter_Factory(provider);
  }
}
