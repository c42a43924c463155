/*
 * Declares the view-side operations for navigation: opening login or settings, confirming and
 * reporting logout, showing messages, attaching fragments and refreshing the menu from a
 * UserSession.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.BaseContract;

import session.UserSession;

public interface NavigationCallbacks extends BaseContract {
    void onProfileRequestDone();

    void onLoggedOut();

    void attachFragment(Fragment fragment, FragmentManager fragmentManager);

    void openLogin();

    void confirmLogout();

    void showMessage(String message);

    void openSettings();

    void updateMenu(UserSession userSession);
}
