/*
 * Fragment that lists the albums of one category. It injects its presenter and adapter, binds its
 * views, attaches itself to the presenter, and then runs its own setup method, onActivityCreated.
 * Setup reads the category id and name from the arguments, titles the activity's toolbar, and
 * wires the RecyclerView and pull-to-refresh. It then either fetches albums or re-shows a list it
 * already holds. The presenter reports back through showAlbums, clearAlbums, showError and
 * hideProgress, and a tapped row arrives at openAlbum.
 */
package com.galderia.safar.ui.fragment.album;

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
import com.galderia.safar.data.model.AlbumListResponse;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.fragment.gallery_image.GalleryImageFragment;

import app.di.FragmentComponent;
import app.util2.DebugLog;
import app.util2.ToastUtil;
import api.ApiClient;
import network.NetworkUtil;
import base.BaseFragment;
import views.AlbumView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AlbumFragment extends BaseFragment  implements AlbumView {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    private Toolbar toolbar;

    AlbumAdapter adapter;

    /**
     * Stays null until the first showAlbums. Once set, it lets a rebuilt view reuse the albums
     * without a new request.
     */
    private ArrayList<AlbumListResponse.Data> albumList;

    private ApiClient apiHelper;
    private FragmentActivity hostActivity;

    AlbumPresenter presenter;

    private String categoryId = "";

    private String itemName = "";

    /**
     * The keys "mItemId" and "mItemName" must match the ones read in onActivityCreated.
     */
    public static AlbumFragment newInstance(String categoryId,String itemName) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putString("mItemId", categoryId);
        args.putString("mItemName",itemName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View mRootView) {

    }

    @Override
    public void onResume()
    {
        // toolbar is the activity's toolbar and stays null until setup runs. It is re-titled on
        // each resume, with an empty name falling back to the generic album title.
        if(toolbar != null) {
            if(itemName.isEmpty()) {
                toolbar.setTitle(R.string.album);
            }
            else
            {
                toolbar.setTitle(itemName);
            }
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        super.onResume();
    }

    @Override
    public void initListeners()
    {

    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * This no-argument method is called from onCreateView, not by the framework.
     */
    @Override
    public void onActivityCreated() {
        hostActivity = getActivity();
        apiHelper = new ApiClient();

        if(getArguments() != null)
        {
            categoryId = getArguments().getString("mItemId");
            itemName = getArguments().getString("mItemName");
        }

        if (hostActivity != null) {
            toolbar = hostActivity.findViewById(R.id.toolbar);
            if(itemName.isEmpty()) {
                toolbar.setTitle(R.string.album);
            }
            else
            {
                toolbar.setTitle(itemName);
            }
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        // Turning off nested scrolling lets the list scroll inside a parent scrolling view without
        // fighting it.
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(hostActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter needs the presenter before rows can be tapped, so init comes before
        // setAdapter.
        adapter.init(hostActivity, presenter);
        mRecyclerView.setAdapter(adapter);
        swipeContainer.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        swipeContainer.setOnRefreshListener(() -> refreshAlbums());
        // A null list means nothing has been fetched yet. Otherwise the list held from before is
        // shown again.
        if (albumList == null) {
            loadAlbums();
        } else {
            showAlbums(albumList);
        }
    }

    @Override
    public void showError(String error) {
        // On failure the loading indicator is hidden here, because hideProgress is only reached
        // when data arrives.
        hideLoading();
        DebugLog.log(error);
        ToastUtil.showToast(hostActivity, error, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void clearAlbums() {
        // albumList is the same object the adapter holds after setAlbums, so clearing it empties
        // the adapter's rows too.
        if (albumList != null) {
            albumList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAlbums(ArrayList<AlbumListResponse.Data> albums) {
        // Entries equal under Data's equals collapse into one. The HashSet drops the order, and
        // setAlbums restores it by sorting on album id.
        Set<AlbumListResponse.Data> mHashSet = new HashSet<>(albums);
        albumList = new ArrayList<>(mHashSet);
        adapter.setAlbums(hostActivity, albumList);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void loadAlbums() {
        showLoading();
        // With no network, no request is sent and the error toast appears straight away.
        if (NetworkUtil.isNetworkAvailable(hostActivity)) {
            presenter.fetchAlbums(apiHelper, categoryId);
        } else {
            showError(hostActivity.getString(R.string.no_internet_connection));
        }
    }

    private void refreshAlbums() {
        // The swipe spinner is stopped at once, and showLoading from loadAlbums acts as the
        // indicator instead.
        swipeContainer.setRefreshing(false);
        loadAlbums();
    }

    @Override
    public void openAlbum(AlbumListResponse.Data albumData) {
        MainActivity mainActivity = new MainActivity();
        // The work happens in attachFragment, using the host activity's fragment manager to show
        // the gallery for the chosen album.
        mainActivity.attachFragment(GalleryImageFragment.newInstance(albumData), hostActivity.getSupportFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_recycler, container, false);
        final FragmentComponent fragmentComponent = getComponent();
        // Injection, view binding and presenter attachment happen only when a component is
        // available. The calls below still go through presenter.getView().
        if (fragmentComponent != null) {
            fragmentComponent.inject(this);
            setUnbinder(ButterKnife.bind(this, mRootView));
            presenter.attachView(this, getActivity());
        }
        presenter.getView().onActivityCreated();
        presenter.getView().initListeners();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
