// Stands in for yjPlay's chuangyuan.ycj.videolibrary.video.ExoUserPlayer (not served): plays one address through
// ExoPlayer into its VideoPlayerView once the user starts it.
package chuangyuan.ycj.videolibrary.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.utils.VideoPlayUtils;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class ExoUserPlayer {
    final VideoPlayerView view;
    private VideoInfoListener listener;
    private ExoPlayer player;
    private String uri;
    private int tag = -1;
    private long position;
    private boolean started, resumeOnResume;

    ExoUserPlayer(VideoPlayerView view) {
        this.view = view;
        view.setPlayer(this);
    }

    public void setPlayUri(String uri) {
        if (!uri.equals(this.uri)) restart();
        this.uri = uri;
    }

    /** The list position the player is bound to: a recycled row stops what it played before. */
    public void setTag(int tag) {
        if (tag != this.tag) restart();
        this.tag = tag;
    }

    public void addVideoInfoListener(VideoInfoListener listener) {
        this.listener = listener;
    }

    private void restart() {
        reset();
        position = 0;
    }

    public void start() {
        if (uri == null) return;
        VideoPlayerManager.getInstance().setCurrent(this);
        if (player == null) {
            player = new ExoPlayer.Builder(view.getContext()).build();
            player.addListener(events);
            player.setVideoTextureView(view.getSurface());
            player.setMediaItem(MediaItem.fromUri(uri));
            player.seekTo(position);
            player.prepare();
            started = false;
        }
        player.play();
        view.showPlaying(true);
    }

    public void toggle() {
        if (player != null && player.getPlayWhenReady()) player.pause();
        else start();
    }

    void pause(boolean isReset) {
        resumeOnResume = player != null && player.getPlayWhenReady() && !isReset;
        if (isReset) reset();
        else if (player != null) player.pause();
    }

    void resume() {
        if (resumeOnResume && player != null) player.play();
        resumeOnResume = false;
    }

    void reset() {
        if (player != null) {
            position = player.getCurrentPosition();
            player.release();
            player = null;
        }
        view.showPlaying(false);
    }

    boolean exitFullscreen() {
        Activity activity = VideoPlayUtils.scanForActivity(view.getContext());
        if (!view.isFullscreen() || activity == null) return false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        view.setFullscreen(false);
        return true;
    }

    private final Player.Listener events = new Player.Listener() {
        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            if (listener != null) listener.onLoadingChanged();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (listener != null) listener.isPlaying(isPlaying);
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            view.showLoading(state == Player.STATE_BUFFERING);
            if (state == Player.STATE_READY && !started) {
                started = true;
                if (listener != null) listener.onPlayStart(player.getCurrentPosition());
            } else if (state == Player.STATE_ENDED) {
                restart();
                if (listener != null) listener.onPlayEnd();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            reset();
            if (listener != null) listener.onPlayerError((ExoPlaybackException) error);
        }
    };
}
