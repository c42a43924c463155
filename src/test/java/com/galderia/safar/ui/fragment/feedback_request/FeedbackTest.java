/*
 * Robolectric tests of the help-request list, reached from the main activity's help screen through
 * its floating button. Requests are posted straight to the server through the API first. The tests
 * then check newest-first order and that the list survives a drawer rebuild and back press. They
 * also check that a pull-to-refresh picks up new requests, and that offline and stopped-server
 * loads toast no internet and leave no loader.
 */
package com.galderia.safar.ui.fragment.feedback_request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galderia.safar.AppTestCase;
import com.galderia.safar.R;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import server.SafarServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends AppTestCase {

    /**
     * Posts a help request and blocks until it is stored; the subject is "Subject of " plus the
     * name, so rows can be told apart.
     */
    private static void post(String name) {
        Map<String, String> fields = new HashMap<>();
        fields.put("name", name);
        fields.put("phone_number", "9000000002");
        fields.put("email_address", "a@b.test");
        fields.put("subject", "Subject of " + name);
        fields.put("description", "Text");
        new ApiClient().getApiService().postHelpRequest(fields).toBlocking().first();
    }

    private static MainActivity openFromHelp() {
        MainActivity main = openFromDrawer(R.id.nav_contact_us);
        // The help screen's floating button opens the list; idling runs the fragment transaction.
        main.findViewById(R.id.mFloating).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        // Gives the list inside whichever fragment is currently shown.
        return shown(main).getView().findViewById(R.id.mRecyclerView);
    }

    private static String firstName(MainActivity main) {
        return ((TextView) row(list(main), 0).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void helpButtonListsRequestsNewestFirstAcrossRebuildsAndRefresh() throws Exception {
        post("First");
        post("Second");
        MainActivity main = openFromHelp();
        assertEquals(FeedbackFragment.class, shown(main).getClass());
        waitFor(() -> list(main).getAdapter().getItemCount() == 2);
        // Posted First, then Second, so Second tops the list.
        assertEquals("Second", firstName(main));
        assertEquals("Subject of Second", ((TextView) row(list(main), 0).findViewById(R.id.tvSubject)).getText().toString());
        assertEquals(0, loadersShown());

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_contact_us, 0);
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FeedbackFragment.class, shown(main).getClass());
        assertEquals("Second", firstName(main));

        // After the refresh the three rows run Third, Second, First.
        post("Third");
        pullToRefresh(shown(main).getView());
        waitFor(() -> list(main).getAdapter().getItemCount() == 3);
        assertEquals("Third", firstName(main));
        assertEquals("First", ((TextView) row(list(main), 2).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void offlineOrServerDownShowsNoInternetAndHidesTheLoader() throws Exception {
        post("First");
        // Offline from the start: the toast and the empty list are there as soon as the screen
        // opens.
        online(false);
        MainActivity main = openFromHelp();
        assertEquals(main.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(main).getAdapter().getItemCount());
        assertEquals(0, loadersShown());

        online(true);
        SafarServer.stop();
        // Clears the first toast so the wait passes only on the refresh's own toast.
        ShadowToast.reset();
        pullToRefresh(shown(main).getView());
        waitFor(() -> main.getString(R.string.no_internet_connection).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, loadersShown());
        assertEquals(0, list(main).getAdapter().getItemCount());
    }
}
