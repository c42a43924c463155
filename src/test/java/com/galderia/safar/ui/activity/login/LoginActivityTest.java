/*
 * Drives the login screen under Robolectric by reaching it through the splash screen's forwarding
 * intent, typing into the email and password fields and clicking the login text. A correct admin
 * login must fill the session with the account's fields and a derived password, then start the
 * main screen and finish. Blank fields and a wrong or inactive account must only raise toasts and
 * start nothing. Each of the three guest entries (skip layout, arrow image, back press) must store
 * a guest session and open main.
 */
package com.galderia.safar.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.galderia.safar.AppTestCase;
import com.galderia.safar.R;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestCase {

    /**
     * Launches splash with no intent, then launches login with whatever intent splash started
     * next, so login gets what the real flow hands it; this needs a session that is not signed in,
     * or splash forwards elsewhere.
     */
    private static LoginActivity openLogin() {
        SplashActivity splash = launch(SplashActivity.class, null);
        return launch(LoginActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    private static void submit(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.etEmail)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.tvLogin).performClick();
        // Runs every task queued on the main looper so validation toasts are visible at once;
        // replies from the server can arrive later and are awaited separately with waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity consumes the recorded intent, so a second call returns the following
     * start or null.
     */
    private static Intent next(LoginActivity login) {
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void rightLoginStoresTheSessionAndOpensMain() {
        LoginActivity login = openLogin();
        submit(login, "admin", "admin123");
        // The login reply arrives asynchronously, so the session is polled until isLoggedIn turns
        // true before any field is read.
        waitFor(() -> session().getBoolean("isLoggedIn"));

        UserSession s = session();
        assertEquals("1", s.getString("USER_ID"));
        assertEquals("Admin", s.getString("USER_NAME"));
        assertEquals("9000000001", s.getString("USER_MOBILE"));
        assertEquals("Active", s.getString("USER_ACTIVE"));
        assertEquals("0", s.getString("USER_DELETE"));
        assertEquals("Admin", s.getString("USER_TYPE"));
        // The stored password must not contain the typed text, yet passwordMatches must accept it,
        // so a derived form is kept rather than the input itself.
        assertFalse(s.getString("USER_PASSWORD").contains("admin123"));
        assertTrue(UserSession.passwordMatches(s.getString("USER_PASSWORD"), "admin123"));
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyUserNameOrPasswordShowsItsMessage() {
        LoginActivity login = openLogin();
        // A single space is refused as an empty user name, so surrounding blanks are ignored
        // before the check.
        submit(login, " ", "admin123");
        assertEquals(login.getString(R.string.enter_username), ShadowToast.getTextOfLatestToast());
        submit(login, "admin", "");
        assertEquals(login.getString(R.string.enter_password), ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(login));
    }

    @Test
    public void wrongPasswordAndInactiveUserAreRefused() {
        // A second account with Inactive status lets the permission-denied path be reached with a
        // correct password.
        addUser("sleeper", "secret1", "User", "Inactive");
        LoginActivity login = openLogin();
        submit(login, "admin", "wrong-pass");
        waitFor(() -> login.getString(R.string.login_invalid_message).equals(ShadowToast.getTextOfLatestToast()));
        submit(login, "sleeper", "secret1");
        waitFor(() -> login.getString(R.string.login_permission_denied).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(session().getBoolean("isLoggedIn"));
        assertEquals(null, next(login));
    }

    @Test
    public void skipLinkArrowAndBackEnterAsGuest() {
        // Zero stands for the back press and the two view ids are clicked; the session is cleared
        // each round so splash forwards to login instead of to main after the previous round's
        // guest entry.
        for (int way : new int[]{R.id.mLayoutNext, R.id.mImageNext, 0}) {
            session().clear();
            LoginActivity login = openLogin();
            if (way == 0) login.onBackPressed(); else login.findViewById(way).performClick();
            assertEquals("38", session().getString("USER_ID"));
            assertEquals("no_user", session().getString("USER_TYPE"));
            assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
            assertTrue(login.isFinishing());
        }
    }
}
