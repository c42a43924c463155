/*
 * Loads one album's videos for the signed-in user and passes the outcome to the attached
 * VideoView. loadAlbumVideos reads USER_ID from the session, posts it with the album id, runs the
 * request on an I/O thread and handles the reply on the main thread. A status of "1" shows the
 * list, and any other reply clears it. Thrown failures are sorted into no-connection, timeout and
 * unknown-host messages. attachView stores the activity used for strings and the connectivity
 * check, so it must run first.
 */
package com.galderia.safar.ui.activity.video;

import android.app.Activity;

import app.util2.DebugLog;

import androidx.appcompat.app.AppCompatActivity;

import com.galderia.safar.R;
import com.galderia.safar.data.model.VideoListResponse;

import data.DataManager;

import rx.Subscriber;

import api.ApiClient;

import network.NetworkUtil;

import video.VideoView;

import base.BasePresenter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class VideoPresenter extends BasePresenter<VideoView> {
    public DataManager dataManager;
    private Activity activity;


    @Inject
    VideoPresenter(DataManager mDataManager) {
        this.dataManager = mDataManager;
    }

    public void attachView(VideoView v, AppCompatActivity context) {
        activity = context;
        super.attachView(v);
        // The view receives the session right after attaching, so view state such as the floating
        // button is settled before any load starts.
        getView().updateFabVisibility(dataManager.getUserSession());
    }

    void loadAlbumVideos(ApiClient mApiHelper, String mAlbumId) {

        DebugLog.log(" albumId  > " + mAlbumId);
        String mUserId = dataManager.getUserSession().getString("USER_ID");
        DebugLog.log(" mUserId  > " + mUserId);
        Map<String, String> mValues = new HashMap<>();
        mValues.put("user_id", mUserId);
        mValues.put("album_id", mAlbumId);

        mApiHelper.getService().getVideos(mValues)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VideoListResponse>() {
                    @Override
                    public void onNext(VideoListResponse mResponse) {

                        DebugLog.log("mResponse > " + new com.google.gson.Gson().toJson(mResponse) + " ");

                        // A null reply or any status other than "1" clears the list instead of
                        // showing an error. Progress is hidden in either case.
                        if (mResponse != null && mResponse.getStatus().equals("1")) {
                            getView().showVideos(mResponse.getData());
                        } else {
                            getView().clearVideos();
                        }
                        getView().hideProgress();
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }


                    @Override
                    public void onError(Throwable throwable) {

                        DebugLog.log(" onError  > onError");
                        String msg = "";
                        // A ConnectException is treated like being offline even when the device
                        // reports a network, so both show no_internet_connection. For example, a
                        // refused socket while Wi-Fi is up shows the no-connection text, and a
                        // SocketTimeoutException shows server_not_rechable.
                        if (NetworkUtil.isConnected(activity) && !(throwable instanceof ConnectException)) {
                            if (throwable instanceof SocketTimeoutException) {
                                msg = activity.getString(R.string.server_not_rechable);
                                getView().showError(msg);
                            } else if (throwable instanceof UnknownHostException) {
                                msg = activity.getString(R.string.server_not_available);
                                getView().showError(msg);
                            } else {
                                // Any other failure clears the list without a message.
                                getView().clearVideos();
                                getView().hideProgress();
                            }
                        } else {
                            msg = activity.getString(R.string.no_internet_connection);
                            getView().showError(msg);
                        }
                        throwable.printStackTrace();
                    }


                });
    }
}
