// Stands in for yjPlay's chuangyuan.ycj.videolibrary.widget.VideoPlayerView (not served): a preview image with a play
// button over the video surface, a title, a loading wheel and a fullscreen button that turns the screen to landscape.
package chuangyuan.ycj.videolibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import chuangyuan.ycj.videolibrary.utils.VideoPlayUtils;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;

public class VideoPlayerView extends FrameLayout {
    private final FrameLayout frame;
    private final TextureView surface;
    private final ImageView preview, play;
    private final ProgressBar loading;
    private final TextView title;
    private ExoUserPlayer player;
    private boolean wGh, fullscreen;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame = new FrameLayout(context);
        frame.setBackgroundColor(Color.BLACK);
        surface = new TextureView(context);
        frame.addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        frame.setOnClickListener(v -> {
            if (player != null && (wGh || fullscreen)) player.toggle();
        });
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        frame.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        frame.addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        play = button(android.R.drawable.ic_media_play, Gravity.CENTER, v -> {
            if (player != null) player.start();
        });
        button(android.R.drawable.ic_menu_zoom, Gravity.BOTTOM | Gravity.END, v -> {
            Activity activity = VideoPlayUtils.scanForActivity(getContext());
            if (activity != null) activity.setRequestedOrientation(fullscreen
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        });
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private ImageView button(int icon, int gravity, OnClickListener click) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(icon);
        button.setOnClickListener(click);
        frame.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    public void setPlayer(ExoUserPlayer player) {
        this.player = player;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** Whether a tap on the picture pauses and resumes in portrait too (always so in fullscreen). */
    public void setWGh(boolean wGh) {
        this.wGh = wGh;
    }

    public ImageView getPreviewImage() {
        return preview;
    }

    public TextureView getSurface() {
        return surface;
    }

    public void showPlaying(boolean playing) {
        preview.setVisibility(playing ? GONE : VISIBLE);
        play.setVisibility(playing ? GONE : VISIBLE);
        if (!playing) loading.setVisibility(GONE);
    }

    public void showLoading(boolean show) {
        loading.setVisibility(show && play.getVisibility() != VISIBLE ? VISIBLE : GONE);
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /** Moves the player over the whole window in landscape and back into its row. */
    public void setFullscreen(boolean on) {
        Activity activity = VideoPlayUtils.scanForActivity(getContext());
        if (on == fullscreen || activity == null) return;
        fullscreen = on;
        ((ViewGroup) frame.getParent()).removeView(frame);
        ViewGroup target = on ? activity.findViewById(android.R.id.content) : this;
        target.addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (on) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
