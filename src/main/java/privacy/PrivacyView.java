/*
 * The callbacks the privacy screen exposes to its presenter.
 */
package privacy;

public interface PrivacyView {
    void setupViews();

    void showEmptyState();
}
