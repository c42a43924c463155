/*
 * Makes the two server calls for the category screen and reports the results to the attached view.
 * loadCategories fetches the list for a user, and saveCategorySelection posts the new and old
 * selected ids. Both calls run on the IO scheduler and deliver their results on the Android main
 * thread, so view updates happen on the UI thread. attach must run first, because both callbacks
 * use the stored activity for error strings and getView() to reach the view. Any response other
 * than a non-null one with a "1" flag, and any error, ends in showError.
 */
package com.galderia.safar.ui.fragment.user_category;

import android.app.Activity;

import views.UserCategoryView;

import com.galderia.safar.R;
import com.galderia.safar.data.model.DefaultResponse;
import com.galderia.safar.data.model.ManageCategoryListResponse;

import app.util2.DebugLog;
import data.DataManager;
import api.ApiClient;
import base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class UserCategoryPresenter extends BasePresenter<UserCategoryView> {
    public DataManager dataManager;
    /**
     * Used only to read error strings in the callbacks.
     */
    private Activity activity;

    UserCategoryPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attach(UserCategoryView mView, Activity activity) {
        this.activity = activity;
        super.attach(mView);

    }



    void loadCategories(ApiClient apiClient, String userId) {
        DebugLog.log(" mUserId  << " + userId + " >>");
        Map<String, String> map = new HashMap<>();
        // Sends the user id under "user_id"; an empty id is sent unchanged.
        map.put("user_id", userId);
        apiClient.getApiService().fetchCategoryList(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<ManageCategoryListResponse>() {
            @Override
            public void onNext(ManageCategoryListResponse mResponse) {
                DebugLog.log("mResponse  > " + new com.google.gson.Gson().toJson(mResponse) + " ");
                // On success, hideLoading runs before setCategories hands the list to the
                // fragment.
                if (mResponse != null && mResponse.getStatus().equals("1")) {
                    getView().hideLoading();
                    getView().setCategories(mResponse.getData());


                } else
                    getView().showError(activity.getString(R.string.try_again));


            }

            @Override
            public void onCompleted() {
                DebugLog.log(" onCompleted  > onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                // A failed request or a bad response ends here. showError also hides the progress
                // started before the call.
                getView().showError(activity.getString(R.string.try_again_after));
                DebugLog.log(" onError  > onError");
                e.printStackTrace();
            }
        });

    }

    void saveCategorySelection(ApiClient apiClient, String userId, String selectedId, String selectedIdOld) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        // category_id carries the new comma-separated selection and selected_id the one recorded
        // when the list arrived, e.g. "4,9" and "4".
        map.put("category_id", selectedId);
        map.put("selected_id", selectedIdOld);
        apiClient.getApiService().saveCategories(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<DefaultResponse>() {
            @Override
            public void onNext(DefaultResponse mResponse) {
                DebugLog.log("mResponse  > " + new com.google.gson.Gson().toJson(mResponse) + " ");
                if (mResponse != null && mResponse.getSuccess().equals("1")) {
                    // showError also hides progress, so both outcomes end the spinner shown before
                    // saving. A saved selection is loaded again, so the next save sends what the
                    // server now holds as its old ids.
                    getView().showError(mResponse.getMessage());
                    getView().loadCategory();
                } else
                    getView().showError(activity.getString(R.string.try_again));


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
}
