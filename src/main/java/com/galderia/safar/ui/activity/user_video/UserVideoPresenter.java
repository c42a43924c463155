/*
 * Sends two form-style requests about one user's videos and maps each reply onto the attached
 * UserVideoView. loadManageVideos posts user_id and album_id and hands the returned list to
 * showVideos. saveVideoSelection posts user_id, video_id and selected_id, and on success asks the
 * view to load again. Both run the network call on an I/O thread and deliver results on the
 * Android main thread. Both read string resources through the activity stored by attachView, so
 * attachView must run before either call.
 */
package com.galderia.safar.ui.activity.user_video;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import rx.Subscriber;

import com.galderia.safar.R;
import com.galderia.safar.data.model.DefaultResponse;
import com.galderia.safar.data.model.ManageVideoListResponse;

import data.DataManager;

import app.util2.DebugLog;

import api.ApiClient;

import uservideo.UserVideoView;

import base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for the videos one user may see. It loads one album's list, saves which videos are
 * allowed, and reports every outcome through the attached view.
 */
public class UserVideoPresenter extends BasePresenter<UserVideoView> {

    /**
     * Set only by attachView. The subscriber callbacks read strings through it, so a load or save
     * started before attachView fails at the first getString.
     */
    private Activity activity;
    public DataManager dataManager;

    @Inject
    UserVideoPresenter(DataManager mDataManager) {
        this.dataManager = mDataManager;
    }

    public void attachView(UserVideoView v, AppCompatActivity context) {
        activity = context;
        super.attachView(v);
    }

    /**
     * The three map keys are sent as the request's field names. Each id is put into the map
     * exactly as passed.
     */
    void saveVideoSelection(ApiClient mApiHelper, String mUserId , String mVideoId, String mSelectedId  ) {
        Map<String, String> mValues = new HashMap<>();
        mValues.put("user_id", mUserId);
        mValues.put("video_id", mVideoId);
        mValues.put("selected_id", mSelectedId);
        // subscribeOn moves the request off the main thread. observeOn brings onNext, onError and
        // onCompleted back to it, where the view may be touched.
        mApiHelper.getService().saveVideoSelection(mValues)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DefaultResponse>() {
                    @Override
                    public void onNext(DefaultResponse mResponse) {
                        DebugLog.log("mResponse  > " + new com.google.gson.Gson().toJson(mResponse) + " ");
                        // A reply counts as success only when getSuccess is exactly "1". The null
                        // check runs first, so a null reply never reaches getSuccess. A null reply
                        // or any other value, e.g. "0", shows the generic try_again text instead
                        // of the server's message.
                        if (mResponse == null ||  !mResponse.getSuccess().equals("1")) {
                            getView().showError(activity.getString(R.string.try_again));
                        } else {
                            getView().showError(mResponse.getMessage());
                            // Loaded again so the next save sends what the server now holds.
                            getView().loadVideos();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        // Failures of the request itself arrive here instead of onNext. They show
                        // try_again_after and print the trace.
                        getView().showError(activity.getString(R.string.try_again_after));
                        DebugLog.log(" onError  > onError");
                        throwable.printStackTrace();
                    }


                });
    }

    /**
     * Both ids are logged before the request is built, so the sent values can be matched against
     * the server reply in the log.
     */
    void loadManageVideos(ApiClient mApiHelper, String mAlbumId ,String mUserId ) {
        DebugLog.log(" albumId  > " + mAlbumId);
        DebugLog.log(" mUserId  > " + mUserId);
        Map<String, String> mValues = new HashMap<>();
        mValues.put("user_id", mUserId);
        mValues.put("album_id", mAlbumId);

        mApiHelper.getService().getManageVideos(mValues)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ManageVideoListResponse>() {
                    @Override
                    public void onNext(ManageVideoListResponse mResponse) {
                        DebugLog.log("mResponse  > " + new com.google.gson.Gson().toJson(mResponse) + " ");
                        // This endpoint reports its outcome through getStatus, while the save
                        // call above reads getSuccess.
                        if (mResponse == null || !mResponse.getStatus().equals("1")) {
                            getView().showError(activity.getString(R.string.try_again));
                        } else {
                               // Progress is hidden only on this success path, just before the
                               // list is handed to the view.
                               getView().hideProgress();
                               getView().showVideos(mResponse.getData());

                            }
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        // The same try_again_after message as the save path is shown for any
                        // thrown failure, whatever its type.
                        getView().showError(activity.getString(R.string.try_again_after));
                        DebugLog.log(" onError  > onError");
                        throwable.printStackTrace();
                    }


                });
    }
}
