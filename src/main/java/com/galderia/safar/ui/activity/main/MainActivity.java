/*
 * Hosts the main screen: a navigation drawer whose items swap fragments into one container, a
 * back-press policy, and the logout and settings-password dialogs. onCreate injects the presenter,
 * binds views, attaches itself as the presenter's view, then runs initViews, which builds the
 * drawer toggle, shows the home fragment and trims the menu by the session's USER_TYPE. Most
 * actions go through presenter.getMvpView(), which routes back into this activity's own
 * NavigationCallbacks methods, and the presenter reports network and password results through the
 * same callbacks.
 */
package com.galderia.safar.ui.activity.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.mikelau.croperino.Croperino;
import com.galderia.safar.R;
import com.galderia.safar.ui.activity.login.LoginActivity;
import com.galderia.safar.ui.fragment.contacts.ContactsFragment;
import com.galderia.safar.ui.fragment.help.HelpFragment;
import com.galderia.safar.ui.fragment.home.HomeFragment;
import com.galderia.safar.ui.fragment.manage_contacts.ManageContactsFragment;
import com.galderia.safar.ui.fragment.notification.NotificationFragment;
import com.galderia.safar.ui.fragment.privacy_policy.PrivacyFragment;
import com.galderia.safar.ui.fragment.profile.ProfileFragment;
import com.galderia.safar.ui.fragment.settings.SettingsFragment;

import base.BaseActivity;
import common.DialogFactory;
import app.ui.NavigationCallbacks;
import api.ApiClient;
import session.UserSession;
import app.util2.DebugLog;
import app.util2.ImageActions;
import app.util2.ToastUtil;

public class MainActivity extends BaseActivity
        implements NavigationCallbacks {

    /**
     * Armed by the first back press at the root entry; a second press while it is true closes the
     * app, and a delayed task clears it after 3000 ms.
     */
    private boolean alreadyBackPressed = false;

    /**
     * Set to this in initViews, so it is null until initViews has run; dialogs, toasts and intents
     * use it.
     */
    private Activity activity;
    /**
     * Used for the account deletion request; loadProfile is given a separate new instance.
     */
    private ApiClient apiClient;

    public static Intent createIntent(Context context, boolean isFromSignup) {
        Intent intent = new Intent(context, MainActivity.class);
        // Coming from signup, the existing task is cleared so back cannot return to the signup
        // screens.
        if (isFromSignup) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;

    MainPresenter presenter;

    private void resetBackPressArmed() {
        alreadyBackPressed = false;
    }

    /**
     * Shows loading and sends the account deletion request; the reply lands in onLoggedOut or
     * showMessage, and both hide loading again.
     */
    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        showLoading();
        presenter.requestAccountDeletion(apiClient);
    }

    private void onMenuButtonClick(View v) {
        mDrawer.openDrawer(GravityCompat.START);
    }


    /**
     * Closes the drawer first; true marks the item handled and unknown ids return false. Home and
     * profile use showFragment with no animation, the other screens use attachFragment with
     * slides, and every choice pushes a back stack entry, so picking the same item twice stacks
     * two entries.
     */
    private boolean onNavigationItemSelected(MenuItem menuItem) {
        mDrawer.closeDrawer(GravityCompat.START);

        switch (menuItem.getItemId()) {
            case R.id.nav_home:
                showFragment(HomeFragment.newInstance());
                return true;

            case R.id.nav_profile:
                showFragment(ProfileFragment.newInstance());
                return true;

            case R.id.nav_contact:
                presenter.getMvpView().attachFragment(ContactsFragment.newInstance(), getSupportFragmentManager());
                return true;

            case R.id.nav_notifications:
                presenter.getMvpView().attachFragment(NotificationFragment.newInstance(), getSupportFragmentManager());
                return true;

            case R.id.nav_contact_us:
                presenter.getMvpView().attachFragment(HelpFragment.newInstance(), getSupportFragmentManager());
                return true;

            case R.id.nav_privacy:
                presenter.getMvpView().attachFragment(PrivacyFragment.newInstance(), getSupportFragmentManager());
                return true;

            // SettingsFragment opens only after verifyPassword accepts the typed password.
            case R.id.nav_settings:
                showPasswordDialog();
                return true;

            case R.id.nav_share:
                activity.startActivity(Intent.createChooser(ImageActions.createShareIntent(activity), "Share via"));
                return true;

            case R.id.nav_logout:
                presenter.getMvpView().confirmLogout();
                return true;

            case R.id.nav_signin:
                presenter.getMvpView().openLogin();
                return true;

        }
        return false;
    }

    /**
     * Cancelling also runs onBackPressed's rules, so it may pop the current fragment or arm the
     * double-press exit.
     */
    private void onPasswordDialogCancel(Dialog dialog, View view) {
        dialog.dismiss();
        activity.onBackPressed();
    }

    /**
     * The text is trimmed first, so a password of only spaces counts as empty.
     */
    private void onPasswordSubmit(EditText etPassword, Dialog dialog, View view) {
        String pass = etPassword.getText().toString().trim();
        presenter.verifyPassword(pass, dialog);
    }

    private void showPasswordDialog() {
        Dialog dialog = DialogFactory.createDialog(activity, R.layout.dialog_password_verify);
        View cancel_button = dialog.findViewById(R.id.tvCancel);
        View submit_button = dialog.findViewById(R.id.tvSubmit);
        EditText etPassword = dialog.findViewById(R.id.etPassword);

        cancel_button.setOnClickListener(view ->
                onPasswordDialogCancel(dialog, view));

        submit_button.setOnClickListener(view ->
                onPasswordSubmit(etPassword, dialog, view));
    }

    @Override
    public void onViewReady() {

    }

    /**
     * The negative button has no listener, so choosing it only closes the dialog.
     */
    @Override
    public void confirmLogout() {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.exit_text))
                .setMessage(activity.getResources().getString(R.string.logout_app_text))
                .setPositiveButton(activity.getResources().getString(R.string.yes_hint), (dialog, which) ->
                        onLogoutConfirmed(dialog, which))
                .setNegativeButton(activity.getResources().getString(R.string.no_hint), null).show();
    }

    @Override
    public void openLogin() {
        startActivity(LoginActivity.newIntent(activity, false));
    }

    @Override
    public void onLoggedOut() {
        // clear the stored session so the app goes to the login page
        presenter.dataManager.getUserSession().clear();
        // After 1000 ms guest values are written back; USER_TYPE "no_user" is the marker
        // updateMenu and initViews treat as signed out. Then loading is hidden, login opens and
        // the presenter finishes this activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //give default value
                presenter.dataManager.getUserSession().putString("USER_ID", "38");
                presenter.dataManager.getUserSession().putString("USER_TYPE", "no_user");
                hideLoading();
                startActivity(new Intent(activity, LoginActivity.class));
                presenter.finishActivity(activity);
            }
        }, 1000);
    }

    @Override
    public void onProfileRequestDone() {
        hideLoading();
    }

    @Override
    public void initViews() {
        // Must come first, since later steps and the callbacks they trigger read activity.
        activity = this;
        apiClient = new ApiClient();
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle =
                new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.open_drawer, R.string.close_drawer);
        mDrawer.addDrawerListener(toggle);
        // syncState sets the toolbar icon to match the drawer's current open or closed state.
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(true);

        presenter.getMvpView().onViewReady();
        // Home is added to the back stack, so after start-up the stack holds one entry, which
        // onBackPressed treats as the root.
        showFragment(HomeFragment.newInstance());
        toggle.setToolbarNavigationClickListener(view -> onMenuButtonClick(view));
        updateMenu(presenter.dataManager.getUserSession());
        mNavigationView.setNavigationItemSelectedListener(menuItem -> onNavigationItemSelected(menuItem));

        // Guests never request a profile; for signed-in users the reply may refresh the session
        // and call updateMenu again.
        if (!presenter.dataManager.getUserSession().getString("USER_TYPE").equals("no_user")) {
            presenter.loadProfile(new ApiClient());
        }
    }


    @Override
    public void showMessage(String message) {
        // Hides loading because the presenter reports failed requests through here.
        hideLoading();
        DebugLog.log(message);
        ToastUtil.showToast(activity, message, true);
    }

    /**
     * Only ever hides items, so one hidden by an earlier call stays hidden; notifications are
     * always hidden. For "no_user", logout, settings, contacts and profile go; otherwise sign-in
     * goes, then "Admin" keeps settings and contacts, "Member" loses settings but keeps contacts,
     * and any other type loses both.
     */
    @Override
    public void updateMenu(UserSession userSession) {
        String userType = userSession.getString("USER_TYPE");
        Menu navMenu = mNavigationView.getMenu();
        DebugLog.log("userType ", ">> " + userType + " ");
        navMenu.findItem(R.id.nav_notifications).setVisible(false);
        if (userType.equals("no_user")) {
            navMenu.findItem(R.id.nav_logout).setVisible(false);
            navMenu.findItem(R.id.nav_settings).setVisible(false);
            navMenu.findItem(R.id.nav_contact).setVisible(false);
            navMenu.findItem(R.id.nav_profile).setVisible(false);

        } else {

            navMenu.findItem(R.id.nav_signin).setVisible(false);
            if (userType.equals("Admin")) {
                // admins keep all remaining items
            } else {

                navMenu.findItem(R.id.nav_settings).setVisible(false);

                if (userType.equals("Member")) {
                    // members keep the contacts item
                } else {
                    navMenu.findItem(R.id.nav_contact).setVisible(false);
                }

            }

        }
    }


    /**
     * Uses the class name as both tag and back stack name, and replaces the container without
     * animation.
     */
    public void showFragment(Fragment fragment) {
        String backStateName = fragment.getClass().getName();
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(backStateName)
                .replace(R.id.fragment_container, fragment, backStateName)
                .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful crop result reaches only a visible ContactsFragment or
        // ManageContactsFragment; otherwise it is dropped.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Croperino.REQUEST_CROP_PHOTO:
                    Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (f != null && (f instanceof ContactsFragment || f instanceof ManageContactsFragment)) {
                        f.onActivityResult(requestCode, resultCode, data);
                    }
                    break;

            }
        }
    }

    /**
     * An open drawer closes first. Otherwise more than one back stack entry pops the top fragment;
     * at the single root entry the first press toasts and arms exit, and a second within 3000 ms
     * closes every activity in the task. Example: home then profile gives count 2, so back returns
     * to home; at count 1 two presses are needed.
     */
    @Override
    public void onBackPressed() {
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
        } else {
            int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
            DebugLog.log(" fragments count  ", backStackEntryCount + "");
            if (backStackEntryCount > 1) {
                getSupportFragmentManager().popBackStack();
            } else if (alreadyBackPressed) {
                ActivityCompat.finishAffinity(activity);
            } else {
                alreadyBackPressed = true;
                ToastUtil.showToast(activity, getResources().getString(R.string.press_again_to_exit), false);
                new Handler().postDelayed(() -> resetBackPressArmed(), 3000);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the window out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Fills the presenter field, so it must precede attachView.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_main);
        // Must precede initViews, which uses toolbar, mDrawer and mNavigationView.
        setUnBinder(ButterKnife.bind(this));
        // Sets the presenter's context and view; initViews calls getMvpView(), so this must run
        // first.
        presenter.attachView(this, this);
        presenter.onAttach(this);
        presenter.getMvpView().initViews();
        // Replaces the VM policy with one that has no detections enabled.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches only while the presenter still points at this activity, leaving another view's
        // attachment in place.
        if (presenter.getMvpView() == this) presenter.onDetach();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void openSettings() {
        presenter.getMvpView().attachFragment(SettingsFragment.newInstance(), getSupportFragmentManager());
    }

    /**
     * Unlike showFragment, the tag is fragment.toString() while the back stack name is still the
     * class name; the four animations cover forward and back navigation.
     */
    @Override
    public void attachFragment(Fragment fragment, FragmentManager fragmentManager) {
        String backName = fragment.getClass().getName();
        fragmentManager
                .beginTransaction()
                .addToBackStack(backName)
                .setCustomAnimations(R.anim.right_to_left_enter, R.anim.right_to_left_exit,
                        R.anim.left_to_right_enter, R.anim.left_to_right_exit)
                .replace(R.id.fragment_container, fragment, fragment.toString())
                .commit();
    }

    /**
     * Both overloads alias attachFragment, so two-argument showFragment animates while the
     * one-argument form does not.
     */
    public void loadFragment(Fragment fragment, FragmentManager fragmentManager) { attachFragment(fragment, fragmentManager); }

    public void showFragment(Fragment fragment, FragmentManager fragmentManager) { attachFragment(fragment, fragmentManager); }
}
