/*
 * Holds the UserSession given at construction and returns that same instance from both getters.
 * getPreferences is only another name for getUserSession.
 */
package data;

import session.UserSession;

/**
 * The one data source the presenters are given: the stored user session.
 */
public class DataManager {
    private final UserSession userSession;

    public DataManager(UserSession userSession) {
        this.userSession = userSession;
    }

    public UserSession getUserSession() {
        return userSession;
    }

    public UserSession getPreferences() { return userSession; }
}
