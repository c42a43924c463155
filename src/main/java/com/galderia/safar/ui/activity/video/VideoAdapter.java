/*
 * Backs a list of video rows, each holding its own player built on the row's VideoPlayerView.
 * setVideos sorts the list by numeric video id and replaces the stored list. bindHolder turns each
 * entry into a URL under uploads/video, routes it through the application's caching proxy, and
 * hands the proxy URL and a thumbnail to the row. init must run before rows are bound, because
 * bindHolder uses the stored activity.
 */
package com.galderia.safar.ui.activity.video;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.DebugLog;
import app.util2.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.galderia.safar.R;
import com.galderia.safar.SafarApplication;
import com.galderia.safar.data.model.VideoListResponse;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;

import com.danikula.videocache.HttpProxyCacheServer;

import java.util.ArrayList;
import java.util.Collections;

public class VideoAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private ArrayList<VideoListResponse.Data> videos = new ArrayList<>();
    private RecyclerView recyclerView;
    private VideoPresenter presenter;

    void init(Activity activity, VideoPresenter presenter, RecyclerView recyclerView) {
        this.activity = activity;
        this.presenter = presenter;
        this.recyclerView = recyclerView;
    }

    void setVideos(Activity activity, ArrayList<VideoListResponse.Data> mVideos) {

        // The sort changes the caller's list in place, and the adapter then keeps that same list.
        // Each id must parse as an integer, or Integer.valueOf throws. For example, "10" and "9"
        // sort as 9, 10 rather than in text order.
        Collections.sort(mVideos, (mCurrent, mNext) -> Integer.valueOf(mCurrent.getVideoId()).compareTo(Integer.valueOf(mNext.getVideoId())));
        this.activity = activity;
        videos = mVideos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_play, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindHolder((CustomViewHolder) holder);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder and its player are
        // only reused for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return videos != null ? videos.size() : 0;
    }

    private void bindHolder(final CustomViewHolder holder) {

        // During onBindViewHolder, the holder's adapter position equals the position being bound.
        int position = holder.getAdapterPosition();
        String mVideoUrl = api.ApiClient.getBaseUrl() + "uploads/video/" + videos.get(position).getVideoName();
        // The proxy serves the remote file through a local URL while caching it. The registered
        // listener only logs progress, e.g. percentsAvailable rising towards 100.
        HttpProxyCacheServer mCache = SafarApplication.getProxy(activity);
        mCache.registerCacheListener((cacheFile, url, percentsAvailable) -> {
            DebugLog.log("percentsAvailable  > " + percentsAvailable + " ");
            DebugLog.log("cacheFile  > " + cacheFile.getAbsolutePath() + " ");

        }, mVideoUrl);
        String path = mCache.getProxyUrl(mVideoUrl);

        holder.controller.setPlayUri(path);
        holder.controller.setTag(position);
        holder.playerView.setTitle("");
        holder.playerView.setWGh(true);

        // The thumbnail is loaded into the player's preview image, so it shows before playback
        // starts.
        ImageLoader.loadImageFullSize(videos.get(position).getThumbImage(), holder.playerView.getPreviewImage(), activity, api.ApiClient.getBaseUrl() + "uploads/video/");

        holder.controller.addVideoInfoListener(new VideoInfoListener() {

            @Override
            public void onLoadingChanged() {

            }

            @Override
            public void isPlaying(boolean value) {

            }

            @Override
            public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException data) {

            }

            // When playback ends in landscape, back is triggered on the activity. VideoActivity
            // passes back to the player manager.
            @Override
            public void onPlayEnd() {
                if (chuangyuan.ycj.videolibrary.utils.VideoPlayUtils.isLand(activity)) {
                    activity.onBackPressed();
                }
            }

            @Override
            public void onPlayStart(long value) {

            }
        });
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.exo_play_context_id)
        VideoPlayerView playerView;

        private chuangyuan.ycj.videolibrary.video.ExoUserPlayer controller;

        CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The player is built only after ButterKnife has filled playerView, because the
            // builder needs that view.
            controller = new chuangyuan.ycj.videolibrary.video.VideoPlayerManager.Builder(0, playerView)
                    .create();
        }
    }

}
