/*
 * Sets a UserImageFragment's adapter and presenter fields directly, with one static method per
 * injected field.
 */
package com.galderia.safar.ui.fragment.user_image_gallery;

public final class UserImageFragmentInjector {
  public static void injectAdapter(UserImageFragment target, UserImageAdapter adapter) {
    target.adapter = adapter;
  }

  public static void injectPresenter(UserImageFragment target, UserImagePresenter presenter) {
    target.presenter = presenter;
  }
}
