/*
 * Sets the fragment's adapter and presenter fields directly from static calls; each call replaces
 * whatever the field held.
 */
package com.galderia.safar.ui.fragment.notification;

import notification.NotificationPresenter;

public final class NotificationFragmentInjector {
  public static void setAdapter(NotificationFragment target, NotificationAdapter adapter) {
    target.adapter = adapter;
  }

  public static void setPresenter(NotificationFragment target, NotificationPresenter presenter) {
    target.presenter = presenter;
  }
}
