/*
 * Shows the category list in a vertical RecyclerView with pull-to-refresh, loads it through
 * CategoryListPresenter and opens AlbumFragment for a tapped category. onCreateView injects the
 * presenter and adapter, binds the views and attaches the presenter, then runs initViews through
 * the presenter's view. initViews wires up the list. It then either loads the categories or, when
 * the fragment already holds them from an earlier view, shows them again without a network call.
 * Results come back through showCategories, clearCategories, showMessage and stopLoading.
 */
package com.galderia.safar.ui.fragment.home;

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

import com.galderia.safar.R;
import com.galderia.safar.data.model.CategoryListResponse;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.fragment.album.AlbumFragment;

import api.ApiClient;
import base.BaseFragment;
import app.di.FragmentComponent;
import network.NetworkUtil;
import homeview.CategoryListView;
import app.util2.DebugLog;
import app.util2.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class HomeFragment extends BaseFragment implements CategoryListView {

    /**
     * Injected together with adapter in onCreateView through HomeFragmentInjector.
     */
    CategoryListPresenter presenter;


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    HomeAdapter adapter;

    /**
     * Survives view recreation, so returning to this fragment can skip reloading. It is also the
     * same list the adapter displays.
     */
    private ArrayList<CategoryListResponse.Data> categories;

    private FragmentActivity activity;

    private ApiClient apiService;

    private Toolbar toolbar;

    public static HomeFragment newInstance() {

        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void setUp(View view) {

    }

    @Override
    public void onResume() {

        if (toolbar != null) {
            toolbar.setTitle(R.string.home);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        }

        super.onResume();
    }

    @Override
    public void stopLoading() {

        hideLoading();
    }

    @Override
    public void initListeners() {

    }


    @Override
    public void initViews() {

        activity = getActivity();

        apiService = new ApiClient();


        if (activity != null) {
            toolbar = activity.findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.home);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }

        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter needs the presenter before any row can be tapped.
        adapter.init(activity, presenter);
        mRecyclerView.setAdapter(adapter);

        // Refresh
        swipeContainer.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // Each pull starts a fresh load, which shows the full loading indicator.
        swipeContainer.setOnRefreshListener(this::refreshCategories);

        // null means no result has arrived yet. An empty list from an earlier result is shown
        // again rather than reloaded.
        if (categories == null) {

            loadCategories();
        } else {
            showCategories(categories);
        }


    }


    private void loadCategories() {

        // Loading is shown first; when offline, showMessage hides it again at once.
        showLoading();

        if (NetworkUtil.isNetworkAvailable(activity)) {

            presenter.loadCategories(apiService);

        } else {

            showMessage(activity.getString(R.string.no_internet_connection));

        }
    }


    private void refreshCategories() {

        // The swipe spinner is dropped right away, and progress is shown through showLoading
        // instead.
        swipeContainer.setRefreshing(false);
        loadCategories();

    }

    @Override
    public void showCategories(ArrayList<CategoryListResponse.Data> categoriesList) {

        // Passing through a HashSet drops duplicates as judged by Data's equals and hashCode, but
        // loses their order. setCategories then sorts by id, so ids 10, 2, 2 show as 2, 10 when
        // the two "2" entries are equal.
        Set<CategoryListResponse.Data> set = new HashSet<>(categoriesList);
        categories = new ArrayList<>(set);

        adapter.setCategories(activity, categories);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearCategories() {


        // The adapter holds this same list, so clearing it empties the rows once the adapter is
        // notified.
        if (categories != null) {
            categories.clear();
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void openAlbum(String id, String album) {

        // Opens AlbumFragment for the tapped category's id and name, using this activity's
        // fragment manager.
        MainActivity mainActivity = new MainActivity();
        mainActivity.loadFragment(AlbumFragment.newInstance(id, album), activity.getSupportFragmentManager());
    }

    @Override
    public void showMessage(String message) {

        hideLoading();
        DebugLog.log(message);
        ToastUtil.showToast(activity, message, true);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup containers, Bundle savedInstance) {
        View view = mInflater.inflate(R.layout.fragment_recycler, containers, false);

        FragmentComponent fragmentComponent = getFragmentComponent();
        if (fragmentComponent != null) {
            fragmentComponent.inject(this);
            setUnBinder(ButterKnife.bind(this, view));

            presenter.attach(this, getActivity());
        }

        presenter.getMvpView().initViews();
        presenter.getMvpView().initListeners();

        return view;
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }


}
