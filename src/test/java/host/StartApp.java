/*
 * Runs the app as a host: it starts the server replacement, points the app at it, then launches
 * the launcher activity. It follows up to five activity starts, printing each screen's visible
 * text. Each activity gets up to 30 rounds of main-looper time to start the next one before its
 * screen is printed.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.SafarServer;

/**
 * The app's host here: starts the server replacement, then launches the manifest's launcher activity as Android
 * would, follows the activities it starts and prints each screen's visible texts.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.galderia.safar.SafarApplication.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port comes from the port system property, or 0 when that is unset; the port that
        // start returns is the one used from here on.
        int port = SafarServer.start(Integer.getInteger("port", 0));
        System.setProperty(api.ApiClient.SERVER_PROPERTY, "http://127.0.0.1:" + port + "/");
        System.out.println("Server replacement on http://127.0.0.1:" + port + "/");
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (int screens = 0; intent != null && screens < 5; screens++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Each round moves the main looper's clock on by 100 ms and sleeps 20 ms of real time,
            // so work on other threads, such as server replies, can arrive. The loop ends early
            // once a next activity is queued.
            for (int i = 0; i < 30 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            // A null intent, when the screen started nothing, ends the outer loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        SafarServer.stop();
    }

    private static void print(View view) {
        // A hidden view skips its whole subtree. An empty TextView falls back to its hint, and
        // children are visited in order, depth first.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) text = ((TextView) view).getHint();
            if (text != null && text.length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
