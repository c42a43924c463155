/*
 * Callbacks a help request screen implements: set-up, submitting the request, alerts, messages and
 * clearing the form.
 */
package helpview;

public interface HelpView {
    void initViews();

    void initListeners();

    void submitRequest();

    void showAlert(String title, String message);

    void showMessage(String message);

    void clearFields();
}
