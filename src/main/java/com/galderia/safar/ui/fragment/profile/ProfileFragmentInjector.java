/*
 * Assigns an injected presenter to the fragment's package-private presenter field.
 */
package com.galderia.safar.ui.fragment.profile;

public final class ProfileFragmentInjector {


  public static void injectPresenter(ProfileFragment instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }

}
