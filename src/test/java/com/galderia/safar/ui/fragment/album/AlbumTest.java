/*
 * Robolectric tests of the album list shown inside the main activity for a user granted one
 * category. Album grants decide which albums the list holds, and the tests refresh after granting
 * more and open an album's gallery. Hand-built albums are fed to the fragment through showAlbums
 * to check ordering, taps and image loading without the server. The offline and stopped-server
 * cases are covered as well.
 */
package com.galderia.safar.ui.fragment.album;

import static com.galderia.safar.ui.fragment.home.HomeTest.refresh;
import static com.galderia.safar.ui.fragment.home.HomeTest.title;
import static com.galderia.safar.ui.fragment.home.HomeTest.toolbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galderia.safar.R;
import com.galderia.safar.data.model.AlbumListResponse;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.fragment.gallery_image.GalleryImageFragment;
import com.galderia.safar.ui.fragment.manage_users.UserGrantsTestCase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.SafarServer;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest extends UserGrantsTestCase {

    @Before
    public void grantTheCategory() {
        // Every test needs the category grant; album grants vary per test.
        grant("category", "category_id", ids[0]);
    }

    @Test
    public void showsTheCategorysAlbumsTheUserMaySeeAndOpensOnesGallery() throws Exception {
        grant("album", "album_id", ids[2]);
        // Only ids[2] is granted, so one row, Trip 2, is expected.
        MainActivity main = userAlbums(1);
        assertEquals("Private", toolbar(main));
        assertEquals("Trip 2", title(list(main), 0));

        // A second grant shows only after a refresh; the refreshed list has Trip 1 ahead of Trip
        // 2.
        grant("album", "album_id", ids[1]);
        pullToRefresh(shown(main).getView());
        RecyclerView rows = next(main, AlbumFragment.class, 2);
        assertEquals("Trip 1", title(rows, 0));
        assertEquals("Trip 2", title(rows, 1));

        // Row 1 is Trip 2, so the gallery must receive the album data for ids[2] under "mItem" and
        // show its name in the toolbar.
        tapRow(rows, 1, R.id.mLayout);
        waitFor(() -> shown(main) instanceof GalleryImageFragment && loadersShown() == 0);
        assertEquals(ids[2], ((AlbumListResponse.Data) shown(main).requireArguments().getSerializable("mItem")).getAlbumId());
        assertEquals("Trip 2", toolbar(main));
    }

    @Test
    public void anAlbumWithoutAnIdIsListedLastAndDoesNotOpenAndAFailedPictureStopsItsSpinner() {
        grant("album", "album_id", ids[2]);
        MainActivity main = userAlbums(1);
        String missing = api.ApiClient.getBaseUrl() + "uploads/album/missing.jpg";
        // The first album has no album_id and an empty image; the second points at an image the
        // server does not have.
        ArrayList<AlbumListResponse.Data> albums = new Gson().fromJson("[{\"album_name\":\"No id\",\"album_image\":\"\"},"
                + "{\"album_id\":\"" + ids[2] + "\",\"album_name\":\"Trip 2\",\"album_image\":\"" + missing + "\"}]",
                new TypeToken<ArrayList<AlbumListResponse.Data>>() {}.getType());
        ((AlbumFragment) shown(main)).showAlbums(albums);
        // Although it was given first, the album without an id is listed last.
        assertEquals("Trip 2", title(list(main), 0));
        assertEquals("No id", title(list(main), 1));
        // The spinner shows while the picture loads and must be hidden once loading fails.
        View spinner = row(list(main), 0).findViewById(R.id.image_progress);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        waitFor(() -> spinner.getVisibility() == View.GONE);
        // Tapping the row without an id leaves the album list on screen.
        tapRow(list(main), 1, R.id.mLayout);
        assertTrue(shown(main) instanceof AlbumFragment);
    }

    @Test
    public void emptyListNoNetworkAndServerErrorsLeaveNoLoader() throws Exception {
        MainActivity main = userAlbums(0);
        waitFor(() -> loadersShown() == 0);
        assertEquals(0, list(main).getAdapter().getItemCount());

        // Offline, the refresh toasts no internet; with the server stopped the same toast is
        // shown.
        online(false);
        refresh(main, true);
        assertEquals(main.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());

        online(true);
        SafarServer.stop();
        refresh(main, true);
        assertEquals(main.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    }
}
