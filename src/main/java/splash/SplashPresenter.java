/*
 * Answers one question from the stored session, with no view attached.
 */
package splash;

import data.DataManager;

/**
 * Tells the start screen whether the stored session is a signed-in user.
 */
public class SplashPresenter {
    private final DataManager dataManager;

    SplashPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public boolean isLoggedIn() {
        // The flag is read on each call. A session that was never written, or was cleared, reads
        // false.
        return dataManager.getUserSession().getBoolean("isLoggedIn");
    }
}
