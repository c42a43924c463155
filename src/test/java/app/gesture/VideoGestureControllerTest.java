/*
 * Drives VideoGestureController with synthetic touch events. Vertical drags on the left change
 * window brightness, on the right they change media volume, and horizontal drags seek. Each
 * gesture is finished by stopGesture. told logs every overlay call in order, and the player stub
 * fixes position and duration so the seek arithmetic is exact.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import chuangyuan.ycj.videolibrary.listener.OverlayListener;
import chuangyuan.ycj.videolibrary.video.PlayerControl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class VideoGestureControllerTest {
    private final List<String> told = new ArrayList<>();
    /**
     * -1 means seekTo has not been called.
     */
    private long seekedTo = -1;

    private final OverlayListener overlay = new OverlayListener() {
        @Override public void setVisibility(int visibility) { told.add("visibility " + visibility); }
        @Override public void setBrightness(int max, int value) { told.add("brightness " + value + "/" + max); }
        @Override public void setVolume(int max, int value) { told.add("volume " + value + "/" + max); }
        @Override public void showSeekText(CharSequence text) { told.add("seek " + text); }
    };

    private final PlayerControl player = new PlayerControl() {
        @Override public void seekTo(long positionMs) { seekedTo = positionMs; }
        // 100,000 ms into a 470,000 ms video, 01:40 of 07:50.
        @Override public long getCurrentPosition() { return 100_000; }
        @Override public long getDuration() { return 470_000; }
        @Override public Iterable<OverlayListener> getOverlays() { return List.of(overlay); }
    };

    private static void swipe(VideoGestureController controller, float x0, float y0, float x1, float y1) {
        // All three events share one down time and run 300 ms apart, as a single gesture.
        long t = SystemClock.uptimeMillis();
        controller.onTouch(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        controller.onTouch(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, x1, y1, 0));
        controller.onTouch(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void swipesSetBrightnessOnTheLeftVolumeOnTheRightAndSeekOnRelease() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        float w = activity.getResources().getDisplayMetrics().widthPixels;
        float h = activity.getResources().getDisplayMetrics().heightPixels;
        VideoGestureController controller = new VideoGestureController(activity, player);

        // Starts 10 px from the left and bottom edges and moves up by a quarter of the height.
        swipe(controller, 10, h - 10, 10, h - 10 - h / 4);
        controller.stopGesture();
        // The window's brightness is set directly; the overlay hears 75 out of 100 for it.
        assertEquals(0.75f, activity.getWindow().getAttributes().screenBrightness, 1e-4f);

        swipe(controller, w - 10, h - 10, w - 10, h - 10 - h * 0.3f);
        controller.stopGesture();
        // The same kind of drag on the right, by 0.3 of the height, adds (int)(0.3 × max) steps,
        // capped at max. For example, with max 15 and volume 7 this gives 7 + 4 = 11.
        int expectedVolume = Math.min(max, volume + (int) (0.3f * max));
        assertEquals(expectedVolume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // A horizontal drag of a tenth of the height at mid-height becomes a seek.
        swipe(controller, 50, h / 2, 50 + h / 10, h / 2);
        // No seek happens while the finger moves; only the preview text is updated.
        assertEquals(-1, seekedTo);
        controller.stopGesture();
        // 100,000 plus a tenth of 470,000 gives 147,000 ms, applied by stopGesture.
        assertEquals(147_000, seekedTo);

        String gone = "visibility " + View.GONE;
        // Each stopGesture hides the overlay with GONE. The seek text is 147 s = 02:27 against 470
        // s = 07:50.
        assertEquals(List.of("brightness 75/100", gone, "volume " + expectedVolume + "/" + max, gone,
                "seek 02:27/07:50", gone), told);
    }

    /**
     * In landscape the screen is wider than tall, and a start 10 px left of the centre still
     * counts as the left half.
     */
    @Test
    @Config(qualifiers = "land")
    public void inLandscapeASwipeJustLeftOfTheCentreSetsTheBrightness() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        float w = activity.getResources().getDisplayMetrics().widthPixels;
        float h = activity.getResources().getDisplayMetrics().heightPixels;
        VideoGestureController controller = new VideoGestureController(activity, player);
        swipe(controller, w / 2 - 10, h - 10, w / 2 - 10, h - 10 - h / 4);
        // The recorded entry is passed as the message, so a failure shows which action was chosen
        // instead.
        assertTrue(told.get(0), told.get(0).startsWith("brightness"));
    }
}
