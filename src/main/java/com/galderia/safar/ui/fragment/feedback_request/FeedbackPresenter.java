/*
 * Loads the full feedback list and reports it to the attached FeedbackView. attachView stores the
 * activity and the view, so it must run before a load finishes. The callbacks use the view, and on
 * error they also use the activity for the connectivity check and for messages. The request runs
 * on the io scheduler, and results arrive on the Android main thread.
 */
package com.galderia.safar.ui.fragment.feedback_request;

import android.app.Activity;

import rx.Subscriber;

import com.galderia.safar.R;
import com.galderia.safar.data.model.FeedbackListResponse;

import data.DataManager;
import api.ApiClient;
import network.NetworkUtil;

import app.util2.DebugLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import base.BasePresenter;
import n5.FeedbackView;

import com.google.gson.Gson;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {


    public DataManager dataManager;
    /**
     * Set only by attachView and null before it. Read only on the error path.
     */
    private Activity activity;

    FeedbackPresenter(DataManager dataManager) {
        this.dataManager = dataManager;

    }


    /**
     * Sends no parameters. On status "1" the data goes to showFeedbackList, and hideLoading
     * follows for every delivered response.
     */
    void loadFeedbackList(ApiClient mApiClient) {
        mApiClient.getApiService().getFeedbackList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FeedbackListResponse>() {
                    @Override
                    public void onNext(FeedbackListResponse mResponse) {
                        if(mResponse != null) {
                            if (mResponse.getStatus().equals("1")) {
                                DebugLog.log("mResponse > " + new Gson().toJson(mResponse) + " ");
                                getMvpView().showFeedbackList(mResponse.getData());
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
                        DebugLog.log(" onError  > onError");
                        // Errors are sorted in order: offline or connection refused, then timeout,
                        // then unknown host. For example, a timeout while the device has a network
                        // shows server_not_rechable. Any other error only hides loading.
                        if (!NetworkUtil.isNetworkConnected(activity) ||
                                e instanceof ConnectException) {
                            getMvpView().showMessage(activity.getString(R.string.no_internet_connection));
                        } else if (e instanceof SocketTimeoutException) {
                            getMvpView().showMessage(activity.getString(R.string.server_not_rechable));
                        }else if (e instanceof UnknownHostException) {
                            getMvpView().showMessage(activity.getString(R.string.server_not_available));
                        } else {
                            getMvpView().hideLoading();
                        }
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Stores the activity before attaching the view, so error handling can already use it.
     */
    public void attachView(FeedbackView feedbackView, Activity activity) {
        this.activity = activity;
        super.attach(feedbackView);

    }

}
