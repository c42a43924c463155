/*
 * Runs the network requests and input checks for the user-management screen and reports back to
 * the attached ManageUsersView. attachView must run first: it stores the activity used for strings
 * and connectivity checks, and sets the add button from the session. Each request is a string map
 * run on the io scheduler and delivered on the Android main thread. A status of "1" counts as
 * success. Every path ends the view's progress through hideLoading or showError.
 */
package com.galderia.safar.ui.fragment.manage_users;

import android.app.Activity;

import com.galderia.safar.R;
import com.galderia.safar.data.model.EditUserResponse;
import com.galderia.safar.data.model.UserListResponse;

import java.util.HashMap;
import java.util.Map;

import base.BasePresenter;
import app.util2.DebugLog;
import data.DataManager;
import api.ApiClient;
import network.NetworkUtil;
import views.ManageUsersView;

public class ManageUsersPresenter extends BasePresenter<ManageUsersView> {

    private Activity activity;
    /**
     * In this code it is used only to read the user session in attachView.
     */
    public DataManager dataManager;

    ManageUsersPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    void fetchUsers(ApiClient apiClient) {
        apiClient.getService().getUsers()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<UserListResponse>() {
                    @Override
                    public void onNext(UserListResponse response) {
                        // A null response counts as a failure and shows a retry message. Any
                        // status other than "1" just hides progress, with no message.
                        if (response != null) {
                            if (response.getStatus().equals("1")) {
                                DebugLog.log("mResponse  > " + response.getStatus() + " ");
                                getView().hideLoading();
                                getView().showUsers(response.getData());
                            } else {
                                getView().hideLoading();
                            }
                        } else {
                            getView().showError(activity.getString(R.string.try_again));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(activity.getString(R.string.try_again_after));
                        DebugLog.log(" onError  > onError");
                        e.printStackTrace();
                    }
                });
    }

    void updateUser(ApiClient apiClient, String mName, String mPhoneNumber, String mAddress, String mUserName, String password, String mType, String mStatus, String userId) {

        Map<String, String> body = new HashMap<>();
        // user_id picks the record to change. The password is sent even when empty, which
        // validateInput allows for edits.
        body.put("user_name", mUserName);
        body.put("name", mName);
        body.put("phone_number", mPhoneNumber);
        body.put("user_address", mAddress);
        body.put("type", mType);
        body.put("status", mStatus);
        body.put("user_id", userId);
        body.put("password", password);

        apiClient.getService().updateUser(body)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<EditUserResponse>() {
                    @Override
                    public void onNext(EditUserResponse response) {
                        DebugLog.log("mResponse   > " + (response != null ? response.getStatus() : null) + "  ");
                        if (response != null) {
                            if (response.getStatus().equals("1")) {
                                getView().showError(response.getMessage());
                                // The server message is shown as a toast through showError, then
                                // only the first entry of data is treated as the saved user.
                                getView().onUserSaved(true, response.getData().get(0));
                            }
                        }
                        // Runs after every response, after onUserSaved when the save succeeded.
                        getView().hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // showError also ends loading.
                        getView().showError(activity.getString(R.string.try_again_after));
                        e.printStackTrace();
                    }
                });
    }

    void addUser(ApiClient apiClient, String mName, String mPhoneNumber, String mAddress, String mUserName, String password, String mType, String mStatus) {

        // Uses the same keys as updateUser, except that there is no user_id.
        Map<String, String> body = new HashMap<>();
        body.put("user_name", mUserName);
        body.put("name", mName);
        body.put("phone_number", mPhoneNumber);
        body.put("password", password);
        body.put("user_address", mAddress);
        body.put("type", mType);
        body.put("status", mStatus);

        apiClient.getService().addUser(body)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<EditUserResponse>() {
                    @Override
                    public void onNext(EditUserResponse response) {
                        if (response != null) {
                            if (response.getStatus().equals("1")) {
                                getView().showError(response.getMessage());
                                // false tells the fragment to append a new row instead of
                                // replacing the selected one.
                                getView().onUserSaved(false, response.getData().get(0));
                            }
                        }
                        getView().hideLoading();
                        DebugLog.log("mResponse   > " + (response != null ? response.getStatus() : null) + "  ");
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(activity.getString(R.string.try_again_after));
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Checks fields in a fixed order and reports only the first problem: an empty name and an
     * empty user name give just the name message. Address is never checked. Returns true only when
     * every check passes and the device is online.
     */
    boolean validateInput(String mName, String mPhoneNumber, String mUserName, String password, boolean isEdit, int typePosition, int statusPosition) {
        if (mName.isEmpty()) {
            getView().showError(activity.getResources().getString(R.string.enter_name));
        } else if (mUserName.isEmpty()) {
            getView().showError(activity.getResources().getString(R.string.enter_user_name));
        } else if (mPhoneNumber.isEmpty()) {
            getView().showError(activity.getString(R.string.enter_mobile_number));
        } else if (!isEdit && password.isEmpty()) {
            getView().showError(activity.getString(R.string.enter_password));
        } else if (typePosition == 0) {
            getView().showError(activity.getString(R.string.select_user_type));
        } else if (statusPosition == 0) {
            getView().showError(activity.getString(R.string.select_user_status));
        } else {
            if (NetworkUtil.isConnected(activity)) {
                return true;
            } else {
                getView().showError(activity.getString(R.string.no_internet_connection));
            }

        }

        return false;
    }

    public void attachView(ManageUsersView mvpView, Activity activity) {
        // The activity is stored before the view is attached, and updateFab runs right after, so
        // the button matches the session each time a view attaches.
        this.activity = activity;
        super.attachView(mvpView);
        getView().updateFab(dataManager.getUserSession());
    }

}
