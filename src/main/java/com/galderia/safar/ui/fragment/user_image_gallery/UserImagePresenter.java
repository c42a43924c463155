/*
 * Runs the network calls for the user image screen and reports results to the attached
 * UserImageView. attachView must be called first, since both requests read the stored activity for
 * message strings and call getMvpView in their callbacks. fetchAlbumImages posts the user and
 * album ids and passes the image list to onImagesLoaded when the status is "1". saveSelectedImages
 * posts the new and previous id lists and reloads the images on success. Each request is
 * subscribed on IoScheduler and observed on MainScheduler.
 */
package com.galderia.safar.ui.fragment.user_image_gallery;

import data.DataManager;

import android.app.Activity;

import com.google.gson.Gson;
import com.galderia.safar.R;
import com.galderia.safar.data.model.DefaultResponse;
import com.galderia.safar.data.model.ManageGalleryResponse;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import api.ApiClient;
import base.BasePresenter;
import app.rx.ApiSubscriber;
import app.rx.IoScheduler;
import app.rx.MainScheduler;
import app.util2.DebugLog;
import app.view.UserImageView;

public class UserImagePresenter extends BasePresenter<UserImageView> {

    private Activity activity;
    public DataManager dataManager;

    @Inject
    UserImagePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Stores the activity used for message strings before the view is attached.
     */
    public void attachView(UserImageView mvpView, Activity activity) {
        this.activity = activity;
        super.attachView(mvpView);
    }

    void fetchAlbumImages(ApiClient apiClient, String albumId, String userId) {
        DebugLog.log(" albumId > "+albumId);
        DebugLog.log(" mUserId > "+userId);
        Map<String, String> data = new HashMap<>();
        data.put("user_id", userId);
        data.put("album_id", albumId);
        // The request body carries "user_id" and "album_id". Work runs on IoScheduler, and the
        // callbacks below are observed on MainScheduler.
        apiClient.getApi().getGallery(data).subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiSubscriber<ManageGalleryResponse>() {
                    @Override
                    public void onNext(ManageGalleryResponse mResponse) {
                        // A null body, a status other than "1" and a transport error all end in
                        // showError, which hides the progress dialog. Only success calls
                        // hideLoading first.
                        if (mResponse != null) {
                            // The whole response is turned into JSON with Gson only for the debug
                            // log.
                            DebugLog.log("mResponse Gallery ", ">>> " + new Gson().toJson(mResponse) + " ");
                            if (mResponse.getStatus().equals("1")) {
                                getMvpView().hideLoading();
                                getMvpView().onImagesLoaded(mResponse.getData());
                            } else {
                                getMvpView().showError(activity.getString(R.string.try_again));
                            }
                        } else {
                            getMvpView().showError(activity.getString(R.string.try_again));
                        }
                    }


                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // try_again_after covers failures that reach onError. try_again covers
                        // replies the server sent but did not accept.
                        getMvpView().showError(activity.getString(R.string.try_again_after));
                        DebugLog.log(" onError  > onError");
                        e.printStackTrace();
                    }
                });
    }


    void saveSelectedImages(ApiClient apiClient, String userId, String ids,String idOld) {
        // "image_id" carries the ids marked now, for example "5,9", and "selected_id" the ids
        // marked at the last load, for example "5,7". Either may be empty.
        Map<String, String> data = new HashMap<>();
        data.put("user_id", userId);
        data.put("image_id", ids);
        data.put("selected_id", idOld);
        apiClient.getApi().saveImageSelection(data).subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiSubscriber<DefaultResponse>() {
                    @Override
                    public void onNext(DefaultResponse mResponse) {
                        // Logged before the null check. For a null body, Gson writes the text
                        // null.
                        DebugLog.log("mResponse > " + new Gson().toJson(mResponse) + " ");
                        if (mResponse != null) {
                            // The server's success message is also shown through showError, which
                            // hides the progress dialog and shows a toast. The images are loaded
                            // again so the next save sends what the server now holds as idOld.
                            if (mResponse.getSuccess().equals("1")) {
                                getMvpView().showError(mResponse.getMessage());
                                getMvpView().loadImages();
                            } else {
                                getMvpView().showError(activity.getString(R.string.try_again));
                            }
                        } else {
                            getMvpView().showError(activity.getString(R.string.try_again));
                        }
                    }


                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same failure path as fetchAlbumImages: showError hides the progress
                        // dialog opened in confirmSelection.
                        getMvpView().showError(activity.getString(R.string.try_again_after));
                        DebugLog.log(" onError  > onError");
                        e.printStackTrace();
                    }
                });
    }

}
