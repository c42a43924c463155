/*
 * Drives the member contacts screen, reached from settings, in a Robolectric MainActivity against
 * the local SafarServer. It covers the sorted list, calling a member, adding by hand or from the
 * phone book, photo upload, editing, and the offline and server-down paths. Each test calls open()
 * first, which stores the activity that later dialogs, toasts and started intents are read from.
 * Tests then wait on server-backed rows before asserting. The class runs with
 * FileImageDecoderShadow installed as a shadow.
 */
package com.galderia.safar.ui.fragment.manage_contacts;

import static com.galderia.safar.ui.fragment.contacts.MemberScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galderia.safar.AppTestCase;
import com.galderia.safar.R;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.fragment.contacts.FileImageDecoderShadow;

import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import server.SafarServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileImageDecoderShadow.class)
public class ManageContactsFragmentTest extends AppTestCase {

    /**
     * Set by open(). Every test reads dialogs, toasts and intents through it, so open() must run
     * before anything else.
     */
    private MainActivity activity;

    /** Settings (drawer, password) and its "Manage Contact" tile. */
    private ManageContactsFragment open() {
        activity = openSettings();
        // Index 3 of the settings list is this screen's tile. If the tiles move, the cast on the
        // next line fails.
        tapRow((RecyclerView) shown(activity).getView().findViewById(R.id.mRecyclerView), 3, R.id.mLayout);
        return (ManageContactsFragment) shown(activity);
    }

    @Test
    public void listShowsTheMembersByNameAndRefreshesTheAddButtonOnlyForAdmins() throws Exception {
        addOnServer("bob", "9000000002", "Lane 2");
        addOnServer("Alice", "9000000003", "Lane 3");
        ManageContactsFragment screen = open();
        // Rows follow name order, so "Alice", added second, still lands first.
        waitFor(() -> rows(screen) == 2);
        assertEquals("Alice", text(row(list(screen), 0), R.id.tvName));
        assertEquals("bob", text(row(list(screen), 1), R.id.tvName));
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.mFloating).getVisibility());
        addOnServer("Carl", "9000000004", "Lane 4");
        // A member added after the first load appears only once pull-to-refresh reloads from the
        // server.
        pullToRefresh(screen.getView());
        waitFor(() -> rows(screen) == 3);

        signIn("1", "Member", "admin123");
        // After signing in as a member, a fresh fragment is attached so the add button's
        // visibility is worked out again. Waiting for a different fragment that has a view avoids
        // reading the old screen.
        new MainActivity().attachFragment(ManageContactsFragment.newInstance(), activity.getSupportFragmentManager());
        waitFor(() -> shown(activity) != screen && shown(activity).getView() != null);
        waitFor(() -> shown(activity).getView().findViewById(R.id.mFloating).getVisibility() != View.VISIBLE);
    }

    @Test
    public void tappingAMemberAsksThenCallsTheNumberOncePermitted() {
        addOnServer("Alice", "9000000003", "");
        ManageContactsFragment screen = open();
        waitFor(() -> rows(screen) == 1);
        click(row(list(screen), 0));
        Dialog ask = dialog();
        // The question ends with the number in parentheses and a question mark, e.g. "...
        // (9000000003)?".
        assertEquals(activity.getString(R.string.are_you_want_call_number) + " (9000000003)?", text(ask.getWindow().getDecorView(), R.id.mTitle));
        click(ask.findViewById(R.id.tvYes));
        // Without CALL_PHONE, yes only toasts the denial and leaves the dialog open for another
        // try.
        assertEquals(activity.getString(R.string.call_permission_denied_str), toast());
        assertTrue(ask.isShowing());

        grant("android.permission.CALL_PHONE");
        click(ask.findViewById(R.id.tvYes));
        // Once granted, the same yes starts an ACTION_CALL with a tel: URI and closes the dialog.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:9000000003"), call.getData());
        assertFalse(ask.isShowing());
    }

    @Test
    public void addingByHandChecksNameAndNumberThenTheMemberAppears() {
        ManageContactsFragment screen = open();
        click(screen.getView().findViewById(R.id.mFloating));
        // Without contacts permission, the floating button only toasts the denial.
        assertEquals(activity.getString(R.string.read_contact_permission_denied_str), toast());

        add(screen, false);
        Dialog form = dialog();
        // The hand form checks the name before the number. The address is not checked, as the
        // empty address accepted later in this file shows.
        submit(form);
        assertEquals(activity.getString(R.string.enter_member_name), toast());
        fill(form, "Dina", "", "");
        submit(form);
        assertEquals(activity.getString(R.string.enter_mobile_number), toast());

        fill(form, "Dina", "+919000000005", "Lane 5");
        submit(form);
        waitFor(() -> rows(screen) == 1);
        // The row shows the number exactly as typed, including its +91 prefix.
        assertEquals("+919000000005", text(row(list(screen), 0), R.id.tvNumber));
        assertFalse(form.isShowing());
        assertEquals("Dina", onServer(0).getName());
    }

    @Test
    public void aContactPickedFromThePhoneBookFillsNameAndLastNumber() {
        // Registers the test PhoneBook provider under the contacts authority so the picked URI for
        // contact 7 resolves. The expected name and number below must match what PhoneBook returns
        // for that id.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        ManageContactsFragment screen = open();
        add(screen, true);
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, pick.intent.getType());

        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7)));
        // The result is handled on the main looper, so idle() must run before the form is read.
        idle();
        View form = dialog().getWindow().getDecorView();
        assertEquals("Ravi Kumar", text(form, R.id.etName));
        assertEquals("+919876543210", text(form, R.id.etNumber));
    }

    @Test
    public void aCroppedGalleryPictureIsCompressedAndUploadedInTheProgressDialog() throws Exception {
        ManageContactsFragment screen = open();
        add(screen, false);
        Dialog form = dialog();
        click(form.findViewById(R.id.imageEdit));
        // Without camera and storage permission, the picture button only toasts the denial.
        assertEquals(activity.getString(R.string.camera_storage_permission_denied_str), toast());

        pickPhoto(activity, form, new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.jpg"));
        fill(form, "Esha", "9000000006", "");
        submit(form);
        Dialog upload = dialog();
        // With a picture attached, submit shows a progress dialog that closes after the upload.
        // The stored image must be square and at most 400 pixels wide.
        assertTrue(upload.findViewById(R.id.pb_loading) != null);
        waitFor(() -> !upload.isShowing());
        waitFor(() -> rows(screen) == 1);
        BufferedImage uploaded = served(onServer(0).getImage());
        assertTrue(uploaded.getWidth() == uploaded.getHeight() && uploaded.getWidth() <= 400);
    }

    @Test
    public void editingFillsTheFormFromTheMemberAndUpdatesTheRow() throws Exception {
        addOnServer("Alice", "9000000003", "Old lane");
        ManageContactsFragment screen = open();
        waitFor(() -> rows(screen) == 1);
        click(row(list(screen), 0).findViewById(R.id.ivEdit));
        View form = dialog().getWindow().getDecorView();
        assertEquals("Alice", text(form, R.id.etName));
        assertEquals("Old lane", text(form, R.id.etAddress));
        // The edit icon opens the same form prefilled from the row, with the submit label switched
        // to update.
        assertEquals(activity.getString(R.string.update_text), text(form, R.id.tvSubmit));

        fill(dialog(), "Alicia", "9000000009", "New lane");
        submit(dialog());
        // Waits on the row text rather than the count, since an update keeps one row.
        waitFor(() -> "Alicia".equals(text(row(list(screen), 0), R.id.tvName)));
        assertEquals("9000000009", text(row(list(screen), 0), R.id.tvNumber));

        click(row(list(screen), 0).findViewById(R.id.ivEdit));
        Dialog again = dialog();
        File shot = takePhoto(activity, again);
        submit(again);
        Dialog upload = dialog();
        waitFor(() -> !upload.isShowing() && !again.isShowing());
        assertKeptAndUploaded(shot, onServer(0).getImage());
        // A second edit, with a camera shot, uploads through its own progress dialog. The list
        // still has one row, so an edit never adds.
        assertEquals(1, rows(screen));

        Dialog failed = editWhileOffline(activity, row(list(screen), 0));
        waitFor(() -> !failed.isShowing());
        // A failed edit ends with its dialog closed and the try-again toast.
        assertEquals(activity.getString(R.string.try_again_after), toast());
    }

    @Test
    public void withoutNetworkOrServerTheScreenSaysSoAndClosesItsDialogs() throws Exception {
        ManageContactsFragment screen = open();
        online(false);
        pullToRefresh(screen.getView());
        assertEquals(activity.getString(R.string.no_internet_connection), toast());
        add(screen, false);
        Dialog form = dialog();
        fill(form, "Dina", "9000000005", "");
        submit(form);
        // Offline, both refresh and submit stop at the network check, before any request.
        assertEquals(activity.getString(R.string.no_internet_connection), toast());

        online(true);
        SafarServer.stop();
        submit(form);
        waitFor(() -> activity.getString(R.string.try_again_after).equals(toast()));
        // With the network back but the server stopped, submit fails with try_again_after and no
        // loader stays on screen.
        assertEquals(0, loadersShown());
        // Clears the earlier toast; otherwise the next wait would pass at once on the old
        // try-again text.
        ShadowToast.reset();
        pullToRefresh(screen.getView());
        waitFor(() -> activity.getString(R.string.try_again_after).equals(toast()));

        takePhoto(activity, form);
        submit(form);
        Dialog upload = dialog();
        // With a picture, the failure goes through the upload dialog, which closes while the form
        // stays open.
        waitFor(() -> !upload.isShowing());
        assertEquals(activity.getString(R.string.try_again_after), toast());
        assertTrue(form.isShowing());
    }
}
