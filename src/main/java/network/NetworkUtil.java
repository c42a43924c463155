/*
 * Three separate helpers: a connectivity check answered by Android's ConnectivityManager, a time
 * stamp to the second, and closing the soft keyboard. The alias methods forward to one
 * implementation each, so a change there reaches every caller.
 */
package network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Connectivity check, the time stamp that names uploaded files, and closing the keyboard before a
 * request is sent.
 */
public final class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both become null, so the method returns
        // false instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Same answer as isNetworkAvailable.
     */
    public static boolean isConnected(Context context) { return isNetworkAvailable(context); }

    public static boolean isNetworkConnected(Context context) { return isNetworkAvailable(context); }

    /**
     * Fifteen characters: eight date digits, an underscore and six time digits in the default time
     * zone. Two calls within the same second return equal strings.
     */
    public static String getTimeStamp() {
        // Locale.US keeps the digits ASCII whatever the device language is. A new formatter on
        // each call means no formatter is shared between threads.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    public static String getTimestamp() { return getTimeStamp(); }

    public static String getFileSuffix() { return getTimeStamp(); }

    /** Hides the soft keyboard so the progress shown next is not covered. */
    public static void hideKeyboard(Activity activity) {
        // With no focused view there is no window token to pass, so nothing is hidden.
        View focus = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
