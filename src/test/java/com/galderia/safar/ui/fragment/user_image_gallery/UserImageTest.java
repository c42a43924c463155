/*
 * Checks the admin screen that picks which images of an album a chosen user may see, along with
 * its full-screen preview and its video tile. Every test starts with the user granted category
 * ids[0] and its first album ids[1], Trip 1, so that album's images are in reach. A row is ticked
 * when its ivEdit view is enabled.
 */
package com.galderia.safar.ui.fragment.user_image_gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galderia.safar.R;
import com.galderia.safar.ui.activity.user_video.UserVideoActivity;
import com.galderia.safar.ui.fragment.manage_users.UserGrantsTestCase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.SafarServer;

@RunWith(RobolectricTestRunner.class)
public class UserImageTest extends UserGrantsTestCase {

    @Before
    public void grantTheCategoryAndItsFirstAlbum() {
        grant("category", "category_id", ids[0]);
        grant("album", "album_id", ids[1]);
    }

    private static boolean ticked(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.ivEdit).isEnabled();
    }

    @Test
    public void tickingAnImageAndConfirmingLetsTheUserSeeJustThatImage() {
        RecyclerView list = openUserImages();
        assertEquals("Active {Default: N}", ((TextView) row(list, 0).findViewById(R.id.tvStatus)).getText().toString());
        assertFalse(ticked(list, 1));
        tapRow(list, 1, R.id.mLayoutEdit);
        assertTrue(ticked(list, 1));
        confirm(shown(main).getView(), "Saved");

        // After the user's side is checked, reopening the admin screen shows row 1 alone ticked.
        // The tick therefore comes back as stored, not from the earlier screen's state.
        userImages(1);
        RecyclerView again = openUserImages();
        assertFalse(ticked(again, 0));
        assertTrue(ticked(again, 1));
    }

    @Test
    public void aTickSavedThenUntickedOnTheSameVisitIsWithdrawn() {
        // An image grant for ids[3] exists beforehand. Ticking and then unticking row 1 on one
        // visit must leave the user's count at one.
        grant("image", "image_id", ids[3]);
        RecyclerView list = openUserImages();
        tapRow(list, 1, R.id.mLayoutEdit);
        confirm(shown(main).getView(), "Saved");
        assertTrue(ticked(list, 1));
        tapRow(list, 1, R.id.mLayoutEdit);
        confirm(shown(main).getView(), "Saved");
        userImages(1);
    }

    @Test
    public void tappingAnImagePreviewsTheAlbumFullScreen() {
        tapRow(openUserImages(), 1, R.id.mLayout);
        // The preview is a PopupWindow, not a new screen, so it is read through the application's
        // shadow.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        View popup = window.getContentView();
        // The counter shows position plus one over the total: tapping row 1 of 2 gives 2/2, and
        // the pager opens on page index 1.
        assertEquals("2/2", ((TextView) popup.findViewById(R.id.mImageCount)).getText().toString());
        ViewPager pager = popup.findViewById(R.id.image);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theVideoTileOpensThisUsersVideosOfTheAlbum() {
        openUserImages();
        // findViewById returns the first mLayout in the view tree, which here is the video tile.
        shown(main).getView().findViewById(R.id.mLayout).performClick();
        // Robolectric records the started activity without running it, so the intent's extras are
        // checked directly.
        Intent videos = shadowOf(main).getNextStartedActivity();
        assertEquals(UserVideoActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(ids[1], videos.getStringExtra("mItemId"));
        assertEquals("Trip 1", videos.getStringExtra("mItemName"));
        assertEquals(user, videos.getStringExtra("mUserId"));
    }

    @Test
    public void noNetworkAndServerErrorsShowTheirMessagesAndKeepTheGrid() throws Exception {
        RecyclerView list = openUserImages();
        online(false);
        pullToRefresh(shown(main).getView());
        assertEquals(main.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        confirm(shown(main).getView(), main.getString(R.string.no_internet_connection));

        online(true);
        SafarServer.stop();
        confirm(shown(main).getView(), main.getString(R.string.try_again_after));
        // The count is read before the refresh, so the wait ends only on the toast that the failed
        // refresh produces.
        int toasts = ShadowToast.shownToastCount();
        pullToRefresh(shown(main).getView());
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(main.getString(R.string.try_again_after), ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
