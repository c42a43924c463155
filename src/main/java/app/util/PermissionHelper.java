/*
 * Checks runtime permissions for an activity and asks for any that are missing. Each method
 * returns true when the permissions are already held, or when the device runs an SDK below 23,
 * where no runtime check is made. Otherwise it logs, starts the system request and returns false
 * at once. The user's answer reaches the activity later, through its permission callback, tagged
 * with the request code passed here.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import app.util2.DebugLog;

public class PermissionHelper {


    /**
     * A false return does not wait for the user; the outcome is seen only in the activity's result
     * callback for request code 11111.
     */
    public static boolean requestCallPhonePermission(Activity activity) {
        // Activity.checkSelfPermission and requestPermissions exist only from API 23, so this
        // guard also keeps older devices from calling them.
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                DebugLog.log("Permission", "Permission is granted");
                return true;
            } else {
                DebugLog.log("Permission", "Permission is revoked");
                // Request code 11111 is also used by requestContactsPermission below.
                activity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 11111);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            DebugLog.log("Permission", "Permission is granted");
            return true;
        }
    }

    public static boolean requestStorageAndMediaPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            // True needs all four permissions held. If even one is missing, say CAMERA, all four
            // are requested again together under code 1133.
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED &&
                    activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                    && activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            ) {
                DebugLog.log("Permission", "Permission is granted");
                return true;
            } else {

                DebugLog.log("Permission", "Permission is revoked");
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, 1133);

                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            DebugLog.log("Permission", "Permission is granted");
            return true;
        }
    }


    public static boolean requestContactsPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                DebugLog.log("Permission", "Permission is granted");
                return true;
            } else {
                DebugLog.log("Permission", "Permission is revoked");
                activity.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 11111);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            DebugLog.log("Permission", "Permission is granted");
            return true;
        }
    }


}
