package app.util2;

import android.app.Activity;
import android.widget.Toast;

/**
 * Utility class for Toast operations
 */
public final class ToastUtil {

    /**
     * Show a toast message
     * @param activity The activity context
     * @param message The message to display
     * @param isLong True for long duration, false for short
     */
    public static void showToast(Activity activity, String message, boolean isLong) {
        // Toast.makeText needs a thread with a Looper, so call this from the main thread. The
        // activity supplies the context.
        Toast.makeText(activity, message,
                isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
