/*
 * Turns touch input on a video player into brightness, volume or seek changes. onTouch passes each
 * event to a GestureDetector. Its listener picks the gesture's kind once, at the first scroll
 * after touch-down, and then drives adjustBrightness, adjustVolume or showSeekProgress from the
 * total distance since the down point. Start values for volume and brightness are captured on
 * first use within a gesture. stopGesture must be called when the gesture ends: it applies the
 * pending seek, clears those start values and hides the overlays.
 */
package app.gesture;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import chuangyuan.ycj.videolibrary.listener.ComponentLifecycle;
import chuangyuan.ycj.videolibrary.listener.OverlayListener;
import chuangyuan.ycj.videolibrary.video.PlaybackInfo;
import chuangyuan.ycj.videolibrary.video.PlayerControl;
import chuangyuan.ycj.videolibrary.video.StateInfo;
import chuangyuan.ycj.videolibrary.listener.TouchHandler;
import chuangyuan.ycj.videolibrary.video.TrackInfo;

import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.Locale;

import chuangyuan.ycj.videolibrary.video.MediaState;
import chuangyuan.ycj.videolibrary.utils.OrientationUtils;
import chuangyuan.ycj.videolibrary.utils.ThemeColors;
import com.google.android.exoplayer2.util.Util;

/**
 * Handles all video player touch gestures:
 * - Vertical swipe on left half: adjust screen brightness
 * - Vertical swipe on right half: adjust system volume
 * - Horizontal swipe: seek through the video
 */
public class VideoGestureController implements ComponentLifecycle, TouchHandler {

    private final Activity activity;
    private final GestureDetector detector;
    private final PlayerControl player;

    private StringBuilder timeBuilder;
    private Formatter timeFormatter;

    private AudioManager audioManager;
    private int maxVolume;
    private int screenHeight;
    /**
     * -1 means not yet captured for the current gesture; endGesture restores it so the next
     * gesture reads the live volume again.
     */
    private int startVolume = -1;
    private float startBrightness = -1;
    /**
     * Holds the last previewed seek target in ms, or -1 when no seek is pending.
     */
    private long pendingSeek = -1;

    public VideoGestureController(Activity activity, PlayerControl player) {
        this.player = player;
        this.activity = activity;
        this.timeBuilder = new StringBuilder();
        // The formatter writes into timeBuilder, and both are reused by Util.getStringForTime for
        // every seek label.
        this.timeFormatter = new Formatter(timeBuilder, Locale.getDefault());
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        detector = new GestureDetector(activity, new GestureListener(this));
    }

    /**
     * Reset gesture state, apply any pending seek and hide the gesture overlays.
     */
    private void endGesture() {
        startVolume = -1;
        startBrightness = -1f;
        // The player is seeked only once, at gesture end, rather than on every scroll event.
        if (pendingSeek >= 0) {
            player.seekTo(pendingSeek);
            pendingSeek = -1;
        }
        for (OverlayListener overlay : player.getOverlays()) {
            overlay.setVisibility(View.GONE);
        }
    }

    private synchronized void adjustBrightness(float change) {
        if (startBrightness < 0) {
            // A window that follows the system setting reports a negative screenBrightness, so a
            // non-positive value falls back to 0.5 as the starting point.
            startBrightness = activity.getWindow().getAttributes().screenBrightness;
            if (startBrightness <= 0.00f) {
                startBrightness = 0.50f;
            } else if (startBrightness < 0.01f) {
                startBrightness = 0.01f;
            }
        }

        WindowManager.LayoutParams attributes = this.activity
                .getWindow().getAttributes();
        // Offsets are applied to the captured start, not the last value. For example, a start of
        // 0.5 with change 0.3 gives 0.8, while change 0.7 gives 1.2, clamped to 1.0.
        attributes.screenBrightness = startBrightness + change;
        if (attributes.screenBrightness > 1.0f) {
            attributes.screenBrightness = 1.0f;
        } else if (attributes.screenBrightness < 0.01f) {
            attributes.screenBrightness = 0.01f;
        }
        this.activity.getWindow().setAttributes(attributes);
        for (OverlayListener overlay : player.getOverlays()) {
            // Overlays receive a maximum of 100 and the brightness as a whole percentage.
            overlay.setBrightness(100, (int) (attributes.screenBrightness * 100));
        }
    }

    @Override
    public void onMediaChanged(MediaState state) {
    }

    public void onStateChanged(StateInfo state) {
    }

    public void onInfoChanged(PlaybackInfo state) {
    }

    public void onTrackChanged(TrackInfo state) {
    }

    private void showSeekProgress(long seekPosition, long duration, String currTime, String durationText) {
        pendingSeek = seekPosition;
        String result = currTime + "/" + durationText;
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(activity, ThemeColors.highlight));
        SpannableString spannableString = new SpannableString(result);
        // Only the current-time part is coloured. In "01:23/05:00" the span covers the first five
        // characters.
        spannableString.setSpan(colorSpan, 0, currTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (OverlayListener overlay : player.getOverlays()) {
            overlay.showSeekText(spannableString);
        }
    }

    private void adjustVolume(float increase) {
        if (startVolume == -1) {
            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (startVolume < 0)
                startVolume = 0;
        }

        // The cast truncates toward zero. With maxVolume 15 and start 5, an increase of 0.4 gives
        // 6 + 5 = 11. An increase of -0.5 gives -7 + 5 = -2, clamped to 0.
        int index = (int) (increase * maxVolume) + startVolume;
        if (index > maxVolume) {
            index = maxVolume;
        } else if (index < 0) {
            index = 0;
        }
        // Flags of 0 ask AudioManager to show no system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        for (OverlayListener overlay : player.getOverlays()) {
            overlay.setVolume(maxVolume, index);
        }
    }

    @Override
    public void release() {
        audioManager = null;
        timeBuilder = null;
        if (timeFormatter != null) {
            timeFormatter.close();
        }
        timeFormatter = null;
    }

    @Override
    public void onTouch(MotionEvent e) {
        if (detector != null) {
            detector.onTouchEvent(e);
        }
    }

    @Override
    public void stopGesture() {
        endGesture();
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Set by onDown and cleared by the first scroll, so direction and screen half are fixed
         * once per gesture.
         */
        private boolean gestureStarted;
        private boolean isRightHalf;
        private boolean isSeeking;
        private WeakReference<VideoGestureController> controllerRef;

        private GestureListener(VideoGestureController controller) {
            this.controllerRef = new WeakReference<>(controller);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Double taps are consumed and do nothing.
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            gestureStarted = true;
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scroll handling stops, returning false, once the weakly held controller is gone.
            if (this.controllerRef != null && this.controllerRef.get() != null) {
                float x = e1.getX();
                // Positive when the finger moves up, so upward swipes raise volume or brightness.
                float totalDistanceY = e1.getY() - e2.getY();
                float totalDistanceX = x - e2.getX();
                if (gestureStarted) {
                    // Decided from the first scroll event's deltas only; a tie counts as seeking.
                    isSeeking = Math.abs(distanceX) >= Math.abs(distanceY);
                    isRightHalf = x > activity.getResources().getDisplayMetrics().widthPixels * 0.5f;
                    gestureStarted = false;
                }
                if (isSeeking) {
                    long currentPosition = player.getCurrentPosition();
                    long duration = player.getDuration();
                    // Horizontal travel is scaled by screen height, so a drag of screenHeight
                    // pixels spans the whole duration. For example, with duration 600000 ms and
                    // height 1920, dragging right by 192 px gives totalDistanceX -192 and adds
                    // 60000 ms.
                    long seekPosition = (int) (currentPosition + -totalDistanceX * duration / screenHeight);
                    if (seekPosition > duration) {
                        seekPosition = duration;
                    } else if (seekPosition <= 0) {
                        seekPosition = 0;
                    }
                    String currTime = Util.getStringForTime(timeBuilder, timeFormatter, seekPosition);
                    String endTime = Util.getStringForTime(timeBuilder, timeFormatter, duration);
                    showSeekProgress(seekPosition, duration, currTime, endTime);
                } else {
                    // Dividing by the orientation-dependent scale turns pixel travel into the
                    // fraction passed to adjustVolume or adjustBrightness.
                    float touchUnit = totalDistanceY / OrientationUtils.getDistanceScale(activity);
                    if (isRightHalf)
                        adjustVolume(touchUnit);
                    else {
                        adjustBrightness(touchUnit);
                    }
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            return false;
        }
    }
}
