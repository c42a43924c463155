/*
 * Lists a user's albums for a category and lets the user flip each album's isUserKey flag. After a
 * confirm dialog, it sends the selected album ids to the server. onCreateView injects the
 * presenter and adapter, binds the views and attaches to the presenter, then calls setupViews.
 * setupViews reads the arguments, wires the list, and either loads albums or shows a list it
 * already holds. The presenter calls back into showAlbums, showError and loadAlbums. albumList and
 * previousSelectedIds are the state shared by showAlbums, toggleSelection and submitSelection.
 */
package com.galderia.safar.ui.fragment.user_album;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galderia.safar.R;
import com.galderia.safar.data.model.ManageAlbumListResponse;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.fragment.user_image_gallery.UserImageFragment;

import api.ApiClient;
import base.BaseFragment;
import common.DialogFactory;
import network.NetworkUtil;
import app.di.FragmentComponent;
import mvp.UserAlbumView;
import app.util2.DebugLog;
import app.util2.ToastUtil;

import java.util.ArrayList;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class UserAlbumFragment extends BaseFragment implements UserAlbumView {

    private Toolbar toolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @SuppressWarnings("WeakerAccess")
    UserAlbumPresenter presenter;
    @SuppressWarnings("WeakerAccess")
    UserAlbumAdapter adapter;

    private FragmentActivity activity;
    /**
     * The same list object the adapter holds, so a toggle here changes what the adapter binds. It
     * stays null until the first showAlbums.
     */
    private ArrayList<ManageAlbumListResponse.Data> albumList;
    private ApiClient apiHelper;
    /**
     * Filled from the fragment arguments in setupViews.
     */
    private String categoryId = "";
    private String itemName = "";
    private String userId = "";
    /**
     * Comma-separated ids that were selected when the list last arrived from the server. Each save
     * sends them as the previous selection.
     */
    private String previousSelectedIds = "";

    @Override
    public void loadAlbums() {
        // Progress is shown first, and every outcome later hides it. Offline, showError hides it.
        // Online, the presenter's callbacks end in hideLoading or showError.
        showProgress();
        if (NetworkUtil.isNetworkAvailable(activity)) {
            presenter.fetchAlbums(apiHelper, categoryId, userId);
        } else {
            showError(activity.getString(R.string.no_internet_connection));
        }
    }

    @OnClick(R.id.mFloating)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mFloating:
                // Goes through the view attached to the presenter in onCreateView.
                presenter.getMvpView().showConfirmDialog();
                break;
        }

    }

    @Override
    protected void onViewCreated(View view) {

    }

    @Override
    public void onResume() {
        // toolbar is looked up on the host activity in setupViews, so it stays null if no activity
        // was found there.
        if (toolbar != null) {
            // By this point setupViews has read the arguments, so a non-empty item name replaces
            // the fallback title.
            if (itemName.isEmpty()) {
                toolbar.setTitle(R.string.user_album_text);
            } else toolbar.setTitle(itemName);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        super.onResume();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void toggleSelection(ManageAlbumListResponse.Data data, int pos) {
        DebugLog.log("get id ", ">> " + data.getAlbumId() + " ");
        // Flips the flag: "1" becomes "0", and any other value becomes "1".
        if (data.getIsUserKey().equals("1")) {
            data.setIsUserKey("0");
        } else data.setIsUserKey("1");
        // The adapter passed the object found at pos in this same shared list. notifyItemChanged
        // rebinds that row, so its edit icon follows the new flag.
        albumList.set(pos, data);
        adapter.notifyItemChanged(pos);
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Dismisses the dialog, then builds the selection from albumList in list order. Example: ids
     * 4, 7 and 9 with flags "1", "0" and "1" give "4,9".
     */
    private void submitSelection(Dialog dialog, View view) {
        dialog.dismiss();
        StringBuilder selectedId = new StringBuilder();
        for (int i = 0; i < albumList.size(); i++) {
            if (albumList.get(i).getIsUserKey().equals("1")) {
                if (selectedId.length() == 0) {
                    selectedId = new StringBuilder(albumList.get(i).getAlbumId());
                } else {
                    selectedId.append(",");
                    selectedId.append(albumList.get(i).getAlbumId());
                }
            }
        }
        DebugLog.log("selected id ", ">> " + selectedId.toString());
        DebugLog.log("selected idOld ", ">> " + previousSelectedIds);
        // With nothing selected, the id string stays empty and the save is still sent with an
        // empty album_id.
        if (selectedId.length() == 0) {
            DebugLog.log("ids", " no selected ");
            selectedId = new StringBuilder("");
        }
        if (NetworkUtil.isNetworkAvailable(activity)) {
            // Progress is shown only when a request is actually made.
            showProgress();
            presenter.updateSelectedAlbums(apiHelper, userId, selectedId.toString(), previousSelectedIds);
        } else {
            showError(activity.getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void setupViews() {
        // getActivity returns null when the fragment is not attached. The toolbar block is then
        // skipped, but the list setup below still runs.
        this.activity = getActivity();
        apiHelper = new ApiClient();
        if (activity != null) {
            toolbar = activity.findViewById(R.id.toolbar);
            // The arguments are read below this block, so on first setup itemName is still empty
            // here and the fallback title shows. onResume sets the title again later.
            if (itemName.isEmpty()) {
                toolbar.setTitle(R.string.user_album_text);
            } else toolbar.setTitle(itemName);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }

        // The keys match those written by newInstance.
        if (getArguments() != null) {
            categoryId = getArguments().getString("mItemId");
            itemName = getArguments().getString("mItemName");
            userId = getArguments().getString("mUserId");
        }
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets the presenter before it is attached, so taps on the first rows can
        // already reach the view.
        adapter.setPresenter(activity, presenter);
        mRecyclerView.setAdapter(adapter);
        swipeContainer.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        // Pull-to-refresh stops the swipe spinner at once and relies on the progress that
        // loadAlbums shows.
        swipeContainer.setOnRefreshListener(this::onRefresh);
        // A list kept in albumList from an earlier view is shown again without a request, so only
        // a fragment with no list fetches.
        if (albumList == null) {
            loadAlbums();
        } else {
            showAlbums(albumList);
        }
    }

    private void onRefresh() {
        swipeContainer.setRefreshing(false);
        loadAlbums();
    }

    @Override
    public void showAlbums(ArrayList<ManageAlbumListResponse.Data> data) {
        // Records the server's selection as the baseline before the user toggles anything; a held
        // list shown again keeps the baseline recorded when it arrived.
        StringBuilder selectedId = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getIsUserKey().equals("1")) {
                if (selectedId.length() == 0) {
                    selectedId = new StringBuilder(data.get(i).getAlbumId());
                } else {
                    selectedId.append(",");
                    selectedId.append(data.get(i).getAlbumId());
                }
            }
        }
        // Identity check: only a newly arrived list resets the baseline. Example: server flags on
        // ids 2 and 5 give "2,5". If the user turns 5 off and the same list is shown again, the
        // baseline stays "2,5" instead of becoming "2".
        if (data != albumList) previousSelectedIds = selectedId.toString();
        albumList = data;
        adapter.setAlbums(activity, data);
        // Setting the adapter again and notifying makes every row rebind from the new list.
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String err) {
        // Hiding progress here lets callers end any load or save through this method. The
        // presenter also uses it for the server's success message.
        hideProgress();
        DebugLog.log(err);
        ToastUtil.showToast(activity, err, true);
    }

    @Override
    public void showConfirmDialog() {
        // The dialog appears only once a list has arrived; before that, the floating button does
        // nothing.
        if (albumList != null) {
            Dialog dialog = DialogFactory.createDialog(activity, R.layout.dialog_alert);
            dialog.show();
            TextView tvTitle = dialog.findViewById(R.id.mTitle);
            TextView tvNo = dialog.findViewById(R.id.tvNo);
            TextView tvYes = dialog.findViewById(R.id.tvYes);
            tvTitle.setText(activity.getString(R.string.are_sure_allow_albums));

            // No only closes the dialog; only Yes leads to a save.
            tvNo.setOnClickListener(v -> dismissDialog(dialog, v));
            tvYes.setOnClickListener(v -> {
                submitSelection(dialog, v);
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        FragmentComponent fragmentComponent = getFragmentComponent();
        // Injection fills presenter and adapter, which attachView and setupViews then use.
        if (fragmentComponent != null) {
            fragmentComponent.inject(this);
            setUnbinder(ButterKnife.bind(this, rootView));
            presenter.attachView(this, getActivity());
        }
        // setupViews runs after binding, since it uses mRecyclerView and swipeContainer.
        presenter.getMvpView().setupViews();
        presenter.getMvpView().showLoading();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Stores the ids and title under the keys setupViews reads back.
     */
    public static UserAlbumFragment newInstance(String mUserId, String mItemId, String mItemName) {
        UserAlbumFragment fragment = new UserAlbumFragment();
        Bundle args = new Bundle();
        args.putString("mUserId", mUserId);
        args.putString("mItemId", mItemId);
        args.putString("mItemName", mItemName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void openAlbum(ManageAlbumListResponse.Data data) {
        // The album's image screen is shown through showFragment, using this fragment's activity's
        // fragment manager.
        MainActivity mainActivity = new MainActivity();
        mainActivity.showFragment(UserImageFragment.newInstance(userId, data), activity.getSupportFragmentManager());
    }
}
