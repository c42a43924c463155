/*
 * Runs the fragment's two album requests, fetching a user's albums for a category and saving the
 * selected album ids, and reports the results to the attached view. Each request is built as a
 * string map, runs on the io scheduler and is observed on the Android main thread, so the
 * callbacks can update the UI. attachView must run before either request, because the callbacks
 * read activity for message strings and call the attached view.
 */
package com.galderia.safar.ui.fragment.user_album;

import android.app.Activity;

import api.ApiClient;
import rx.Subscriber;
import base.BasePresenter;
import data.DataManager;
import mvp.UserAlbumView;
import com.google.gson.Gson;
import app.util2.DebugLog;

import com.galderia.safar.R;
import com.galderia.safar.data.model.DefaultResponse;
import com.galderia.safar.data.model.ManageAlbumListResponse;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class UserAlbumPresenter extends BasePresenter<UserAlbumView> {


    @SuppressWarnings("WeakerAccess")
    public DataManager dataManager;

    private Activity activity;

    UserAlbumPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * album_id carries the new selection and selected_id the baseline, both comma-separated.
     * Example: selection "4,9" with baseline "2,4" sends album_id=4,9 and selected_id=2,4.
     */
    void updateSelectedAlbums(ApiClient apiHelper, String mUserId, String selectedId, String previousSelectedIds) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mUserId);
        params.put("album_id", selectedId);
        params.put("selected_id", previousSelectedIds);
        apiHelper.getApiService().updateUserAlbums(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DefaultResponse>() {
                    @Override
                    public void onNext(DefaultResponse mResponse) {
                        DebugLog.log("mResponse  > " + new Gson().toJson(mResponse) + " ");
                        // Success means getSuccess is "1". The server message is shown through
                        // showError, which also hides the progress indicator. The list is loaded again
                        // so the next save sends what the server now holds as previous ids.
                        if (mResponse != null && mResponse.getSuccess().equals("1")) {
                            getMvpView().showError(mResponse.getMessage());
                            getMvpView().loadAlbums();
                        } else getMvpView().showError(activity.getString(R.string.try_again));
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request ends here with a different retry text.
                        // showError also hides the progress indicator.
                        getMvpView().showError(activity.getString(R.string.try_again_after));
                        DebugLog.log(" onError  > onError");
                        e.printStackTrace();
                    }
                });

    }

    /**
     * Stores the activity for the message strings the callbacks look up, then registers the view.
     */
    public void attachView(UserAlbumView view, Activity activity) {
        this.activity = activity;
        attachMvpView(view);
    }

    void fetchAlbums(ApiClient apiHelper, String categoryId, String mUserId) {
        DebugLog.log(" categoryId  > " + categoryId);
        DebugLog.log(" mUserId  > " + mUserId);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mUserId);
        params.put("category_id", categoryId);
        apiHelper.getApiService().fetchAlbums(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ManageAlbumListResponse>() {
                    @Override
                    public void onNext(ManageAlbumListResponse mResponse) {
                        if (mResponse != null) {
                            DebugLog.log("mResponse  > " + new Gson().toJson(mResponse) + " ");
                            // Only status "1" counts as success: progress is hidden and the list
                            // goes to showAlbums. Any other status, or a null response, shows the
                            // retry text.
                            if (mResponse.getStatus().equals("1")) {
                                getMvpView().hideLoading();
                                getMvpView().showAlbums(mResponse.getData());
                            } else getMvpView().showError(activity.getString(R.string.try_again));
                        } else getMvpView().showError(activity.getString(R.string.try_again));
                    }

                    @Override
                    public void onCompleted() {
                        DebugLog.log(" onCompleted  > onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showError(activity.getString(R.string.try_again_after));
                        DebugLog.log(" onError  > onError");
                        e.printStackTrace();
                    }
                });
    }
}
