/*
 * Builds a CategoryListPresenter for dependency injection. Each get call asks the wrapped
 * DataManager provider for an instance and returns a new presenter built on it.
 */
package com.galderia.safar.ui.fragment.home;

import dagger.internal.Factory;

import data.DataManager;

import javax.inject.Provider;

public final class CategoryListPresenterFactory implements Factory<CategoryListPresenter> {
  private final Provider<DataManager> provider;

  public CategoryListPresenterFactory(Provider<DataManager> provider) {
    this.provider = provider;
  }

  public static Factory<CategoryListPresenter> create(Provider<DataManager> provider) {
    return new CategoryListPresenterFactory(provider);
  }

  @Override
  public CategoryListPresenter get() {
    return new CategoryListPresenter(provider.get());
  }
}
