/*
 * Exercises the main screen's navigation drawer under Robolectric: which items each role sees,
 * which fragment each item shows, and the settings password gate, share, logout and back-press
 * behaviour. Most tests seed a session with signIn and open the screen directly through
 * MainActivity.createIntent, while the first test reaches it the real way from splash and login.
 * Drawer actions are fired through the NavigationView's menu and the main looper is idled so
 * fragment transactions settle before shown() is read. Server-backed outcomes, such as the profile
 * refresh and logout, are awaited with waitFor, and SafarServer.stop() forces the failure path.
 */
package com.galderia.safar.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galderia.safar.AppTestCase;
import com.galderia.safar.R;
import com.galderia.safar.ui.activity.login.LoginActivity;
import com.galderia.safar.ui.activity.splash.SplashActivity;
import com.galderia.safar.ui.fragment.contacts.ContactsFragment;
import com.galderia.safar.ui.fragment.help.HelpFragment;
import com.galderia.safar.ui.fragment.home.HomeFragment;
import com.galderia.safar.ui.fragment.privacy_policy.PrivacyFragment;
import com.galderia.safar.ui.fragment.profile.ProfileFragment;
import com.galderia.safar.ui.fragment.settings.SettingsFragment;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import server.SafarServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestCase {

    private static MainActivity openMain() {
        // Skips splash and login, so the signed-in state of the opened screen comes only from the
        // session the test seeded beforehand.
        return launch(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), true));
    }

    private static void pick(MainActivity main, int item) {
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // Invokes the item's action as a tap on the drawer would; idling afterwards lets the
        // resulting fragment commit or activity start land before the caller checks it.
        menu.performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads visibility from the menu model rather than a drawn view, so it works while the drawer
     * stays closed.
     */
    private static boolean visible(MainActivity main, int item) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item).isVisible();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void guestSeesHomeAndSignsInFromTheDrawer() {
        SplashActivity splash = launch(SplashActivity.class, null);
        LoginActivity start = launch(LoginActivity.class, shadowOf(splash).getNextStartedActivity());
        // Enters as a guest through the skip layout, the same path the login tests cover.
        start.findViewById(R.id.mLayoutNext).performClick();
        // Built with an ActivityController instead of launch so this guest screen can be paused,
        // stopped and destroyed later, after the admin screen has replaced it.
        ActivityController<MainActivity> guestMain =
                Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        MainActivity main = guestMain.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(visible(main, R.id.nav_signin));

        pick(main, R.id.nav_signin);
        Intent signIn = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        LoginActivity login = launch(LoginActivity.class, signIn);
        ((EditText) login.findViewById(R.id.etEmail)).setText("admin");
        ((EditText) login.findViewById(R.id.etPassword)).setText("admin123");
        login.findViewById(R.id.tvLogin).performClick();
        // peekNextStartedActivity leaves the intent recorded, so getNextStartedActivity below
        // still returns it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        MainActivity admin = launch(MainActivity.class, shadowOf(login).getNextStartedActivity());
        // The guest screen is torn down only after the admin screen is up, and the admin drawer
        // must still work afterwards.
        guestMain.pause().stop().destroy();
        pick(admin, R.id.nav_contact);
        assertTrue(shown(admin) instanceof ContactsFragment);
        assertTrue(visible(admin, R.id.nav_settings));
    }

    @Test
    public void drawerMenuIsFilteredByRole() {
        // addUser returns the new account's ID, which becomes the Member row's user ID.
        String member = addUser("mem", "member1", "Member", "Active");
        String[][] roles = {{"38", "no_user"}, {"38", "User"}, {member, "Member"}, {"1", "Admin"}};
        // Row r matches roles[r] and column i matches items[i]; for example row 2, the Member,
        // sees logout, profile and contacts but neither sign-in nor settings.
        boolean[][] expected = { // signin, logout, profile, contact, settings
                {true, false, false, false, false}, {false, true, true, false, false},
                {false, true, true, true, false}, {false, true, true, true, true}};
        int[] items = {R.id.nav_signin, R.id.nav_logout, R.id.nav_profile, R.id.nav_contact, R.id.nav_settings};
        for (int r = 0; r < roles.length; r++) {
            // The role comes from the seeded session; the password value plays no part in what is
            // asserted here.
            signIn(roles[r][0], roles[r][1], "x");
            MainActivity main = openMain();
            for (int i = 0; i < items.length; i++) {
                // The message names the role and item index so a failure points at the exact cell
                // of the table.
                assertEquals(roles[r][1] + " item " + i, expected[r][i], visible(main, items[i]));
            }
            // Notifications stay hidden for every role, guest included.
            assertFalse(visible(main, R.id.nav_notifications));
        }
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        signIn("1", "Admin", "admin123");
        MainActivity main = openMain();
        // items and screens are parallel arrays; home comes last so the loop also checks returning
        // to home from another screen.
        int[] items = {R.id.nav_profile, R.id.nav_contact, R.id.nav_contact_us, R.id.nav_privacy, R.id.nav_home};
        Class<?>[] screens = {ProfileFragment.class, ContactsFragment.class, HelpFragment.class, PrivacyFragment.class,
                HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            pick(main, items[i]);
            assertEquals(screens[i], shown(main).getClass());
        }
    }

    @Test
    public void signedInUserProfileIsRefreshedFromTheServer() {
        // The session claims Admin for ID 38, but the server's profile for that ID differs, so
        // once the refresh lands the session holds User, Guest and Active and settings hides.
        signIn("38", "Admin", "x");
        MainActivity main = openMain();
        waitFor(() -> "User".equals(session().getString("USER_TYPE")));
        assertEquals("Guest", session().getString("USER_NAME"));
        assertEquals("Active", session().getString("USER_ACTIVE"));
        assertFalse(visible(main, R.id.nav_settings));
    }

    @Test
    public void settingsPasswordRulesAndTheStoredPasswordOpensSettings() {
        signIn("1", "Admin", "admin123");
        MainActivity main = openMain();
        pick(main, R.id.nav_settings);
        // Settings sits behind a password dialog; the latest dialog is the one this menu action
        // showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText password = dialog.findViewById(R.id.etPassword);
        // Three refused inputs and their toasts: empty, four characters, and six characters that
        // are not the seeded admin123; the dialog must stay open after each.
        String[][] cases = {{"", main.getString(R.string.enter_password)},
                {"abcd", main.getString(R.string.enter_valid_password)},
                {"abcdef", main.getString(R.string.enter_a_valid_password)}};
        for (String[] c : cases) {
            password.setText(c[0]);
            dialog.findViewById(R.id.tvSubmit).performClick();
            assertEquals(c[1], toast());
            assertTrue(dialog.isShowing());
        }
        // The password the session was seeded with closes the dialog and, once the looper runs the
        // transaction, shows settings.
        password.setText("admin123");
        dialog.findViewById(R.id.tvSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(shown(main) instanceof SettingsFragment);
    }

    @Test
    public void shareOpensAChooserWithTheAppsShareIntent() {
        signIn("1", "Admin", "admin123");
        MainActivity main = openMain();
        pick(main, R.id.nav_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and its text must contain the
        // app's package name.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(main.getPackageName()));
    }

    @Test
    public void logoutDropsTheAccountClearsTheSessionAndOpensLogin() {
        signIn("1", "Admin", "admin123");
        MainActivity main = openMain();
        pick(main, R.id.nav_logout);
        // Logout asks for confirmation first; only the positive button carries on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The session is reset to the same guest values the skip path stores, with an empty
        // password and isLoggedIn false.
        assertEquals("38", session().getString("USER_ID"));
        assertEquals("no_user", session().getString("USER_TYPE"));
        assertEquals("", session().getString("USER_PASSWORD"));
        assertFalse(session().getBoolean("isLoggedIn"));
        // Asking the server for user 1's profile afterwards returns status 0, which this test
        // takes as the account having been dropped.
        assertEquals("0", new ApiClient().getApiService().getProfile(Collections.singletonMap("user_id", "1"))
                .toBlocking().first().getStatus());
    }

    @Test
    public void logoutServerFailureShowsTryAgainAfter() {
        signIn("1", "Admin", "admin123");
        MainActivity main = openMain();
        pick(main, R.id.nav_logout);
        // Stopping the server after the dialog is open but before confirming makes the logout
        // request itself fail.
        SafarServer.stop();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> main.getString(R.string.try_again_after).equals(toast()));
        // A failed logout leaves the session signed in and the main screen running.
        assertTrue(session().getBoolean("isLoggedIn"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void backClosesTheDrawerThenPopsThenAsksForASecondPress() {
        signIn("1", "Admin", "admin123");
        MainActivity main = openMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation, yet closing on back does animate, so the loop below has to
        // advance time.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // Forty 20 ms steps give 800 ms of looper time, and computeScroll is called each step to
        // move the drawer's scroller by hand.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        pick(main, R.id.nav_profile);
        // With a screen other than home shown, back returns to home instead of exiting.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof HomeFragment);

        // On home the first back only toasts press_again_to_exit, and the second one finishes the
        // activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_to_exit), toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
