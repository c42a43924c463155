package com.galderia.safar.ui.fragment.contacts;

import android.app.Activity;

import b9.d_2;

import com.galderia.safar.R;
import com.galderia.safar.data.model.AddMemberResponse;
import com.galderia.safar.data.model.EditMemberResponse;
import com.galderia.safar.data.model.MemberListResponse;

import a5.DataManager;
import d5.ApiClient;
import d6.NetworkUtil;

import app.util2.DebugLog;

import i8.d0_2;
import i8.e0_2;
import i8.j0_2;

import java.util.HashMap;
import java.util.Map;

import m5.ContactsView;

import q4.e_2;

import k5.BasePresenter;

/**
 * Every request reads the user id from preferences under "USER_ID" and reports results through the
 * attached view.
 */
public class ContactsPresenter extends BasePresenter<ContactsView> {


    public DataManager dataManager;
    private Activity activity;

    ContactsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Checks run in this order: name, phone, then connectivity. The first failure shows its
     * message and returns false. activity is read here, so attachView must run first.
     */
    boolean validateInput(String etName, String etPhone) {
        if (etName.isEmpty()) {
            getMvpView().showMessage(activity.getResources().getString(R.string.enter_member_name));
            return  false;
        } else if (etPhone.isEmpty()) {
            getMvpView().showMessage(activity.getString(R.string.enter_mobile_number));
            return  false;
        } else if (!NetworkUtil.isNetworkConnected(activity)) {
            getMvpView().showMessage(activity.getString(R.string.no_internet_connection));
            return false;
        }
        return true;
    }

    void loadMembers(ApiClient mApiClient) {
        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId > "+mUserId);

        mApiClient.getApiService().getMemberList(mUserId)
                .k(n9.a_2.b())
                .d(d9.a_2.b())
                .h(new d_2<MemberListResponse>() {
                    @Override
                    public void e(MemberListResponse mResponse) {
                        if(mResponse != null) {
                            // Only status "1" passes the member list to the view. Any other status
                            // just hides the loading indicator.
                            if (mResponse.getStatus().equals("1")) {
                                DebugLog.log("mResponse > " + new e_2().l(mResponse) + " ");
                                getMvpView().hideLoading();
                                getMvpView().showMembers(mResponse.getData());
                            } else {
                                getMvpView().hideLoading();
                            }
                        } else {
                            getMvpView().showMessage(activity.getString(R.string.try_again));
                        }
                    }

                    @Override
                    public void b() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showMessage(activity.getString(R.string.try_again_after));
                        DebugLog.log(" onError  > onError");
                        e.printStackTrace();
                    }
                });
    }

    void addMember(ApiClient mApiClient, String mName, String mNumber, String mAddress) {
        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId > "+mUserId);

        // The map keys are the form field names sent to addMember. editMember uses the same keys
        // plus member_id.
        Map<String, String> mMap = new HashMap<>();

        mMap.put("user_id",mUserId);
        mMap.put("name",mName);
        mMap.put("phone_number",mNumber);
        mMap.put("address",mAddress);

        mApiClient.getApiService().addMember(mMap)
                .k(n9.a_2.b())
                .d(d9.a_2.b())
                .h(new d_2<AddMemberResponse>() {
                    @Override
                    public void e(AddMemberResponse mResponse) {
                        DebugLog.log("mResponse", ">> " + new e_2().l(mResponse) + " ");
                        if (mResponse != null) {
                            DebugLog.log("getStatus > " + mResponse.getStatus() + " ");
                            if (mResponse.getStatus().equals("1")) {
                                    getMvpView().showMessage(mResponse.getMessage());
                                    // Only the first element of data is passed on. Adds pass false
                                    // to the view callback and edits pass true.
                                    getMvpView().onMemberAdded(false, mResponse.getData().get(0));
                                DebugLog.log("if "," if ");
                            } else {
                                DebugLog.log("else "," else ");
                            }
                        }
                        // This runs for any response, including null or a status other than "1".
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void b() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showMessage(activity.getString(R.string.try_again_after));
                        e.printStackTrace();
                    }
                });
    }

    /**
     * The multipart variant of addMember. Each text field is wrapped with media type "text/plain"
     * and sent alongside the part passed in.
     */
    void addMemberMultipart(ApiClient mApiClient, String mName, String mNumber, String mAddress, e0_2.b_2 mMultipartBody) {
        DebugLog.log("mMultipartBody > "+mMultipartBody.c()+" ");
        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId > "+mUserId);
        j0_2 mRequestName = j0_2.c(d0_2.d("text/plain"), mName);
        j0_2 mRequestNumber = j0_2.c(d0_2.d("text/plain"), mNumber);
        j0_2 mRequestAddress = j0_2.c(d0_2.d("text/plain"), mAddress);
        j0_2 mRequestUserId = j0_2.c(d0_2.d("text/plain"), mUserId);
        // The arguments go in the order name, number, address, user id, matching the parameters of
        // addMemberWithImage.
        mApiClient.getApiService().addMemberWithImage(mMultipartBody, mRequestName,mRequestNumber,mRequestAddress,mRequestUserId)
                .k(n9.a_2.b())
                .d(d9.a_2.b())
                .h(new d_2<AddMemberResponse>() {
            @Override
            public void e(AddMemberResponse mResponse) {
                if (mResponse != null) {
                    DebugLog.log("mResponse> "+new e_2().l(mResponse) +" ");
                    if (mResponse.getStatus().equals("1")) {
                            getMvpView().showMessage(mResponse.getMessage());
                            getMvpView().onMemberAdded(false, mResponse.getData().get(0));
                        }
                }
                getMvpView().hideLoading();
                // onUploadFinished is called on both the success path and the error path, so the
                // view's upload state is reset either way.
                getMvpView().onUploadFinished();
            }

            @Override
            public void b() {
                DebugLog.log(" onCompleted  > onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().onUploadFinished();
                e.printStackTrace();
            }
        });
    }

    void editMember(ApiClient mApiClient, String mName, String mNumber,
                    String mAddress, String mMemberId) {
        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId > "+mUserId);

        Map<String, String> mMap = new HashMap<>();

        mMap.put("user_id",mUserId);
        // member_id selects which member is updated. The other fields match addMember.
        mMap.put("member_id",mMemberId);
        mMap.put("name",mName);
        mMap.put("phone_number",mNumber);
        mMap.put("address",mAddress);

        mApiClient.getApiService().editMember(mMap)
                .k(n9.a_2.b())
                .d(d9.a_2.b())
                .h(new d_2<EditMemberResponse>() {
                    @Override
                    public void e(EditMemberResponse mResponse) {
                        getMvpView().hideLoading();
                        if (mResponse != null) {
                            if(mResponse.getStatus().equals("1")) {
                                getMvpView().showMessage(mResponse.getMessage());
                                getMvpView().onMemberEdited(true, mResponse.getData().get(0));
                            }
                        }
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void b() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showMessage(activity.getString(R.string.try_again_after));
                        e.printStackTrace();
                    }
                });
    }

    void editMemberMultipart(ApiClient mApiClient, String mName, String mNumber,
                             String mAddress, String mMemberId, e0_2.b_2 mMultipartBody) {
        DebugLog.log("mMultipartBody > "+mMultipartBody.c()+" ");
        String mUserId = dataManager.getPreferences().getString("USER_ID");
        DebugLog.log(" mUserId > "+mUserId);
        j0_2 mRequestName = j0_2.c(d0_2.d("text/plain"), mName);
        j0_2 mRequestNumber = j0_2.c(d0_2.d("text/plain"), mNumber);
        j0_2 mRequestAddress = j0_2.c(d0_2.d("text/plain"), mAddress);
        j0_2 mRequestUserId = j0_2.c(d0_2.d("text/plain"), mUserId);
        j0_2 mRequestMemberId = j0_2.c(d0_2.d("text/plain"), mMemberId);

        // This is the same order as addMemberWithImage, with member id appended last.
        mApiClient.getApiService().editMemberWithImage(mMultipartBody, mRequestName,mRequestNumber,mRequestAddress,mRequestUserId,
                mRequestMemberId)
                .k(n9.a_2.b())
                .d(d9.a_2.b())
                .h(new d_2<EditMemberResponse>() {
                    @Override
                    public void e(EditMemberResponse mResponse) {
                        if (mResponse != null) {
                            DebugLog.log("mResponse", ">> " + new e_2().l(mResponse) + " ");
                            DebugLog.log("getStatus > " + mResponse.getStatus() + " ");
                            if (mResponse.getStatus().equals("1")) {
                                    getMvpView().showMessage(mResponse.getMessage());
                                    getMvpView().onMemberEdited(true, mResponse.getData().get(0));
                                DebugLog.log("if "," if ");
                            } else {
                                DebugLog.log("else "," else ");
                            }
                        }
                        getMvpView().hideLoading();
                        getMvpView().onUploadFinished();
                    }

                    @Override
                    public void b() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onUploadFinished();
                        e.printStackTrace();
                    }
                });
    }


    /**
     * activity is stored before attach, because validateInput and the error callbacks read strings
     * from it. The view gets the preferences only once it is attached.
     */
    public void attachView(ContactsView contactsView, Activity activity) {
        this.activity = activity;
        super.attach(contactsView);
        getMvpView().setPreferences(dataManager.getPreferences());

    }

}
