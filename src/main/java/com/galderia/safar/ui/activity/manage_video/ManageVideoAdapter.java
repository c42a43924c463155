/*
 * Shows each entry of a shared video list as a row with its own player and a status line, and
 * turns edit and delete taps into calls on presenter.getView() with the row's item and position.
 * attach must run before any row is tapped, because clicks use presenter. setVideos stores the
 * caller's list itself, so the activity's adds and replacements appear once it notifies the
 * adapter. Each holder builds its player once, and every bind points it at the cache proxy's URL
 * for the row's stored video name.
 */
package com.galderia.safar.ui.activity.manage_video;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.galderia.safar.R;
import com.galderia.safar.SafarApplication;
import com.galderia.safar.data.model.ManageVideoListResponse;

import java.io.File;
import java.util.ArrayList;

import app.util2.DebugLog;
import app.util2.ImageLoader;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;

import com.danikula.videocache.HttpProxyCacheServer;

public class ManageVideoAdapter extends RecyclerView.Adapter {

    private RecyclerView recyclerView;
    private Activity activity;
    private ManageVideoPresenter presenter;
    /**
     * Starts empty; setVideos can replace it with null, which getItemCount turns into zero rows.
     */
    private ArrayList<ManageVideoListResponse.Data> videos = new ArrayList<>();

    void attach(Activity activity, ManageVideoPresenter presenter, RecyclerView recyclerView) {
        this.activity = activity;
        this.presenter = presenter;
        this.recyclerView = recyclerView;
    }

    void setVideos(Activity activity, ArrayList<ManageVideoListResponse.Data> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos != null ? videos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a recycled holder, along
        // with its player, is reused only at the same position.
        return position;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.exo_play_context_id)
        VideoPlayerView playerView;

        @BindView(R.id.tvStatus)
        TextView tvStatus;

        private chuangyuan.ycj.videolibrary.video.ExoUserPlayer player;

        CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, which fills playerView; the player lives as long as
            // the holder.
            player = new chuangyuan.ycj.videolibrary.video.VideoPlayerManager.Builder(0, playerView).create();
        }

        @OnClick({R.id.ivEdit, R.id.ivDelete})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ivEdit:
                    // The position is read at tap time, so it reflects any moves since the row was
                    // bound.
                    presenter.getView().showVideoDetail(videos.get(getAdapterPosition()), getAdapterPosition());
                    break;
                case R.id.ivDelete:
                    presenter.getView().onDeleteVideo(videos.get(getAdapterPosition()), getAdapterPosition());
                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CustomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_video_play_manage, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int position) {
        CustomViewHolder holder = (CustomViewHolder) viewholder;
        // For example, status Active with default Y shows Active {Default: Y}.
        String status = videos.get(position).getStatus() + " {Default: " + videos.get(position).getDefaultKey() + "}";
        holder.tvStatus.setText(status);
        bindPlayer(holder);
    }

    private static void logCacheProgress(File cacheFile, String url, int percentsAvailable) {
        DebugLog.log("percentsAvailable  > " + percentsAvailable + " ");
        DebugLog.log("cacheFile  > " + cacheFile.getAbsolutePath() + " ");
    }

    /**
     * Plays the row's video through the URL returned by getProxyUrl for its stored name, and uses the
     * stored thumbnail as the preview.
     */
    private void bindPlayer(CustomViewHolder holder) {

        int itemIndex = holder.getAdapterPosition();
        String transferUrl = api.ApiClient.getBaseUrl() + "uploads/video/" + videos.get(itemIndex).getVideoName();
        HttpProxyCacheServer proxy = SafarApplication.getProxy(activity);
        // Registers a logging listener for this URL on every bind; getProxyUrl then yields the URL
        // the player actually loads, which lets the proxy cache the file.
        proxy.registerCacheListener((cacheFile, url, percentsAvailable) -> logCacheProgress(cacheFile, url, percentsAvailable), transferUrl);
        transferUrl = proxy.getProxyUrl(transferUrl);
        holder.player.setPlayUri(transferUrl);
        holder.player.setTag(itemIndex);
        holder.playerView.setTitle("");
        holder.playerView.setWGh(true);
        // As in the activity's dialog, the uploads folder goes as the last argument along with the
        // stored thumbnail name.
        ImageLoader.loadImageFullSize(videos.get(itemIndex).getThumbImage(), holder.playerView.getPreviewImage(), activity, api.ApiClient.getBaseUrl() + "uploads/video/");
        // Only onPlayEnd acts; the other callbacks are empty.
        holder.player.addVideoInfoListener(new VideoInfoListener() {

            @Override
            public void onLoadingChanged() {

            }

            @Override
            public void isPlaying(boolean isPlaying) {

            }

            @Override
            public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException playbackInfo) {
            }

            @Override
            public void onPlayEnd() {
                // leave landscape mode when playback ends
                if (chuangyuan.ycj.videolibrary.utils.VideoPlayUtils.isLand(activity)) {
                    activity.onBackPressed();
                }
            }

            @Override
            public void onPlayStart(long position) {

            }
        });
    }
}
