/*
 * Presenter for the privacy screen; it keeps the DataManager and gives its view to BasePresenter.
 */
package privacy;

import android.app.Activity;

import base.BasePresenter;
import data.DataManager;

public class PrivacyPresenter extends BasePresenter<PrivacyView> {
    public final DataManager dataManager;

    PrivacyPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attach(PrivacyView view, Activity activity) {
        // The view is stored by BasePresenter.attachView.
        attachView(view);
    }
}
