/*
 * Checks that the profile screen shows the signed-in user. First the values come from a refresh
 * against the server; then, with the server stopped and the network off, they come from the
 * session. openProfile launches the main activity and triggers the drawer's profile entry. It then
 * runs the main looper so the fragment transaction completes before the fragment type is asserted.
 */
package com.galderia.safar.ui.fragment.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.galderia.safar.AppTestCase;
import com.galderia.safar.R;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiClient;
import server.SafarServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest extends AppTestCase {

    private static MainActivity openProfile() {
        MainActivity main = launch(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), true));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_profile, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof ProfileFragment);
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheUserRefreshedFromTheServer() {
        String id = addUser("ravi", "ravi123", "User", "Active");
        Map<String, String> change = new HashMap<>();
        change.put("user_id", id);
        change.put("user_name", "ravi");
        change.put("phone_number", "9876543210");
        // The phone number is changed on the server before sign-in, so the screen can only show it
        // by fetching the user, not from the session.
        new ApiClient().getApiService().updateUser(change).toBlocking().first();
        signIn(id, "User", "ravi123");

        MainActivity main = openProfile();
        waitFor(() -> "9876543210".equals(text(main, R.id.tvMobile)));
        // The stored name ravi is expected as Ravi, so the screen capitalises the first letter;
        // boss and Boss in the offline test follow the same rule.
        assertEquals("Ravi", text(main, R.id.tvName));
        assertEquals("Active", text(main, R.id.tvStatus));
        assertEquals("User", text(main, R.id.tvType));
        assertEquals("9876543210", session().getString("USER_MOBILE"));
    }

    @Test
    public void withoutNetworkOrServerTheStoredSessionIsShown() {
        signIn("1", "Admin", "admin123");
        session().putString("USER_NAME", "boss");
        session().putString("USER_MOBILE", "111");
        SafarServer.stop();
        online(false);

        MainActivity main = openProfile();
        waitFor(() -> true);
        assertEquals("Boss", text(main, R.id.tvName));
        assertEquals("111", text(main, R.id.tvMobile));
        assertEquals("Admin", text(main, R.id.tvType));
    }
}
