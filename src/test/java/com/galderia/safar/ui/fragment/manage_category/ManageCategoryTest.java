/*
 * Robolectric tests of the admin category list, opened from tile 1. These tests follow the same
 * steps as the album tests: add with a gallery picture, edit with and without a camera picture,
 * check the form's rules in order, and cover offline and server-down failures. open also waits
 * until the one seeded category is listed. onServer reads user 1's categories straight from the
 * API.
 */
package com.galderia.safar.ui.fragment.manage_category;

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
import com.galderia.safar.data.model.ManageCategoryListResponse;
import com.galderia.safar.ui.fragment.settings.AdminTestCase;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiClient;
import server.SafarServer;

@RunWith(RobolectricTestRunner.class)
public class ManageCategoryTest extends AdminTestCase {

    private ManageCategoryFragment screen;
    private RecyclerView rows;

    private void open() {
        grantMedia();
        screen = (ManageCategoryFragment) openTile(1);
        rows = list(screen);
        // Waits for exactly one row and no loader, so every test starts from the loaded seed list.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && !progressShowing());
    }

    private static ManageCategoryListResponse.Data onServer(int position) {
        // Refetches on every call and returns the category at position.
        return new ApiClient().getApiService().fetchCategoryList(Collections.singletonMap("user_id", "1"))
                .toBlocking().first().getData().get(position);
    }

    @Test
    public void listsThenAddsACategoryWithAGalleryPictureAndRefreshes() throws Exception {
        open();
        assertEquals("Journeys", rowText(rows, 0, R.id.tvTitle));
        assertEquals("Active {Default: Y}", rowText(rows, 0, R.id.tvStatus));

        screen.requireView().findViewById(R.id.mFloating).performClick();
        idle();
        Dialog form = dialog();
        fill(form, R.id.etCategoryName, "Mountains");
        fill(form, R.id.etDescription, "High places");
        // The pair 1, 2 ends up as default N and Inactive, as the row shows after saving.
        choose(form, 1, 2);
        click(form, R.id.imageEdit);
        click(dialog(), R.id.select_picture);
        Intent pick = shadowOf(main).getNextStartedActivity();
        // Gallery picking uses ACTION_PICK on external images.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        File picked = picture(new File(main.getCacheDir(), "picked.jpg"));
        answer(main, pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked file must show as the form's preview before submit.
        assertNotNull(((ImageView) form.findViewById(R.id.mImageView)).getDrawable());

        click(form, R.id.tvSubmit);
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && !progressShowing());
        assertFalse(form.isShowing());
        assertEquals("Category saved", toast());
        // The new row shows right after saving, before any refresh.
        assertEquals("Inactive {Default: N}", rowText(rows, 1, R.id.tvStatus));

        // After a refresh the row and its .png image name come from the server's list.
        pullToRefresh(screen.requireView());
        waitFor(() -> !progressShowing());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Mountains", rowText(rows, 1, R.id.tvTitle));
        assertEquals("Inactive {Default: N}", rowText(rows, 1, R.id.tvStatus));
        assertTrue(onServer(1).getImageName().endsWith(".png"));
    }

    @Test
    public void editsTheFieldsAloneThenWithACameraPicture() throws Exception {
        open();
        tapRow(rows, 0, R.id.ivEdit);
        Dialog form = dialog();
        assertEquals("Journeys", ((EditText) form.findViewById(R.id.etCategoryName)).getText().toString());
        // The seeded category opens with spType at 2 and spStatus at 1, matching its Active
        // {Default: Y} row.
        assertEquals(2, ((Spinner) form.findViewById(R.id.spType)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) form.findViewById(R.id.spStatus)).getSelectedItemPosition());
        fill(form, R.id.etCategoryName, "Trips");
        // 1, 1 gives default N and Active, as the row below shows.
        choose(form, 1, 1);
        click(form, R.id.tvSubmit);
        waitFor(() -> !form.isShowing() && !progressShowing());
        assertEquals("Trips", rowText(rows, 0, R.id.tvTitle));
        assertEquals("Active {Default: N}", rowText(rows, 0, R.id.tvStatus));
        // Saving without a new picture leaves the stored image name empty.
        assertEquals("", onServer(0).getImageName());

        tapRow(rows, 0, R.id.ivEdit);
        Dialog again = dialog();
        click(again, R.id.imageEdit);
        click(dialog(), R.id.take_picture);
        Intent capture = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the camera picture to the EXTRA_OUTPUT path itself, and its size is
        // compared after upload.
        File shot = picture(new File(output.getPath()));
        long taken = shot.length();
        answer(main, capture, Activity.RESULT_OK, null);
        click(again, R.id.tvSubmit);
        waitFor(() -> !again.isShowing() && !progressShowing());
        assertEquals("Category saved", toast());
        assertEquals("Trips", onServer(0).getCategoryName());
        assertTrue(onServer(0).getImageName().endsWith(".png"));
        // A second edit with a picture keeps the renamed "Trips" and stores a .png image.
        assertKeptAndUploaded(shot, taken, "category", onServer(0).getImageName());
    }

    @Test
    public void formRulesShowTheirMessagesInOrder() {
        open();
        screen.requireView().findViewById(R.id.mFloating).performClick();
        idle();
        Dialog form = dialog();
        click(form, R.id.tvSubmit);
        assertEquals(main.getString(R.string.select_default_status), toast());
        ((Spinner) form.findViewById(R.id.spType)).setSelection(2);
        click(form, R.id.tvSubmit);
        assertEquals(main.getString(R.string.select_active_status), toast());
        ((Spinner) form.findViewById(R.id.spStatus)).setSelection(1);
        click(form, R.id.tvSubmit);
        assertEquals(main.getString(R.string.enter_category_name), toast());
        // Surrounding spaces don't fail the name rule, while a blank-only name does, as the album
        // test shows.
        fill(form, R.id.etCategoryName, "  Lakes ");
        click(form, R.id.tvSubmit);
        // Categories also require a description, checked after the name and before the image.
        assertEquals(main.getString(R.string.enter_category_description), toast());
        fill(form, R.id.etDescription, "Water");
        click(form, R.id.tvSubmit);
        assertEquals(main.getString(R.string.provide_a_image), toast());
        // After every failed rule the form stays open and no row is added.
        assertTrue(form.isShowing());
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void offlineAndServerFailuresEndTheLoaderWithAMessage() throws Exception {
        open();
        online(false);
        pullToRefresh(screen.requireView());
        assertEquals(main.getString(R.string.no_internet_connection), toast());
        assertFalse(progressShowing());
        tapRow(rows, 0, R.id.ivEdit);
        Dialog form = dialog();
        click(form, R.id.tvSubmit);
        assertEquals(main.getString(R.string.no_internet_connection), toast());
        // An offline submit leaves the edit dialog open.
        assertTrue(form.isShowing());

        online(true);
        SafarServer.stop();
        click(form, R.id.tvSubmit);
        // A stopped server gives try_again_after rather than the no-connection toast.
        waitFor(() -> main.getString(R.string.try_again_after).equals(toast()) && !progressShowing());
        assertTrue(form.isShowing());
        pullToRefresh(screen.requireView());
        waitFor(() -> !progressShowing());
        assertEquals(1, rows.getAdapter().getItemCount());

        click(form, R.id.imageEdit);
        click(dialog(), R.id.select_picture);
        // Answers the chooser's gallery pick with a fresh cache file. The submit that follows,
        // with the server still down, must end the loader and keep the form open.
        answer(main, shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture(new File(main.getCacheDir(), "p.jpg")))));
        click(form, R.id.tvSubmit);
        waitFor(() -> !progressShowing());
        assertTrue(form.isShowing());
    }
}
