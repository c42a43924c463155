/*
 * Lets a user choose which categories are selected. The fragment loads the list for the user id in
 * its arguments and shows it through the injected adapter. Clicking an item's edit control flips
 * its isUserKey between "1" and "0", and after a confirmation dialog the selected ids are sent to
 * the server. onCreateView injects the adapter and presenter, binds the views, attaches the
 * presenter and then calls initViews, which reads the arguments, sets up the list and either loads
 * the categories or reuses mCategories. setCategories records the ids selected when a new list
 * arrives, and saveSelection sends both those ids and the current ones as comma-separated strings.
 */
package com.galderia.safar.ui.fragment.user_category;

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
import com.galderia.safar.data.model.ManageCategoryListResponse;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.fragment.user_album.UserAlbumFragment;

import app.di.FragmentComponent;
import app.util2.DebugLog;
import app.util2.ToastUtil;
import views.UserCategoryView;
import api.ApiClient;
import common.DialogFactory;
import network.NetworkUtil;
import base.BaseFragment;

import java.util.ArrayList;

public class UserCategoryFragment extends BaseFragment implements UserCategoryView {


    /**
     * Set by injection in onCreateView, before initViews hands it the presenter.
     */
    UserCategoryAdapter adapter;

    UserCategoryPresenter presenter;
    //Bind View
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    private Toolbar toolbar;
    private FragmentActivity activity;
    /**
     * The same list object the adapter displays. Toggles change its items in place until a save
     * reloads it.
     */
    private ArrayList<ManageCategoryListResponse.Data> mCategories;
    private ApiClient apiClient;
    /**
     * Read from the "mUserId" argument in initViews. It stays empty when the fragment has no
     * arguments.
     */
    private String mUserId = "";
    /**
     * Comma-separated ids that were selected when the current list arrived. Sent as the old
     * selection when saving.
     */
    private String previousSelectedIds = "";


    public UserCategoryFragment() {

    }

    /**
     * Progress is shown before the network check. When offline, showError hides it again; on
     * success the presenter's hideLoading ends it.
     */
    @Override
    public void loadCategory() {
        showProgress();
        if (NetworkUtil.isNetworkAvailable(activity)) {
            presenter.loadCategories(apiClient, mUserId);
        } else
            showError(activity.getString(R.string.no_internet_connection));


    }

    /**
     * Path for the "no" button: closes the dialog without sending anything.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Builds the current selection the same way setCategories builds the baseline, so both strings
     * share one format. For example, items with ids 4, 7 and 9, where 4 and 9 have isUserKey "1",
     * give "4,9".
     */
    private void saveSelection(Dialog dialog, View view) {
        dialog.dismiss();
        //Save Ids
        StringBuilder selectedIds = new StringBuilder();
        for (int i = 0; i < mCategories.size(); i++) {
            if (mCategories.get(i).getIsUserKey().equals("1")) {
                if (selectedIds.length() == 0) {
                    // The first match starts the string, so there is no leading comma.
                    selectedIds = new StringBuilder(mCategories.get(i).getId());
                } else {
                    selectedIds.append(",").append(mCategories.get(i).getId());
                }
            }
        }
        DebugLog.log("selected id  >> " + selectedIds.toString());
        DebugLog.log("selected idOld  >> " + previousSelectedIds);
        // With nothing selected, an empty string is sent as the new selection.
        if (selectedIds.length() == 0) {
            DebugLog.log("ids  no selected ");
            selectedIds = new StringBuilder("");
        }

        if (NetworkUtil.isNetworkAvailable(activity)) {
            // Progress is shown only when the request actually goes out. The presenter's callbacks
            // end it through showError.
            showProgress();
            presenter.saveCategorySelection(apiClient, mUserId, selectedIds.toString(), previousSelectedIds);
        } else
            showError(activity.getString(R.string.no_internet_connection));


    }

    /**
     * The swipe spinner stops at once, and the fragment's own progress from loadCategory covers
     * the reload.
     */
    private void onRefresh() {
        swipeContainer.setRefreshing(false);
        loadCategory();
    }

    /**
     * Passes the user id through the arguments bundle, so initViews can read it even after the
     * system recreates the fragment.
     */
    public static UserCategoryFragment newInstance(String mUserId) {
        UserCategoryFragment myFragment = new UserCategoryFragment();

        Bundle args = new Bundle();
        args.putString("mUserId", mUserId);

        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    protected void onViewCreated(View view) {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // The adapter, presenter and bound views that initViews uses come from this block, so the
        // attach here must happen before the two calls below.
        FragmentComponent daggerComponent = this.getComponent();
        if (daggerComponent != null) {
            daggerComponent.inject(this);

            setUnbinder(ButterKnife.bind(this, v));
            presenter.attach(this, getActivity());

        }
        // These calls reach this fragment through the presenter's attached view.
        presenter.getView().initViews();
        presenter.getView().initListeners();
        return v;
    }

    /**
     * The floating button only asks for confirmation; the save starts from the dialog's "yes"
     * button.
     */
    @OnClick(R.id.mFloating)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mFloating:
                presenter.getView().showConfirmDialog();
                break;

            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void openAlbum(String categoryId, String categoryName) {
        // Opens the album list of the clicked category for the same user.
        UserAlbumFragment fragment = UserAlbumFragment.newInstance(mUserId, categoryId, categoryName);
        new MainActivity().attachFragment(fragment, activity.getSupportFragmentManager());
    }

    @Override
    public void toggleCategory(ManageCategoryListResponse.Data mData, int position) {
        DebugLog.log("get id  >> " + mData.getId() + " ");
        DebugLog.log("getIsUserKey  >> " + mData.getIsUserKey() + " ");
        DebugLog.log("getOwner  >> " + mData.getOwner() + " ");
        DebugLog.log("getStatus  >> " + mData.getStatus() + " ");

        // Flips the flag: "1" becomes "0", and any other value becomes "1".
        if (mData.getIsUserKey().equals("1")) {
            mData.setIsUserKey("0");
        } else {
            mData.setIsUserKey("1");
        }
        // The change stays only in mCategories; nothing is sent until the confirmation dialog
        // saves it. notifyItemChanged redraws just that row, including its edit view's enabled
        // state.
        mCategories.set(position, mData);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onResume() {
        // toolbar is null until initViews finds it, so the title is restored here only after the
        // views exist.
        if (toolbar != null) {
            toolbar.setTitle(R.string.user_category_text);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        super.onResume();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void initViews() {

        // Fields used by loading and saving are set here, so initViews must run before
        // loadCategory or saveSelection.
        activity = getActivity();
        apiClient = new ApiClient();
        if (getArguments() != null)
            mUserId = getArguments().getString("mUserId");

        if (activity != null) {
            // The toolbar is looked up in the host activity's layout, not in this fragment's view.
            toolbar = activity.findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.user_category_text);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }


        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Gives the adapter the presenter its row clicks need before the list is attached.
        adapter.initPresenter(activity, presenter);
        mRecyclerView.setAdapter(adapter);

        swipeContainer.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);


        swipeContainer.setOnRefreshListener(this::onRefresh);


        // A list already held from an earlier view is reused without a network call; setCategories
        // keeps the baseline recorded when it arrived, so toggles not yet saved stay changes.
        if (mCategories == null)
            loadCategory();
        else
            setCategories(mCategories);

    }

    /**
     * Also shows success text, because the presenter passes the server's message here after a
     * save. Either way it hides progress, logs the text and shows a toast.
     */
    @Override
    public void showError(String msg) {
        hideProgress();
        DebugLog.log(msg);
        ToastUtil.showToast(activity, msg, true);

    }

    @Override
    public void showConfirmDialog() {
        // There is nothing to confirm before a list has arrived.
        if (mCategories == null)
            return;
        Dialog mDialog = DialogFactory.createDialog(activity, R.layout.dialog_alert);
        mDialog.show();
        TextView mTitle = mDialog.findViewById(R.id.mTitle);
        TextView tvNo = mDialog.findViewById(R.id.tvNo);
        TextView tvYes = mDialog.findViewById(R.id.tvYes);
        mTitle.setText(activity.getString(R.string.are_sure_allow_categories));
        // "No" only closes the dialog; "yes" closes it and saves through saveSelection.
        tvNo.setOnClickListener(v -> dismissDialog(mDialog, v));
        tvYes.setOnClickListener(v -> saveSelection(mDialog, v));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void setCategories(ArrayList<ManageCategoryListResponse.Data> categories) {
        //Save Before Ids (only for a newly fetched list)
        StringBuilder selectedIds = new StringBuilder();
        // Same comma-joined format as saveSelection, e.g. selected ids 2 and 5 give "2,5".
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getIsUserKey().equals("1")) {
                if (selectedIds.length() == 0) {
                    selectedIds = new StringBuilder(categories.get(i).getId());
                } else {
                    selectedIds.append(",").append(categories.get(i).getId());
                }
            }
        }
        // A list object other than the one held counts as newly fetched. After a reload the
        // baseline becomes the server's current selection; when initViews passes mCategories back
        // in, the earlier baseline stays.
        if (categories != mCategories) previousSelectedIds = selectedIds.toString();

        mCategories = categories;
        adapter.setActivityAndItems(activity, categories);
        // The adapter is set again, then notifyDataSetChanged redraws every row from the new list.
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }


}
