/*
 * Static helpers shared by the member screen tests. They place and read members through the API as
 * user 1 and run the main looper after every click so posted work such as dialogs completes.
 * Dialogs, toasts and rows are read back through Robolectric shadows. The photo helpers chain the
 * steps a person would take: grant permissions, open the picture menu, answer the camera or
 * gallery request with a generated JPEG, then run the real crop activity and hand its result back.
 * PhoneBook answers contact queries with one fixed contact.
 */
package com.galderia.safar.ui.fragment.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.safar.R;
import com.galderia.safar.data.model.MemberListResponse;
import com.mikelau.croperino.CropImage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import server.SafarServer;

/** Steps a person takes on the two member screens (ContactsFragment, ManageContactsFragment). */
public final class MemberScreens {

    /**
     * Granted before the picture button is tapped; without them the button only shows a denial
     * toast.
     */
    private static final String[] MEDIA = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO", "android.permission.CAMERA"};

    public static void addOnServer(String name, String phone, String address) {
        Map<String, String> fields = new HashMap<>();
        fields.put("user_id", "1");
        fields.put("name", name);
        fields.put("phone_number", phone);
        fields.put("address", address);
        // Blocks until the server answers, so the member exists before a screen is opened; an
        // empty address is allowed.
        new ApiClient().getApiService().addMember(fields).toBlocking().first();
    }

    public static MemberListResponse.Result onServer(int index) {
        // Throws when the list has no entry at index.
        return new ApiClient().getApiService().getMemberList("1").toBlocking().first().getData().get(index);
    }

    /** The picture the server serves at url. */
    public static BufferedImage served(String url) throws IOException {
        return ImageIO.read(new java.net.URL(url));
    }

    public static void idle() {
        // Runs every task queued on the main looper, such as dialogs, fragment transactions and
        // results posted by clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Grants at application level, so later permission checks in any activity succeed.
     */
    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    public static Dialog dialog() {
        // Gives only the most recently shown dialog, so call it right after the step that opens
        // the wanted one.
        return ShadowDialog.getLatestDialog();
    }

    public static String toast() {
        // Null after a reset until another toast is shown.
        return ShadowToast.getTextOfLatestToast();
    }

    public static int rows(Fragment screen) {
        return list(screen).getAdapter().getItemCount();
    }

    public static String text(View parent, int id) {
        // Works for any TextView, EditText fields included.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Add button, then "select from contacts?" answered yes or no. */
    public static void add(Fragment screen, boolean fromPhoneBook) {
        // Granted first, otherwise the add button only toasts a denial and no question dialog
        // opens.
        grant("android.permission.READ_CONTACTS");
        click(screen.getView().findViewById(R.id.mFloating));
        click(dialog().findViewById(fromPhoneBook ? R.id.tvYes : R.id.tvNo));
    }

    /**
     * setText overwrites values an edit form was filled with; empty strings clear a field.
     */
    public static void fill(Dialog form, String name, String number, String address) {
        ((EditText) form.findViewById(R.id.etName)).setText(name);
        ((EditText) form.findViewById(R.id.etNumber)).setText(number);
        ((EditText) form.findViewById(R.id.etAddress)).setText(address);
    }

    public static void submit(Dialog form) {
        // Resets toasts first so toast() reports only what this submit shows, or null.
        ShadowToast.reset();
        click(form.findViewById(R.id.tvSubmit));
    }

    public static void jpeg(File file) throws IOException {
        // The target folder may not exist yet.
        file.getParentFile().mkdirs();
        // Seed 7 gives the same 300 by 200 pixels every run; OR-ing with 0xff000000 sets alpha to
        // 255 so every pixel is opaque.
        int[] pixels = new java.util.Random(7).ints(300 * 200).map(c -> c | 0xff000000).toArray();
        Bitmap bitmap = Bitmap.createBitmap(pixels, 300, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The form's picture button, then "take picture": the camera writes its file and answers, then the crop runs.
     *  Returns the camera's file. */
    public static File takePhoto(Activity host, Dialog form) throws IOException {
        grant(MEDIA);
        click(form.findViewById(R.id.imageEdit));
        click(dialog().findViewById(R.id.take_picture));
        IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is expected to write where EXTRA_OUTPUT says, so the JPEG is written there
        // before the result arrives.
        File shot = new File(camera.intent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
        jpeg(shot);
        // RESULT_OK carries no data intent, since the picture is already at the output path.
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
        crop(host);
        return shot;
    }

    /** The camera's file still holds its cropped picture, and the server serves a real square picture at url. */
    public static void assertKeptAndUploaded(File shot, String url) throws IOException {
        // The camera wrote 300 pixels wide; a 1:1 crop keeps the shorter side, so width 200 shows
        // the cropped picture replaced it.
        assertEquals(200, ImageIO.read(shot).getWidth());
        BufferedImage uploaded = served(url);
        // A 200 by 200 upload passes; a 300 by 200 one fails the square check.
        assertTrue(uploaded.getWidth() == uploaded.getHeight() && uploaded.getWidth() <= 400);
    }

    /** The row's edit form gets a new photo and is sent while the server is down; returns the upload dialog. */
    public static Dialog editWhileOffline(Activity host, View row) throws IOException {
        click(row.findViewById(R.id.ivEdit));
        Dialog form = dialog();
        takePhoto(host, form);
        // The server is stopped after the photo is taken, so only the submit's upload meets a dead
        // server.
        SafarServer.stop();
        submit(form);
        // After submit the latest dialog is the upload progress dialog.
        return dialog();
    }

    /** The form's picture button, then "select picture": the gallery answers with a picture, then the crop runs. */
    public static void pickPhoto(Activity host, Dialog form, File picture) throws IOException {
        grant(MEDIA);
        click(form.findViewById(R.id.imageEdit));
        click(dialog().findViewById(R.id.select_picture));
        IntentForResult gallery = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The gallery is asked for any image type.
        assertEquals("image/*", gallery.intent.getType());
        jpeg(picture);
        // The answer carries a file: URI of the generated picture.
        shadowOf(host).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        crop(host);
    }

    /** The 1:1 crop the screen asked for (request 3, to the activity) is saved, and its answer goes to the activity. */
    private static void crop(Activity host) throws IOException {
        IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(3, crop.requestCode);
        assertEquals(CropImage.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(1, crop.intent.getIntExtra(CropImage.ASPECT_X, 0));
        assertEquals(1, crop.intent.getIntExtra(CropImage.ASPECT_Y, 0));
        // The color extra is the resource id itself, not a resolved color value.
        assertEquals(R.color.colorPrimaryLight, crop.intent.getIntExtra("color", 0));
        // Runs the real crop activity through create, start and resume with the screen's intent.
        CropImage cropper = Robolectric.buildActivity(CropImage.class, crop.intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        // Clicks the second child of the root's second child; the OK result checked next shows
        // this is the control that saves the crop.
        click(((ViewGroup) root.getChildAt(1)).getChildAt(1));
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The crop writes to IMAGE_PATH; a 300 by 200 picture cropped 1:1 must come out 200 by
        // 200.
        BufferedImage cropped = ImageIO.read(new File(crop.intent.getStringExtra(CropImage.IMAGE_PATH)));
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        // Hands the crop's OK back to the host with no data intent, then runs what that posts.
        shadowOf(host).receiveResult(crop.intent, Activity.RESULT_OK, null);
        idle();
    }

    /** The phone book: contact 7 "Ravi Kumar" with two numbers. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Any /contacts/ path yields one contact whose id is the URI's last segment, for
            // example 7 for .../contacts/7, named Ravi Kumar, with HAS_PHONE_NUMBER "1".
            if (uri.getPath().startsWith("/contacts/")) {
                MatrixCursor contact = new MatrixCursor(new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER});
                contact.addRow(new Object[]{uri.getLastPathSegment(), "Ravi Kumar", "1"});
                return contact;
            }
            // Every other query is treated as a phone lookup. Numbers come back only when the
            // selection is exactly "contact_id = 7", so a query using a ? placeholder gets none.
            MatrixCursor phones = new MatrixCursor(new String[]{Phone.NUMBER});
            if ((Phone.CONTACT_ID + " = 7").equals(selection)) {
                // Two numbers in this order; the form is expected to use the last.
                phones.addRow(new Object[]{"044 2345 6789"});
                phones.addRow(new Object[]{"+91 (98765) 432-10"});
            }
            return phones;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    public static RecyclerView list(Fragment screen) {
        // Finds the list of either member screen by id in the fragment's view, so the view must
        // already exist.
        return screen.getView().findViewById(R.id.mRecyclerView);
    }
}
