/*
 * Callbacks only; showProfile receives the whole UserSession rather than separate fields.
 */
package profile;

import session.UserSession;

/** What ProfilePresenter asks of the profile screen. */
public interface ProfileView {
    void onViewReady();
    void initView();
    void hideProgress();
    void showProfile(UserSession session);
}
