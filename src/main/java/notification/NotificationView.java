/*
 * The only callbacks the notification screen offers its presenter.
 */
package notification;

public interface NotificationView {
    void setupViews();

    void showEmptyState();
}
