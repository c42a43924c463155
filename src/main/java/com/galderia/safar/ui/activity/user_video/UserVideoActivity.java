/*
 * Loads the list through UserVideoPresenter and keeps it in the videos list that the adapter
 * shares. It records the ticked ids after each load. The screen's start and pull-to-refresh both
 * run loadVideos. The save dialog compares nothing itself but sends both the current and the
 * load-time id strings. The VideoPlayerManager singleton gets every lifecycle, configuration and
 * back event, so the row players follow the screen. FLAG_SECURE keeps the content out of
 * screenshots and the recents preview.
 */
package com.galderia.safar.ui.activity.user_video;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;

import com.galderia.safar.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galderia.safar.data.model.ManageVideoListResponse;

import java.util.ArrayList;

import api.ApiClient;
import app.util2.DebugLog;
import app.util2.ToastUtil;
import base.BaseActivity;
import common.DialogFactory;
import network.NetworkUtil;
import uservideo.UserVideoView;

/**
 * Lists one album's videos for one user, each with a tick that allows it to that user. The
 * floating button saves the ticked ids together with the ids ticked at load time.
 */
public class UserVideoActivity extends BaseActivity implements UserVideoView {

    /**
     * Package-private so UserVideoActivityInjector can assign it. Null until inject(this) in
     * onCreate.
     */
    UserVideoPresenter presenter;
    UserVideoAdapter adapter;

    /**
     * The one list handed to the adapter. The field is final and the list is only cleared and
     * refilled, so the adapter always sees the current rows.
     */
    private final ArrayList<ManageVideoListResponse.Data> videos = new ArrayList<>();
    private ApiClient apiClient;
    /**
     * Empty until initViews reads the extras. getStringExtra gives null for a missing extra.
     */
    private String albumId = "", albumName = "", userId = "";
    /**
     * Comma-joined ids flagged "1" in the last load, sent as selected_id on save.
     */
    private String selectedIdsOld = "";

    /**
     * These extra keys must match the ones initViews reads.
     */
    public static Intent createIntent(Context context, String albumId, String albumName, String userId) {
        Intent intent = new Intent(context, UserVideoActivity.class);
        intent.putExtra("mItemId", albumId);
        intent.putExtra("mItemName", albumName);
        intent.putExtra("mUserId", userId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, so the first frame is already protected.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_video);
        presenter.attachView(this, this);
        // Runs after attachView because initViews ends by loading, and the presenter needs its
        // view by then.
        presenter.getView().initViews();
    }

    @Override
    public void initViews() {
        apiClient = new ApiClient();
        albumId = getIntent().getStringExtra("mItemId");
        albumName = getIntent().getStringExtra("mItemName");
        userId = getIntent().getStringExtra("mUserId");
        Toolbar toolbar = findViewById(R.id.toolbar);
        // A null or empty album name falls back to the generic videos title.
        if (albumName == null || albumName.isEmpty()) toolbar.setTitle(R.string.videos);
        else toolbar.setTitle(albumName);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter gets this same list object, so showVideos can refill it and only notify.
        adapter.setVideos(this, videos);
        recyclerView.setAdapter(adapter);
        SwipeRefreshLayout swipeContainer = findViewById(R.id.swipe_container);
        swipeContainer.setColorSchemeResources(R.color.colorAccent, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        swipeContainer.setOnRefreshListener(() -> {
            // The swipe spinner stops at once. From then on, loadVideos' own loading display shows
            // progress.
            swipeContainer.setRefreshing(false);
            loadVideos();
        });
        FloatingActionButton save = findViewById(R.id.mFloating);
        save.setImageResource(android.R.drawable.ic_menu_save);
        save.setOnClickListener(v -> showSaveDialog());
        loadVideos();
    }

    @Override
    public void loadVideos() {
        showLoading();
        // Without a network, showError hides the loading just shown and toasts the message.
        if (NetworkUtil.isNetworkAvailable(this)) presenter.loadManageVideos(apiClient, albumId, userId);
        else showError(getString(R.string.no_internet_connection));
    }

    /**
     * Joins, in list order, the ids of rows whose is_user_key is "1", with commas and no spaces.
     * Example: ids 4, 7, 9 with flags 1, 0, 1 give "4,9". No ticked rows give the empty string.
     */
    private String selectedIds() {
        StringBuilder ids = new StringBuilder();
        for (ManageVideoListResponse.Data video : videos) {
            if ("1".equals(video.getIsUserKey())) ids.append(ids.length() == 0 ? "" : ",").append(video.getVideoId());
        }
        return ids.toString();
    }

    @Override
    public void showVideos(ArrayList<ManageVideoListResponse.Data> list) {
        videos.clear();
        if (list != null) videos.addAll(list);
        // Taken right after the refill and before any tap, so it records the loaded state for the
        // save call.
        selectedIdsOld = selectedIds();
        adapter.notifyDataSetChanged();
    }

    private void showSaveDialog() {
        // The dialog comes back already shown, and its buttons are wired afterwards.
        Dialog dialog = DialogFactory.createDialog(this, R.layout.dialog_alert);
        ((TextView) dialog.findViewById(R.id.mTitle)).setText(R.string.are_sure_allow_videos);
        dialog.findViewById(R.id.tvNo).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tvYes).setOnClickListener(v -> {
            dialog.dismiss();
            // Read when Yes is pressed, so it includes every tick toggled in the adapter up to
            // then.
            String ids = selectedIds();
            DebugLog.log("selected id ", ">> " + ids + " old >> " + selectedIdsOld);
            if (NetworkUtil.isNetworkAvailable(this)) {
                showLoading();
                // selectedIdsOld is not updated here, only by the next showVideos.
                presenter.saveVideoSelection(apiClient, userId, ids, selectedIdsOld);
            } else {
                showError(getString(R.string.no_internet_connection));
            }
        });
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showError(String message) {
        // Every error also ends the loading display, so callers need not hide it first.
        hideLoading();
        DebugLog.log(message);
        ToastUtil.showToast(this, message, true);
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
        // The activity closes only when the player manager returns true. Otherwise the player has
        // used the press.
        if (VideoPlayerManager.getInstance().onBackPressed()) super.onBackPressed();
    }

    @Override
    public void onResume() {
        // The player resumes before the activity's own onResume. onPause does the reverse and
        // pauses the player after super.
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
