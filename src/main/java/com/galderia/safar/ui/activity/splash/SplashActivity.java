/*
 * Launcher that shows the splash layout only while it picks the next screen from the presenter's
 * sign-in check. It then finishes itself, so back does not return to it.
 */
package com.galderia.safar.ui.activity.splash;

import android.os.Bundle;

import com.galderia.safar.R;
import com.galderia.safar.ui.activity.login.LoginActivity;
import com.galderia.safar.ui.activity.main.MainActivity;

import base.BaseActivity;
import splash.SplashPresenter;

/**
 * The launcher: a signed-in user goes on to the main screen, anyone else to the login screen.
 */
public class SplashActivity extends BaseActivity {
    SplashPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before presenter.isLoggedIn(), since the field is null until then.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_splash);
        startActivity(presenter.isLoggedIn() ? MainActivity.createIntent(this, true) : LoginActivity.newIntent(this, true));
        finish();
    }
}
