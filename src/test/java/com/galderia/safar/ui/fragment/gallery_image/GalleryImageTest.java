/*
 * Robolectric tests of the album gallery as an ordinary user sees it. Every test starts from the
 * category and first-album grants made before it runs. It adds only the image or video rows it
 * needs, then walks into the album with open. It then checks the two-column grid, the full-screen
 * popup viewer with its counter, sharing and saving, the video card, and the offline and
 * server-down refreshes. The grants must come before open, because open asserts the grid's item
 * count against the answer the album tap fetches.
 */
package com.galderia.safar.ui.fragment.gallery_image;

import static com.galderia.safar.ui.fragment.home.HomeTest.refresh;
import static com.galderia.safar.ui.fragment.home.HomeTest.toolbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.galderia.safar.R;
import com.galderia.safar.data.model.GalleryResponse;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.activity.video.VideoActivity;
import com.galderia.safar.ui.fragment.manage_users.UserGrantsTestCase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.SafarServer;

@RunWith(RobolectricTestRunner.class)
public class GalleryImageTest extends UserGrantsTestCase {

    /**
     * JUnit runs this before every test, so ids[0] and ids[1] are always visible. ids[1] is the
     * album id the video card later passes on as mItemId.
     */
    @Before
    public void grantTheCategoryAndItsFirstAlbum() {
        grant("category", "category_id", ids[0]);
        grant("album", "album_id", ids[1]);
    }

    /** The user's way to the first album's gallery; waits for its answer (the grid has no adapter before it). */
    private MainActivity open(int count) {
        MainActivity main = userAlbums(1);
        tapRow(list(main), 0, R.id.mLayout);
        waitFor(() -> shown(main) instanceof GalleryImageFragment && loadersShown() == 0);
        // count is the number of images the test granted: 2 for ids[3] and ids[4], 1 for ids[3]
        // alone, 0 when only a video or nothing is granted.
        assertEquals(count, list(main).getAdapter().getItemCount());
        return main;
    }

    @Test
    public void showsTheAlbumsImagesInTwoColumnsAndOpensTheFullScreenViewer() {
        // The grant value is a comma-joined list, so both images become visible and open expects 2
        // rows.
        grant("image", "image_id", ids[3] + "," + ids[4]);
        MainActivity main = open(2);
        RecyclerView grid = list(main);
        assertEquals("Trip 1", toolbar(main));
        // A span count of 2 is the two-column layout. The video card stays GONE because no video
        // was granted here.
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, shown(main).getView().findViewById(R.id.mCardView).getVisibility());

        // Tapping the second row opens the viewer at that image, so the counter reads its position
        // plus one over the total: "2/2".
        tapRow(grid, 1, R.id.mLayout);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView counter = popup.getContentView().findViewById(R.id.mImageCount);
        ViewPager pager = popup.getContentView().findViewById(R.id.image);
        assertEquals("2/2", counter.getText().toString());
        assertEquals(2, pager.getAdapter().getCount());
        // Waits until the pager's parent has a bitmap background before any page is read.
        waitFor(() -> ((View) pager.getParent()).getBackground() instanceof BitmapDrawable);
        // Index 0 is a child view index of the pager, not a pager position.
        View page = pager.getChildAt(0);
        // Each page loads on its own; the backdrop only shows that one of them has.
        waitFor(() -> page.findViewById(R.id.ivShareImage).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.ivShareImage).performClick();
        // Sharing from the viewer starts a chooser activity, the same as sharing from the grid.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        page.findViewById(R.id.ivStatusImage).performClick();
        assertEquals(main.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());

        // Moving the pager back to position 0 must update the counter to "1/2" while the popup
        // stays open.
        pager.setCurrentItem(0);
        assertEquals("1/2", counter.getText().toString());
        popup.getContentView().findViewById(R.id.ib_close).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void sharesAndSavesAnImageFromTheGrid() {
        // A single granted image, so the grid holds one row.
        grant("image", "image_id", ids[3]);
        MainActivity main = open(1);
        // The share icon is shown once the row's image has loaded. A failed load leaves it GONE,
        // as the last image test checks, so the tap waits for it.
        waitFor(() -> row(list(main), 0).findViewById(R.id.ivShareImage).getVisibility() == View.VISIBLE);
        tapRow(list(main), 0, R.id.ivShareImage);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());

        // Saving reports back only through a toast with the image_saved text.
        tapRow(list(main), 0, R.id.ivStatusImage);
        assertEquals(main.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theVideoCardShowsWhenTheAlbumHasVideosForTheUserAndOpensThem() {
        // Only a video is granted, so the grid is empty (count 0), yet the video card must still
        // show.
        grant("video", "video_id", ids[5]);
        MainActivity main = open(0);
        View card = shown(main).getView().findViewById(R.id.mCardView);
        assertEquals(View.VISIBLE, card.getVisibility());
        // With the grid empty, this lookup reaches the card's layout, and its click must start
        // VideoActivity.
        shown(main).getView().findViewById(R.id.mLayout).performClick();
        Intent videos = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), videos.getComponent().getClassName());
        // The video screen gets the same album opened in open: its id as mItemId and its name as
        // mItemName.
        assertEquals(ids[1], videos.getStringExtra("mItemId"));
        assertEquals("Trip 1", videos.getStringExtra("mItemName"));
    }

    @Test
    public void anImageWithoutAnIdListsLastAndAFailedLoadStopsItsSpinner() {
        // No images are granted, so the grid starts empty and the test feeds its own list straight
        // into showImages.
        MainActivity main = open(0);
        // A path on the test server's uploads folder with no file behind it, so the image load
        // fails.
        String missing = api.ApiClient.getBaseUrl() + "uploads/photo/missing.jpg";
        // The first entry has no image_id and an empty name; the second has id "7" and the missing
        // URL. Because the id-less entry must list last, row 0 is the missing-file image.
        ArrayList<GalleryResponse.Data> images = new Gson().fromJson("[{\"image_name\":\"\"},{\"image_id\":\"7\",\"image_name\":\""
                + missing + "\"}]", new TypeToken<ArrayList<GalleryResponse.Data>>() {}.getType());
        ((GalleryImageFragment) shown(main)).showImages(images);
        // Both entries are kept; the one without an id is not dropped.
        assertEquals(2, list(main).getAdapter().getItemCount());
        View first = row(list(main), 0);
        // The spinner shows while the load runs and must turn GONE when it fails. The share icon
        // stays GONE because nothing loaded.
        assertEquals(View.VISIBLE, first.findViewById(R.id.image_progress).getVisibility());
        waitFor(() -> first.findViewById(R.id.image_progress).getVisibility() == View.GONE);
        assertEquals(View.GONE, first.findViewById(R.id.ivShareImage).getVisibility());
    }

    @Test
    public void emptyListNoNetworkAndServerErrorsLeaveNoLoader() throws Exception {
        MainActivity main = open(0);
        waitFor(() -> loadersShown() == 0);

        // With the network off, the pull must end with the no-connection toast and no loader left.
        online(false);
        refresh(main, true);
        assertEquals(main.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());

        online(true);
        // With the server stopped, the refresh ends with the same no-connection toast. refresh
        // waits for a new toast, so a stale one from the offline step can't pass.
        SafarServer.stop();
        refresh(main, true);
        assertEquals(main.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    }
}
