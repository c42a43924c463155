/*
 * Holds the DataManager for the settings screen and registers the view.
 */
package settings;

import android.app.Activity;

import base.BasePresenter;
import data.DataManager;

/** Presenter of the settings grid; the fragment reads the session through dataManager. */
public class SettingsPresenter extends BasePresenter<SettingsView> {

    /**
     * Public and not final, so the fragment can read it and anything can replace it.
     */
    public DataManager dataManager;

    SettingsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attach(SettingsView view, Activity activity) {
        // Only the view is handed to BasePresenter.
        super.attachView(view);
    }
}
