/*
 * Sets a UserAlbumFragment's presenter and adapter fields from outside the fragment; the fields
 * have package access for this.
 */
package com.galderia.safar.ui.fragment.user_album;

public final class UserAlbumFragmentInjector {
  public static void injectAdapter(UserAlbumFragment instance, UserAlbumAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(UserAlbumFragment instance, UserAlbumPresenter presenter) {
    instance.presenter = presenter;
  }
}
