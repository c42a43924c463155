/*
 * Drives the manage-album screen: it checks user input before network calls, fetches the album
 * list, and creates or updates albums, reporting each result to a ManageAlbumView. bindView must
 * be called first, because it stores the Activity that every validator and response callback uses
 * for strings and connectivity checks, and it attaches the view that getView returns. Each network
 * method builds its request from the given fields, runs it on the RxJava io scheduler and handles
 * the reply on the Android main thread. There a status string of "1" counts as success, and
 * anything else shows a retry message.
 */
package com.galderia.safar.ui.fragment.manage_album;

import android.app.Activity;

import rx.Subscriber;

import com.galderia.safar.R;
import com.galderia.safar.data.model.EditAlbumResponse;
import com.galderia.safar.data.model.ManageAlbumListResponse;

import data.DataManager;
import api.ApiClient;
import network.NetworkUtil;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.util2.DebugLog;

import base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import album.ManageAlbumView;

public class ManageAlbumPresenter extends BasePresenter<ManageAlbumView> {

    /**
     * Source of preferences, read for the admin controls in bindView and for the logged user id.
     */
    public DataManager dataManager;
    /**
     * Set by bindView and null until then, so the validators and the response callbacks depend on
     * bindView having run.
     */
    private Activity activity;

    /**
     * Package-private, so it is built by ManageAlbumPresenterFactory with the injected
     * DataManager.
     */
    ManageAlbumPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Returns true only when the name is non-empty and the device is online. Each failed check
     * shows one message and returns, so an empty name while offline reports only the missing name.
     * A null name throws from isEmpty.
     */
    boolean validateAlbumName(String albumName) {
        if (albumName.isEmpty()) {
            getView().showMessage(activity.getResources().getString(R.string.enter_album_name));
            return false;
        }
        if (NetworkUtil.isConnected(activity)) {
            return true;
        } else {
            getView().showMessage(activity.getString(R.string.no_internet_connection));
            return false;
        }
    }

    /**
     * Runs the same checks as validateAlbumName plus a required image path, in the order name,
     * image, network. For example, a name with an empty path returns false with the image message,
     * and connectivity is never checked.
     */
    boolean validateAlbumForm(String albumName, String mImagePath) {
        if (albumName.isEmpty()) {
            getView().showMessage(activity.getResources().getString(R.string.enter_album_name));
            return false;
        }
        if (mImagePath.isEmpty()) {
            getView().showMessage(activity.getString(R.string.provide_a_image));
            return false;
        }
        if (NetworkUtil.isConnected(activity)) {
            return true;
        } else {
            getView().showMessage(activity.getString(R.string.no_internet_connection));
            return false;
        }
    }

    /**
     * Treats position 0 of either status as nothing chosen. For example, (2, 0) fails with the
     * active-status message, while (0, 0) reports only the default-status message.
     */
    boolean validateStatus(int mDefaultStatusPosition, int mStatusPosition) {
        if (mDefaultStatusPosition == 0) {
            getView().showMessage(activity.getString(R.string.select_default_status));
            return false;
        }
        if (mStatusPosition == 0) {
            getView().showMessage(activity.getString(R.string.select_active_status));
            return false;
        }
        if (NetworkUtil.isConnected(activity)) {
            return true;
        } else {
            getView().showMessage(activity.getString(R.string.no_internet_connection));
            return false;
        }
    }

    public void bindView(ManageAlbumView view, Activity activity) {
        this.activity = activity;
        super.attachView(view);
        // showAdminControls goes through getView(), so it must run after attachView.
        getView().showAdminControls(dataManager.getPreferences());
    }

    /**
     * Requests the albums of one category for one user. On success it hides loading and hands the
     * data list to the view. Only the success branch calls hideLoading; the other branches show a
     * message.
     */
    void fetchAlbums(ApiClient apiClient, final String mCategoryId, String mUserId) {
        DebugLog.log(" categoryId  > " + mCategoryId);
        DebugLog.log(" mUserId  > " + mUserId);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mUserId);
        params.put("category_id", mCategoryId);

        apiClient.getService().fetchAlbums(params)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ManageAlbumListResponse>() {
                    @Override
                    public void onNext(ManageAlbumListResponse mResponse) {
                        if (mResponse != null) {
                            // Success is exactly the status string "1"; any other value falls to
                            // the try_again message.
                            if (mResponse.getStatus().equals("1")) {
                                getView().hideLoading();
                                getView().showAlbums(mResponse.getData());
                            } else {
                                getView().showMessage(activity.getString(R.string.try_again));
                            }
                        } else {
                            getView().showMessage(activity.getString(R.string.try_again));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors land here and show try_again_after, a different message
                        // from the try_again shown for a non-"1" status.
                        getView().showMessage(activity.getString(R.string.try_again_after));
                        DebugLog.log(" onError  > onError");
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Updates an album's name, category and both statuses without an image, sent as a plain field
     * map. The default status goes under default_key and the active one under status. On success
     * the view gets the server message and the saved data, with true as the update flag.
     */
    void updateAlbumFields(ApiClient apiClient, String mAlbumName, String mCategoryId, String mAlbumId, String mDefaultStatus, String mActiveStatus) {
        DebugLog.log(" mUserId  > " + dataManager.getPreferences().getString("USER_ID"));
        DebugLog.log(" mAlbumName  > " + mAlbumName);
        DebugLog.log(" categoryId  > " + mCategoryId);
        DebugLog.log(" albumId  > " + mAlbumId);

        Map<String, String> params = new HashMap<>();
        params.put("album_name", mAlbumName);
        params.put("category_id", mCategoryId);
        params.put("album_id", mAlbumId);
        params.put("default_key", mDefaultStatus);
        params.put("status", mActiveStatus);

        apiClient.getService().updateAlbumFields(params)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EditAlbumResponse>() {
                    @Override
                    public void onNext(EditAlbumResponse mResponse) {
                        // Called before the response is checked, so every onNext outcome clears
                        // loading; onError does not.
                        getView().hideLoading();
                        if (mResponse != null) {
                            if (mResponse.getStatus().equals("1")) {
                                getView().showMessage(mResponse.getMessage());
                                getView().onAlbumSaved(mResponse.getData(), true);
                            } else {
                                getView().showMessage(activity.getString(R.string.try_again));
                            }
                        } else {
                            getView().showMessage(activity.getString(R.string.try_again));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showMessage(activity.getString(R.string.try_again_after));
                        e.printStackTrace();
                    }
                });
    }

    /**
     * The image variant of updateAlbumFields: the image travels as the given multipart part and
     * each text field as its own body. The parameter order differs from updateAlbumFields, which
     * takes the default status before the active one; here the active status comes first.
     */
    void updateAlbum(ApiClient apiClient, MultipartBody.Part mMultipartBody, String mAlbumName, String mCategoryId, String mAlbumId, String mActiveStatus, String mDefaultStatus) {
        // headers() is called on the part, so a null part throws before any request is built.
        DebugLog.log("mMultipartBody  > " + mMultipartBody.headers() + " ");
        DebugLog.log(" mUserId  > " + dataManager.getPreferences().getString("USER_ID"));
        DebugLog.log(" mAlbumName  > " + mAlbumName);
        DebugLog.log(" mCategoryId  > " + mCategoryId);
        DebugLog.log(" mAlbumId  > " + mAlbumId);

        // Each text field is wrapped as its own text/plain body so it can sit beside the image
        // part in one multipart request.
        RequestBody albumNameBody = RequestBody.create(MediaType.parse("text/plain"), mAlbumName);
        RequestBody albumIdBody = RequestBody.create(MediaType.parse("text/plain"), mAlbumId);
        RequestBody categoryIdBody = RequestBody.create(MediaType.parse("text/plain"), mCategoryId);
        RequestBody activeStatusBody = RequestBody.create(MediaType.parse("text/plain"), mActiveStatus);
        RequestBody defaultStatusBody = RequestBody.create(MediaType.parse("text/plain"), mDefaultStatus);

        // Arguments follow the service's order: image, name, category, album id, active, default.
        // This is not the order in which the bodies were built above.
        apiClient.getService().updateAlbumMultipart(mMultipartBody, albumNameBody, categoryIdBody, albumIdBody, activeStatusBody, defaultStatusBody)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EditAlbumResponse>() {
                    @Override
                    public void onNext(EditAlbumResponse mResponse) {
                        // This path uses the progress dialog rather than the loading indicator. It
                        // is dismissed on every outcome, including onError, where no message is
                        // shown.
                        getView().dismissProgressDialog();
                        if (mResponse != null) {
                            if (mResponse.getStatus().equals("1")) {
                                getView().showMessage(mResponse.getMessage());
                                getView().onAlbumSaved(mResponse.getData(), true);
                            } else {
                                getView().showMessage(activity.getString(R.string.try_again));
                            }
                        } else {
                            getView().showMessage(activity.getString(R.string.try_again));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().dismissProgressDialog();
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Works like updateAlbum but sends no album id. On success it passes false to onAlbumSaved,
     * where both update paths pass true.
     */
    void createAlbum(ApiClient apiClient, MultipartBody.Part mMultipartBody, String mAlbumName, String mCategoryId, String mActiveStatus, String mDefaultStatus) {

        DebugLog.log("mMultipartBody  > " + mMultipartBody.headers() + " ");
        DebugLog.log(" mUserId  > " + dataManager.getPreferences().getString("USER_ID"));
        DebugLog.log(" mAlbumName  > " + mAlbumName);
        DebugLog.log(" categoryId  > " + mCategoryId);

        RequestBody albumNameBody = RequestBody.create(MediaType.parse("text/plain"), mAlbumName);
        RequestBody categoryIdBody = RequestBody.create(MediaType.parse("text/plain"), mCategoryId);
        RequestBody activeStatusBody = RequestBody.create(MediaType.parse("text/plain"), mActiveStatus);
        RequestBody defaultStatusBody = RequestBody.create(MediaType.parse("text/plain"), mDefaultStatus);

        // Part order: image, name, category, active, default.
        apiClient.getService().addAlbum(mMultipartBody, albumNameBody, categoryIdBody, activeStatusBody, defaultStatusBody)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EditAlbumResponse>() {
                    @Override
                    public void onNext(EditAlbumResponse mResponse) {
                        getView().dismissProgressDialog();
                        if (mResponse != null) {
                            if (mResponse.getStatus().equals("1")) {
                                getView().showMessage(mResponse.getMessage());
                                getView().onAlbumSaved(mResponse.getData(), false);
                            } else {
                                getView().showMessage(activity.getString(R.string.try_again));
                            }
                        } else {
                            getView().showMessage(activity.getString(R.string.try_again));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only close the dialog and print the trace; the user sees no
                        // message.
                        getView().dismissProgressDialog();
                        e.printStackTrace();
                    }
                });
    }
}
