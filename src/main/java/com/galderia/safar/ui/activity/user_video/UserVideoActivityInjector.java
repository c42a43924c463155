/*
 * Sets UserVideoActivity's package-private presenter and adapter fields. Both must be in place
 * before onCreate calls attachView and initViews uses the adapter.
 */
package com.galderia.safar.ui.activity.user_video;

public final class UserVideoActivityInjector {
  public static void injectPresenter(UserVideoActivity instance, UserVideoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(UserVideoActivity instance, UserVideoAdapter adapter) {
    instance.adapter = adapter;
  }
}
