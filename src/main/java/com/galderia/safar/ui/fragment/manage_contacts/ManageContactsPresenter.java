/*
 * Drives the manage-contacts screen: it checks form input, then loads, adds and edits the user's
 * members through the API client, and reports each result back to the attached ManageContactsView.
 * Every request reads the user id stored under USER_ID in the DataManager preferences. Each
 * request runs on the Rx io scheduler and delivers its callbacks on the Android main thread, so
 * view methods can be called directly. attachView must run before validateInput or any callback,
 * because those read the Activity it stores for string resources and the network check. A response
 * counts as a success only when its status equals "1".
 */
package com.galderia.safar.ui.fragment.manage_contacts;

import android.app.Activity;

import rx.Subscriber;

import com.galderia.safar.R;
import com.galderia.safar.data.model.AddMemberResponse;
import com.galderia.safar.data.model.EditMemberResponse;
import com.galderia.safar.data.model.MemberListResponse;

import data.DataManager;
import app.util2.DebugLog;
import api.ApiClient;
import network.NetworkUtil;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import base.BasePresenter;
import com.google.gson.Gson;
import mvp.ManageContactsView;

import java.util.HashMap;
import java.util.Map;

public class ManageContactsPresenter extends BasePresenter<ManageContactsView> {

    /**
     * Supplied through the constructor; its preferences give both the USER_ID sent with every
     * request and the argument for updateFabVisibility.
     */
    public DataManager dataManager;
    /**
     * Set only in attachView and used for string lookups and the connectivity check, so it stays
     * null until a view is attached.
     */
    private Activity activity;

    ManageContactsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing one message: empty
     * name, then empty phone, then no network. For example, an empty name with no network reports
     * only the name message. The address is not checked. Returns true only when all three checks
     * pass.
     */
    boolean validateInput(String mName, String mPhone) {

        if (mName.isEmpty()) {
            getView().showMessage(activity.getResources().getString(R.string.enter_member_name));
            return false;
        }
        else if (mPhone.isEmpty()) {
            getView().showMessage(activity.getString(R.string.enter_mobile_number));
            return false;
        }

        else if (!NetworkUtil.isNetworkAvailable(activity)) {
            getView().showMessage(activity.getString(R.string.no_internet_connection));
            return false;
        }
        return true;
    }

    /**
     * Stores the Activity before attaching the view, then lets the view set its floating button
     * visibility from the stored preferences.
     */
    public void attachView(ManageContactsView mvpView,Activity activity) {

        this.activity=activity;

        super.attachView(mvpView);
        getView().updateFabVisibility(dataManager.getPreferences());
    }

    /**
     * Fetches the member list for the stored user id and hands its data to showMembers when the
     * status is "1".
     */
    void loadMembers(ApiClient apiClient) {

        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId > " + mUserId);

       apiClient.getService().getMemberList(mUserId)
               .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberListResponse>() {
                    @Override
                    public void onNext(MemberListResponse mResponse) {

                        if(mResponse != null){

                            // A status other than "1" only hides the loading indicator, with no
                            // message and no list update.
                            if(mResponse.getStatus().equals("1")){

                                DebugLog.log("mResponse > " + new Gson().toJson(mResponse) + " ");

                                getView().hideLoading();
                                getView().showMembers(mResponse.getData());
                            }
                            else {
                                getView().hideLoading();
                            }
                        }
                        else {
                            // A null response shows the retry message.
                            getView().showMessage(activity.getString(R.string.try_again));

                        }
                    }
                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing failure ends here with the generic retry
                        // message.
                        getView().showMessage(activity.getString(R.string.try_again_after));
                        DebugLog.log(" onError  > onError");
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Sends the new member as a field map with the keys user_id, name, phone_number and address;
     * these key names must match what the server reads.
     */
    void addMember(ApiClient apiClient, String mName,String mPhone,String mAddress) {

        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId  > " + mUserId);

        Map<String, String> params = new HashMap<>();
        params.put("user_id",mUserId);
        params.put("name",mName);
        params.put("phone_number",mPhone);
        params.put("address",mAddress);
        apiClient.getService().addMember(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddMemberResponse>() {    @Override
                public void onNext(AddMemberResponse mResponse) {

                    if(mResponse != null){
                        if(mResponse.getStatus().equals("1")){
                            getView().showMessage(mResponse.getMessage());
                            // Only the first item of the returned data list is passed on, with
                            // false as the flag that marks a save rather than an edit.
                            getView().onMemberSaved(false,mResponse.getData().get(0));
                        }
                    }
                    // Runs after a null, a failed or a successful response alike.
                    getView().hideLoading();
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
     * Same request as addMember, but as a multipart upload: mMultipartBody carries the file part
     * and each text field is wrapped as a text/plain body.
     */
    void addMemberMultipart(ApiClient apiClient, String mName, String mPhone, String mAddress, MultipartBody.Part mMultipartBody) {

        DebugLog.log("mMultipartBody  > " + mMultipartBody.headers() + " ");
        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId > " + mUserId);

        RequestBody mNameBody;
        RequestBody mPhoneBody;
        RequestBody mAddressBody;
        RequestBody mUserIdBody = null;

        mNameBody = RequestBody.create(MediaType.parse("text/plain"), mName);
        mPhoneBody = RequestBody.create(MediaType.parse("text/plain"), mPhone);
        mAddressBody = RequestBody.create(MediaType.parse("text/plain"), mAddress);
        mUserIdBody = RequestBody.create(MediaType.parse("text/plain"), mUserId);

        // All four text arguments are RequestBody, so the compiler cannot catch a swapped order;
        // they must follow the order of the service method's parameters.
        apiClient.getService().addMemberMultipart(mMultipartBody,mNameBody,mPhoneBody,mAddressBody,mUserIdBody)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddMemberResponse>() {
                    @Override
                    public void onNext(AddMemberResponse mResponse) {

                        if(mResponse != null){
                            if(mResponse.getStatus().equals("1")){
                                getView().showMessage(mResponse.getMessage());
                                getView().onMemberSaved(false,mResponse.getData().get(0));
                            }
                        }
                        // Both indicators are cleared whatever the response status is.
                        getView().hideLoading();
                        getView().hideProgressDialog();

                    }
                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The dialog is dismissed before the message is shown.
                        getView().hideProgressDialog();
                        getView().showMessage(activity.getString(R.string.try_again_after));
                        e.printStackTrace();
                    }
                });

    }

    /**
     * Like addMember, but it also sends member_id. The returned item updates the list through
     * onMemberEdited with true instead of being added.
     */
    void editMember(ApiClient apiClient,String mName,String mPhone,String mAddress,String mId) {

        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId  > " + mUserId);

        Map<String, String> params = new HashMap<>();
        params.put("user_id",mUserId);
        params.put("member_id",mId);
        params.put("name",mName);
        params.put("phone_number",mPhone);
        params.put("address",mAddress);

        // Logs the whole map, member id included.
        DebugLog.log("params > " + params + " ");

        apiClient.getService().editMember(params)
        .subscribeOn(rx.schedulers.Schedulers.io())
         .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
         .subscribe(new Subscriber<EditMemberResponse>() {
             @Override
             public void onNext(EditMemberResponse mResponse) {

                 getView().hideLoading();
                 if(mResponse != null){
                     if(mResponse.getStatus().equals("1")){

                         getView().showMessage(mResponse.getMessage());
                         getView().onMemberEdited(true, mResponse.getData().get(0));
                     }
                 }
                     getView().hideLoading();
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
     * Multipart form of editMember: it adds the member id as a fifth text/plain part alongside the
     * user id and the file part, and reports success through onMemberEdited with true.
     */
    public void editMemberMultipart(ApiClient apiClient, String mName, String mPhone, String mAddress, String mId, MultipartBody.Part mMultipartBody) {

        DebugLog.log("mMultipartBody > " + mMultipartBody.headers() + " ");
        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId > " + mUserId);

        RequestBody mNameBody;
        RequestBody mPhoneBody;
        RequestBody mAddressBody;
        RequestBody mUserIdBody = null;
        RequestBody mIdBody = null;

        mNameBody = RequestBody.create(MediaType.parse("text/plain"), mName);
        mPhoneBody = RequestBody.create(MediaType.parse("text/plain"), mPhone);
        mAddressBody = RequestBody.create(MediaType.parse("text/plain"), mAddress);
        mUserIdBody = RequestBody.create(MediaType.parse("text/plain"), mUserId);
        mIdBody = RequestBody.create(MediaType.parse("text/plain"), mId);

        // The two id bodies are both RequestBody arguments, so passing mIdBody and mUserIdBody in
        // the wrong order would still compile.
        apiClient.getService().editMemberMultipart(mMultipartBody,mNameBody,mPhoneBody,mAddressBody,mUserIdBody,mIdBody)
         .subscribeOn(rx.schedulers.Schedulers.io())
         .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EditMemberResponse>() {
                    @Override
                    public void onNext(EditMemberResponse mResponse) {

                        if(mResponse != null){
                            if(mResponse.getStatus().equals("1")){
                                getView().showMessage(mResponse.getMessage());
                                getView().onMemberEdited(true, mResponse.getData().get(0));
                            }
                        }
                        getView().hideLoading();
                        getView().hideProgressDialog();
                    }
                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgressDialog();
                        getView().showMessage(activity.getString(R.string.try_again_after));
                        e.printStackTrace();
                    }
                });

    }
}
