/*
 * Makes file addresses for new camera captures and turns picked-media uris into readable file
 * paths, copying the content into the cache directory when no direct path exists. Every generated
 * name carries a millisecond time stamp. The alias methods all lead to getOutputMediaFileUri,
 * getPath or getFile.
 */
package app.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files for camera captures and picked media. Type 1 (MediaStore's MEDIA_TYPE_IMAGE) is a JPEG
 * picture, any other type a video.
 */
public final class FileUtil {

    private static String stamp() {
        // The stamp has millisecond resolution, so two names made in the same millisecond with the
        // same prefix are equal and the later file overwrites the earlier one.
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    /**
     * A new file address in the public DCIM directory for the camera to write to: never where
     * PictureStorage.compressPicture writes its copy (Pictures), which would overwrite the capture.
     */
    public static Uri getOutputMediaFileUri(int type) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The mkdirs result is not checked, so a missing directory shows up only when something
        // writes to the file.
        dir.mkdirs();
        // Type 1 gives IMG_<stamp>.jpg; any other value gives VID_<stamp>.mp4.
        return Uri.fromFile(new File(dir, type == 1 ? "IMG_" + stamp() + ".jpg" : "VID_" + stamp() + ".mp4"));
    }

    public static Uri getOutputMediaUri(int type) { return getOutputMediaFileUri(type); }

    public static Uri createImageUri(int type) { return getOutputMediaFileUri(type); }

    /**
     * The file path behind a uri: a file uri's own path, the media store's path of a content uri,
     * or else a copy of the content in the cache directory.
     */
    public static String getPath(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // The media store path is used only when it is non-null and readable; otherwise, as
            // also when the query throws, the content is copied instead.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).canRead()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // no media store path: copied below
        }
        // The copy has no extension and stays in the cache directory, and nothing here deletes it.
        File copy = new File(activity.getCacheDir(), "PICK_" + stamp());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            copy(in, copy);
        } catch (IOException | RuntimeException e) {
            // Null means the content could not be opened or copied.
            return null;
        }
        return copy.getPath();
    }

    public static String getPathFromUri(Activity activity, Uri uri) { return getPath(activity, uri); }

    public static String getFilePath(Activity activity, Uri uri) { return getPath(activity, uri); }

    public static String getFilePathFromUri(Activity activity, Uri uri) { return getPath(activity, uri); }

    public static String getRealPathFromUri(Activity activity, Uri uri) { return getPath(activity, uri); }

    public static File getFile(Activity activity, Uri uri) {
        return new File(getPath(activity, uri));
    }

    public static File getFileFromUri(Activity activity, Uri uri) { return getFile(activity, uri); }

    /** A copy of the picture under a new time-stamped name in the cache directory; the original stays. */
    public static Uri renameImage(Activity activity, Uri uri) throws IOException {
        // Unlike getPath, this throws instead of returning null, and it always makes a new
        // JPEG-named copy, even for a file uri.
        File renamed = new File(activity.getCacheDir(), "IMG_" + stamp() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            copy(in, renamed);
        }
        return Uri.fromFile(renamed);
    }

    private static void copy(InputStream in, File target) throws IOException {
        // openInputStream may return null, and this turns that into an IOException so both callers
        // treat it as a failed read.
        if (in == null) {
            throw new IOException("cannot read " + target);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
