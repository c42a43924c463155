/*
 * Handles sign-in for a LoadingContract view. It checks input and connectivity, posts the
 * credentials to the login call, and writes the returned user into the session. The request runs
 * on an RxJava IO thread and its result is delivered on the Android main thread, so the view
 * callbacks run on the UI thread. attachView must run first, because every message lookup uses the
 * stored activity. Results reach the screen only through getView(): showMessage for failures,
 * hideLoading and openMainScreen for success.
 */
package com.galderia.safar.ui.activity.login;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.google.gson.Gson;
import com.galderia.safar.R;
import com.galderia.safar.data.model.LoginResponse;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import api.ApiClient;
import base.BasePresenter;
import ui.contract.LoadingContract;
import data.DataManager;
import network.NetworkUtil;
import session.UserSession;
import app.util2.DebugLog;

public class LoginPresenter extends BasePresenter<LoadingContract> {
	private Activity activity;
	/**
	 * Public so LoginActivity can write guest values into the same session.
	 */
	public DataManager dataManager;

	LoginPresenter(DataManager dataManager) {
		this.dataManager = dataManager;
	}

	public void attachView(LoadingContract view, AppCompatActivity context) {
		DebugLog.log(" attachView 11111 ", "attachView");
		activity = context;
		super.bindView(view, context);
	}

	/**
	 * Checks run in order: empty username, then empty password, then network. The first failure
	 * shows its message and returns false, so "" with any password yields only the enter-username
	 * message.
	 */
	boolean validateInputs(String username, String mPasswordString) {
		boolean valid;
		if (username.isEmpty()) {
			getView().showMessage(activity.getResources().getString(R.string.enter_username));
			valid = false;
		} else if (mPasswordString.isEmpty()) {
			getView().showMessage(activity.getString(R.string.enter_password));
			valid = false;
		} else if (NetworkUtil.isNetworkAvailable(activity)) {
			valid = true;
		} else {
			getView().showMessage(activity.getString(R.string.no_internet_connection));
			valid = false;
		}
		return valid;

	}

	void performLogin(ApiClient apiService, String mEmail, final String mPassword) {
		DebugLog.log(" username  > " + mEmail);

		// Body of the login call: user_name, password, and a fixed token string.
		Map<String, String> loginMap = new HashMap<>();
		loginMap.put("user_name", mEmail);
		loginMap.put("password", mPassword);
		loginMap.put("token", "refreshedToken");

		// subscribeOn moves the request to the IO scheduler, and observeOn returns each result to
		// the main thread, where the view methods change widgets.
		apiService.getApiService().login(loginMap)
				.subscribeOn(
						Schedulers.io()
				)
				.observeOn(
						AndroidSchedulers.mainThread()
				)
				.subscribe(new Subscriber<LoginResponse>() {

					@Override
					public void onNext(LoginResponse response) {
						DebugLog.log("response  > " + new Gson().toJson(response) + " ");
						if (response != null) {
							// Status "1" means the server accepted the credentials. The user must
							// also be "Active" before anything is stored.
							if (response.getStatus().equals("1")) {
								if (response.getData().getStatus().equals("Active")) {
									// Session values are written before openMainScreen, so they
									// are in place when the next screen starts.
									UserSession sessionManager = dataManager.getUserSession();
									sessionManager.putString("USER_ID", response.getData().getUserId());
									sessionManager.putString("USER_NAME", response.getData().getName());
									sessionManager.putString("USER_MOBILE", response.getData().getPhone());
									sessionManager.putString("USER_ACTIVE", response.getData().getStatus());
									sessionManager.putString("USER_DELETE", response.getData().getDeleted());
									sessionManager.putString("USER_TYPE", response.getData().getType());
									// Stores the value UserSession.hashPassword returns for the
									// typed password.
									sessionManager.putString("USER_PASSWORD", UserSession.hashPassword(mPassword));
									// isLoggedIn is set only after every user field has been
									// written.
									sessionManager.putBoolean("isLoggedIn", Boolean.TRUE);
									getView().hideLoading();
									getView().openMainScreen();
								} else {
									getView().showMessage(activity.getString(R.string.login_permission_denied));
								}
							} else {
								getView().showMessage(activity.getString(R.string.login_invalid_message));
							}
						} else {
							getView().showMessage(activity.getString(R.string.try_again));
						}

					}

					@Override
					public void onCompleted() {
						DebugLog.log(" onCompleted  > " + "onCompleted");
					}

					@Override
					public void onError(Throwable e) {
						DebugLog.log(" onError  > " + "onError");


						// A ConnectException or a lost network gives the no-connection message.
						// Otherwise a timeout means the server is unreachable, an unknown host
						// means it is unavailable, and any other error shows the invalid-login
						// message.
						if (NetworkUtil.isNetworkAvailable(activity) && !(e instanceof ConnectException)) {
							if (e instanceof SocketTimeoutException) {
								getView().showMessage(activity.getString(R.string.server_not_rechable));
							} else if (e instanceof UnknownHostException) {
								getView().showMessage(activity.getString(R.string.server_not_available));
							} else {
								getView().showMessage(activity.getString(R.string.login_invalid_message));
							}
						} else {
							getView().showMessage(activity.getString(R.string.no_internet_connection));
						}

						e.printStackTrace();
					}
				});

	}
}
