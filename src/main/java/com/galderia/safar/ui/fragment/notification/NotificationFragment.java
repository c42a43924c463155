/*
 * Shows the notification list in a swipe-to-refresh container and titles the host activity's
 * toolbar. When a fragment component exists, onCreateView injects the adapter and presenter, binds
 * the views and attaches the presenter. It then calls setupViews and showEmptyState through
 * presenter.getView(). setupViews lays the list out vertically, hands the adapter the activity and
 * presenter, and wires both a pull to refresh and the first load to loadNotifications.
 */
package com.galderia.safar.ui.fragment.notification;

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

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import base.BaseFragment;
import com.galderia.safar.R;
import app.di.FragmentComponent;
import notification.NotificationPresenter;
import notification.NotificationView;

public class NotificationFragment extends BaseFragment implements NotificationView {

    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.swipe_container) SwipeRefreshLayout swipeContainer;
    /**
     * Found in setupViews. It stays null when no activity was attached, and onStart then skips its
     * title update.
     */
    private Toolbar toolbar;
    private FragmentActivity activity;
    @Inject NotificationAdapter adapter;
    @Inject NotificationPresenter presenter;

    private void loadNotifications(){}

    // region LIFE CYCLE
    public static NotificationFragment newInstance() {
        // An empty argument bundle is set so getArguments returns a bundle that later callers can
        // add to.
        NotificationFragment fragment = new NotificationFragment();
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
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        // When the component is null, injection, view binding and presenter attach are all
        // skipped.
        FragmentComponent component = getFragmentComponent();
        if (component != null) {
            // inject dependencies
            component.inject(this);
            // Views must be bound here, because setupViews below uses mRecyclerView and
            // swipeContainer.
            setUnbinder(ButterKnife.bind(this, view));
            // Attach comes before the setupViews and showEmptyState calls below, which reach the
            // view through the presenter.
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
        // onStart runs after onCreateView, so this replaces the members_text title from setupViews
        // with the notifications title.
        if (toolbar != null) {
            toolbar.setTitle(R.string.notifications);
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
    }

    @Override
    public void setupViews() {

        activity = getActivity();
        if (activity != null) {
            // The toolbar belongs to the activity's layout, not this fragment's, so other screens
            // share the title set here.
            toolbar = activity.findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.members_text);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }

        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // setup comes before setAdapter so the adapter already holds the activity and presenter
        // when RecyclerView first asks it for rows.
        adapter.setup(activity, presenter);
        mRecyclerView.setAdapter(adapter);
        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is cleared at once instead of when loading ends.
                swipeContainer.setRefreshing(false);
                loadNotifications();
            }
        });

        // The first load runs only after the list and the refresh listener are in place.
        loadNotifications();
    }

    // endregion
}
