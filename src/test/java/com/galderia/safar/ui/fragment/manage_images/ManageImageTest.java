/*
 * Exercises the admin image screen for one album. It covers the listing, adding one image through
 * the single form or many through the Pix picker, editing the status with or without a new
 * picture, the preview popup and the video link. It also covers the form's checks and the offline
 * and server-down paths. Each test calls open() first, which grants media access and fills the
 * screen and grid fields. Results are checked on screen and also by reading the server directly
 * through onServer().
 */
package com.galderia.safar.ui.fragment.manage_images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fxn.pix.Pix;
import com.galderia.safar.R;
import com.galderia.safar.data.model.ManageGalleryResponse;
import com.galderia.safar.ui.activity.manage_video.ManageVideoActivity;
import com.galderia.safar.ui.fragment.settings.AdminTestCase;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import server.SafarServer;

@RunWith(RobolectricTestRunner.class)
public class ManageImageTest extends AdminTestCase {

    /**
     * Filled by open(), so both are null until a test calls it.
     */
    private ManageImageFragment screen;
    private RecyclerView grid;

    private void open() {
        grantMedia();
        screen = (ManageImageFragment) openImages();
        grid = list(screen);
    }

    /**
     * Reads album 1 of user 1 straight from the server, blocking on the first emission. Assertions
     * therefore do not depend on what the grid shows.
     */
    private static List<ManageGalleryResponse.Data> onServer() {
        Map<String, String> query = new HashMap<>();
        query.put("user_id", "1");
        query.put("album_id", "1");
        return new ApiClient().getApiService().getGallery(query).toBlocking().first().getData();
    }

    /**
     * Plain-text multipart part for the non-file fields of the seed upload.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * picture(...) writes an image file in the cache directory, and its file URI is what the
     * picker results carry.
     */
    private Uri pictureUri(String name) throws Exception {
        return Uri.fromFile(picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), name)));
    }

    private void fab() {
        screen.requireView().findViewById(R.id.mFloating).performClick();
        // idle() lets the click's dialog appear before dialog() reads it.
        idle();
    }

    @Test
    public void showsTheAlbumThenAddsOneGalleryImage() throws Exception {
        open();
        // A new album starts empty, and the toolbar carries the album's name.
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals("First trip", ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        fab();
        Dialog choice = dialog();
        assertEquals(main.getString(R.string.select_multiple_images), ((TextView) choice.findViewById(R.id.mTitle)).getText().toString());
        // No to the multiple-images question leads to the single-image form.
        click(choice, R.id.tvNo);
        Dialog form = dialog();
        // As these tests pair them, spType 2 with spStatus 1 saves default Y and Active, and 1
        // with 2 saves N and Inactive. Position 0 counts as no choice.
        choose(form, 2, 1);
        click(form, R.id.imageEdit);
        click(dialog(), R.id.select_picture);
        answer(main, shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(pictureUri("one.jpg")));
        assertNotNull(((ImageView) form.findViewById(R.id.mImageView)).getDrawable());
        click(form, R.id.tvSubmit);
        waitFor(() -> grid.getAdapter().getItemCount() == 1 && !progressShowing());
        assertFalse(form.isShowing());
        assertEquals("Photo saved", toast());
        // The row shows the status, then the default flag in braces.
        assertEquals("Active {Default: Y}", rowText(grid, 0, R.id.tvStatus));

        // A refresh reloads from the server, and the stored flags must match what the form chose.
        pullToRefresh(screen.requireView());
        waitFor(() -> !progressShowing());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("Y", onServer().get(0).getDefaultKey());
        assertEquals("Active", onServer().get(0).getStatus());
    }

    @Test
    public void addsManyImagesPickedThroughPix() throws Exception {
        open();
        fab();
        // Yes starts the Pix picker. The test builds that activity from the captured intent and
        // feeds it a three-item ClipData as the result of what it started. It then hands Pix's
        // final result back to main as the answer to the original request.
        click(dialog(), R.id.tvYes);
        Intent pixRequest = shadowOf(main).getNextStartedActivity();
        assertEquals(Pix.class.getName(), pixRequest.getComponent().getClassName());
        Pix pix = Robolectric.buildActivity(Pix.class, pixRequest).setup().get();
        ClipData picked = ClipData.newRawUri("", pictureUri("a.jpg"));
        picked.addItem(new ClipData.Item(pictureUri("b.jpg")));
        picked.addItem(new ClipData.Item(pictureUri("c.jpg")));
        Intent chosen = new Intent();
        chosen.setClipData(picked);
        shadowOf(pix).receiveResult(shadowOf(pix).getNextStartedActivity(), Activity.RESULT_OK, chosen);
        assertTrue(pix.isFinishing());
        answer(main, pixRequest, shadowOf(pix).getResultCode(), shadowOf(pix).getResultIntent());

        Dialog form = dialog();
        // All three picked images are listed in the form before submit.
        assertEquals(3, ((RecyclerView) form.findViewById(R.id.mImageRecyclerView)).getAdapter().getItemCount());
        choose(form, 1, 2);
        click(form, R.id.tvSubmit);
        waitFor(() -> grid.getAdapter().getItemCount() == 3 && !progressShowing());
        assertFalse(form.isShowing());
        // One choice applies to every image, so all three are stored as N and Inactive.
        assertEquals(3, onServer().size());
        for (ManageGalleryResponse.Data image : onServer()) {
            assertEquals("N", image.getDefaultKey());
            assertEquals("Inactive", image.getStatus());
        }
    }

    @Test
    public void editsStatusAloneOrWithAPictureOpensThePopupAndTheVideos() throws Exception {
        // Seeds one image through the API with "Y" and "Active" before opening, so the edit form
        // below must preselect spType 2.
        byte[] jpeg = Files.readAllBytes(new File(pictureUri("seed.jpg").getPath()).toPath());
        new ApiClient().getApiService().addGalleryImage(MultipartBody.Part.createFormData("files", "seed.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), jpeg)), text("1"), text("Y"), text("Active")).toBlocking().first();
        open();
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        // The stored name tells a status-only update apart from a picture change.
        String firstName = onServer().get(0).getImageName();

        tapRow(grid, 0, R.id.ivEdit);
        Dialog form = dialog();
        assertEquals(2, ((Spinner) form.findViewById(R.id.spType)).getSelectedItemPosition());
        choose(form, 1, 2);
        click(form, R.id.tvSubmit);
        waitFor(() -> !form.isShowing() && !progressShowing());
        assertEquals("Inactive {Default: N}", rowText(grid, 0, R.id.tvStatus));
        // Changing only the spinners updates the row but keeps the stored image name.
        assertEquals(firstName, onServer().get(0).getImageName());

        tapRow(grid, 0, R.id.ivEdit);
        Dialog again = dialog();
        click(again, R.id.imageEdit);
        click(dialog(), R.id.select_picture);
        answer(main, shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(pictureUri("new.jpg")));
        click(again, R.id.tvSubmit);
        waitFor(() -> !again.isShowing() && !progressShowing());
        assertEquals("Photo saved", toast());
        // With a new picture, the server stores a new name but keeps the Inactive status set
        // before.
        assertFalse(firstName.equals(onServer().get(0).getImageName()));
        assertEquals("Inactive", onServer().get(0).getStatus());

        tapRow(grid, 0, R.id.mLayout);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Tapping the row body opens a preview popup that counts position over total, here 1/1.
        assertEquals("1/1", ((TextView) popup.getContentView().findViewById(R.id.mImageCount)).getText().toString());
        popup.dismiss();

        screen.requireView().findViewById(R.id.mLayout).performClick();
        Intent videos = shadowOf(main).getNextStartedActivity();
        assertEquals(ManageVideoActivity.class.getName(), videos.getComponent().getClassName());
        // The screen's own mLayout starts ManageVideoActivity with mItemId "1", the same id
        // onServer() uses for album_id.
        assertEquals("1", videos.getStringExtra("mItemId"));
    }

    @Test
    public void formRulesOfflineAndServerFailures() throws Exception {
        open();
        fab();
        click(dialog(), R.id.tvNo);
        Dialog form = dialog();
        // Messages in the order the form checks them: picture, default flag, status, then network.
        String[] messages = {main.getString(R.string.provide_a_image), main.getString(R.string.select_default_status),
                main.getString(R.string.select_active_status), main.getString(R.string.no_internet_connection)};
        click(form, R.id.tvSubmit);
        assertEquals(messages[0], toast());
        click(form, R.id.imageEdit);
        click(dialog(), R.id.select_picture);
        answer(main, shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(pictureUri("p.jpg")));
        click(form, R.id.tvSubmit);
        assertEquals(messages[1], toast());
        ((Spinner) form.findViewById(R.id.spType)).setSelection(1);
        click(form, R.id.tvSubmit);
        assertEquals(messages[2], toast());
        ((Spinner) form.findViewById(R.id.spStatus)).setSelection(1);
        online(false);
        click(form, R.id.tvSubmit);
        assertEquals(messages[3], toast());
        pullToRefresh(screen.requireView());
        assertEquals(messages[3], toast());
        // Offline, submit and refresh stop before any request, so no progress dialog is shown.
        assertFalse(progressShowing());

        online(true);
        SafarServer.stop();
        click(form, R.id.tvSubmit);
        waitFor(() -> !progressShowing());
        // With the server stopped, a failed submit hides the progress but keeps the form open.
        assertTrue(form.isShowing());
        pullToRefresh(screen.requireView());
        waitFor(() -> main.getString(R.string.try_again_after).equals(toast()) && !progressShowing());
        // A failed refresh shows try_again_after and leaves the grid empty.
        assertEquals(0, grid.getAdapter().getItemCount());
    }
}
