/*
 * Checks the admin screen that picks which categories a chosen user may see. Ticking works as on
 * the album screen: a row is ticked when ivEdit is enabled, and mLayoutEdit toggles it.
 * userHome(n) opens the user's own home, so each test checks the saved grants from the user's
 * side.
 */
package com.galderia.safar.ui.fragment.user_category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.safar.R;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.fragment.manage_users.UserGrantsTestCase;
import com.galderia.safar.ui.fragment.user_album.UserAlbumFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.SafarServer;

@RunWith(RobolectricTestRunner.class)
public class UserCategoryTest extends UserGrantsTestCase {

    private static boolean ticked(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.ivEdit).isEnabled();
    }

    @Test
    public void tickingACategoryAndConfirmingLetsTheUserSeeJustThatCategory() {
        // A count of one before any tick is the baseline. Saving Private raises it to two, and the
        // withdrawal tests bring it back to one.
        userHome(1);
        RecyclerView list = openUserCategories();
        // Row 1 is Private, whose id is ids[0], as the argument checks in
        // tappingACategoryOpensItsAlbumsForThatUser show.
        assertEquals("Private", ((TextView) row(list, 1).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Active {Default: N}", ((TextView) row(list, 1).findViewById(R.id.tvStatus)).getText().toString());
        assertFalse(ticked(list, 0));
        assertFalse(ticked(list, 1));
        tapRow(list, 1, R.id.mLayoutEdit);
        assertTrue(ticked(list, 1));
        confirm(shown(main).getView(), "Saved");

        MainActivity home = userHome(2);
        assertEquals("Private", ((TextView) row(list(home), 1).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void aTickSavedThenUntickedOnTheSameVisitIsWithdrawn() {
        RecyclerView list = openUserCategories();
        tapRow(list, 1, R.id.mLayoutEdit);
        confirm(shown(main).getView(), "Saved");
        assertTrue(ticked(list, 1));
        // The second tap undoes what the first save granted, so the next save must send an untick
        // of a grant that is already stored.
        tapRow(list, 1, R.id.mLayoutEdit);
        assertFalse(ticked(list, 1));
        confirm(shown(main).getView(), "Saved");
        userHome(1);
    }

    @Test
    public void anUntickKeptWhileVisitingTheAlbumsIsWithdrawnOnSave() {
        // Granting ids[0] makes Private start ticked, so the first tap unticks it before its
        // albums are opened.
        grant("category", "category_id", ids[0]);
        RecyclerView list = openUserCategories();
        tapRow(list, 1, R.id.mLayoutEdit);
        tapRow(list, 1, R.id.mLayout);
        next(main, UserAlbumFragment.class, 2);
        main.onBackPressed();
        // Back from the albums must keep the untick made before leaving, and the save then
        // withdraws the grant.
        assertFalse(ticked(next(main, UserCategoryFragment.class, 2), 1));
        confirm(shown(main).getView(), "Saved");
        userHome(1);
    }

    @Test
    public void tappingACategoryOpensItsAlbumsForThatUser() {
        tapRow(openUserCategories(), 1, R.id.mLayout);
        Fragment albums = shown(main);
        next(main, UserAlbumFragment.class, 2);
        assertEquals(user, albums.getArguments().getString("mUserId"));
        assertEquals(ids[0], albums.getArguments().getString("mItemId"));
        assertEquals("Private", albums.getArguments().getString("mItemName"));
        assertEquals("Private", ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void noNetworkAndServerErrorsShowTheirMessagesAndSaveNothing() throws Exception {
        RecyclerView list = openUserCategories();
        online(false);
        pullToRefresh(shown(main).getView());
        assertEquals(main.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        // A tick made while offline fails on confirm with the no-internet message. After the
        // server stops, the try-again text appears, and the list keeps both rows.
        tapRow(list, 1, R.id.mLayoutEdit);
        confirm(shown(main).getView(), main.getString(R.string.no_internet_connection));

        online(true);
        SafarServer.stop();
        confirm(shown(main).getView(), main.getString(R.string.try_again_after));
        // The failing refresh reports later, so the test waits for the toast count to grow past
        // the value read before it.
        int toasts = ShadowToast.shownToastCount();
        pullToRefresh(shown(main).getView());
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(main.getString(R.string.try_again_after), ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
