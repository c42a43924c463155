/*
 * Sets the fragment's presenter field directly, replacing any value it held.
 */
package com.galderia.safar.ui.fragment.privacy_policy;

import privacy.PrivacyPresenter;

public final class PrivacyFragmentInjector {
  public static void setPresenter(PrivacyFragment target, PrivacyPresenter presenter) {
    target.presenter = presenter;
  }
}
