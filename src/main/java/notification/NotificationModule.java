/*
 * Hands out a Provider that builds a new NotificationPresenter on each get(), over the DataManager
 * its own provider gives at that moment.
 */
package notification;

import javax.inject.Provider;

import data.DataManager;

public final class NotificationModule {
    public static Provider<NotificationPresenter> provideNotificationPresenter(Provider<DataManager> dataManager) {
        return () -> new NotificationPresenter(dataManager.get());
    }
}
