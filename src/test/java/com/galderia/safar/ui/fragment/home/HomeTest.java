/*
 * Robolectric tests of the signed-in user's home category list. The file also holds static helpers
 * that other screen tests import: title, toolbar and refresh. The tests check which categories are
 * visible before and after a grant, opening a category's albums, an empty list, offline and
 * server-down refreshes, and a server answering with an error.
 */
package com.galderia.safar.ui.fragment.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.safar.R;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.fragment.album.AlbumFragment;
import com.galderia.safar.ui.fragment.manage_users.UserGrantsTestCase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import server.SafarServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends UserGrantsTestCase {

    /**
     * Reads the tvTitle text of the row at position.
     */
    public static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvTitle)).getText().toString();
    }

    public static String toolbar(MainActivity main) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /** Pulls the shown screen down and waits until its loader is gone and a new toast (if any expected) is up. */
    public static void refresh(MainActivity main, boolean toast) throws Exception {
        // The count is taken before the pull, so only a toast shown after it satisfies the wait.
        // With toast false, only the loader must be gone.
        int toasts = ShadowToast.shownToastCount();
        pullToRefresh(shown(main).getView());
        waitFor(() -> loadersShown() == 0 && (!toast || ShadowToast.shownToastCount() > toasts));
    }

    @Test
    public void showsTheCategoriesTheUserMaySeeAndOpensOnesAlbums() throws Exception {
        // "Journeys" is listed before any grant is made.
        MainActivity main = userHome(1);
        assertEquals("Home", toolbar(main));
        assertEquals("Journeys", title(list(main), 0));
        assertEquals("Pictures and films of our journeys",
                ((TextView) row(list(main), 0).findViewById(R.id.tvDescription)).getText().toString());

        // Granting category ids[0] makes a second category, "Private", visible after the next
        // pull.
        grant("category", "category_id", ids[0]);
        pullToRefresh(shown(main).getView());
        RecyclerView rows = next(main, HomeFragment.class, 2);
        assertEquals("Journeys", title(rows, 0));
        assertEquals("Private", title(rows, 1));

        tapRow(rows, 1, R.id.mLayout);
        waitFor(() -> shown(main) instanceof AlbumFragment && loadersShown() == 0);
        // The album screen receives the category id as mItemId, and the toolbar takes the
        // category's name.
        assertEquals(ids[0], shown(main).requireArguments().getString("mItemId"));
        assertEquals("Private", toolbar(main));
    }

    @Test
    public void emptyListNoNetworkAndServerErrorsLeaveNoLoader() throws Exception {
        // Marks category 1 Inactive through the API before sign-in, so the user's home list comes
        // back with 0 rows.
        Map<String, String> fields = new HashMap<>();
        fields.put("category_id", "1");
        fields.put("status", "Inactive");
        new ApiClient().getApiService().updateCategory(fields).toBlocking().first();
        signIn(user, "User", "eve123");
        MainActivity main = launch(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), true));
        waitFor(() -> loadersShown() == 0);
        assertEquals(0, list(main).getAdapter().getItemCount());

        online(false);
        refresh(main, true);
        assertEquals(main.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());

        online(true);
        SafarServer.stop();
        refresh(main, true);
        // With the server stopped, home shows no_internet_connection, the same toast as being
        // offline.
        assertEquals(main.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServerAnsweringAnErrorAsksToTryAgain() {
        signIn(user, "User", "eve123");
        // Points the client at a base-URL path the server doesn't serve, so requests get an error
        // answer rather than no connection. It is set before launch so the first fetch already
        // uses it.
        System.setProperty(ApiClient.SERVER_PROPERTY, ApiClient.getBaseUrl() + "missing/");
        MainActivity main = launch(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), true));
        waitFor(() -> ShadowToast.shownToastCount() > 0 && loadersShown() == 0);
        assertEquals(main.getString(R.string.try_again_after), ShadowToast.getTextOfLatestToast());
    }
}
