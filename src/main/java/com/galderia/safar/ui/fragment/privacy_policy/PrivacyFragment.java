/*
 * Shows the privacy policy page, loaded from the API server's base URL, in a WebView and titles
 * the host activity's toolbar. When a fragment component exists, onCreateView injects the
 * presenter, binds the WebView and attaches the presenter. It then runs setupViews and
 * showEmptyState through the presenter's view. setupViews checks connectivity. With a network it
 * shows loading and starts the page load, and the page-finished callback hides loading. Without
 * one, showError hides loading and opens a dialog.
 */
package com.galderia.safar.ui.fragment.privacy_policy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import base.BaseFragment;
import com.galderia.safar.R;
import app.di.FragmentComponent;
import app.util2.DebugLog;
import privacy.PrivacyPresenter;
import privacy.PrivacyView;
import common.DialogFactory;
import network.NetworkUtil;

public class PrivacyFragment extends BaseFragment implements PrivacyView {

    @BindView(R.id.mWebView)
    WebView mWebView;
    /**
     * Stays null when setupViews ran without an activity, and onStart then skips the title.
     */
    private Toolbar toolbar;
    /**
     * Used by showError for its dialog. setupViews assigns it before any path that reaches
     * showError.
     */
    private FragmentActivity activity;
    @Inject
    PrivacyPresenter presenter;

    // region LIFE CYCLE
    public static PrivacyFragment newInstance() {
        PrivacyFragment fragment = new PrivacyFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy, container, false);
        FragmentComponent component = getFragmentComponent();
        if (component != null) {
            // inject dependencies
            component.inject(this);
            // The WebView must be bound here, because setupViews below loads the page into it.
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attach(this, getActivity());
        }

        // do initial stuff here
        presenter.getView().setupViews();
        presenter.getView().showEmptyState();
        return view;
    }

    @Override
    protected void initViews(View v) {
    }

    @Override
    public void onStart() {
        if (toolbar != null) {
            toolbar.setTitle(R.string.privacy_policy);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    // endregion

    // region INTERFACE METHODS
    @Override
    public void showEmptyState() {
        // set-up any empty state here
    }

    /**
     * Called only from setupViews, after showLoading. On success, loading is hidden only in the
     * page-finished callback set at the end.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void loadPrivacyPolicy() {

        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        // Text zoom is a percentage, so 90 draws text at nine tenths of its default size.
        mWebView.getSettings().setTextZoom(90);
        mWebView.getSettings().setJavaScriptEnabled(false);
        // Asks parent views not to intercept touch events, so the WebView handles its own scroll
        // gestures.
        mWebView.requestDisallowInterceptTouchEvent(true);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // load from server
        mWebView.loadUrl(api.ApiClient.getBaseUrl() + "privacy_policy.html");
        // set webview client

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished also fires when the page fails to load, so loading is hidden in
                // both cases.
                super.onPageFinished(view, url);
                hideLoading();
            }
        });
    }

    /**
     * Loading is hidden first so the spinner is not left behind the dialog. The title is also
     * written to the debug log.
     */
    public void showError(String title, String message) {
        hideLoading();
        DebugLog.log(title);
        DialogFactory.showDialog(activity, title, message);
    }

    @Override
    public void setupViews() {
        // With no activity, the network check and the load are skipped and the WebView stays
        // empty.
        activity = getActivity();
        if (activity != null) {
            toolbar = activity.findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.privacy_policy);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));

            // This only checks connectivity. A server failure after this point still ends in
            // onPageFinished and not in showError.
            if (NetworkUtil.isNetworkAvailable(activity)) {
                showLoading();
                loadPrivacyPolicy();
            } else {
                // The message comes from string resources, while the title is a fixed string.
                showError("Error!", activity.getString(R.string.no_internet_connection));
            }
        }
    }
    // endregion
}
