/*
 * Loads the albums of a category for the attached view. It builds a request from the stored user
 * id and the category id, runs it on the IO scheduler, and handles the result on the main thread.
 * A success status shows the albums, any other response clears them, and a failure is turned into
 * one of four user-facing messages. attachView must run before fetchAlbums, because onError reads
 * activity.
 */
package com.galderia.safar.ui.fragment.album;

import android.app.Activity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.galderia.safar.R;
import com.galderia.safar.data.model.AlbumListResponse;

import data.DataManager;
import app.util2.DebugLog;
import api.ApiClient;
import network.NetworkUtil;
import base.BasePresenter;
import views.AlbumView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class AlbumPresenter extends BasePresenter<AlbumView> {

    public DataManager dataManager;

    private Activity activity;


    AlbumPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The activity is kept for string resources and for the network check in onError.
     */
    public void attachView(AlbumView albumView, Activity activity) {
        this.activity = activity;
        super.attachView(albumView);
    }

    void fetchAlbums(ApiClient apiClient, String categoryId) {
        DebugLog.log(" categoryId > "+categoryId);
        // The user id comes from stored preferences under "USER_ID" and is sent as "user_id".
        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId > "+mUserId);
        Map<String,String> stringMap = new HashMap<>();
        stringMap.put("user_id",mUserId);
        stringMap.put("category_id",categoryId);
        // The network call runs on Schedulers.io(), and the callbacks run on the main thread so
        // they can update views.
        apiClient.getApi().getAlbums(stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AlbumListResponse>() {
                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.log(" onError  > onError");
                        // Check order: no network or a ConnectException gives
                        // no_internet_connection, SocketTimeoutException gives
                        // server_not_rechable, UnknownHostException gives server_not_available,
                        // and anything else gives try_again_after. So a timeout with the network
                        // up shows server_not_rechable.
                        if (NetworkUtil.isNetworkAvailable(activity) && !(e instanceof ConnectException)) {
                            if (e instanceof SocketTimeoutException) {
                                getView().showError(activity.getString(R.string.server_not_rechable));
                            } else if (e instanceof UnknownHostException) {
                                getView().showError(activity.getString(R.string.server_not_available));
                            } else {
                                getView().showError(activity.getString(R.string.try_again_after));
                            }
                        } else {
                            getView().showError(activity.getString(R.string.no_internet_connection));
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(AlbumListResponse response) {
                        // Only a status of "1" counts as success. hideProgress runs in both
                        // branches.
                        if (response != null && response.getStatus().equals("1")) {
                            getView().showAlbums(response.getData());
                        } else {
                            getView().clearAlbums();
                        }
                        getView().hideProgress();
                    }
                });
    }
}
