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

import d5.ApiClient;
import d6.NetworkUtil;

import app.util2.DebugLog;
import app.util2.ToastUtil;

import k5.BaseFragment;
import n5.FeedbackView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists feedback entries with pull-to-refresh. The fetched list is kept on the fragment, so a
 * recreated view shows it without a new request.
 */
public class FeedbackFragment extends BaseFragment implements FeedbackView {

    @BindView
    RecyclerView mRecyclerView;

    @BindView
    SwipeRefreshLayout swipeContainer;

    FeedbackPresenter presenter;
    FeedbackAdapter adapter;
    private FragmentActivity activity;
    private Toolbar toolbar;
    private ArrayList<FeedbackListResponse.Result> feedbackList ;
    private ApiClient apiProvider;


    /**
     * Progress is shown before the connectivity check. When offline, showMessage hides it again.
     */
    private void fetchFeedback() {
        showProgress();
        if (NetworkUtil.isNetworkConnected(activity)) {
            presenter.loadFeedbackList(apiProvider);
        } else {
            showMessage(activity.getString(R.string.no_internet_connection));
        }
    }

    private void refreshFeedback() {
        // Stops the swipe spinner at once. The fragment's own progress indicator covers the
        // reload.
        swipeContainer.setRefreshing(false);
        fetchFeedback();
    }


    public static FeedbackFragment newInstance() {
        FeedbackFragment fragment = new FeedbackFragment();
        Bundle args = new Bundle();
        fragment.o2(args);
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
        if (fragmentComponent != null) {
            // Injection has to come before binding and attachView, because presenter and adapter
            // are set by the component.
            fragmentComponent.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            presenter.attachView(this, W());
        }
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
        // activity and apiProvider are set here, before fetchFeedback can read them.
        activity = W();
        apiProvider = new ApiClient();

        if (activity!=null)
        {
            toolbar = activity.findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.feedback_text);
            toolbar.setTitleTextColor(K0().getColor(R.color.white));
        }
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.C2(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        adapter.initialize(activity,presenter);
        mRecyclerView.setAdapter(adapter);

        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        swipeContainer.setOnRefreshListener(() -> refreshFeedback());

        // If list is already fetched, show the list to the user else  fetch the data
        if (feedbackList == null)  {
            fetchFeedback();
        } else {
            showFeedbackList(feedbackList);
        }
    }

    @Override
    public void r1() {
        super.r1();
    }


    @Override
    public void E1() {
        if (toolbar!=null)
        {
            // The toolbar belongs to the activity, so the title and colour are set here as well as
            // in initViews.
            toolbar.setTitle(R.string.feedback_text);
            toolbar.setTitleTextColor(K0().getColor(R.color.white));
        }
        super.E1();
    }


    @Override
    public void showFeedbackList(ArrayList<FeedbackListResponse.Result> list) {
        DebugLog.log("list size > "+list.size());
        // Reverses the given list in place, so the caller's list and feedbackList share the
        // reversed order.
        Collections.reverse(list);
        feedbackList = list;
        adapter.setItems(activity,list);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
