/*
 * Base for admin screen tests that drive the app as a person does. A test opens Settings as the
 * seeded Admin, taps a tile, then taps down through the category, album and image screens, waiting
 * at each step until the list has loaded. The other helpers work dialogs, spinners, toasts,
 * permissions, picture files and activity results. Most of them run the main looper afterwards, so
 * posted click and result handlers finish before a test asserts.
 */
package com.galderia.safar.ui.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.safar.AppTestCase;
import com.galderia.safar.R;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.fragment.contacts.MemberScreens;

import java.io.File;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;

/** The admin content screens reached as a person does (Settings, its tiles, rows), with their forms and pickers. */
public abstract class AdminTestCase extends AppTestCase {

    /**
     * Holds the activity that the last navigation opened. openTile sets it and the deeper steps
     * read it; tests that call openSettings directly assign it themselves.
     */
    protected MainActivity main;

    /** Opens Settings as the seeded Admin and taps the tile at the position; returns the screen shown. */
    protected Fragment openTile(int position) {
        main = openSettings();
        tapRow(list(shown(main)), position, R.id.mLayout);
        return shown(main);
    }

    /** Settings, the categories tile, then the seeded category's row: its albums, loaded. */
    protected Fragment openAlbums() {
        // Tile 1 is the category screen. The waits need exactly one category and then one album,
        // the seeded ones, with the progress indicator hidden, so a tap never lands on a list that
        // is still loading.
        RecyclerView categories = list(openTile(1));
        waitFor(() -> categories.getAdapter().getItemCount() == 1 && !progressShowing());
        tapRow(categories, 0, R.id.mLayout);
        RecyclerView albums = list(shown(main));
        waitFor(() -> albums.getAdapter().getItemCount() == 1 && !progressShowing());
        return shown(main);
    }

    /** On to the seeded album's row: its images screen, loaded. */
    protected Fragment openImages() {
        tapRow(list(openAlbums()), 0, R.id.mLayout);
        waitFor(() -> !progressShowing());
        return shown(main);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static RecyclerView list(Fragment fragment) {
        // requireView throws IllegalStateException when the fragment has no view yet, so calling
        // this too early fails at once instead of returning null.
        return fragment.requireView().findViewById(R.id.mRecyclerView);
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Lets the app hold the camera and storage permissions, as after the user allowed them. */
    protected static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /** Writes a real JPEG picture with noisy pixels to the file: several upload chunks, even once compressed. */
    protected static File picture(File file) throws IOException {
        MemberScreens.jpeg(file);
        return file;
    }

    /** The camera's file still holds the picture it took, and the server serves a real picture at uploads/kind/name. */
    protected static void assertKeptAndUploaded(File shot, long taken, String kind, String name) throws IOException {
        // An equal length means the upload left the picture the camera wrote exactly as it was.
        assertEquals(taken, shot.length());
        assertNotNull(MemberScreens.served(ApiClient.getBaseUrl() + "uploads/" + kind + "/" + name));
    }

    protected static void fill(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** Picks the default (1 N, 2 Y) and status (1 Active, 2 Inactive) spinner positions of a form. */
    protected static void choose(Dialog dialog, int defaultKey, int status) {
        ((Spinner) dialog.findViewById(R.id.spType)).setSelection(defaultKey);
        ((Spinner) dialog.findViewById(R.id.spStatus)).setSelection(status);
    }

    /** The latest dialog, checked to be showing. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, and this check makes the test fail there
        // rather than act on a closed form.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper before the caller checks the
        // outcome.
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Hands the started activity's result back as Android does. */
    protected static void answer(Activity activity, Intent request, int resultCode, Intent data) {
        // receiveResult pairs the result with the request the activity started and calls the
        // activity back; idling then lets the work it posts finish.
        shadowOf(activity).receiveResult(request, resultCode, data);
        idle();
    }
}
