/*
 * Runs the requests for a contacts screen: load members, add a member and edit a member, each with
 * a plain or a multipart variant, and reports the results to the attached ContactsView. Each
 * request reads the user id from the DataManager preferences and builds either a form map or
 * text/plain parts. It runs the call on the io scheduler and handles the outcome on the Android
 * main thread. attachView must run before validateInput or any request callback, because they read
 * the stored activity for strings and the connectivity check. A response counts as success only
 * when its status is the string "1". On any other status no message is shown and loading is ended.
 */
package com.galderia.safar.ui.fragment.contacts;

import android.app.Activity;

import rx.Subscriber;

import com.galderia.safar.R;
import com.galderia.safar.data.model.AddMemberResponse;
import com.galderia.safar.data.model.EditMemberResponse;
import com.galderia.safar.data.model.MemberListResponse;

import data.DataManager;
import api.ApiClient;
import network.NetworkUtil;

import app.util2.DebugLog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

import mvp.ContactsView;

import com.google.gson.Gson;

import base.BasePresenter;

public class ContactsPresenter extends BasePresenter<ContactsView> {


    /**
     * Supplies the preferences that every request reads for USER_ID, and that attachView hands to
     * the view.
     */
    public DataManager dataManager;
    /**
     * Set only in attachView and null until then. Every message string and the connectivity check
     * go through it.
     */
    private Activity activity;

    /**
     * Package-private. ContactsPresenter_Factory creates instances with the injected DataManager.
     */
    ContactsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Checks in a fixed order: empty name, then empty phone, then connectivity. It shows only the
     * first failure's message and returns false. For example, name "" with phone "" reports just
     * the name message. A null argument throws on isEmpty.
     */
    boolean validateInput(String name, String phone) {
        if (name.isEmpty()) {
            getMvpView().showMessage(activity.getResources().getString(R.string.enter_member_name));
            return  false;
        } else if (phone.isEmpty()) {
            getMvpView().showMessage(activity.getString(R.string.enter_mobile_number));
            return  false;
        } else if (!NetworkUtil.isNetworkConnected(activity)) {
            getMvpView().showMessage(activity.getString(R.string.no_internet_connection));
            return false;
        }
        return true;
    }

    /**
     * Fetches the members of the stored user. On status "1" it hides loading, then passes the data
     * list to onMembersLoaded.
     */
    void loadMembers(ApiClient mApiClient) {
        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId > "+mUserId);

        mApiClient.getApiService().getMemberList(mUserId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberListResponse>() {
                    @Override
                    public void onNext(MemberListResponse mResponse) {
                        // A null response only shows the retry message. hideLoading is not called
                        // on this path.
                        if(mResponse != null) {
                            if (mResponse.getStatus().equals("1")) {
                                DebugLog.log("mResponse > " + new Gson().toJson(mResponse) + " ");
                                getMvpView().hideLoading();
                                getMvpView().onMembersLoaded(mResponse.getData());
                            } else {
                                getMvpView().hideLoading();
                            }
                        } else {
                            getMvpView().showMessage(activity.getString(R.string.try_again));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every kind of failure gets the same message, whether network or parsing.
                        // Whether loading stops is left to the view's showMessage.
                        getMvpView().showMessage(activity.getString(R.string.try_again_after));
                        DebugLog.log(" onError  > onError");
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Sends the user id, name, number and address as four string fields. On status "1" it shows
     * the server message and passes the first returned member to onMemberAdded with false.
     */
    void addMember(ApiClient mApiClient, String mName, String mNumber, String mAddress) {
        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId > "+mUserId);

        // The keys are the field names passed to addMember. HashMap accepts null values, so an
        // empty address can be sent as is.
        Map<String, String> mMap = new HashMap<>();

        mMap.put("user_id",mUserId);
        mMap.put("name",mName);
        mMap.put("phone_number",mNumber);
        mMap.put("address",mAddress);

        mApiClient.getApiService().addMember(mMap)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddMemberResponse>() {
                    @Override
                    public void onNext(AddMemberResponse mResponse) {
                        // Logged before the null check. Gson writes a null response as the text
                        // "null".
                        DebugLog.log("mResponse", ">> " + new Gson().toJson(mResponse) + " ");
                        if (mResponse != null) {
                            DebugLog.log("getStatus > " + mResponse.getStatus() + " ");
                            if (mResponse.getStatus().equals("1")) {
                                    getMvpView().showMessage(mResponse.getMessage());
                                    // get(0) takes the first entry, so the data list must be
                                    // non-empty whenever the status is "1".
                                    getMvpView().onMemberAdded(false, mResponse.getData().get(0));
                                DebugLog.log("if "," if ");
                            } else {
                                DebugLog.log("else "," else ");
                            }
                        }
                        // Runs for every delivered response, including a null one and any non-"1"
                        // status.
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the message is shown and hideLoading is not called.
                        getMvpView().showMessage(activity.getString(R.string.try_again_after));
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Multipart form of addMember. The file part is sent together with four text parts built from
     * name, number, address and user id.
     */
    void addMemberMultipart(ApiClient mApiClient, String mName, String mNumber, String mAddress, MultipartBody.Part mMultipartBody) {
        // The part's headers are read for the log, so the part must be non-null.
        DebugLog.log("mMultipartBody > "+mMultipartBody.headers()+" ");
        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId > "+mUserId);
        // Each text field is wrapped as a text/plain body so it can be passed next to the file
        // part.
        RequestBody mRequestName = RequestBody.create(MediaType.parse("text/plain"), mName);
        RequestBody mRequestNumber = RequestBody.create(MediaType.parse("text/plain"), mNumber);
        RequestBody mRequestAddress = RequestBody.create(MediaType.parse("text/plain"), mAddress);
        RequestBody mRequestUserId = RequestBody.create(MediaType.parse("text/plain"), mUserId);
        // The arguments go in the order name, number, address, user id, matching the parameters of
        // addMemberMultipart.
        mApiClient.getApiService().addMemberMultipart(mMultipartBody, mRequestName,mRequestNumber,mRequestAddress,mRequestUserId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddMemberResponse>() {
            @Override
            public void onNext(AddMemberResponse mResponse) {
                // Unlike addMember, a non-"1" status falls through silently without logging.
                if (mResponse != null) {
                    DebugLog.log("mResponse> "+new Gson().toJson(mResponse) +" ");
                    if (mResponse.getStatus().equals("1")) {
                            getMvpView().showMessage(mResponse.getMessage());
                            getMvpView().onMemberAdded(false, mResponse.getData().get(0));
                        }
                }
                // Both calls run for every delivered response, so the view can leave its upload
                // state even when the status is not "1".
                getMvpView().hideLoading();
                getMvpView().onUploadFinished();
            }

            @Override
            public void onCompleted() {
                DebugLog.log(" onCompleted  > onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                // The upload state is reset before the message is shown. hideLoading is not called
                // on error.
                getMvpView().onUploadFinished();
                getMvpView().showMessage(activity.getString(R.string.try_again_after));
                e.printStackTrace();
            }
        });
    }

    /**
     * Same as addMember but also sends member_id. Success is reported through onMemberEdited with
     * true.
     */
    void editMember(ApiClient mApiClient, String mName, String mNumber,
                    String mAddress, String mMemberId) {
        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId > "+mUserId);

        Map<String, String> mMap = new HashMap<>();

        mMap.put("user_id",mUserId);
        mMap.put("member_id",mMemberId);
        mMap.put("name",mName);
        mMap.put("phone_number",mNumber);
        mMap.put("address",mAddress);

        mApiClient.getApiService().editMember(mMap)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EditMemberResponse>() {
                    @Override
                    public void onNext(EditMemberResponse mResponse) {
                        // Loading is hidden before the status check so it ends before any success
                        // message. The later call repeats it.
                        getMvpView().hideLoading();
                        if (mResponse != null) {
                            if(mResponse.getStatus().equals("1")) {
                                getMvpView().showMessage(mResponse.getMessage());
                                // As with adding, the data list must hold at least one entry when
                                // the status is "1".
                                getMvpView().onMemberEdited(true, mResponse.getData().get(0));
                            }
                        }
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the other requests, errors only show the retry message.
                        getMvpView().showMessage(activity.getString(R.string.try_again_after));
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Multipart edit: the same five parts as addMemberMultipart, plus a text/plain member id part.
     */
    void editMemberMultipart(ApiClient mApiClient, String mName, String mNumber,
                             String mAddress, String mMemberId, MultipartBody.Part mMultipartBody) {
        DebugLog.log("mMultipartBody > "+mMultipartBody.headers()+" ");
        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId > "+mUserId);
        RequestBody mRequestName = RequestBody.create(MediaType.parse("text/plain"), mName);
        RequestBody mRequestNumber = RequestBody.create(MediaType.parse("text/plain"), mNumber);
        RequestBody mRequestAddress = RequestBody.create(MediaType.parse("text/plain"), mAddress);
        RequestBody mRequestUserId = RequestBody.create(MediaType.parse("text/plain"), mUserId);
        RequestBody mRequestMemberId = RequestBody.create(MediaType.parse("text/plain"), mMemberId);

        // This is the same order as addMemberMultipart, with member id appended last.
        mApiClient.getApiService().editMemberMultipart(mMultipartBody, mRequestName,mRequestNumber,mRequestAddress,mRequestUserId,
                mRequestMemberId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EditMemberResponse>() {
                    @Override
                    public void onNext(EditMemberResponse mResponse) {
                        // A null response skips logging but still reaches the two reset calls
                        // below.
                        if (mResponse != null) {
                            DebugLog.log("mResponse", ">> " + new Gson().toJson(mResponse) + " ");
                            DebugLog.log("getStatus > " + mResponse.getStatus() + " ");
                            if (mResponse.getStatus().equals("1")) {
                                    getMvpView().showMessage(mResponse.getMessage());
                                    getMvpView().onMemberEdited(true, mResponse.getData().get(0));
                                DebugLog.log("if "," if ");
                            } else {
                                DebugLog.log("else "," else ");
                            }
                        }
                        // The upload state is reset for every delivered response, whatever its
                        // status.
                        getMvpView().hideLoading();
                        getMvpView().onUploadFinished();
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The reset comes before the message, as in addMemberMultipart.
                        getMvpView().onUploadFinished();
                        getMvpView().showMessage(activity.getString(R.string.try_again_after));
                        e.printStackTrace();
                    }
                });
    }


    /**
     * Stores the activity before attaching so that later callbacks can read resources. Then, right
     * away, it asks the view to check the user type.
     */
    public void attachView(ContactsView contactsView, Activity activity) {
        this.activity = activity;
        super.attach(contactsView);
        // Passes the whole preferences object, so the view reads the user type itself, once on
        // each attach.
        getMvpView().checkUserType(dataManager.getPreferences());

    }

}
