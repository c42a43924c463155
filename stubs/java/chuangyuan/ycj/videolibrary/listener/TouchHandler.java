// Stands in for yjPlay's touch callbacks of a player component (not served).
package chuangyuan.ycj.videolibrary.listener;

import android.view.MotionEvent;

public interface TouchHandler {
    void onTouch(MotionEvent e);

    void stopGesture();
}
