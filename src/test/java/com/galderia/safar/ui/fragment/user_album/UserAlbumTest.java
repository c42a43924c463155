/*
 * Checks the admin screen that picks which albums of a category a chosen user may see. A row
 * counts as ticked when its ivEdit view is enabled, and tapping mLayoutEdit toggles it. confirm
 * saves and expects the given toast. Results are then checked from the user's side through
 * userAlbums, so each test pins what was stored and not only the row state.
 */
package com.galderia.safar.ui.fragment.user_album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.safar.R;
import com.galderia.safar.data.model.ManageAlbumListResponse;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.fragment.manage_users.UserGrantsTestCase;
import com.galderia.safar.ui.fragment.user_image_gallery.UserImageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.SafarServer;

@RunWith(RobolectricTestRunner.class)
public class UserAlbumTest extends UserGrantsTestCase {

    private static boolean ticked(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.ivEdit).isEnabled();
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void tickingAnAlbumAndConfirmingLetsTheUserSeeJustThatAlbum() {
        // The category must be granted first. ids[0] is that category and ids[1] is its first
        // album, Trip 1, as the argument checks in tappingAnAlbumOpensItsImagesForThatUser show.
        grant("category", "category_id", ids[0]);
        RecyclerView list = openUserAlbums();
        assertEquals("Trip 1", title(list, 0));
        assertEquals("Active {Default: N}", ((TextView) row(list, 0).findViewById(R.id.tvStatus)).getText().toString());
        assertFalse(ticked(list, 0));
        tapRow(list, 0, R.id.mLayoutEdit);
        assertTrue(ticked(list, 0));
        confirm(shown(main).getView(), "Saved");

        MainActivity home = userAlbums(1);
        assertEquals("Trip 1", ((TextView) row(list(home), 0).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void movingATickAndBackOnTheSameVisitSendsNewAndOldIdsSoOnlyTheLastAlbumStays() {
        grant("category", "category_id", ids[0]);
        grant("album", "album_id", ids[1]);
        RecyclerView list = openUserAlbums();
        // With the Trip 1 grant in place, row 0 starts ticked. The first save withdraws Trip 1 and
        // grants row 1, and the second save reverses both. So each save must send the newly ticked
        // and the newly unticked ids, leaving only Trip 1.
        assertTrue(ticked(list, 0));
        tapRow(list, 0, R.id.mLayoutEdit);
        tapRow(list, 1, R.id.mLayoutEdit);
        confirm(shown(main).getView(), "Saved");
        assertTrue(ticked(list, 1));
        tapRow(list, 1, R.id.mLayoutEdit);
        tapRow(list, 0, R.id.mLayoutEdit);
        confirm(shown(main).getView(), "Saved");

        MainActivity home = userAlbums(1);
        assertEquals("Trip 1", ((TextView) row(list(home), 0).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void anUntickKeptWhileVisitingTheImagesIsWithdrawnOnSave() {
        grant("category", "category_id", ids[0]);
        grant("album", "album_id", ids[1]);
        RecyclerView list = openUserAlbums();
        tapRow(list, 0, R.id.mLayoutEdit);
        // The untick is not yet saved when the album's images are opened. After Back the row must
        // still be unticked, and saving then withdraws the grant, so the user sees no albums.
        tapRow(list, 0, R.id.mLayout);
        next(main, UserImageFragment.class, 2);
        main.onBackPressed();
        assertFalse(ticked(next(main, UserAlbumFragment.class, 2), 0));
        confirm(shown(main).getView(), "Saved");
        userAlbums(0);
    }

    @Test
    public void tappingAnAlbumOpensItsImagesForThatUser() {
        tapRow(openUserAlbums(), 0, R.id.mLayout);
        Fragment images = shown(main);
        next(main, UserImageFragment.class, 2);
        // The images screen receives the chosen user's id and the album itself as the serialized
        // mItem.
        assertEquals(user, images.getArguments().getString("mUserId"));
        assertEquals(ids[1], ((ManageAlbumListResponse.Data) images.getArguments().getSerializable("mItem")).getAlbumId());
    }

    @Test
    public void noNetworkAndServerErrorsShowTheirMessagesAndKeepTheList() throws Exception {
        RecyclerView list = openUserAlbums();
        online(false);
        pullToRefresh(shown(main).getView());
        assertEquals(main.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        confirm(shown(main).getView(), main.getString(R.string.no_internet_connection));

        online(true);
        SafarServer.stop();
        confirm(shown(main).getView(), main.getString(R.string.try_again_after));
        // The toast count is read before the refresh because the failure arrives later; waiting
        // for it to grow keeps the check from reading the previous toast.
        int toasts = ShadowToast.shownToastCount();
        pullToRefresh(shown(main).getView());
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(main.getString(R.string.try_again_after), ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
