/*
 * Shows the signed-in user's name, mobile, status and type in four text views, and refreshes them
 * from the server. onCreateView inflates the layout, injects the presenter, binds the views and
 * attaches the presenter; attach fills the views at once from the cached session. It then calls
 * initView, which sets the activity toolbar title and, only when a network is available, shows a
 * progress dialog and asks the presenter to load the profile. The presenter later calls
 * showProfile with the updated session and calls hideProgress when the request ends.
 */
package com.galderia.safar.ui.fragment.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import base.BaseFragment;
import app.di.FragmentComponent;
import api.ApiClient;
import session.UserSession;
import network.NetworkUtil;
import profile.ProfileView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galderia.safar.R;

public class ProfileFragment extends BaseFragment implements ProfileView {


    /**
     * Starts with an empty arguments bundle; the profile needs no arguments.
     */
    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvType)
    TextView tvType;
    /**
     * Set by ProfileFragmentInjector, not by a constructor.
     */
    ProfilePresenter presenter;

    private FragmentActivity activity;

    private Toolbar toolbar;

    @Override
    protected void onViewCreated(View view) {

    }

    @Override
    public void onResume() {
        // The toolbar stays null if initView found no activity. The title is set again on each
        // resume because other screens set their own titles on this same activity toolbar.
        if (toolbar != null) {
            toolbar.setTitle(R.string.profile_text);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        super.onResume();
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void initView() {
        activity = getActivity();
        if (activity != null) {
            toolbar = activity.findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.profile_text);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            // Without a network no request or dialog is made, so the screen keeps the cached
            // session values that attach already showed.
            if (NetworkUtil.isNetworkAvailable(activity)) {
                showProgressDialog();
                presenter.loadProfile(new ApiClient());
            }
        }
    }

    @Override
    public void showProfile(UserSession session) {
        String userName = session.get("USER_NAME");
        if (!userName.isEmpty()) {
            // Upper-cases only the first character, so "anna" becomes "Anna". An empty name is
            // skipped because substring(0, 1) would throw on it, and tvName then keeps its
            // previous text.
            userName = userName.substring(0, 1).toUpperCase() + userName.substring(1);
            tvName.setText(userName);
        }
        tvMobile.setText(session.get("USER_MOBILE"));
        tvStatus.setText(session.get("USER_ACTIVE"));
        tvType.setText(session.get("USER_TYPE"));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        FragmentComponent component = getComponent();
        // The calls below need the presenter to be injected and attached here, with the views
        // bound, before initView touches them.
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attach(this, getActivity());
        }
        // Goes through the presenter's view, which attach set to this fragment, so initView runs
        // only after the views are bound.
        presenter.getView().initView();
        presenter.getView().onViewReady();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
