/*
 * Not cancelable, so the dialog stays up until code dismisses it.
 */
package common;

import android.app.Activity;
import android.app.ProgressDialog;

import com.galderia.safar.R;

/**
 * The upload dialog: shown at once, its content a horizontal ProgressBar pb_loading (0-100) that
 * the caller advances.
 */
public final class ProgressDialogHelper {

    public static ProgressDialog show(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.show();
        // The layout is set after show(), replacing ProgressDialog's own content once the window
        // exists.
        dialog.setContentView(R.layout.dialog_upload_progress);
        return dialog;
    }

    public static ProgressDialog showProgressDialog(Activity activity) { return show(activity); }
}
