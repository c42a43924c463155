package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.BaseContract;

import session.UserSession;

/**
 * Screen navigation and UI events a view raises, on top of the BaseContract methods.
 */
public interface NavigationCallbacks extends BaseContract {
    void onBack();

    void onRetry();

    void attachFragment(Fragment fragment, FragmentManager fragmentManager);

    void onTabChanged();

    void onSwipeRefresh();

    void openUrl(String url);

    void onNavigationReset();

    void showDialog(UserSession userSession);
}
