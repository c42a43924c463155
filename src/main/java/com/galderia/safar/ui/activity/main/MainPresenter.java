/*
 * Connects the main screen to the session store and the network: it reads the user id from
 * UserSession, runs profile and account deletion requests with RxJava, and reports back through
 * NavigationCallbacks. attachView must run before any request, because replies use the stored
 * activity context for strings and toasts. Requests subscribe on the io scheduler and deliver on
 * the main thread, so callbacks can update views.
 */
package com.galderia.safar.ui.activity.main;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.galderia.safar.R;
import com.galderia.safar.data.model.DefaultResponse;
import com.galderia.safar.data.model.ProfileResponse;

import java.util.HashMap;
import java.util.Map;

import base.BasePresenter;
import data.DataManager;
import app.ui.NavigationCallbacks;
import api.ApiClient;
import session.UserSession;
import app.util2.DebugLog;
import app.util2.ToastUtil;

public class MainPresenter extends BasePresenter<NavigationCallbacks> {

    /**
     * Set by attachView; reply handlers and verifyPassword read strings from it.
     */
    private Activity context;
    /**
     * Public so MainActivity can read and clear the session directly.
     */
    public DataManager dataManager;


    MainPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(NavigationCallbacks mvpView, AppCompatActivity activityContext) {
        context = activityContext;
        super.onAttach(mvpView);
    }

    void loadProfile(ApiClient apiClient) {

        String userID = dataManager.getUserSession().getString("USER_ID");
        DebugLog.log(" userId  > " + userID);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userID);


        apiClient.getApiService().getProfile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfileResponse>() {
                    @Override
                    public void onNext(ProfileResponse result) {

                        // The session is overwritten only when the response status is "1" and the
                        // account status is "Active"; any other reply leaves session and menu
                        // unchanged.
                        if (result != null && result.getStatus().equals("1") && result.getData().getStatus().equals("Active")) {
                            UserSession session = dataManager.getUserSession();
                            session.putString("USER_NAME", result.getData().getName());
                            session.putString("USER_MOBILE", result.getData().getPhone());
                            session.putString("USER_ACTIVE", result.getData().getStatus());
                            session.putString("USER_DELETE", result.getData().getDeleted());
                            session.putString("USER_TYPE", result.getData().getType());
                            // here MainActivity layout gets update
                            getMvpView().updateMenu(session);
                        }
                        // Called after every reply and also on error, so loading is hidden
                        // whatever the outcome.
                        getMvpView().onProfileRequestDone();
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onProfileRequestDone();
                    }
                });
    }

    void requestAccountDeletion(ApiClient apiClient) {

        String mUserId = dataManager.getUserSession().getString("USER_ID");
        DebugLog.log(" mUserId  > " + mUserId);
        apiClient.getApiService()
                .deleteAccount(mUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DefaultResponse>() {
                    @Override
                    public void onNext(DefaultResponse result) {
                        // Only success "1" logs out; another value shows the try-again message,
                        // while a failed request shows the try-again-later one.
                        if (result != null && result.getSuccess().equals("1")) {
                            ToastUtil.showToast(context, result.getMessage(), true);
                            getMvpView().onLoggedOut();
                        } else {
                            getMvpView().showMessage(context.getString(R.string.try_again));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showMessage(context.getString(R.string.try_again_after));
                        DebugLog.log(" onError  > onError");
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Checks run in order and only the first failure is reported: empty, then under 5 characters,
     * then comparison with the stored USER_PASSWORD. For example "abcd" (4 characters) gets
     * enter_valid_password and is never compared, while "abcde" is compared. Only a match
     * dismisses the dialog and opens settings.
     */
    void verifyPassword(String pass, Dialog dialog) {
        String currentPassword = dataManager.getUserSession().getString("USER_PASSWORD");
        if (pass.isEmpty()) {
            getMvpView().showMessage(context.getString(R.string.enter_password));
        } else if (pass.length() < 5) {
            getMvpView().showMessage(context.getString(R.string.enter_valid_password));
        } else if (UserSession.passwordMatches(currentPassword, pass)) {
            dialog.dismiss();
            getMvpView().openSettings();
        } else {
            getMvpView().showMessage(context.getString(R.string.enter_a_valid_password));
        }
    }

}
