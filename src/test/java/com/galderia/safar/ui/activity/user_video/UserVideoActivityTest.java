/*
 * Tests the screen where an admin ticks which of an album's videos another user may see, reached
 * through the images screen's video tile. Before each test the first category and album are
 * granted, using ids and the grant, confirm and userVideos helpers from the shared user-grants
 * base. Tests tick rows, confirm with a save and check the user's granted video count with
 * userVideos, or force offline and server-down failures and check the list survives.
 */
package com.galderia.safar.ui.activity.user_video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galderia.safar.R;
import com.galderia.safar.ui.fragment.manage_users.UserGrantsTestCase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.SafarServer;

@RunWith(RobolectricTestRunner.class)
public class UserVideoActivityTest extends UserGrantsTestCase {

    private UserVideoActivity videos;

    /**
     * Runs before every test, so the category and album grants are in place before any screen
     * opens.
     */
    @Before
    public void grantTheCategoryAndItsFirstAlbum() {
        grant("category", "category_id", ids[0]);
        grant("album", "album_id", ids[1]);
    }

    /** The images screen's video tile, then the screen it starts. */
    private RecyclerView openUserVideos() {
        openUserImages();
        // The tile is the mLayout view of the shown fragment; clicking it makes main start the
        // video screen, whose intent is then launched.
        shown(main).getView().findViewById(R.id.mLayout).performClick();
        videos = launch(UserVideoActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = videos.findViewById(R.id.mRecyclerView);
        // The album holds two videos here, so waiting for both rows means the list load has
        // finished.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        return list;
    }

    private static int tick(RecyclerView list, int position) {
        // Tick state is read from the drawable resource the row's edit icon was created from,
        // checkbox_on_background or checkbox_off_background.
        return shadowOf(((ImageView) row(list, position).findViewById(R.id.ivEdit)).getDrawable()).getCreatedFromResId();
    }

    private View root() {
        return videos.findViewById(android.R.id.content);
    }

    @Test
    public void tickingAVideoAndConfirmingLetsTheUserSeeJustThatVideo() {
        RecyclerView list = openUserVideos();
        assertEquals("Trip 1", ((androidx.appcompat.widget.Toolbar) videos.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Active {Default: N}", ((TextView) row(list, 0).findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(android.R.drawable.checkbox_off_background, tick(list, 0));
        // Tapping flips the row's icon at once, before anything is saved.
        tapRow(list, 0, R.id.ivEdit);
        assertEquals(android.R.drawable.checkbox_on_background, tick(list, 0));
        confirm(root(), "Saved");

        // Only the one ticked video ends up granted.
        userVideos(1);
    }

    @Test
    public void aTickSavedThenUntickedOnTheSameVisitIsWithdrawn() {
        // An existing video grant is added first; after ticking row 1, saving, unticking and
        // saving again, the user ends with one granted video.
        grant("video", "video_id", ids[5]);
        RecyclerView list = openUserVideos();
        tapRow(list, 1, R.id.ivEdit);
        confirm(root(), "Saved");
        assertEquals(android.R.drawable.checkbox_on_background, tick(list, 1));
        tapRow(list, 1, R.id.ivEdit);
        confirm(root(), "Saved");
        userVideos(1);
    }

    @Test
    public void noNetworkAndServerErrorsShowTheirMessagesAndKeepTheList() throws Exception {
        RecyclerView list = openUserVideos();
        online(false);
        pullToRefresh(root());
        assertEquals(videos.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        // Offline, the confirm shows the same no-connection message as the refresh.
        confirm(root(), videos.getString(R.string.no_internet_connection));

        online(true);
        SafarServer.stop();
        confirm(root(), videos.getString(R.string.try_again_after));
        // The toast count is captured first so the wait ends only on a new toast, since the
        // confirm already showed the same try_again_after text.
        int toasts = ShadowToast.shownToastCount();
        pullToRefresh(root());
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(videos.getString(R.string.try_again_after), ShadowToast.getTextOfLatestToast());
        // A failed refresh keeps the two rows already shown.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
