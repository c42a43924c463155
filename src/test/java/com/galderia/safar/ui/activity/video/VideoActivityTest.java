/*
 * Robolectric tests of the album video screen for a user who has been granted a category, one of
 * its albums and some of that album's videos. Each test signs in, launches the screen for album
 * ids[1] and waits until no loader is shown. It then checks the rows, the toolbar title and the
 * local video cache. It also checks how refreshes behave offline, with the server stopped, or with
 * the API pointed at a path that answers with an error.
 */
package com.galderia.safar.ui.activity.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.safar.R;
import com.galderia.safar.SafarApplication;
import com.galderia.safar.data.model.VideoListResponse;
import com.galderia.safar.ui.fragment.manage_users.UserGrantsTestCase;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import server.SafarServer;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest extends UserGrantsTestCase {

    @Before
    public void grantTheCategoryAndItsFirstAlbum() {
        // Every test needs the category and album grants; each test adds its own video grants
        // before the screen opens and loads its list.
        grant("category", "category_id", ids[0]);
        grant("album", "album_id", ids[1]);
    }

    /**
     * Signs in as the test user, opens the screen with the given toolbar name and asserts the row
     * count once loading is over; an empty name exercises the default title.
     */
    private VideoActivity open(String name, int count) {
        signIn(user, "User", "eve123");
        VideoActivity screen = launch(VideoActivity.class, VideoActivity.createIntent(RuntimeEnvironment.getApplication(), ids[1], name));
        waitFor(() -> loadersShown() == 0);
        assertEquals(count, list(screen).getAdapter().getItemCount());
        return screen;
    }

    private static RecyclerView list(VideoActivity screen) {
        return screen.findViewById(R.id.mRecyclerView);
    }

    private static File[] cached() {
        // Counts finished cache entries only: names ending in .download are skipped, so partly
        // written videos are not counted. listFiles gives null while the directory does not exist
        // yet, which is why callers check for null.
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "video-cache").listFiles(f -> !f.getName().endsWith(".download"));
    }

    @Test
    public void listsTheAlbumsVideosForTheUserAndCachesEachForThePlayer() throws Exception {
        // Two video ids joined by a comma grant both, so two rows are expected.
        grant("video", "video_id", ids[6] + "," + ids[5]);
        RecyclerView rows = userVideos(2);
        // The list's context is the activity that hosts it.
        VideoActivity screen = (VideoActivity) rows.getContext();
        assertEquals("Trip 1", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        // The floating button stays hidden for this user.
        assertEquals(View.GONE, screen.findViewById(R.id.mFloating).getVisibility());

        row(rows, 1);
        // Waits for one finished cache file per granted video.
        waitFor(() -> cached() != null && cached().length == 2);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(cached()[0].toPath()));
        Map<String, String> query = new HashMap<>();
        query.put("user_id", user);
        query.put("album_id", ids[1]);
        // Fetches the album's list straight from the API with the same user and album to learn
        // each video's file name.
        List<VideoListResponse.Data> videos = new ApiClient().getApiService().getVideos(query).toBlocking().first().getData();
        for (VideoListResponse.Data video : videos) {
            // A file: URL means the proxy points the player at the cached copy instead of the
            // server.
            assertTrue(SafarApplication.getProxy(screen).getProxyUrl(ApiClient.getBaseUrl() + "uploads/video/" + video.getVideoName()).startsWith("file:"));
        }

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyListNoNetworkAndServerDownLeaveNoLoader() throws Exception {
        VideoActivity screen = open("", 0);
        assertEquals(screen.getString(R.string.videos), ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());

        // Offline, the refresh fails at once: no loader and the no-internet toast, with no waiting
        // needed.
        online(false);
        pullToRefresh(screen.findViewById(android.R.id.content));
        assertEquals(0, loadersShown());
        assertEquals(screen.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());

        online(true);
        // With the server stopped the failure arrives later, so the wait looks for a second toast;
        // the message is still the no-internet one.
        SafarServer.stop();
        pullToRefresh(screen.findViewById(android.R.id.content));
        waitFor(() -> loadersShown() == 0 && ShadowToast.shownToastCount() == 2);
        assertEquals(screen.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServerAnsweringAnErrorClearsTheListAndHidesTheLoader() {
        grant("video", "video_id", ids[5]);
        // Requests now go under missing/, so the server answers with an error; the list must end
        // empty with no loader and no toast.
        System.setProperty(ApiClient.SERVER_PROPERTY, ApiClient.getBaseUrl() + "missing/");
        open("Trip 1", 0);
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
