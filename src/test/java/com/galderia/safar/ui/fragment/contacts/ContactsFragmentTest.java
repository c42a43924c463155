/*
 * Robolectric tests of the contacts screen, opened from the main activity's drawer as user 1 with
 * a chosen user type. Members are placed on the server through the API before the screen opens.
 * The MemberScreens helpers drive the add, edit, call, phone-book and photo flows through real
 * dialogs, shadow permissions and simulated activity results. Checks cover the visible rows, what
 * the server stores and the toasts shown. They also cover whether dialogs and loaders are still
 * showing when the network is off or the server is stopped.
 */
package com.galderia.safar.ui.fragment.contacts;

import static com.galderia.safar.ui.fragment.contacts.MemberScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ProgressBar;

import com.galderia.safar.AppTestCase;
import com.galderia.safar.R;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.google.android.material.navigation.NavigationView;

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
public class ContactsFragmentTest extends AppTestCase {

    /**
     * Set by open and used for string lookups and for its shadow's started intents and permission
     * requests.
     */
    private MainActivity activity;

    private ContactsFragment open(String userType) {
        // Every test here signs in as user 1 with password admin123; only the user type changes.
        signIn("1", userType, "admin123");
        activity = launch(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), true));
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_contact, 0);
        // The drawer selection commits a fragment transaction that runs only when the main looper
        // is idled.
        idle();
        return (ContactsFragment) shown(activity);
    }

    @Test
    public void listShowsTheMembersByNameAndRefreshes() throws Exception {
        // Added as bob, then Alice, yet Alice is listed first.
        addOnServer("bob", "9000000002", "Lane 2");
        addOnServer("Alice", "9000000003", "Lane 3");
        ContactsFragment screen = open("Admin");
        waitFor(() -> rows(screen) == 2);
        assertEquals("Alice", text(row(list(screen), 0), R.id.tvName));
        assertEquals("9000000003", text(row(list(screen), 0), R.id.tvNumber));
        assertEquals("bob", text(row(list(screen), 1), R.id.tvName));
        // Admins see the add button.
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.mFloating).getVisibility());

        // Carl lands at index 2, after bob: the order ignores case, since ordinal order would put
        // C (67) before b (98).
        addOnServer("Carl", "9000000004", "Lane 4");
        pullToRefresh(screen.getView());
        waitFor(() -> rows(screen) == 3);
        assertEquals("Carl", text(row(list(screen), 2), R.id.tvName));
    }

    @Test
    public void membersHaveTheScreenAndItsAddButtonOtherUsersNoDrawerItem() {
        ContactsFragment screen = open("Member");
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.mFloating).getVisibility());
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.mRecyclerView).getVisibility());

        // User 38, of type User, gets a main activity without the contacts drawer item.
        signIn("38", "User", "");
        MainActivity user = launch(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), true));
        assertFalse(((NavigationView) user.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_contact).isVisible());
    }

    @Test
    public void tappingAMemberAsksThenCallsTheNumberOncePermitted() {
        addOnServer("Alice", "9000000003", "");
        ContactsFragment screen = open("Admin");
        waitFor(() -> rows(screen) == 1);
        // Tapping the row asks for confirmation, with the number in brackets in the dialog title.
        click(row(list(screen), 0).findViewById(R.id.mLayout));
        Dialog ask = dialog();
        assertEquals(activity.getString(R.string.are_you_want_call_number) + " (9000000003)?", text(ask.getWindow().getDecorView(), R.id.mTitle));

        // Without CALL_PHONE, yes only requests the permission and toasts the denial, and the
        // dialog stays open.
        click(ask.findViewById(R.id.tvYes));
        assertEquals("android.permission.CALL_PHONE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(activity.getString(R.string.call_permission_denied_str), toast());
        assertTrue(ask.isShowing());

        // Once the permission is granted, yes starts ACTION_CALL with tel: plus the number and
        // closes the dialog.
        grant("android.permission.CALL_PHONE");
        click(ask.findViewById(R.id.tvYes));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:9000000003"), call.getData());
        assertFalse(ask.isShowing());
    }

    @Test
    public void addingByHandChecksNameAndNumberThenTheMemberAppears() {
        ContactsFragment screen = open("Admin");
        // Without READ_CONTACTS the add button only toasts a denial; add grants the permission
        // first.
        click(screen.getView().findViewById(R.id.mFloating));
        assertEquals(activity.getString(R.string.read_contact_permission_denied_str), toast());

        add(screen, false);
        Dialog form = dialog();
        // The name is checked before the number: an empty form toasts the name message, a name
        // alone the number message.
        submit(form);
        assertEquals(activity.getString(R.string.enter_member_name), toast());
        fill(form, "Dina", "", "");
        submit(form);
        assertEquals(activity.getString(R.string.enter_mobile_number), toast());

        // A number with a + prefix is accepted; the new row shows the address and the server
        // stores the member.
        fill(form, "Dina", "+919000000005", "Lane 5");
        submit(form);
        waitFor(() -> rows(screen) == 1);
        assertEquals("Dina", text(row(list(screen), 0), R.id.tvName));
        assertEquals("Lane 5", text(row(list(screen), 0), R.id.tvAddress));
        assertFalse(form.isShowing());
        assertEquals("Dina", onServer(0).getName());
    }

    @Test
    public void aContactPickedFromThePhoneBookFillsNameAndLastNumber() {
        // Registers PhoneBook under the contacts authority, so the screen's contact queries are
        // answered by it.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        ContactsFragment screen = open("Admin");
        add(screen, true);
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, pick.intent.getType());

        // Answers the pick with contact 7.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7)));
        idle();
        Dialog form = dialog();
        assertEquals("Ravi Kumar", text(form.getWindow().getDecorView(), R.id.etName));
        // Of the two numbers, the last one is used with spaces, brackets and dashes stripped: "+91
        // (98765) 432-10" becomes "+919876543210".
        assertEquals("+919876543210", text(form.getWindow().getDecorView(), R.id.etNumber));
    }

    @Test
    public void aCroppedPhotoIsCompressedAndUploadedWithProgress() throws Exception {
        ContactsFragment screen = open("Admin");
        add(screen, false);
        Dialog form = dialog();
        // Without the media permissions the picture button only toasts a denial.
        click(form.findViewById(R.id.imageEdit));
        assertEquals(activity.getString(R.string.camera_storage_permission_denied_str), toast());

        File shot = takePhoto(activity, form);
        fill(form, "Esha", "9000000006", "");
        submit(form);
        // Submitting with a photo shows a progress dialog; its bar is looked up before the dialog
        // closes.
        ProgressDialog upload = (ProgressDialog) dialog();
        ProgressBar bar = upload.findViewById(R.id.pb_loading);
        waitFor(() -> !upload.isShowing());
        waitFor(() -> rows(screen) == 1);
        // The cropped shot stays on disk and the server holds a square copy.
        assertKeptAndUploaded(shot, onServer(0).getImage());
        // Progress is counted against a maximum of 100.
        assertEquals(100, bar.getMax());
    }

    @Test
    public void editingFillsTheFormFromTheMemberAndUpdatesTheRow() throws Exception {
        addOnServer("Alice", "9000000003", "Old lane");
        ContactsFragment screen = open("Admin");
        waitFor(() -> rows(screen) == 1);
        // The edit form starts with the member's values and labels its button for updating.
        click(row(list(screen), 0).findViewById(R.id.ivEdit));
        View form = dialog().getWindow().getDecorView();
        assertEquals("Alice", text(form, R.id.etName));
        assertEquals("9000000003", text(form, R.id.etNumber));
        assertEquals("Old lane", text(form, R.id.etAddress));
        assertEquals(activity.getString(R.string.update_text), text(form, R.id.tvSubmit));

        fill(dialog(), "Alicia", "9000000009", "New lane");
        submit(dialog());
        waitFor(() -> "Alicia".equals(text(row(list(screen), 0), R.id.tvName)));
        assertEquals("New lane", text(row(list(screen), 0), R.id.tvAddress));

        // A second edit adds a photo. Once both the upload and the form close, the server has an
        // image and the row is updated in place, not duplicated.
        click(row(list(screen), 0).findViewById(R.id.ivEdit));
        Dialog again = dialog();
        takePhoto(activity, again);
        submit(again);
        Dialog upload = dialog();
        waitFor(() -> !upload.isShowing() && !again.isShowing());
        assertFalse(onServer(0).getImage().isEmpty());
        assertEquals("Alicia", text(row(list(screen), 0), R.id.tvName));
        assertEquals(1, rows(screen));

        // With the server stopped during the upload, the upload dialog still closes and the
        // try-again toast is shown.
        Dialog failed = editWhileOffline(activity, row(list(screen), 0));
        waitFor(() -> !failed.isShowing());
        assertEquals(activity.getString(R.string.try_again_after), toast());
    }

    @Test
    public void withoutNetworkOrServerTheScreenSaysSoAndClosesItsDialogs() throws Exception {
        ContactsFragment screen = open("Admin");
        // Offline, both the refresh and the submit toast no internet, and the form stays open with
        // its values.
        online(false);
        pullToRefresh(screen.getView());
        assertEquals(activity.getString(R.string.no_internet_connection), toast());
        add(screen, false);
        Dialog form = dialog();
        fill(form, "Dina", "9000000005", "");
        submit(form);
        assertEquals(activity.getString(R.string.no_internet_connection), toast());
        assertTrue(form.isShowing());

        online(true);
        // With the server stopped, the failure arrives later and its toast is try_again_after, not
        // no_internet_connection; the loader must be gone afterwards.
        SafarServer.stop();
        submit(form);
        waitFor(() -> activity.getString(R.string.try_again_after).equals(toast()));
        assertEquals(0, loadersShown());
        // Clears the earlier try-again toast so the wait below passes only on the refresh's own
        // toast.
        ShadowToast.reset();
        pullToRefresh(screen.getView());
        waitFor(() -> activity.getString(R.string.try_again_after).equals(toast()));

        // The photo upload to the stopped server also ends with its dialog closed, the same toast,
        // and no row added.
        takePhoto(activity, form);
        submit(form);
        Dialog upload = dialog();
        waitFor(() -> !upload.isShowing());
        assertEquals(activity.getString(R.string.try_again_after), toast());
        assertEquals(0, rows(screen));
    }
}
