/*
 * Shows the feedback list screen: a vertical RecyclerView inside a swipe-to-refresh container, fed
 * by FeedbackPresenter through the FeedbackView callbacks. onCreateView inflates the layout,
 * injects the presenter and adapter, binds the views and attaches itself to the presenter. Then
 * initViews sets the toolbar, wires the list and refresh, and either fetches data or shows the
 * list kept from before. Results come back through showFeedbackList, and progress ends through
 * hideLoading or showMessage.
 */
package com.galderia.safar.ui.fragment.feedback_request;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.FragmentComponent;

import com.galderia.safar.R;
import com.galderia.safar.data.model.FeedbackListResponse;

import api.ApiClient;
import network.NetworkUtil;

import app.util2.DebugLog;
import app.util2.ToastUtil;

import base.BaseFragment;
import n5.FeedbackView;

import java.util.ArrayList;
import java.util.Collections;

public class FeedbackFragment extends BaseFragment implements FeedbackView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    /**
     * Both are assigned from outside this class, for example through FeedbackFragmentFieldSetter,
     * and must be set before initViews uses them.
     */
    FeedbackPresenter presenter;
    FeedbackAdapter adapter;
    private FragmentActivity activity;
    private Toolbar toolbar;
    /**
     * Null until the first list arrives. It lives on the fragment, so a recreated view can show it
     * again without a new request.
     */
    private ArrayList<FeedbackListResponse.Result> feedbackList ;
    private ApiClient apiProvider;


    private void fetchFeedback() {
        // Progress is shown before the connectivity check. When offline, showMessage hides it
        // again.
        showProgress();
        if (NetworkUtil.isNetworkConnected(activity)) {
            presenter.loadFeedbackList(apiProvider);
        } else {
            showMessage(activity.getString(R.string.no_internet_connection));
        }
    }

    private void refreshFeedback() {
        // The swipe spinner is stopped at once, and the regular progress display covers the fetch.
        swipeContainer.setRefreshing(false);
        fetchFeedback();
    }


    public static FeedbackFragment newInstance() {
        FeedbackFragment fragment = new FeedbackFragment();
        // The Bundle is empty, so no values are passed in.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        FragmentComponent fragmentComponent = getFragmentComponent();
        // Injection, view binding and attach all depend on a component being available.
        if (fragmentComponent != null) {
            fragmentComponent.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            presenter.attachView(this, getActivity());
        }
        // initViews runs before afterInitViews, and both run on every view creation.
        presenter.getMvpView().initViews();
        presenter.getMvpView().afterInitViews();
        return view;
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showMessage(String message) {
        // Used for both offline notices and presenter errors, so it also ends progress.
        hideProgress();
        DebugLog.log(message);
        ToastUtil.showToast(activity,message,true);
    }



    @Override
    public void afterInitViews() {

    }

    @Override
    protected void setUp(View view) {

    }

    @Override
    public void initViews() {
        // The activity and a new ApiClient are refreshed on each view creation. fetchFeedback
        // relies on both.
        activity = getActivity();
        apiProvider = new ApiClient();

        if (activity!=null)
        {
            // The toolbar belongs to the activity, not to this layout, and is kept so onResume can
            // restyle it.
            toolbar = activity.findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.feedback_text);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets the activity before any list arrives. setItems replaces it later.
        adapter.initialize(activity,presenter);
        mRecyclerView.setAdapter(adapter);

        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // A pull calls refreshFeedback, which repeats the same fetch.
        swipeContainer.setOnRefreshListener(() -> refreshFeedback());

        // If list is already fetched, show the list to the user else  fetch the data
        if (feedbackList == null)  {
            fetchFeedback();
        } else {
            showFeedbackList(feedbackList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        // Reapplies the title and color on resume. Before initViews has found the toolbar, this is
        // skipped.
        if (toolbar!=null)
        {
            toolbar.setTitle(R.string.feedback_text);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        super.onResume();
    }


    @Override
    public void showFeedbackList(ArrayList<FeedbackListResponse.Result> list) {
        // The list must be non-null, since its size is logged first.
        DebugLog.log("list size > "+list.size());
        // Reverses a newly fetched list in place, so the caller's list and feedbackList share the
        // reversed order; the kept list is already reversed.
        if (list != feedbackList) Collections.reverse(list);
        feedbackList = list;
        adapter.setItems(activity,list);
        // The adapter is set again before notifying, so every row is rebound from the new list.
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
