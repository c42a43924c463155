package com.galderia.safar.ui.activity.video;

import android.app.Activity;

import app.util2.DebugLog;

import b.f_2;

import com.galderia.safar.R;
import com.galderia.safar.data.model.VideoListResponse;

import data.DataManager;

import b9.d_2;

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

/**
 * Loads one album's videos for the user stored in the session.
 */
public class VideoPresenter extends BasePresenter<VideoView> {
    public DataManager dataManager;
    private Activity activity;


    @Inject
    VideoPresenter(DataManager mDataManager) {
        this.dataManager = mDataManager;
    }

    public void attachView(VideoView v, f_2 context) {
        activity = context;
        super.attachView(v);
        // This calls back into the view during attach, so its views must already be bound.
        getView().onScrollEvent(dataManager.getUserSession());
    }

    void loadAlbumVideos(ApiClient mApiHelper, String mAlbumId) {

        DebugLog.log(" albumId  > " + mAlbumId);
        // The user id comes from the session, not from the caller.
        String mUserId = dataManager.getUserSession().getString("USER_ID");
        DebugLog.log(" mUserId  > " + mUserId);
        Map<String, String> mValues = new HashMap<>();
        mValues.put("user_id", mUserId);
        mValues.put("album_id", mAlbumId);

        mApiHelper.getService().getVideos(mValues)
                .k(n9.a_2.b())
                .d(d9.a_2.b())
                .h(new d_2<VideoListResponse>() {
                    @Override
                    public void e(VideoListResponse mResponse) {

                        DebugLog.log("mResponse > " + new q4.e_2().l(mResponse) + " ");

                        // A non-"1" status clears the list without an error message. Progress is
                        // hidden on both paths.
                        if (mResponse != null && mResponse.getStatus().equals("1")) {
                            getView().showVideos(mResponse.getData());
                        } else {
                            getView().clearVideos();
                        }
                        getView().hideProgress();
                    }

                    @Override
                    public void b() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }


                    @Override
                    public void onError(Throwable throwable) {

                        DebugLog.log(" onError  > onError");
                        String msg = "";
                        // ConnectException counts as no connection even when the device reports a
                        // network.
                        if (NetworkUtil.isConnected(activity) && !(throwable instanceof ConnectException)) {
                            if (throwable instanceof SocketTimeoutException) {
                                msg = activity.getString(R.string.server_not_rechable);
                                getView().showError(msg);
                            } else if (throwable instanceof UnknownHostException) {
                                msg = activity.getString(R.string.server_not_available);
                                getView().showError(msg);
                            } else {
                                // Any other failure clears the list without a message and leaves
                                // the loading indicator as it was.
                                getView().clearVideos();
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
