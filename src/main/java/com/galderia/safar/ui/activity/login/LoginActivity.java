/*
 * Shows the sign-in screen and hands its work to LoginPresenter. onCreate injects, binds views and
 * attaches the presenter, then calls initViews and afterInitViews through the presenter's view
 * reference. A login tap reads the trimmed inputs and shows progress, and the presenter validates
 * them and calls the server. The presenter answers through LoadingContract callbacks to show a
 * message, hide loading or open the main screen. Skipping login or pressing back stores guest
 * values in the user session and goes straight to the main screen.
 */
package com.galderia.safar.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api.ApiClient;
import base.BaseActivity;
import ui.contract.LoadingContract;
import network.NetworkUtil;
import app.util2.DebugLog;
import app.util2.ToastUtil;

import com.galderia.safar.R;
import com.galderia.safar.ui.activity.main.MainActivity;

public class LoginActivity extends BaseActivity implements LoadingContract {
    @BindView(R.id.etEmail)
    EditText etEmail;

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.tvSignUp)
    TextView tvSignUp;
    LoginPresenter presenter;
    private Activity activity;
    private ApiClient apiClient;

    /**
     * With clearTask set, the intent asks Android to clear the existing task and any activities
     * above the target. Without it, the intent is a plain launch.
     */
    public static Intent newIntent(Context context, boolean clearTask) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    @OnClick({R.id.tvLogin, R.id.mImageNext, R.id.mLayoutNext})
    public void onClick(View view) {
        DebugLog.log("onClick ", "onClick ");

        switch (view.getId()) {
            case R.id.tvLogin:
                DebugLog.log("onClick ", "tvLogin");

                String mEmailString = etEmail.getText().toString().trim();
                String mPasswordString = etPassword.getText().toString().trim();
                // Progress starts before validation, and every failure path goes through
                // showMessage, which hides it again.
                showProgress();
                if (presenter.validateInputs(mEmailString, mPasswordString)) {
                    // validateInputs already returns false without a network, so this else branch
                    // is reached only if connectivity drops between the two checks.
                    if (NetworkUtil.isNetworkAvailable(activity)) {
                        presenter.performLogin(apiClient, mEmailString, mPasswordString);
                    } else {
                        showMessage(activity.getString(R.string.no_internet_connection));
                    }
                }
                break;
            case R.id.mImageNext:
            case R.id.mLayoutNext:
                skipLogin();
                break;
        }
    }

    // Continues without an account, as the fixed guest user
    private void skipLogin() {

        DebugLog.log("onClick ", "mLayoutNext");
        // Writes a fixed id and the "no_user" type. Unlike a real login, it sets no isLoggedIn
        // flag, name or password.
        presenter.dataManager.getUserSession().putString("USER_ID", "38");
        presenter.dataManager.getUserSession().putString("USER_TYPE", "no_user");
        presenter.getView().openMainScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags and requestWindowFeature must come before setContentView, because Android
        // throws when a window feature is requested after content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Injection fills presenter, so it must come before attachView, which would otherwise hit
        // a null presenter.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_login);
        // The view fields are null until this bind, and the returned Unbinder is handed to the
        // base class.
        setUnbinder(ButterKnife.bind(this));
        // Passes this activity as both the view and the context, so presenter.getView() returns
        // this same object.
        presenter.attachView(this, this);
        presenter.getView().initViews();
        presenter.getView().afterInitViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter detachment runs after the base class teardown.
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void afterInitViews() {

    }

    @Override
    public void openMainScreen() {
        // finish() removes the login screen so it is no longer in the back stack, and the
        // transition override animates this switch.
        startActivity(MainActivity.createIntent(this, true));
        finish();
        overridePendingTransition(R.anim.right_to_left_enter, R.anim.right_to_left_exit);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void initViews() {
        // The ApiClient and activity reference used by onClick are created here. onCreate calls
        // initViews before any click can arrive.
        apiClient = new ApiClient();
        activity = this;
        SpannableString spanString = new SpannableString(getString(R.string.skip_login_text));
        // Underlines the whole skip text, from index 0 to its length.
        spanString.setSpan(new UnderlineSpan(), 0, getString(R.string.skip_login_text).length(), 0);
        tvSignUp.setText(spanString);
    }

    @Override
    public void showMessage(String message) {
        // Hides progress first, so every message shown also ends the loading state.
        hideProgress();
        DebugLog.log(message);
        ToastUtil.showToast(this, message, true);
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen. It continues as a guest, the same as the skip button.
        skipLogin();
    }
}
