/*
 * Turns the manage-video screen's actions into RxJava calls on ApiClient's service. Each call runs
 * on the io scheduler and delivers its result on the main thread to the attached VideoListView.
 * attachView must be called with the Activity before any request, because error texts and the
 * connectivity check read it. The status, edit and add requests all go through send, whose two
 * flags choose which progress display to close and whether the view is told the saved entry is an
 * edit. validateInput reports the first input problem through the view and returns true only when
 * a request may go out.
 */
package com.galderia.safar.ui.activity.manage_video;

import android.app.Activity;

import rx.Observable;
import rx.Subscriber;

import com.google.gson.Gson;
import com.galderia.safar.R;
import com.galderia.safar.data.model.EditVideoResponse;
import com.galderia.safar.data.model.ManageVideoListResponse;

import data.DataManager;
import api.ApiClient;
import network.NetworkUtil;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import base.BasePresenter;
import app.util2.DebugLog;
import app.video.list.VideoListView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for the manage-video screen: loads an album's videos and sends the status-change, edit
 * and add requests. Uploads close the progress dialog through closeUploadDialog; the other calls end
 * the loading indicator through hideLoadingIndicator.
 */
public class ManageVideoPresenter extends BasePresenter<VideoListView> {

    /**
     * Only loadVideos reads it in this class, for the session's "USER_ID".
     */
    public DataManager dataManager;
    /**
     * Set by attachView. Every callback and validateInput read it for strings or the network
     * check, so it must be set before any of them run.
     */
    private Activity activity;

    @Inject
    ManageVideoPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Stores the activity before handing the view to BasePresenter, so both are in place together.
     */
    public void attachView(VideoListView view, Activity activity) {
        this.activity = activity;
        super.attachView(view);
    }

    /**
     * Requests every video of the album for the user id stored in the session.
     */
    void loadVideos(ApiClient apiClient, String mAlbumId) {
        Map<String, String> map = new HashMap<>();
        // user_id comes from the session rather than a parameter, so the list is always for the
        // stored user.
        map.put("user_id", dataManager.getUserSession().getString("USER_ID"));
        map.put("album_id", mAlbumId);

        apiClient.getService().getManageVideos(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ManageVideoListResponse>() {
                    @Override
                    public void onNext(ManageVideoListResponse mResponse) {
                        DebugLog.log("mResponse  > " + new Gson().toJson(mResponse) + " ");
                        // A null reply or any status other than "1" counts as failure. Only the
                        // success branch hides the loading indicator before showing the list.
                        if (mResponse != null && mResponse.getStatus().equals("1")) {
                            getView().hideLoadingIndicator();
                            getView().showVideoList(mResponse.getData());
                        } else {
                            getView().showError(activity.getString(R.string.try_again));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call shows a different message from a rejected reply, and the
                        // indicator is not hidden in this branch.
                        getView().showError(activity.getString(R.string.try_again_after));
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Changes only the default and active flags of an existing video, sent as form fields.
     */
    void updateVideoStatus(ApiClient apiClient, String mAlbumId, String mVideoId, String mStatusDefault, String mStatusActive) {
        Map<String, String> map = new HashMap<>();
        map.put("album_id", mAlbumId);
        map.put("video_id", mVideoId);
        // default_key and status carry the two flags exactly as given. No value is checked here.
        map.put("default_key", mStatusDefault);
        map.put("status", mStatusActive);
        DebugLog.log("params  > " + map);
        // isEdit is true, so the view is told this is an edit. isUpload is false because this is a
        // plain form request, so the loading indicator is closed, not the upload dialog.
        send(apiClient.getService().updateVideoStatus(map), true, false);
    }

    /**
     * Replaces the video and its thumbnail of an existing entry, with its flags.
     */
    void updateVideo(ApiClient apiClient, MultipartBody.Part video, MultipartBody.Part thumb, RequestBody albumId,
                     RequestBody videoId, RequestBody defaultKey, RequestBody status) {
        // An edit that carries files: isEdit and isUpload are both true, so the upload dialog is
        // closed and the view is told this is an edit.
        send(apiClient.getService().updateVideo(video, thumb, albumId, videoId, defaultKey, status), true, true);
    }

    /**
     * Adds a video with its thumbnail to the album.
     */
    void addVideo(ApiClient apiClient, MultipartBody.Part video, MultipartBody.Part thumb, RequestBody albumId,
                  RequestBody defaultKey, RequestBody status) {
        // A new entry: isEdit is false, so the view is told this is not an edit, and isUpload is
        // true, so the upload dialog is closed.
        send(apiClient.getService().addVideo(video, thumb, albumId, defaultKey, status), false, true);
    }

    /**
     * A "1" status shows the server message and hands the saved entry to the view; any other
     * answer shows the retry message. A failed call only ends the progress display.
     */
    private void send(Observable<EditVideoResponse> request, boolean isEdit, boolean isUpload) {
        request.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EditVideoResponse>() {
                    @Override
                    public void onNext(EditVideoResponse mResponse) {
                        DebugLog.log("mResponse  > " + new Gson().toJson(mResponse) + " ");
                        // Progress ends before the status check, so the dialog or indicator closes
                        // whether the server accepts the request or not.
                        endProgress(isUpload);
                        if (mResponse != null && mResponse.getStatus().equals("1")) {
                            // showError also carries the success text, so the user sees the
                            // server's own message before the entry is handed over.
                            getView().showError(mResponse.getMessage());
                            getView().onVideoEdited(mResponse.getResult(), isEdit);
                        } else {
                            getView().showError(activity.getString(R.string.try_again));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No message is shown for a failed call. The stack trace is only printed.
                        endProgress(isUpload);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Example: addVideo passes isUpload true, so closeUploadDialog runs. updateVideoStatus passes
     * false, so hideLoadingIndicator runs.
     */
    private void endProgress(boolean isUpload) {
        if (isUpload) getView().closeUploadDialog();
        else getView().hideLoadingIndicator();
    }

    /**
     * Checks run in this order and only the first problem is shown: missing video (skipped when
     * editing), default status 0, active status 0, then connectivity.
     */
    boolean validateInput(String mVideo, int mStatusDefault, int mStatusActive, boolean mIsEdit) {
        // Each failing branch sets msg and falls through to a single showError call. Only the
        // connected branch returns early with true.
        String msg;
        // When editing, an empty video is allowed. Example: mVideo "", mIsEdit true, both statuses
        // 2 and a connection return true. The same input with mIsEdit false stops at the first
        // check.
        if (mVideo.isEmpty() && !mIsEdit) {
            msg = activity.getString(R.string.provide_a_video);
        } else if (mStatusDefault == 0) {
            msg = activity.getString(R.string.select_default_status);
        } else if (mStatusActive == 0) {
            msg = activity.getString(R.string.select_active_status);
        } else if (NetworkUtil.isConnected(activity)) {
            return true;
        } else {
            msg = activity.getString(R.string.no_internet_connection);
        }
        getView().showError(msg);
        return false;
    }
}
