/*
 * Shows one album's videos in a vertical list with pull-to-refresh and forwards playback lifecycle
 * events to the shared VideoPlayerManager. onCreate injects the adapter and presenter, binds
 * views, attaches itself to the presenter and runs setupViews. setupViews reads the album id and
 * title from the launching intent and starts the first load. loadVideos asks VideoPresenter for
 * the list when the device is online. The presenter answers through showVideos, clearVideos,
 * hideProgress or showError. createIntent writes the two extras that setupViews reads.
 */
package com.galderia.safar.ui.activity.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util2.DebugLog;
import app.util2.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galderia.safar.R;
import com.galderia.safar.data.model.VideoListResponse;

import api.ApiClient;

import network.NetworkUtil;

import video.VideoView;

import base.BaseActivity;

import session.UserSession;

import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class VideoActivity extends BaseActivity implements VideoView {

    @Inject
    VideoAdapter adapter;

    @Inject
    VideoPresenter presenter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.mFloating)
    FloatingActionButton mFloating;

    private Activity activity;

    private ArrayList<VideoListResponse.Data> videos;

    private ApiClient apiHelper;

    private String mItemId = "", mItemName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and keeps the window content out of screen recordings and
        // the recent-apps thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Injection comes first so the adapter and presenter fields are set before any later step
        // uses them.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_video);
        setUnbinder(ButterKnife.bind(this));
        // attachView calls updateFabVisibility, which touches mFloating, so ButterKnife binding must
        // already be done.
        presenter.attachView(this,this);
        // The view reached through the presenter is this activity, so setupViews and onLoadStart
        // run here right after attaching.
        presenter.getView().setupViews();
        presenter.getView().onLoadStart();

    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void setupViews() {

        activity = this;
        apiHelper = new ApiClient();

        // Both extras are written by createIntent. getStringExtra returns null for a key that was
        // not put.
        if (getIntent() != null) {
            mItemId = getIntent().getStringExtra("mItemId");
            mItemName = getIntent().getStringExtra("mItemName");
        }

        // Toolbar init
        if (mItemName.isEmpty()) {
            toolbar.setTitle(R.string.videos);
        } else {
            toolbar.setTitle(mItemName);
        }
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter receives the activity, presenter and RecyclerView before it is set on the
        // list. bindHolder later depends on that activity.
        adapter.init(activity, presenter, mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        //SwipeLayout init
        swipeContainer.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        // A pull gesture triggers the same load path as the first load.
        swipeContainer.setOnRefreshListener(() -> {
            refreshVideos();
        });

        loadVideos();
    }


    private void refreshVideos() {
        // The swipe spinner is stopped at once. During the reload, loadVideos shows its own
        // loading indicator instead.
        swipeContainer.setRefreshing(false);
        loadVideos();
    }


    private void loadVideos() {

        showLoading();
        // When offline, no request is made, and showError both hides the loading indicator and
        // shows the no-connection toast.
        if (NetworkUtil.isConnected(activity)) {
            presenter.loadAlbumVideos(apiHelper, mItemId);
        } else {
            showError(activity.getString(R.string.no_internet_connection));

        }
    }


    @Override
    public void showError(String mMessage) {
        hideLoading();
        DebugLog.log(mMessage);
        ToastUtil.showToast(activity, mMessage, true);
    }

    @Override
    public void updateFabVisibility(UserSession mUserSession) {
        // The floating button is hidden whatever the session holds. The presenter calls this from
        // attachView.
        mFloating.hide();
    }

    @Override
    public void clearVideos() {
        if (videos != null) {
            videos.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showVideos(ArrayList<VideoListResponse.Data> mVideos) {
        // Passing through a HashSet drops entries that are equal by VideoListResponse.Data's
        // equals and hashCode, and it loses the server order. The adapter then sorts by video id,
        // so ids 3, 1, 2 are shown as 1, 2, 3.
        Set<VideoListResponse.Data> mSet = new HashSet<>(mVideos);
        videos = new ArrayList<>(mSet);
        adapter.setVideos(activity, videos);
        // Setting the adapter again before notifying makes the RecyclerView discard its current
        // rows and rebuild them.
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public static Intent createIntent(Context activity, String itemId, String itemName) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("mItemId", itemId);
        intent.putExtra("mItemName", itemName);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When the player manager reports that it handled back, exitFullScreen is called and the
        // method returns.
        if (VideoPlayerManager.getInstance().onBackPressed()) {
            presenter.exitFullScreen(activity);
            return;
        }
    }

    @Override
    public void onResume() {
        // The title rule matches setupViews: the intent's name, or the default videos string when
        // that name is empty.
        if (toolbar != null) {
            if (mItemName.isEmpty()) {
                toolbar.setTitle(R.string.videos);
            } else {
                toolbar.setTitle(mItemName);
            }
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        // Each lifecycle callback is forwarded to the shared VideoPlayerManager, so playback
        // resumes, pauses, handles rotation and is released together with the activity.
        VideoPlayerManager.getInstance().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayerManager.getInstance().onPause(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        VideoPlayerManager.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        VideoPlayerManager.getInstance().onDestroy();
        super.onDestroy();
    }

}
