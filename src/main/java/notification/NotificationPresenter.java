/*
 * Presenter for the notification screen; it holds the DataManager and registers its view with
 * BasePresenter.
 */
package notification;

import android.app.Activity;

import base.BasePresenter;
import data.DataManager;

public class NotificationPresenter extends BasePresenter<NotificationView> {
    public final DataManager dataManager;

    NotificationPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attach(NotificationView view, Activity activity) {
        // Registration goes through BasePresenter.attachView.
        attachView(view);
    }
}
