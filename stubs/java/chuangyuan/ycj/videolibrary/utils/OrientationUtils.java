// Stands in for yjPlay's gesture distance helper (not served): the swipe length in pixels that spans a whole level range.
package chuangyuan.ycj.videolibrary.utils;

import android.app.Activity;

public final class OrientationUtils {
    private OrientationUtils() {
    }

    public static float getDistanceScale(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
