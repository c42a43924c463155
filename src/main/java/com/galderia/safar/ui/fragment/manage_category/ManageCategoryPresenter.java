/*
 * Manages categories for one screen: it validates form input, fetches a user's category list, and
 * sends category creates and edits to the server through the ApiClient's service, reporting each
 * outcome to the attached ManageCategoryView. attachViewWithActivity must run before any other
 * method, because the validators and every callback read strings from the stored Activity, check
 * the network with it and call getView(). Each request subscribes on RxJava's io scheduler and
 * observes on the Android main thread, so the view calls in the callbacks run on the UI thread. A
 * request counts as successful only when the response is non-null and its status equals "1". The
 * validators send nothing themselves, and the request methods do no checks of their own.
 */
package com.galderia.safar.ui.fragment.manage_category;

import android.app.Activity;

import rx.Subscriber;

import com.galderia.safar.R;
import com.galderia.safar.data.model.EditCategoryResponse;
import com.galderia.safar.data.model.ManageCategoryListResponse;

import app.util2.DebugLog;

import data.DataManager;
import api.ApiClient;
import network.NetworkUtil;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.google.gson.Gson;
import base.BasePresenter;
import views.ManageCategoryView;

import java.util.HashMap;
import java.util.Map;

public class ManageCategoryPresenter extends BasePresenter<ManageCategoryView> {

    /**
     * Supplies the preferences passed to the view on attach and read for logging; it is injected
     * through the constructor by ManageCategoryPresenter_Factory.
     */
    public DataManager dataManager;
    /**
     * Null until attachViewWithActivity runs, so any validator or callback before then would fail
     * on the first getString call.
     */
    private Activity activity;

    /**
     * Package-private, so instances come from ManageCategoryPresenter_Factory in this package.
     */
    ManageCategoryPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The activity is stored and the view attached before showUserType is called, since getView()
     * needs the attached view and later calls need the activity.
     */
    public void attachViewWithActivity(ManageCategoryView view, Activity activity) {
        this.activity = activity;
        super.attachView(view);
        getView().showUserType(dataManager.getPreferences());
    }

    /**
     * Position 0 of each selector counts as no choice, and only the first failing check shows a
     * message: with defaultPosition 2 and activePosition 0 it shows select_active_status and
     * returns false. It returns true only when both positions are non-zero and a network
     * connection exists.
     */
    boolean validateStatusFields(int defaultPosition, int activePosition) {
        boolean status = false;
        if (defaultPosition == 0) {
            getView().showMessage(activity.getString(R.string.select_default_status));
        } else if (activePosition == 0) {
            getView().showMessage(activity.getString(R.string.select_active_status));
        } else {
            if (NetworkUtil.isNetworkConnected(activity)) {
                status = true;
            } else {
                getView().showMessage(activity.getString(R.string.no_internet_connection));
            }
        }
        return status;
    }

    /**
     * Both strings must be non-null, and isEmpty does not trim, so a name of " " passes.
     */
    boolean validateEditCategory(String name, String description) {
        boolean status = false;
        if (name.isEmpty()) {
            getView().showMessage(activity.getResources().getString(R.string.enter_category_name));
        } else if (description.isEmpty()) {
            getView().showMessage(activity.getString(R.string.enter_category_description));
        } else {
            if (NetworkUtil.isNetworkConnected(activity)) {
                status = true;
            } else {
                getView().showMessage(activity.getString(R.string.no_internet_connection));
            }
        }
        return status;
    }

    /**
     * Adds an image check after the two text checks: with the name and description filled but
     * imagePath "", it shows provide_a_image and returns false.
     */
    boolean validateAddCategory(String name, String description, String imagePath) {
        boolean status = false;
        if (name.isEmpty()) {
            getView().showMessage(activity.getResources().getString(R.string.enter_category_name));
        } else if (description.isEmpty()) {
            getView().showMessage(activity.getString(R.string.enter_category_description));
        } else if (imagePath.isEmpty()) {
            getView().showMessage(activity.getString(R.string.provide_a_image));
        } else {
            if (NetworkUtil.isNetworkConnected(activity)) {
                status = true;
            } else {
                getView().showMessage(activity.getString(R.string.no_internet_connection));
            }
        }
        return status;
    }

    /**
     * The user id is the only form field sent, under the key user_id.
     */
    void fetchCategories(ApiClient mApiClient, String mUserId) {

        DebugLog.log(" mUserId  << " + mUserId + " >>");
        Map<String, String> mMap = new HashMap<>();
        mMap.put("user_id", mUserId);

        mApiClient.getApiService().fetchCategoryList(mMap).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ManageCategoryListResponse>() {
            @Override
            public void onNext(ManageCategoryListResponse mResponse) {
                DebugLog.log("mResponse  > " + new Gson().toJson(mResponse) + " ");
                // A null response or any status other than "1" shows try_again, which differs from
                // the try_again_after message for a transport error in onError.
                if (mResponse != null && mResponse.getStatus().equals("1")) {
                    getView().hideLoading();
                    // showCategories replaces the list, so repeated fetches do not append to it.
                    getView().showCategories(mResponse.getData());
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
                DebugLog.log(" onError  > onError");
                e.printStackTrace();
            }
        });
    }

    /**
     * Sends the edited fields of an existing category as a plain form, without a new image.
     */
    void updateCategoryFields(ApiClient mApiClient, String mCategoryName, String mDescription, String mCategoryId, String mDefaultKey, String mStatus) {
        // USER_ID is read here only for the log and is not added to the request map.
        DebugLog.log(" mUserId  > " + dataManager.getPreferences().getString("USER_ID"));
        DebugLog.log(" mCategoryId  > " + mCategoryId);

        // These map keys are sent as the form field names, so renaming one changes what the server
        // receives.
        Map<String, String> mMap = new HashMap<>();
        mMap.put("category_name", mCategoryName);
        mMap.put("category_id", mCategoryId);
        mMap.put("description", mDescription);
        mMap.put("default_key", mDefaultKey);
        mMap.put("status", mStatus);


        mApiClient.getApiService().updateCategory(mMap).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<EditCategoryResponse>() {
            @Override
            public void onNext(EditCategoryResponse mResponse) {
                if (mResponse != null && mResponse.getStatus().equals("1")) {
                    getView().showMessage(mResponse.getMessage());
                    // The true flag marks the save as an edit, while addCategory passes false.
                    getView().onCategorySaved(mResponse.getData(), true);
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
     * The same edit as updateCategoryFields, but sent as a multipart request with an image part,
     * and each text field is wrapped as a text/plain RequestBody.
     */
    void updateCategoryMultipart(ApiClient mApiClient, MultipartBody.Part mMultipartBody, String mCategoryName, String mDescription, String mCategoryId, String mDefaultKey, String mStatus) {

        DebugLog.log("mMultipartBody  > " + mMultipartBody.headers() + " ");
        DebugLog.log(" mUserId  > " + dataManager.getPreferences().getString("USER_ID"));
        DebugLog.log(" mCategoryId  > " + mCategoryId);
        DebugLog.log(" mCategoryName  > " + mCategoryName);
        DebugLog.log(" mDescription  > " + mDescription);

        RequestBody categoryNameBody = RequestBody.create(MediaType.parse("text/plain"), mCategoryName);
        RequestBody categoryIdBody = RequestBody.create(MediaType.parse("text/plain"), mCategoryId);
        RequestBody descriptionBody = RequestBody.create(MediaType.parse("text/plain"), mDescription);
        RequestBody defaultKeyBody = RequestBody.create(MediaType.parse("text/plain"), mDefaultKey);
        RequestBody statusBody = RequestBody.create(MediaType.parse("text/plain"), mStatus);

        // The bodies are passed in the order name, description, id, default key, status, which
        // differs from the order they are built in, so any change must keep the service method's
        // parameter order.
        mApiClient.getApiService().updateCategoryMultipart(mMultipartBody,
                categoryNameBody, descriptionBody, categoryIdBody, defaultKeyBody, statusBody).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<EditCategoryResponse>() {
            @Override
            public void onNext(EditCategoryResponse mResponse) {
                // The progress dialog is hidden before the status check, so it closes in both the
                // success and the failure branch.
                getView().hideProgressDialog();
                if (mResponse != null && mResponse.getStatus().equals("1")) {
                    getView().showMessage(mResponse.getMessage());
                    getView().onCategorySaved(mResponse.getData(), true);
                } else {
                    getView().showMessage(activity.getString(R.string.try_again));
                }

            }

            @Override
            public void onCompleted() {
                DebugLog.log(" onCompleted  > onCompleted");
            }

            // On failure the upload dialog is closed but no message is shown.
            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialog();
                e.printStackTrace();
            }
        });
    }

    /**
     * Builds the same multipart request as updateCategoryMultipart, but without a category id
     * part.
     */
    void addCategory(ApiClient mApiClient, MultipartBody.Part mMultipartBody, String categoryName, String description, String defaultKey, String status) {

        DebugLog.log("mMultipartBody  > " + mMultipartBody.headers() + " ");
        DebugLog.log(" mUserId  > " + dataManager.getPreferences().getString("USER_ID"));

        RequestBody categoryNameBody = RequestBody.create(MediaType.parse("text/plain"), categoryName);
        RequestBody descriptionBody = RequestBody.create(MediaType.parse("text/plain"), description);
        RequestBody defaultKeyBody = RequestBody.create(MediaType.parse("text/plain"), defaultKey);
        RequestBody statusBody = RequestBody.create(MediaType.parse("text/plain"), status);

        mApiClient.getApiService().addCategoryMultipart(mMultipartBody, categoryNameBody, descriptionBody, defaultKeyBody, statusBody).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<EditCategoryResponse>() {
            @Override
            public void onNext(EditCategoryResponse mResponse) {
                getView().hideProgressDialog();
                if (mResponse != null && mResponse.getStatus().equals("1")) {
                    getView().showMessage(mResponse.getMessage());
                    // False tells the view that this saved category is a new one, not an edit.
                    getView().onCategorySaved(mResponse.getData(), false);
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
                getView().hideProgressDialog();
                e.printStackTrace();
            }
        });
    }
}
