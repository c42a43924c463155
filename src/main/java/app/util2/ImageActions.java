/*
 * Builds a text share of the app's store listing, and shares or saves the picture an ImageView
 * currently shows. To do so it draws the picture into a bitmap and inserts that into the device's
 * image store. Both share and save go through store, which yields a content uri or null.
 */
package app.util2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.galderia.safar.R;

/**
 * Sharing the app, and sharing or saving the picture an ImageView shows.
 */
public final class ImageActions {

    public static Intent createShareIntent(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The listing address is built from the running package name, so it follows whatever
        // package the app is installed under.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        return intent;
    }

    /** Stores the shown picture in the device's pictures; null when nothing is shown. */
    private static Uri store(Activity activity, ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        // A drawable with no intrinsic size reports -1, which the max turns into 1, so a plain
        // color drawable becomes a 1×1 bitmap instead of causing an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        // The bounds must match the bitmap, or draw paints at the drawable's old bounds.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
        return uri == null ? null : Uri.parse(uri);
    }

    public static void share(Activity activity, ImageView imageView) {
        Uri uri = store(activity, imageView);
        if (uri == null) {
            ToastUtil.showToast(activity, activity.getString(R.string.image_not_saved), false);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen app read the inserted image's content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_image)));
    }

    public static void shareImage(Activity activity, ImageView imageView) { share(activity, imageView); }

    public static void save(Activity activity, ImageView imageView) {
        boolean saved = store(activity, imageView) != null;
        ToastUtil.showToast(activity, activity.getString(saved ? R.string.image_saved : R.string.image_not_saved), false);
    }

    public static void shareToStatus(Activity activity, ImageView imageView) { save(activity, imageView); }
}
