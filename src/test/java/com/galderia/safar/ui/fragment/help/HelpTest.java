/*
 * Robolectric tests of the contact form opened from the drawer. submit fills the six FIELDS in
 * order, taps submit and idles the main looper. The tests then check toasts, the result alert, how
 * many progress dialogs appeared, and what the server stored, read back through getFeedbackList.
 * Field rules run in form order, and the network check runs only after every field passes.
 */
package com.galderia.safar.ui.fragment.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.EditText;

import com.galderia.safar.AppTestCase;
import com.galderia.safar.R;
import com.galderia.safar.data.model.FeedbackListResponse;
import com.galderia.safar.ui.activity.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import server.SafarServer;

@RunWith(RobolectricTestRunner.class)
public class HelpTest extends AppTestCase {

    /**
     * The order here is the order of the values passed to submit and of the form's validation.
     */
    private static final int[] FIELDS = {R.id.etFirstName, R.id.etLastName, R.id.etPhoneNumber, R.id.etEmailAddress, R.id.etSubject, R.id.etMessage};

    private static void submit(MainActivity main, String... values) {
        // values is indexed up to FIELDS.length, so fewer than six values throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < FIELDS.length; i++) ((EditText) main.findViewById(FIELDS[i])).setText(values[i]);
        main.findViewById(R.id.btnSubmit).performClick();
        // Idling runs the work the click posted, so validation toasts are already up when submit
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<FeedbackListResponse.Result> requests() {
        // Reads stored requests straight from the server with a blocking call, so checks don't
        // depend on the UI.
        return new ApiClient().getApiService().getFeedbackList().toBlocking().first().getData();
    }

    private static long spinnersEver() {
        // Counts every ProgressDialog ever shown, open or closed, so a before-and-after difference
        // tells how many one step showed.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).count();
    }

    @Test
    public void validRequestIsPostedThenTheFormClearsAndTheAlertShows() {
        MainActivity main = openFromDrawer(R.id.nav_contact_us);
        assertTrue(shown(main) instanceof HelpFragment);
        // Taken before submit, so the assertion below proves exactly one spinner was shown for
        // this request.
        long spinners = spinnersEver();
        submit(main, "Ada", "Lovelace", "+919000000002", "ada@mail.test", "Login", "Cannot sign in");
        // While the request runs, the latest alert is the progress dialog; the result alert
        // replaces it as latest.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Alert!", shadowOf(alert).getTitle().toString());
        assertEquals(main.getString(R.string.you_request_submitted), shadowOf(alert).getMessage().toString());
        assertEquals(spinners + 1, spinnersEver());
        assertEquals(0, loadersShown());
        for (int id : FIELDS) assertEquals("", ((EditText) main.findViewById(id)).getText().toString());
        // First and last name are stored joined by one space as a single name, "Ada Lovelace".
        FeedbackListResponse.Result sent = requests().get(0);
        assertEquals("Ada Lovelace", sent.getName());
        assertEquals("+919000000002", sent.getPhoneNumber());
        assertEquals("ada@mail.test", sent.getEmail());
        assertEquals("Login", sent.getSubject());
        assertEquals("Cannot sign in", sent.getDescription());
    }

    @Test
    public void formIsCheckedInOrderThenTheNetwork() {
        MainActivity main = openFromDrawer(R.id.nav_contact_us);
        // Each row passes one more rule than the one before. " " as last name still fails, so
        // whitespace counts as empty. A phone is asked for before "bad" email is judged. "12-34"
        // is an invalid number while "9000000002" passes. The last row is fully valid.
        String[][] forms = {
                {"", "", "", "", "", ""},
                {"Ada", " ", "", "", "", ""},
                {"Ada", "L", "", "bad", "", ""},
                {"Ada", "L", "12-34", "bad", "", ""},
                {"Ada", "L", "9000000002", "bad", "", ""},
                {"Ada", "L", "9000000002", "a@b.test", "", ""},
                {"Ada", "L", "9000000002", "a@b.test", "S", ""},
                {"Ada", "L", "9000000002", "a@b.test", "S", "M"}};
        int[] messages = {R.string.enter_first_name, R.string.enter_last_name, R.string.enter_mobile_number, R.string.invalid_mobile_number,
                R.string.invalid_email, R.string.enter_subject, R.string.enter_message, R.string.no_internet_connection};
        // Offline from the start, so the fully valid last form reaches the network check and gets
        // no_internet_connection.
        online(false);
        for (int i = 0; i < forms.length; i++) {
            submit(main, forms[i]);
            assertEquals(main.getString(messages[i]), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, loadersShown());
        // No form in the loop reached the server.
        assertEquals(0, requests().size());
    }

    @Test
    public void serverDownShowsTryAgainAndHidesTheLoader() {
        MainActivity main = openFromDrawer(R.id.nav_contact_us);
        SafarServer.stop();
        submit(main, "Ada", "Lovelace", "9000000002", "ada@mail.test", "Login", "Cannot sign in");
        // A stopped server gives try_again_after here, not the no-connection toast the offline
        // path shows.
        waitFor(() -> main.getString(R.string.try_again_after).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, loadersShown());
        // A failed post keeps what the user typed.
        assertEquals("Ada", ((EditText) main.findViewById(R.id.etFirstName)).getText().toString());
    }
}
