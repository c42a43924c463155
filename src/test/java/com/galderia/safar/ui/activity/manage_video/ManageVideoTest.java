/*
 * Tests the album video management screen as an admin: adding a video from the gallery or camera,
 * editing an entry's default and active status with or without a new file, and the form's
 * validation, offline and server-failure paths. open() grants media access, seeds an admin session
 * and launches the screen for album 1, keeping the activity and its list in fields that the other
 * helpers read, so it must run first. Picks and captures are answered with test files from
 * video(), whose frame is registered with Robolectric's media metadata retriever shadow. Results
 * are checked in the list rows and directly against the server through the same ApiClient the app
 * uses.
 */
package com.galderia.safar.ui.activity.manage_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.safar.R;
import com.galderia.safar.data.model.ManageVideoListResponse;
import com.galderia.safar.ui.fragment.settings.AdminTestCase;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import api.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import server.SafarServer;

@RunWith(RobolectricTestRunner.class)
public class ManageVideoTest extends AdminTestCase {

    /**
     * Set by open(); the helpers and assertions below read them and would fail if called before
     * it.
     */
    private ManageVideoActivity screen;
    private RecyclerView rows;

    /** The screen as the images screen's video tile starts it for album 1. */
    private void open() {
        grantMedia();
        signIn("1", "Admin", "admin123");
        screen = launch(ManageVideoActivity.class, ManageVideoActivity.createIntent(RuntimeEnvironment.getApplication(), "1", ""));
        rows = screen.findViewById(R.id.mRecyclerView);
        // Waits for the first list load's progress indicator to clear so later assertions see the
        // loaded list.
        waitFor(() -> !progressShowing());
    }

    /** A file of several 2 KB upload chunks standing for a recorded video, with the frame the platform's decoder gives for it. */
    private static File video(File file, boolean withFrame) throws Exception {
        file.getParentFile().mkdirs();
        // Arrays.copyOf pads the twelve given bytes with zeros up to 10,000 bytes, so every test
        // video has the same fixed size.
        Files.write(file.toPath(), java.util.Arrays.copyOf(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'}, 10_000));
        // Width, height, duration and a frame at one second (1,000,000 microseconds) are
        // registered under the file's absolute path, so a retriever opened on that path returns a
        // 64 by 48 bitmap.
        if (withFrame) {
            ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
            ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
            ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
            ShadowMediaMetadataRetriever.addFrame(file.getAbsolutePath(), 1_000_000L, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        }
        return file;
    }

    /**
     * Reads album 1's video list for user 1 straight from the server, bypassing the screen.
     */
    private static List<ManageVideoListResponse.Data> onServer() {
        Map<String, String> query = new HashMap<>();
        query.put("user_id", "1");
        query.put("album_id", "1");
        return new ApiClient().getApiService().getManageVideos(query).toBlocking().first().getData();
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private void seedVideo() throws Exception {
        // Uploads a video through the API before the screen opens, using the same bytes as video
        // and thumbnail; its default Y is why the edit form later opens with type position 2.
        byte[] bytes = Files.readAllBytes(video(new File(RuntimeEnvironment.getApplication().getCacheDir(), "seed.mp4"), false).toPath());
        new ApiClient().getApiService().addVideo(MultipartBody.Part.createFormData("files", "seed.mp4", RequestBody.create(MediaType.parse("video/mp4"), bytes)),
                MultipartBody.Part.createFormData("thumb_image", "seed.png", RequestBody.create(MediaType.parse("image/png"), bytes)),
                text("1"), text("Y"), text("Active")).toBlocking().first();
    }

    /**
     * The floating button opens the add form; idling lets the dialog appear before dialog()
     * returns it.
     */
    private Dialog addForm() {
        screen.findViewById(R.id.mFloating).performClick();
        idle();
        return dialog();
    }

    /** Taps the form's video icon and the picker's "Select video"; returns the started pick. */
    private Intent pickVideo(Dialog form) {
        click(form, R.id.imageEdit);
        click(dialog(), R.id.select_picture);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void addsAVideoPickedFromTheGalleryWithItsThumbnail() throws Exception {
        open();
        assertEquals(screen.getString(R.string.manage_videos), ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        assertEquals(0, rows.getAdapter().getItemCount());
        Dialog form = addForm();
        click(form, R.id.imageEdit);
        Dialog picker = dialog();
        // On this screen the picker's take-picture entry is labelled record_video.
        assertEquals(screen.getString(R.string.record_video), ((TextView) picker.findViewById(R.id.take_picture)).getText().toString());
        click(picker, R.id.select_picture);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.getData());
        assertEquals("video/*", pick.getType());
        // The pick result carries a file URI to a test video with a registered frame, so a
        // thumbnail can be made from it.
        answer(screen, pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video(new File(screen.getCacheDir(), "trip.mp4"), true))));
        // Type position 2 and status position 1 produce the row text Active {Default: Y} checked
        // below.
        choose(form, 2, 1);
        click(form, R.id.tvSubmit);
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && !progressShowing());
        assertFalse(form.isShowing());
        assertEquals("Video saved", toast());
        assertEquals("Active {Default: Y}", rowText(rows, 0, R.id.tvStatus));

        // A pull-to-refresh reloads from the server and must still show exactly one row, so the
        // add left no duplicate.
        pullToRefresh(screen.getWindow().getDecorView());
        waitFor(() -> !progressShowing());
        assertEquals(1, rows.getAdapter().getItemCount());
        ManageVideoListResponse.Data saved = onServer().get(0);
        assertTrue(saved.getVideoName().endsWith(".mp4"));
        // The thumbnail is fetched from the server's uploads/video path to show a non-empty image
        // was stored with the video.
        try (java.io.InputStream thumb = new java.net.URL(ApiClient.getBaseUrl() + "uploads/video/" + saved.getThumbImage()).openStream()) {
            assertTrue(thumb.readAllBytes().length > 0);
        }
        assertEquals("Y", saved.getDefaultKey());
    }

    @Test
    public void addsARecordedVideo() throws Exception {
        open();
        Dialog form = addForm();
        click(form, R.id.imageEdit);
        click(dialog(), R.id.take_picture);
        Intent capture = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // The capture writes to the URI given in EXTRA_OUTPUT, so the test writes its video there;
        // answering with null data means the screen must take the file from that path.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(output.getPath().endsWith(".mp4"));
        video(new File(output.getPath()), true);
        answer(screen, capture, Activity.RESULT_OK, null);
        // Type position 1 and status position 2 give Inactive with default N.
        choose(form, 1, 2);
        click(form, R.id.tvSubmit);
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && !progressShowing());
        assertEquals("Inactive {Default: N}", rowText(rows, 0, R.id.tvStatus));
        assertEquals("Inactive", onServer().get(0).getStatus());
    }

    @Test
    public void editsStatusAloneEvenAfterAnEarlierPickThenWithANewVideo() throws Exception {
        seedVideo();
        open();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The first stored name is kept to tell whether a later save replaced the file.
        String firstName = onServer().get(0).getVideoName();
        Dialog earlier = addForm();
        // A video picked into an add form that is then cancelled must not carry into the next
        // edit; the status-only edit below keeps the first file name.
        answer(screen, pickVideo(earlier), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video(new File(screen.getCacheDir(), "a.mp4"), true))));
        click(earlier, R.id.tvCancel);

        tapRow(rows, 0, R.id.ivEdit);
        Dialog form = dialog();
        assertEquals(2, ((Spinner) form.findViewById(R.id.spType)).getSelectedItemPosition());
        choose(form, 1, 2);
        click(form, R.id.tvSubmit);
        waitFor(() -> !form.isShowing() && !progressShowing());
        assertEquals("Inactive {Default: N}", rowText(rows, 0, R.id.tvStatus));
        // The file name is unchanged, so the status-only edit kept the stored video while default
        // moved to N.
        assertEquals(firstName, onServer().get(0).getVideoName());
        assertEquals("N", onServer().get(0).getDefaultKey());

        tapRow(rows, 0, R.id.ivEdit);
        Dialog again = dialog();
        answer(screen, pickVideo(again), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video(new File(screen.getCacheDir(), "b.mp4"), true))));
        click(again, R.id.tvSubmit);
        waitFor(() -> !again.isShowing() && !progressShowing());
        assertEquals("Video saved", toast());
        // Picking a new file in the edit form changes the stored video name but still leaves a
        // single row.
        assertNotEquals(firstName, onServer().get(0).getVideoName());
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void formRulesOfflineAndServerFailures() throws Exception {
        open();
        Dialog form = addForm();
        // Validation runs in order: no video gives provide_a_video, then a video with the type
        // spinner at 0 gives select_default_status, then a status spinner at 0 gives
        // select_active_status.
        click(form, R.id.tvSubmit);
        assertEquals(screen.getString(R.string.provide_a_video), toast());
        answer(screen, pickVideo(form), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video(new File(screen.getCacheDir(), "c.mp4"), true))));
        click(form, R.id.tvSubmit);
        assertEquals(screen.getString(R.string.select_default_status), toast());
        ((Spinner) form.findViewById(R.id.spType)).setSelection(1);
        click(form, R.id.tvSubmit);
        assertEquals(screen.getString(R.string.select_active_status), toast());
        ((Spinner) form.findViewById(R.id.spStatus)).setSelection(1);
        // Offline, both submit and pull-to-refresh stop at the no-connection toast without showing
        // progress.
        online(false);
        click(form, R.id.tvSubmit);
        assertEquals(screen.getString(R.string.no_internet_connection), toast());
        pullToRefresh(screen.getWindow().getDecorView());
        assertEquals(screen.getString(R.string.no_internet_connection), toast());
        assertFalse(progressShowing());

        online(true);
        // With the network back but the server stopped, the submit fails and leaves the form open,
        // and a refresh shows try_again_after with the list still empty.
        SafarServer.stop();
        click(form, R.id.tvSubmit);
        waitFor(() -> !progressShowing());
        assertTrue(form.isShowing());
        pullToRefresh(screen.getWindow().getDecorView());
        waitFor(() -> screen.getString(R.string.try_again_after).equals(toast()) && !progressShowing());
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
