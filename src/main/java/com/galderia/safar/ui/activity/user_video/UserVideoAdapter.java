/*
 * Binds each ManageVideoListResponse.Data row to a player, a status line and a tick image. Ticks
 * write straight into the shared list, so the activity learns the choices by walking that list,
 * not by asking the adapter. Each row's video URL goes through the application's
 * HttpProxyCacheServer before it reaches the player. The thumbnail loads from the same
 * uploads/video/ folder.
 */
package com.galderia.safar.ui.activity.user_video;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.utils.VideoPlayUtils;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.galderia.safar.R;
import com.galderia.safar.SafarApplication;
import com.galderia.safar.data.model.ManageVideoListResponse;
import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.ArrayList;

import app.util2.ImageLoader;

/**
 * Rows of one album's videos, each with its own player and a tick that flips whether the user may
 * see the video (is_user_key "1"). The list is the activity's own instance.
 */
public class UserVideoAdapter extends RecyclerView.Adapter<UserVideoAdapter.CustomViewHolder> {

    private Activity activity;
    /**
     * setVideos replaces it with the activity's list. The initial empty list only covers any use
     * before that.
     */
    private ArrayList<ManageVideoListResponse.Data> videos = new ArrayList<>();

    public UserVideoAdapter() {
    }

    /**
     * Keeps the reference, not a copy, so the caller must notify the adapter after changing the
     * list.
     */
    void setVideos(Activity activity, ArrayList<ManageVideoListResponse.Data> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return videos != null ? videos.size() : 0;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        ManageVideoListResponse.Data video = videos.get(position);
        // Example: status "1" with default_key "0" shows as "1 {Default: 0}".
        holder.tvStatus.setText(video.getStatus() + " {Default: " + video.getDefaultKey() + "}");
        showSelection(holder.ivEdit, video);
        String videoUrl = api.ApiClient.getBaseUrl() + "uploads/video/" + video.getVideoName();
        HttpProxyCacheServer proxy = SafarApplication.getProxy(activity);
        holder.player.setPlayUri(proxy.getProxyUrl(videoUrl));
        holder.player.setTag(position);
        holder.playerView.setTitle("");
        holder.playerView.setWGh(true);
        ImageLoader.loadImageFullSize(video.getThumbImage(), holder.playerView.getPreviewImage(), activity, api.ApiClient.getBaseUrl() + "uploads/video/");
        // Of these callbacks only onPlayEnd does anything. The rest are empty.
        holder.player.addVideoInfoListener(new VideoInfoListener() {
            @Override
            public void onLoadingChanged() {
            }

            @Override
            public void isPlaying(boolean playWhenReady) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException e) {
            }

            @Override
            public void onPlayEnd() {
                // leave landscape mode when playback ends
                if (VideoPlayUtils.isLand(activity)) {
                    activity.onBackPressed();
                }
            }

            @Override
            public void onPlayStart(long currPosition) {
            }
        });
    }

    private static void showSelection(ImageView view, ManageVideoListResponse.Data video) {
        // Any value other than "1", including null, shows the empty box.
        view.setImageResource("1".equals(video.getIsUserKey())
                ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        final VideoPlayerView playerView;
        final TextView tvStatus;
        final ImageView ivEdit;
        final ExoUserPlayer player;

        CustomViewHolder(View itemView) {
            super(itemView);
            playerView = itemView.findViewById(R.id.exo_play_context_id);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            ivEdit = itemView.findViewById(R.id.ivEdit);
            // One player per holder, created once and reused whenever the holder is bound to
            // another row.
            player = new VideoPlayerManager.Builder(0, playerView).create();
            ivEdit.setOnClickListener(v -> {
                // The position is read at click time, since holders are reused and the bound row
                // may have moved.
                ManageVideoListResponse.Data video = videos.get(getAdapterPosition());
                // Flips "1" to "0" and anything else to "1" on the list entry itself, then redraws
                // only this image.
                video.setIsUserKey("1".equals(video.getIsUserKey()) ? "0" : "1");
                showSelection(ivEdit, video);
            });
        }
    }
}
