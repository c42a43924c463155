// Stands in for yjPlay's chuangyuan.ycj.videolibrary.video.VideoPlayerManager (not served): keeps the one player that
// plays and hands it the screen's lifecycle, rotation and back key.
package chuangyuan.ycj.videolibrary.video;

import android.content.res.Configuration;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class VideoPlayerManager {
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();
    private ExoUserPlayer current;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    void setCurrent(ExoUserPlayer player) {
        if (current != null && current != player) current.reset();
        current = player;
    }

    /** True when the screen may close; false when the back key only left fullscreen. */
    public boolean onBackPressed() {
        return current == null || !current.exitFullscreen();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (current != null) current.view.setFullscreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    public void onPause(boolean isReset) {
        if (current != null) current.pause(isReset);
    }

    public void onResume() {
        if (current != null) current.resume();
    }

    public void onDestroy() {
        if (current != null) current.reset();
        current = null;
    }

    public static class Builder {
        private final VideoPlayerView view;

        /** Only the type the app asks for (0: the user starts playback) is written. */
        public Builder(int type, VideoPlayerView view) {
            this.view = view;
        }

        public ExoUserPlayer create() {
            return new ExoUserPlayer(view);
        }
    }
}
