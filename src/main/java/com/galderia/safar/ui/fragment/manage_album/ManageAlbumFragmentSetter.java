/*
 * Writes a ready adapter and presenter straight into a ManageAlbumFragment's package-visible
 * fields, so an injector can fill them without setters.
 */
package com.galderia.safar.ui.fragment.manage_album;

public final class ManageAlbumFragmentSetter {
  public static void setAdapter(ManageAlbumFragment injectable, ManageAlbumAdapter adapter) {
    injectable.adapter = adapter;
  }

  public static void setPresenter(ManageAlbumFragment injectable, ManageAlbumPresenter presenter) {
    injectable.presenter = presenter;
  }
}
