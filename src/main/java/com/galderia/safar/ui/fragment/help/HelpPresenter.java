/*
 * Validates HelpFragment's form and posts it as a help request, reporting the result back through
 * the attached HelpView. attachView must run before validateInputs or submitHelpRequest, because
 * both read strings through the stored activity. validateInputs checks the fields in a fixed order
 * and stops at the first failure. submitHelpRequest builds a form map, runs the call on the io
 * scheduler and delivers the outcome on the main thread.
 */
package com.galderia.safar.ui.fragment.help;

import android.app.Activity;

import api.ApiClient;
import rx.Subscriber;
import base.BasePresenter;
import data.DataManager;
import network.NetworkUtil;
import helper.ValidationUtil;
import helpview.HelpView;
import app.util2.DebugLog;

import com.galderia.safar.R;
import com.galderia.safar.data.model.DefaultResponse;

import java.util.HashMap;
import java.util.Map;

public class HelpPresenter extends BasePresenter<HelpView> {

    /**
     * Used here only to log the stored user id.
     */
    public DataManager dataManager;

    private Activity activity;

    HelpPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * name arrives already joined as "first last" by the caller.
     */
    public void submitHelpRequest(ApiClient apiService, String name, String contact, String email, String subject, String message) {

        DebugLog.log(" mUserId > " + dataManager.getPreferences().getString("USER_ID"));


        // The keys are the field names the endpoint receives; the values arrive trimmed from the
        // fragment.
        Map<String, String> params = new HashMap<>();


        params.put("name", name);
        params.put("phone_number", contact);
        params.put("email_address", email);
        params.put("subject", subject);
        params.put("description", message);


        // The call runs on an io thread, and results are observed on the main thread so the view
        // callbacks can touch widgets.
        apiService.getService().postHelpRequest(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DefaultResponse>() {

                    @Override
                    public void onNext(DefaultResponse mResponse) {


                        // Only the exact string "1" counts as success; any other value ends in the
                        // retry message.
                        if (mResponse.getSuccess().equals("1")) {

                            // The fields are cleared before the alert appears, and both calls hide
                            // the loading indicator.
                            getMvpView().clearFields();
                            getMvpView().showAlert("Alert!", activity.getString(R.string.you_request_submitted));
                        } else {

                            getMvpView().showMessage(activity.getString(R.string.try_again_after));

                        }

                        DebugLog.log("mResponse  > " + mResponse + "  ");


                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Request and response errors end in the same retry message as a non-"1"
                        // response, which also hides the loading indicator.
                        getMvpView().showMessage(activity.getString(R.string.try_again_after));
                        e.printStackTrace();

                    }
                });
    }


    /**
     * Order matters: a blank first name is reported even when every other field is also wrong.
     * Email has no emptiness check of its own and depends only on isValidEmail.
     */
    boolean validateInputs(String firstName, String lastName, String mobileNumber, String email, String subject, String message) {

        if (firstName.isEmpty()) {

            getMvpView().showMessage(activity.getResources().getString(R.string.enter_first_name));
            return false;
        }

        if (lastName.isEmpty()) {

            getMvpView().showMessage(activity.getResources().getString(R.string.enter_last_name));
            return false;

        }

        // An empty number is reported before the format check, so the user sees which of the two
        // problems applies.
        if (mobileNumber.isEmpty()) {
            getMvpView().showMessage(activity.getString(R.string.enter_mobile_number));
            return false;
        }

        if (!ValidationUtil.isValidMobile(mobileNumber)) {
            getMvpView().showMessage(activity.getString(R.string.invalid_mobile_number));
            return false;
        }

        if (!ValidationUtil.isValidEmail(email)) {
            getMvpView().showMessage(activity.getString(R.string.invalid_email));
            return false;
        }

        if (subject.isEmpty()) {
            getMvpView().showMessage(activity.getString(R.string.enter_subject));
            return false;
        }

        if (message.isEmpty()) {
            getMvpView().showMessage(activity.getString(R.string.enter_message));
            return false;
        }

        // Connectivity is checked last, after every field passes, so an offline user still sees
        // field errors first.
        if (!NetworkUtil.isNetworkAvailable(activity)) {

            getMvpView().showMessage(activity.getString(R.string.no_internet_connection));
            return false;
        }
        return true;
    }


    public void attachView(HelpView mvpView, Activity activity) {

        // activity is stored before the base attach, so it is already set when the view becomes
        // attached.
        this.activity = activity;
        super.attachView(mvpView);
    }

}
