package com.galderia.safar;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import api.ApiClient;
import server.SafarServer;
import session.UserSession;

/** Starts the server replacement on a free port for each test and points the app's one setting at it. */
public abstract class AppTestCase {

    @Before
    public void startServer() throws IOException {
        int port = SafarServer.start(0);
        System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:" + port + "/");
    }

    @After
    public void stopServer() {
        SafarServer.stop();
    }

    protected static UserSession session() {
        return new UserSession(RuntimeEnvironment.getApplication());
    }

    /** The session keys LoginPresenter stores for a signed-in user. */
    protected static void signIn(String userId, String type, String password) {
        UserSession session = session();
        session.putString("USER_ID", userId);
        session.putString("USER_TYPE", type);
        session.putString("USER_PASSWORD", password);
        session.putString("USER_ACTIVE", "Active");
        session.putBoolean("isLoggedIn", true);
    }

    /** Runs the main looper (and its delayed work) until the condition holds, while the server answers. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
