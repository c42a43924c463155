/*
 * Base for grant tests. Before each test it creates the user and the content, and keeps their ids
 * for subclasses. The admin-side openers chain, each calling the one before and waiting through
 * next() for that screen's row count, so the caller sets only the last screen's count. The
 * user-side helpers sign in as the user and rebuild her path from a fresh MainActivity each time.
 * grant() writes straight to the server and bypasses the admin screens.
 */
package com.galderia.safar.ui.fragment.manage_users;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.safar.AppTestCase;
import com.galderia.safar.R;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.activity.video.VideoActivity;
import com.galderia.safar.ui.fragment.album.AlbumFragment;
import com.galderia.safar.ui.fragment.gallery_image.GalleryImageFragment;
import com.galderia.safar.ui.fragment.home.HomeFragment;
import com.galderia.safar.ui.fragment.user_album.UserAlbumFragment;
import com.galderia.safar.ui.fragment.user_category.UserCategoryFragment;
import com.galderia.safar.ui.fragment.user_image_gallery.UserImageFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import api.ApiService;

/** A user "eve" and the private content of AppTestCase.addPrivateContent; the admin's way to her grant screens and
 *  her own way to what she may see. */
public abstract class UserGrantsTestCase extends AppTestCase {

    /**
     * Set only by openUserCategories() and the openers built on it.
     */
    protected MainActivity main;
    /**
     * Server id returned by addUser, used both as the grant's user_id and to sign in.
     */
    protected String user;
    /**
     * Ids returned by addPrivateContent, for subclasses to grant.
     */
    protected String[] ids;

    @Before
    public void addUserAndContent() {
        user = addUser("eve", "eve123", "User", "Active");
        ids = addPrivateContent();
    }

    /** Saves a grant (kind category, album, image or video) as the admin's grant screens do. */
    protected void grant(String kind, String field, String id) {
        // selected_id is always sent empty. Any kind other than category, album or image goes to
        // the video call, and the call blocks until the server answers.
        Map<String, String> fields = new HashMap<>();
        fields.put("user_id", user);
        fields.put(field, id);
        fields.put("selected_id", "");
        ApiService api = new ApiClient().getApiService();
        (kind.equals("category") ? api.saveCategories(fields) : kind.equals("album") ? api.updateUserAlbums(fields)
                : kind.equals("image") ? api.saveImageSelection(fields) : api.saveVideoSelection(fields)).toBlocking().first();
    }

    protected static RecyclerView list(Activity activity) {
        // Reads whichever fragment is on top, so call it only once that fragment has its view.
        return shown((FragmentActivity) activity).getView().findViewById(R.id.mRecyclerView);
    }

    /** Waits for the screen type to show count rows and returns its list. */
    protected static RecyclerView next(Activity activity, Class<?> screen, int count) {
        // The adapter null check comes first because the list can exist before its adapter is set.
        waitFor(() -> screen.isInstance(shown((FragmentActivity) activity)) && list(activity).getAdapter() != null
                && list(activity).getAdapter().getItemCount() == count);
        return list(activity);
    }

    /** Settings, the users tile, then eve (Admin, eve, Guest by name). */
    protected RecyclerView openUserCategories() {
        main = openSettings();
        tapRow(list(main), 0, R.id.mLayout);
        // The user is row 1 of three users, and her categories screen shows two rows.
        tapRow(next(main, ManageUsersFragment.class, 3), 1, R.id.mLayout);
        return next(main, UserCategoryFragment.class, 2);
    }

    protected RecyclerView openUserAlbums() {
        // Row 1 of the categories leads to a two-row album list.
        tapRow(openUserCategories(), 1, R.id.mLayout);
        return next(main, UserAlbumFragment.class, 2);
    }

    protected RecyclerView openUserImages() {
        // The first album lists two images.
        tapRow(openUserAlbums(), 0, R.id.mLayout);
        return next(main, UserImageFragment.class, 2);
    }

    /** Taps the floating button of the root, answers yes and waits for the server's answer and any reload after it. */
    protected static void confirm(View root, String answer) {
        // Counting toasts, rather than reading their text, still catches a new toast whose text
        // matches an earlier one.
        int toasts = ShadowToast.shownToastCount();
        root.findViewById(R.id.mFloating).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvYes).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(answer, ShadowToast.getTextOfLatestToast());
        waitFor(() -> !progressShowing());
    }

    // What eve sees once signed in: home, the private category's albums, the first album's images and its videos.

    protected MainActivity userHome(int count) {
        signIn(user, "User", "eve123");
        // A freshly launched activity, so the new sign-in decides what home shows.
        MainActivity home = launch(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), true));
        next(home, HomeFragment.class, count);
        return home;
    }

    protected MainActivity userAlbums(int count) {
        // Home must show two rows, and row 1 opens the albums.
        MainActivity home = userHome(2);
        tapRow(list(home), 1, R.id.mLayout);
        next(home, AlbumFragment.class, count);
        return home;
    }

    protected MainActivity userImages(int count) {
        // The category must offer exactly one album on this path.
        MainActivity home = userAlbums(1);
        tapRow(list(home), 0, R.id.mLayout);
        next(home, GalleryImageFragment.class, count);
        return home;
    }

    protected RecyclerView userVideos(int count) {
        MainActivity home = userAlbums(1);
        tapRow(list(home), 0, R.id.mLayout);
        waitFor(() -> shown(home) instanceof GalleryImageFragment);
        shown(home).getView().findViewById(R.id.mLayout).performClick();
        Intent videos = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), videos.getComponent().getClassName());
        // Robolectric only records started activities, so VideoActivity is launched by hand from
        // the captured intent.
        RecyclerView list = launch(VideoActivity.class, videos).findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }
}
