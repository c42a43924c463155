/*
 * Runs the gallery requests for the manage-images screen and reports each result to the attached
 * ManageImageView. attachView must run first, because it stores the Activity used for user-facing
 * strings and passes the DataManager preferences to the view. Each request is subscribed on the
 * RxJava io scheduler and observed on the Android main thread, so all view calls in the callbacks
 * happen on the UI thread. A response counts as a success only when its status (or success, for
 * bulk uploads) equals "1". Any other value shows the try-again message. validateInput is a
 * synchronous check that either returns true or shows one message and returns false.
 */
package com.galderia.safar.ui.fragment.manage_images;

import android.app.Activity;

import rx.Subscriber;

import com.google.gson.Gson;
import com.galderia.safar.R;
import com.galderia.safar.data.model.DefaultResponse;
import com.galderia.safar.data.model.EditGalleryResponse;
import com.galderia.safar.data.model.ManageGalleryResponse;

import data.DataManager;
import api.ApiClient;
import network.NetworkUtil;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import base.BasePresenter;
import app.util2.DebugLog;
import app.view.ManageImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ManageImagePresenter extends BasePresenter<ManageImageView> {

    /**
     * The source of the preferences: the "USER_ID" value each request reads, and the object handed
     * to the view in attachView.
     */
    public DataManager dataManager;
    /**
     * Set only in attachView and null before that. validateInput and the callbacks that show a
     * try-again message read their strings through it.
     */
    private Activity activity;

    /**
     * Package-private, so the presenter is built through ManageImagePresenterFactory, which
     * supplies the DataManager from its Provider.
     */
    ManageImagePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    public void attachView(ManageImageView manageImageView, Activity activity) {
        // The Activity is stored before the view is attached, so it is ready before any request or
        // validation can use it.
        this.activity = activity;

        super.attachView(manageImageView);
        // getView() returns the view only after super.attachView has stored it, so this call has
        // to come after that line.
        getView().onSessionLoaded(dataManager.getPreferences());
    }

    /**
     * Changes the default and active flags of an existing image with a plain form request that
     * carries no file. On status "1" the view gets the returned data with true, the same flag
     * updateAlbumImageStatus uses.
     */
    void setImageStatus(final ApiClient apiClient, String mAlbumId, String mImageId, String mStatusDefault, String mStatusActive) {
        DebugLog.log("mAlbumId  > " + mAlbumId + " ");
        DebugLog.log("mImageId  > " + mImageId + " ");
        DebugLog.log("mStatusDefault  > " + mStatusDefault + " ");
        DebugLog.log("mStatusActive  > " + mStatusActive + " ");
        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId  > " + mUserId);

        // The keys become the request's parameter names. HashMap accepts null values, so a null
        // argument is stored as a null entry rather than being rejected here.
        Map<String,String> map = new HashMap<String,String>();
        map.put("album_id",mAlbumId);
        map.put("image_id",mImageId);
        map.put("default_key",mStatusDefault);
        map.put("status",mStatusActive);


        DebugLog.log("params  > " + map);

        // The network call runs on the io scheduler. The observeOn switch is what lets the
        // Subscriber touch the view on the main thread.
        apiClient.getApiService().updateImageStatus(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EditGalleryResponse>() {
                    @Override
                    public void onNext(EditGalleryResponse mResponse) {
                        // Loading is dismissed before the response is examined, so the indicator
                        // closes for a success, a non-"1" status and a null response alike.
                        ManageImagePresenter.this.getView().dismissLoading();

                        if (mResponse != null) {
                            DebugLog.log("mResponse  > " + new Gson().toJson(mResponse) + " ");
                            // Only the exact string "1" counts as success. The server's own
                            // message is shown, and the returned data goes to the view.
                            if (mResponse.getStatus().equals("1")) {
                                ManageImagePresenter.this.getView().showMessage(mResponse.getMessage());
                                ManageImagePresenter.this.getView().onImageSaved(mResponse.getData(), true);
                            } else {
                                ManageImagePresenter.this.getView().showMessage(ManageImagePresenter.this.activity.getString(R.string.try_again));
                            }
                        } else {
                            ManageImagePresenter.this.getView().showMessage(ManageImagePresenter.this.activity.getString(R.string.try_again));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    // A failure hides the progress indicator and says so.
                    @Override
                    public void onError(Throwable e) {
                        ManageImagePresenter.this.getView().dismissLoading();
                        ManageImagePresenter.this.getView().showMessage(ManageImagePresenter.this.activity.getString(R.string.try_again_after));
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Fetches the images of one album for the stored user. On success it passes the response data
     * to the view's setImages.
     */
    void loadImages(final ApiClient apiClient, String mAlbumId) {
        DebugLog.log(" albumId  > " + mAlbumId);
        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId  > " + mUserId);

        // The request sends exactly two parameters: user_id, taken from preferences, and the given
        // album_id.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", mUserId);
        map.put("album_id", mAlbumId);

        apiClient.getApiService().getGallery(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ManageGalleryResponse>() {
                    @Override
                    public void onNext(ManageGalleryResponse mResponse) {
                        if (mResponse != null) {
                            DebugLog.log("mResponse  > " + new Gson().toJson(mResponse) + " ");
                            if (mResponse.getStatus().equals("1")) {
                                // In this method loading is dismissed only in the success branch,
                                // just before the list is handed over.
                                ManageImagePresenter.this.getView().dismissLoading();

                                ManageImagePresenter.this.getView().setImages(mResponse.getData());
                            } else
                                ManageImagePresenter.this.getView().showMessage(ManageImagePresenter.this.activity.getString(R.string.try_again));
                        } else
                            ManageImagePresenter.this.getView().showMessage(ManageImagePresenter.this.activity.getString(R.string.try_again));
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures get the try_again_after text. Server-side refusals
                        // get try_again instead.
                        ManageImagePresenter.this.getView().showMessage(ManageImagePresenter.this.activity.getString(R.string.try_again_after));
                        DebugLog.log(" onError  > onError");
                        e.printStackTrace();
                    }
                });
    }

    /**
     * The checks run in order and stop at the first failure, so only one message is shown. A value
     * of 0 for either status means no choice was made. Example: mImage "", mIsEdit true,
     * mStatusDefault 1, mStatusActive 0. The image check is skipped because this is an edit, the
     * default check passes, and the message is select_active_status.
     */
    boolean validateInput(String mImage, int mStatusDefault, int mStatusActive, boolean mIsEdit) {
        String msg = "";
        // An empty image path is allowed when editing, because the existing image can be kept.
        if (mImage.isEmpty() && !mIsEdit) {
            msg = activity.getResources().getString(R.string.provide_a_image);
        } else if (mStatusDefault == 0) {
            msg = activity.getString(R.string.select_default_status);
        } else if (mStatusActive == 0) {
            msg = activity.getString(R.string.select_active_status);
        } else {
            // The connectivity check comes last, so it is reached only after every field check has
            // passed.
            if (NetworkUtil.isConnected(activity)) {
                return true;
            } else {
                msg = activity.getString(R.string.no_internet_connection);
            }
        }
        // Each path that reaches this line has already set msg, so the message shown is never the
        // initial empty string.
        getView().showMessage(msg);
        return false;
    }

    /**
     * Shared by the three multipart methods below, to wrap each plain string field as its own
     * text/plain request part.
     */
    private static final MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain");

    /**
     * Sends a replacement file together with the album id, image id and both flags for an image
     * that already exists. On status "1" the view's onImageSaved gets true.
     */
    void updateAlbumImageStatus(
            final ApiClient apiClient,
            MultipartBody.Part mMultipartBody, String mAlbumId, String mImageId,
            String mStatusDefault, String mStatusActive) {
        DebugLog.log("mMultipartBody  > " + mMultipartBody.headers() + " ");

        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId  > " + mUserId);

        // Each field becomes a separate text/plain body, because the multipart service call takes
        // the file part and each text part as separate arguments.
        RequestBody reqBodyAlbumId = RequestBody.create(MEDIA_TYPE_TEXT, mAlbumId);
        RequestBody reqBodyImageId = RequestBody.create(MEDIA_TYPE_TEXT, mImageId);
        RequestBody reqBodyDefaultKey = RequestBody.create(MEDIA_TYPE_TEXT, mStatusDefault);
        RequestBody reqBodyStatus = RequestBody.create(MEDIA_TYPE_TEXT, mStatusActive);

        apiClient.getApiService().updateGalleryImage(
                mMultipartBody, reqBodyAlbumId,
                reqBodyImageId, reqBodyDefaultKey,
                reqBodyStatus)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EditGalleryResponse>() {
                    @Override
                    public void onNext(EditGalleryResponse mResponse) {
                        // The multipart methods close a progress dialog, not the loading indicator
                        // used by setImageStatus and loadImages.
                        ManageImagePresenter.this.getView().dismissProgressDialog();
                        if (mResponse != null) {
                            if (mResponse.getStatus().equals("1")) {

                                ManageImagePresenter.this.getView().showMessage(mResponse.getMessage());
                                ManageImagePresenter.this.getView().onImageSaved(mResponse.getData(), true);
                            } else {
                                ManageImagePresenter.this.getView().showMessage(ManageImagePresenter.this.activity.getString(R.string.try_again));
                            }
                        } else {
                            ManageImagePresenter.this.getView().showMessage(ManageImagePresenter.this.activity.getString(R.string.try_again));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ManageImagePresenter.this.getView().dismissProgressDialog();
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Adds a new image to an album through addGalleryImage. It sends no image id, because the
     * image does not exist yet.
     */
    void updateAlbumImage(
            final ApiClient apiClient,
            MultipartBody.Part mMultipartBody,
            String mAlbumId, String mStatusDefault, String mStatusActive) {

        DebugLog.log("mMultipartBody  > " + mMultipartBody.headers() + " ");
        DebugLog.log(" mUserId  > " + dataManager.getPreferences().getString("USER_ID"));

        RequestBody reqBodyAlbumId = RequestBody.create(MEDIA_TYPE_TEXT, mAlbumId);

        RequestBody reqBodyDefaultKey = RequestBody.create(MEDIA_TYPE_TEXT, mStatusDefault);
        RequestBody reqBodyStatus = RequestBody.create(MEDIA_TYPE_TEXT, mStatusActive);

        apiClient.getApiService().addGalleryImage(
                mMultipartBody, reqBodyAlbumId,
                reqBodyDefaultKey, reqBodyStatus)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EditGalleryResponse>() {
                    @Override
                    public void onNext(EditGalleryResponse mResponse) {

                        ManageImagePresenter.this.getView().dismissProgressDialog();

                        if (mResponse != null) {
                            if (mResponse.getStatus().equals("1")) {
                                ManageImagePresenter.this.getView().showMessage(mResponse.getMessage());
                                // false tells the view that this image is newly added. The two
                                // update paths pass true.
                                ManageImagePresenter.this.getView().onImageSaved(mResponse.getData(), false);
                            } else {
                                ManageImagePresenter.this.getView().showMessage(ManageImagePresenter.this.activity.getString(R.string.try_again));
                            }
                        } else {
                            ManageImagePresenter.this.getView().showMessage(ManageImagePresenter.this.activity.getString(R.string.try_again));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ManageImagePresenter.this.getView().dismissProgressDialog();
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Uploads several files in a single request. They share one album id and one pair of flags, so
     * every file in the batch gets the same default and active values.
     */
    void uploadImages(
            final ApiClient apiClient,
            ArrayList<MultipartBody.Part> mMultipartBody, String mAlbumId,
            String mStatusDefault, String mStatusActive) {
        DebugLog.log("mMultipartBody size  > " + mMultipartBody.size() + " ");

        DebugLog.log(" mUserId  > " + dataManager.getPreferences().getString("USER_ID"));

        RequestBody reqBodyAlbumId = RequestBody.create(MEDIA_TYPE_TEXT, mAlbumId);
        RequestBody reqBodyDefaultKey = RequestBody.create(MEDIA_TYPE_TEXT, mStatusDefault);
        RequestBody reqBodyStatus = RequestBody.create(MEDIA_TYPE_TEXT, mStatusActive);

        apiClient.getApiService().uploadGalleryImages(
                mMultipartBody, reqBodyAlbumId,
                reqBodyDefaultKey, reqBodyStatus)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DefaultResponse>() {
                    @Override
                    public void onNext(DefaultResponse mResponse) {
                        DebugLog.log("mResponse  > " + mResponse + " ");

                        ManageImagePresenter.this.getView().dismissProgressDialog();
                        // The null check comes first and short-circuits, so getSuccess is never
                        // called on a null response. This response type reports success through
                        // getSuccess, not getStatus.
                        if (mResponse != null && mResponse.getSuccess().equals("1")) {
                            ManageImagePresenter.this.getView().showMessage(mResponse.getMessage());
                            // No data comes back from the bulk upload, so the view is only told
                            // that it finished.
                            ManageImagePresenter.this.getView().onImagesUploaded();
                        } else {
                            ManageImagePresenter.this.getView().showMessage(ManageImagePresenter.this.activity.getString(R.string.try_again));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ManageImagePresenter.this.getView().dismissProgressDialog();
                        e.printStackTrace();
                    }
                });
    }
}
