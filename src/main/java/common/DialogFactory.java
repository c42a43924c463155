/*
 * Two ways to show a dialog: a title-less Dialog with a custom layout, and a standard AlertDialog
 * with one OK button. create and showDialog only forward to the longer-named methods.
 */
package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialogs built from a layout (returned already shown) and plain message alerts.
 */
public final class DialogFactory {

    public static Dialog createDialog(Activity activity, int layout) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.show();
        // The window is sized after show(): full width, with the height fitted to the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    public static Dialog create(Activity activity, int layout) { return createDialog(activity, layout); }

    public static void showAlertDialog(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showDialog(Activity activity, String title, String message) { showAlertDialog(activity, title, message); }
}
