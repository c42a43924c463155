/*
 * Fetches the images of one album for the stored user and reports the outcome to the attached
 * view. attach must run before fetchImages, because the callbacks read the stored activity and
 * call getMvpView. The request runs on the RxJava io scheduler, and its results are observed on
 * the Android main thread, so every view call happens on the UI thread. Success ends with
 * showImages or clearImages followed by hideProgress. Failure ends with showError, which itself
 * hides the loading indicator.
 */
package com.galderia.safar.ui.fragment.gallery_image;

import com.galderia.safar.R;
import com.galderia.safar.data.model.GalleryResponse;

import data.DataManager;

import android.app.Activity;

import app.util2.DebugLog;

import api.ApiClient;
import network.NetworkUtil;
import base.BasePresenter;
import mvp.GalleryImageView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class GalleryImagePresenter extends BasePresenter<GalleryImageView> {

    public DataManager dataManager;
    private Activity activity;

    GalleryImagePresenter(final DataManager dataManager) {

        this.dataManager = dataManager;
    }

    public void attach(final GalleryImageView imageFragment, Activity activity) {

        this.activity = activity;
        super.attachView(imageFragment);

    }

    void fetchImages(final ApiClient apiProvider, String albumId) {
        DebugLog.log(" albumId  > " + albumId);
        // The user id comes from preferences under "USER_ID" and is sent as user_id together with
        // album_id.
        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId  > " + mUserId);
        final Map<String, String> map = new HashMap<>();
        map.put("user_id", mUserId);
        map.put("album_id", albumId);

        apiProvider.getApiService().getGalleryImages(map).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<GalleryResponse>() {

            @Override
            public void onError(Throwable e) {
                DebugLog.log(" onError  > onError");
                String msg;
                // The device's network state is checked again at failure time. When offline, every
                // error maps to the no-internet message. When online, connect, timeout and
                // unknown-host errors each get their own message, and any other error gets the
                // generic retry text.
                if (NetworkUtil.isNetworkAvailable(activity)) {
                    if (e instanceof ConnectException) {
                        msg = activity.getString(R.string.no_internet_connection);
                    } else if (e instanceof SocketTimeoutException) {
                        msg = activity.getString(R.string.server_not_rechable);
                    } else if (e instanceof UnknownHostException) {
                        msg = activity.getString(R.string.server_not_available);
                    } else {
                        msg = activity.getString(R.string.try_again_after);
                    }

                } else {
                    msg = activity.getString(R.string.no_internet_connection);
                }
                getMvpView().showError(msg);
                e.printStackTrace();
            }

            @Override
            public void onNext(GalleryResponse response) {

                // Only a status of "1" counts as success. A null response or any other status
                // clears the shown list instead.
                if (response != null && response.getStatus().equals("1")) {
                    getMvpView().showImages(response.getData());
                } else {
                    getMvpView().clearImages();
                }
                // Runs on both branches, so the progress indicator is hidden whether or not images
                // arrived.
                getMvpView().hideProgress();

            }

            @Override
            public void onCompleted() {
                DebugLog.log(" onCompleted  > onCompleted");
            }
        });

    }
}
