/*
 * Holds the application and hands every caller one shared DataManager over a UserSession built
 * from it.
 */
package app.di;

import android.app.Application;

import data.DataManager;
import session.UserSession;

/**
 * Supplies the application's one DataManager, built on first use.
 */
public class AppModule {
    private final Application application;
    private DataManager dataManager;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * Synchronized so that two first calls cannot each build a DataManager.
     */
    public synchronized DataManager provideDataManager() {
        if (dataManager == null) {
            dataManager = new DataManager(new UserSession(application));
        }
        return dataManager;
    }
}
