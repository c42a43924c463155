/*
 * Supplies the profile screen's data. attach shows the user session cached in the data manager
 * straight away. loadProfile fetches the profile for the session's user id, writes the returned
 * fields back into that same session object and shows it again. The request is subscribed on the
 * I/O scheduler and its results are observed on the main scheduler.
 */
package com.galderia.safar.ui.fragment.profile;

import android.app.Activity;

import base.BasePresenter;
import data.DataManager;
import api.ApiClient;
import app.rx.ApiSubscriber;
import app.rx.IoScheduler;
import app.rx.MainScheduler;
import session.UserSession;
import app.util2.DebugLog;
import profile.ProfileView;

import com.galderia.safar.data.model.ProfileResponse;

import java.util.HashMap;
import java.util.Map;

public class ProfilePresenter extends BasePresenter<ProfileView> {


    private Activity activity;
    public DataManager dataManager;

    ProfilePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attach(ProfileView view, Activity activity) {
        this.activity = activity;
        // attachView must come first, because showProfile is called on the view it stores.
        super.attachView(view);
        getView().showProfile(dataManager.getUserSession());
    }

    void loadProfile(ApiClient apiclient) {
        String userId = dataManager.getUserSession().get("USER_ID");
        DebugLog.log(" userId > " + userId);
        Map<String, String> map = new HashMap<>();
        // The request body carries one entry, user_id, taken from the session.
        map.put("user_id", userId);

        apiclient.getApiService().getProfile(map)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(new ApiSubscriber<ProfileResponse>() {
                    @Override
                    public void onNext(ProfileResponse data) {
                        if (data != null) {
                            // The session changes only when the response status is "1" and the
                            // account status is "Active". Any other response leaves both the
                            // cached values and the view untouched.
                            if (data.getStatus().equals("1")) {
                                if (data.getData().getStatus().equals("Active")) {


                                    UserSession userSession = dataManager.getUserSession();
                                    userSession.put("USER_NAME", data.getData().getName());
                                    userSession.put("USER_MOBILE", data.getData().getPhone());
                                    userSession.put("USER_ACTIVE", data.getData().getStatus());
                                    userSession.put("USER_DELETE", data.getData().getDeleted());
                                    userSession.put("USER_TYPE", data.getData().getType());

                                    getView().showProfile(userSession);

                                }

                            }
                        }
                        // Runs for every response, even null, so the dialog shown before the
                        // request closes on success; onError closes it on failure.
                        getView().hideProgress();
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getView().hideProgress();
                    }
                });
    }
}
