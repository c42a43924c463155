/*
 * Fetches the category list for the session's user over the API and routes the result to an
 * attached CategoryListView. attach stores the Activity used for network checks and error strings
 * before attaching the view, so it must be called before loadCategories. loadCategories reads
 * USER_ID from the DataManager's session and sends it as the user_id parameter. The request runs
 * on the io scheduler, and its results are delivered on the Android main thread. A status of "1"
 * whose first item has an id shows the list; every other response shows the empty state, and
 * failures become a message chosen from the exception type.
 */
package com.galderia.safar.ui.fragment.home;

import android.app.Activity;

import rx.Subscriber;

import com.google.gson.Gson;
import com.galderia.safar.R;
import com.galderia.safar.data.model.CategoryListResponse;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import api.ApiClient;
import base.BasePresenter;
import homeview.CategoryListView;
import network.NetworkUtil;
import data.DataManager;
import app.util2.DebugLog;

public class CategoryListPresenter extends BasePresenter<CategoryListView> {

    /**
     * Supplied through the constructor by the factory; the user session is read from it on each
     * load.
     */
    public DataManager dataManager;
    private Activity activity;

    CategoryListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The Activity is stored first because onError reads it for the connectivity check and for
     * string resources.
     */
    public void attach(CategoryListView mvpView, Activity activity) {
        this.activity = activity;
        super.attachView(mvpView);
    }

    /**
     * A null or zero-size list counts as empty. Only the first element's id is checked, so a list
     * whose first entry has no id also counts as empty, even when later entries are filled.
     */
    private boolean hasCategories(CategoryListResponse mResponse) {
        return mResponse.getData() != null && mResponse.getData().size() > 0 && mResponse.getData().get(0).getId() != null;
    }

    void loadCategories(ApiClient client) {
        String mUserId = this.dataManager.getUserSession().getString("USER_ID");
        DebugLog.log(" mUserId > " + mUserId);
        // The request parameters are a single-entry map, for example {user_id=42}.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mUserId);
        // subscribeOn moves the network call off the caller's thread, and observeOn brings onNext
        // and onError back to the main thread so they can touch the view.
        client.getService().getCategories(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CategoryListResponse>() {
                    @Override
                    public void onNext(CategoryListResponse mResponse) {
                        if (mResponse != null) {
                            DebugLog.log("mResponse > " + new Gson().toJson(mResponse) + " ");
                            // The status is compared as a string: "1" takes the success branch,
                            // while for example "0" shows the empty state.
                            if (mResponse.getStatus().equals("1")) {
                                getView().hideLoading();
                                // On success with no usable categories the empty state is shown.
                                if (hasCategories(mResponse))
                                    getView().showCategories(mResponse.getData());
                                else
                                    getView().showEmptyState();
                            } else
                                getView().showEmptyState();
                        } else {
                            getView().showEmptyState();
                        }
                        // This runs after every branch, so the loading indicator is also cleared
                        // for null, failed and empty responses.
                        getView().hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMessage;
                        // Connectivity is checked before the exception type, so a timeout that
                        // happens while offline still reports no internet connection.
                        if (!NetworkUtil.isNetworkAvailable(activity) || e instanceof ConnectException) {
                            errorMessage = activity.getString(R.string.no_internet_connection);
                        } else {
                            if (e instanceof SocketTimeoutException) {
                                errorMessage = activity.getString(R.string.server_not_rechable);
                            } else if (e instanceof UnknownHostException) {
                                errorMessage = activity.getString(R.string.server_not_available);
                            } else {
                                errorMessage = activity.getString(R.string.try_again_after);
                            }
                        }
                        getView().showMessage(errorMessage);
                        DebugLog.log(" onError  > onError");
                        e.printStackTrace();
                    }
                });
    }
}
