/*
 * Robolectric tests of the admin album list for category 1. open grants media access and opens the
 * screen. The tests add an album with a camera cover, edit one with and without a gallery cover,
 * walk the form's rules in order, and cover offline and server-down failures. onServer reads saved
 * albums straight from the API so rows can be checked against stored data. pickFromGallery drives
 * the image-source chooser through to a picked file.
 */
package com.galderia.safar.ui.fragment.manage_album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.galderia.safar.R;
import com.galderia.safar.data.model.ManageAlbumListResponse;
import com.galderia.safar.ui.fragment.manage_images.ManageImageFragment;
import com.galderia.safar.ui.fragment.settings.AdminTestCase;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiClient;
import server.SafarServer;

@RunWith(RobolectricTestRunner.class)
public class ManageAlbumTest extends AdminTestCase {

    /**
     * Set by open, which every test calls first.
     */
    private ManageAlbumFragment screen;
    private RecyclerView rows;

    private void open() {
        grantMedia();
        screen = (ManageAlbumFragment) openAlbums();
        rows = list(screen);
    }

    /**
     * Queries user 1's albums in category 1, the category the screen shows as mItemId "1". Every
     * call refetches, so it sees the latest saved state.
     */
    private static ManageAlbumListResponse.Data onServer(int position) {
        Map<String, String> query = new HashMap<>();
        query.put("user_id", "1");
        query.put("category_id", "1");
        return new ApiClient().getApiService().fetchAlbums(query).toBlocking().first().getData().get(position);
    }

    private void pickFromGallery(Dialog form, String name) throws Exception {
        // Tapping the image opens a second dialog to pick the source, so dialog() now returns that
        // chooser rather than the form.
        click(form, R.id.imageEdit);
        click(dialog(), R.id.select_picture);
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // Writes a picture in the cache dir and returns its file URI as the gallery result, so the
        // form gets a readable file.
        answer(main, pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(new File(main.getCacheDir(), name)))));
    }

    @Test
    public void listsTheCategorysAlbumsThenAddsOneWithACameraCover() throws Exception {
        open();
        assertEquals("1", screen.requireArguments().getString("mItemId"));
        assertEquals("First trip", rowText(rows, 0, R.id.tvTitle));
        // The status column reads "Status {Default: Y/N}".
        assertEquals("Active {Default: Y}", rowText(rows, 0, R.id.tvStatus));

        screen.requireView().findViewById(R.id.mFloating).performClick();
        idle();
        Dialog form = dialog();
        fill(form, R.id.etAlbumName, "Second trip");
        // The pair 1, 2 ends up as default N and Inactive, as the row and server checks below
        // show.
        choose(form, 1, 2);
        click(form, R.id.imageEdit);
        click(dialog(), R.id.take_picture);
        Intent capture = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera intent names its output file in EXTRA_OUTPUT, and the test writes a picture
        // at that path before answering.
        File shot = picture(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // The size is recorded before the answer so assertKeptAndUploaded can compare it
        // afterwards.
        long taken = shot.length();
        // The camera result carries no data; the form reads the file it named itself.
        answer(main, capture, Activity.RESULT_OK, null);
        assertNotNull(((ImageView) form.findViewById(R.id.mImageView)).getDrawable());

        click(form, R.id.tvSubmit);
        // The new row appears only after the save returns, so the wait needs both the count of 2
        // and the loader gone.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && !progressShowing());
        assertFalse(form.isShowing());
        assertEquals("Album saved", toast());
        assertEquals("Inactive {Default: N}", rowText(rows, 1, R.id.tvStatus));

        // A refresh proves the row matches what the server now lists, not only the local list.
        pullToRefresh(screen.requireView());
        waitFor(() -> !progressShowing());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Second trip", rowText(rows, 1, R.id.tvTitle));
        assertEquals("N", onServer(1).getDefaultKey());
        assertEquals("Inactive", onServer(1).getStatus());
        assertEquals("1", onServer(1).getCategoryId());
        assertTrue(onServer(1).getImageName().endsWith(".png"));
        assertKeptAndUploaded(shot, taken, "album", onServer(1).getImageName());
    }

    @Test
    public void editsTheFieldsAloneThenWithAGalleryCoverAndOpensItsImages() throws Exception {
        open();
        tapRow(rows, 0, R.id.ivEdit);
        Dialog form = dialog();
        assertEquals("First trip", ((EditText) form.findViewById(R.id.etAlbumName)).getText().toString());
        // Position 2 of spType is selected for the first album, which shows Default: Y.
        assertEquals(2, ((Spinner) form.findViewById(R.id.spType)).getSelectedItemPosition());
        fill(form, R.id.etAlbumName, "Old trip");
        choose(form, 1, 2);
        // An edit without a new cover saves, so the image rule applies only to new albums.
        click(form, R.id.tvSubmit);
        waitFor(() -> !form.isShowing() && !progressShowing());
        assertEquals("Old trip", rowText(rows, 0, R.id.tvTitle));
        assertEquals("Inactive {Default: N}", rowText(rows, 0, R.id.tvStatus));
        assertEquals("Inactive", onServer(0).getStatus());
        assertEquals("N", onServer(0).getDefaultKey());

        tapRow(rows, 0, R.id.ivEdit);
        Dialog again = dialog();
        // 2, 1 sets default Y and Active, reversing the earlier edit.
        choose(again, 2, 1);
        pickFromGallery(again, "cover.jpg");
        click(again, R.id.tvSubmit);
        waitFor(() -> !again.isShowing() && !progressShowing());
        assertEquals("Active {Default: Y}", rowText(rows, 0, R.id.tvStatus));
        assertEquals("Active", onServer(0).getStatus());
        assertEquals("Y", onServer(0).getDefaultKey());
        // The stored cover ends in .png even though the picked file is cover.jpg.
        assertTrue(onServer(0).getImageName().endsWith(".png"));

        tapRow(rows, 0, R.id.mLayout);
        assertTrue(shown(main) instanceof ManageImageFragment);
        // The images screen gets the whole album as serializable mItem, carrying the new name.
        assertEquals("Old trip", ((ManageAlbumListResponse.Data) shown(main).requireArguments().getSerializable("mItem")).getAlbumName());
    }

    @Test
    public void formRulesShowTheirMessagesInOrder() {
        open();
        screen.requireView().findViewById(R.id.mFloating).performClick();
        idle();
        Dialog form = dialog();
        // The rules run default status, then active status, name, then image; each fix exposes the
        // next message.
        click(form, R.id.tvSubmit);
        assertEquals(main.getString(R.string.select_default_status), toast());
        ((Spinner) form.findViewById(R.id.spType)).setSelection(1);
        click(form, R.id.tvSubmit);
        assertEquals(main.getString(R.string.select_active_status), toast());
        ((Spinner) form.findViewById(R.id.spStatus)).setSelection(1);
        click(form, R.id.tvSubmit);
        assertEquals(main.getString(R.string.enter_album_name), toast());
        fill(form, R.id.etAlbumName, "Lakes");
        click(form, R.id.tvSubmit);
        assertEquals(main.getString(R.string.provide_a_image), toast());
        form.dismiss();

        tapRow(rows, 0, R.id.ivEdit);
        Dialog edit = dialog();
        // A blank name fails on edit too, and the failed submit keeps the dialog open and adds no
        // row.
        fill(edit, R.id.etAlbumName, " ");
        click(edit, R.id.tvSubmit);
        assertEquals(main.getString(R.string.enter_album_name), toast());
        assertTrue(edit.isShowing());
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void offlineAndServerFailuresEndTheLoaderWithAMessage() throws Exception {
        open();
        online(false);
        pullToRefresh(screen.requireView());
        // Offline, the pull ends with the no-connection toast and no progress dialog.
        assertEquals(main.getString(R.string.no_internet_connection), toast());
        assertFalse(progressShowing());
        tapRow(rows, 0, R.id.ivEdit);
        Dialog form = dialog();
        // Submitting the unchanged edit form offline gets the same toast, so the network check
        // follows the field rules.
        click(form, R.id.tvSubmit);
        assertEquals(main.getString(R.string.no_internet_connection), toast());

        online(true);
        SafarServer.stop();
        click(form, R.id.tvSubmit);
        // A stopped server gives try_again_after and leaves the form open for another attempt.
        waitFor(() -> main.getString(R.string.try_again_after).equals(toast()) && !progressShowing());
        assertTrue(form.isShowing());
        pullToRefresh(screen.requireView());
        waitFor(() -> !progressShowing());
        // The failed refresh keeps the existing row.
        assertEquals(1, rows.getAdapter().getItemCount());
        // With a picked cover, the submit must still end the loader and leave the form open while
        // the server is down.
        pickFromGallery(form, "p.jpg");
        click(form, R.id.tvSubmit);
        waitFor(() -> !progressShowing());
        assertTrue(form.isShowing());
    }
}
