/*
 * Base for app tests against a local server replacement. Each test starts and stops that server
 * and talks to it through the app's own ApiClient. Helpers seed data, sign in and drive screens.
 * waitFor is the one way to let server replies reach the main thread. Session helpers share one
 * preferences file, so state written by one test helper is visible to the screens it launches.
 */
package com.galderia.safar;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.fragment.settings.SettingsFragment;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import api.ApiClient;
import api.ApiService;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import server.SafarServer;
import session.UserSession;

/** Starts the server replacement on a free port for each test and points the app's one setting at it. */
public abstract class AppTestCase {

    @Before
    public void startServer() throws IOException {
        // Port 0 makes the server pick a free port, which is then returned. This is why the
        // address is built here for each test.
        int port = SafarServer.start(0);
        // Set before any ApiClient is created in the test, so every call the app makes reaches
        // this server.
        System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:" + port + "/");
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce (a static flag) re-arm
        SafarServer.stop();
    }

    protected static UserSession session() {
        // Each call opens the same "user_session" preferences, so a session built here and the
        // app's own session share every key.
        return new UserSession(RuntimeEnvironment.getApplication());
    }

    /** The session keys LoginPresenter stores for a signed-in user. */
    protected static void signIn(String userId, String type, String password) {
        UserSession session = session();
        session.putString("USER_ID", userId);
        session.putString("USER_TYPE", type);
        // Stored hashed, so only a later check with this same plain password succeeds.
        session.putString("USER_PASSWORD", UserSession.hashPassword(password));
        session.putString("USER_ACTIVE", "Active");
        // This flag is what SplashPresenter.isLoggedIn reads.
        session.putBoolean("isLoggedIn", true);
    }

    /** Adds a user on the server through the app's own call; returns its user_id. */
    protected static String addUser(String userName, String password, String type, String status) {
        Map<String, String> fields = new HashMap<>();
        fields.put("user_name", userName);
        fields.put("name", userName);
        fields.put("password", password);
        fields.put("type", type);
        fields.put("status", status);
        // toBlocking().first() waits on the test thread for the first emission. An error from the
        // call is thrown here, and the id is taken from the first data entry.
        return new ApiClient().getApiService().addUser(fields).toBlocking().first().getData().get(0).getId();
    }

    /** Signs in as Admin, opens the main screen and reaches Settings through the drawer and its password dialog. */
    protected static MainActivity openSettings() {
        signIn("1", "Admin", "admin123");
        // The flag passed to createIntent is true, as in openFromDrawer.
        MainActivity main = launch(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), true));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPassword)).setText("admin123");
        dialog.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> shown(main) instanceof SettingsFragment);
        return main;
    }

    /** Lays the list out in full and returns its row at position. */
    protected static View row(RecyclerView list, int position) {
        // The width is exact and the height is unspecified, so the list measures every row.
        // Without this, rows off screen would have no view holder, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view viewId (0 = the row itself) of the list's row at position, as a finger would. */
    protected static void tapRow(RecyclerView list, int position, int viewId) {
        // Runs pending adapter updates first, so the row matches the current data.
        shadowOf(Looper.getMainLooper()).idle();
        View row = row(list, position);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        // Runs what the click posts, such as navigation or dialogs, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds, through the app's own admin calls, a category holding two albums, the first with two images and two
     *  videos, all default "N" and Active; returns their ids {category, album, album2, image, image2, video, video2}. */
    protected static String[] addPrivateContent() {
        ApiService api = new ApiClient().getApiService();
        // The null first argument adds the category without an image part.
        String category = api.addCategoryMultipart(null, text("Private"), text("Not for all"), text("N"), text("Active"))
                .toBlocking().first().getData().getId();
        // The slots hold the category at 0, the albums at 1 and 2, the images at 3 and 4, and the
        // videos at 5 and 6.
        String[] ids = {category, null, null, null, null, null, null};
        for (int i = 1; i <= 2; i++) {
            ids[i] = api.addAlbum(null, text("Trip " + i), text(category), text("N"), text("Active")).toBlocking().first().getData().getAlbumId();
            // Both images and both videos go to the first album, ids[1], so the second album is
            // left empty. For i = 2 the image lands in ids[4] and the video in ids[6].
            ids[2 + i] = api.addGalleryImage(file("files", "p.jpg"), text(ids[1]), text("N"), text("Active")).toBlocking().first().getData().getImageId();
            ids[4 + i] = api.addVideo(file("files", "v.mp4"), file("thumb_image", "t.jpg"), text(ids[1]), text("N"), text("Active"))
                    .toBlocking().first().getResult().getVideoId();
        }
        return ids;
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private static MultipartBody.Part file(String part, String name) {
        // Every file part carries the same three bytes under the given form field and file name.
        return MultipartBody.Part.createFormData(part, name, RequestBody.create(MediaType.parse("application/octet-stream"), new byte[]{1, 2, 3}));
    }

    /** Signs in as Admin, opens the main screen and picks the drawer item through MainActivity's own handler. */
    protected static MainActivity openFromDrawer(int item) {
        signIn("1", "Admin", "admin123");
        // Same sign-in and launch as openSettings, but with no password dialog afterwards.
        MainActivity main = launch(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), true));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // One idle runs only what is already queued; a caller that needs server data must still
        // use waitFor.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** How many progress spinners are on screen. */
    protected static long loadersShown() {
        // Counts across every dialog shown so far, so ProgressDialogs that were dismissed drop out
        // only through isShowing.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof android.app.ProgressDialog && d.isShowing()).count();
    }

    /** Pulls the screen's swipe_container down as a finger would, which calls its refresh listener. */
    protected static void pullToRefresh(View root) throws ReflectiveOperationException {
        // The listener is private, so reflection reads it. The refresh is started directly, with
        // no drag animation, and a layout without a listener throws here.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(root.findViewById(R.id.swipe_container))).onRefresh();
    }

    /** Whether a loader or an upload dialog is still up. */
    protected static boolean progressShowing() {
        // True whenever at least one ProgressDialog is still showing.
        return loadersShown() > 0;
    }

    /** Takes the device off the network (false) or puts it back (true). */
    protected static void online(boolean connected) {
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        // With null as the active network, NetworkUtil.isNetworkAvailable returns false. The
        // CONNECTED Wi-Fi info makes it return true again.
        shadowOf(cm).setActiveNetworkInfo(connected ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper (and its delayed work) until the condition holds, while the server answers. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            // Each round moves the main looper's clock by 50 ms and runs whatever falls due,
            // including delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                // The short real sleep gives the server and background threads time to deliver
                // replies.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Reached after 1000 rounds: 50 s of looper time and at least 10 s of real time.
        fail("condition not reached");
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and becoming visible, so its
        // views are ready on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Fragment shown(FragmentActivity activity) {
        // Returns whichever fragment now holds fragment_container, or null when it is empty.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
