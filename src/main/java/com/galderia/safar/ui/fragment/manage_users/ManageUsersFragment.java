/*
 * Shows the user list in a pull-to-refresh RecyclerView and lets admins add or edit users through
 * a dialog. onCreateView first injects the presenter and adapter, then binds the views and
 * attaches the presenter. It then calls initViews through the view interface, which fetches users
 * unless the users field already holds a list. Dialog input goes to the presenter for validation
 * and for the add or update request. The presenter answers on the main thread through showUsers,
 * onUserSaved, showError and hideLoading. selectedUser and selectedPosition carry the row being
 * edited from onEditUser to onUserSaved.
 */
package com.galderia.safar.ui.fragment.manage_users;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galderia.safar.R;
import com.galderia.safar.data.model.EditUserResponse;
import com.galderia.safar.data.model.UserListResponse;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.fragment.user_category.UserCategoryFragment;

import java.util.ArrayList;

import base.BaseFragment;
import app.util2.DebugLog;
import app.util2.ToastUtil;
import app.di.FragmentComponent;
import api.ApiClient;
import session.UserSession;
import common.DialogFactory;
import network.NetworkUtil;
import views.ManageUsersView;

public class ManageUsersFragment extends BaseFragment implements ManageUsersView {

    /**
     * Set by ManageUsersFragmentInjector when the component injects this fragment, and null until
     * then.
     */
    ManageUsersPresenter presenter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Injected the same way as the presenter; initViews hands it the activity and presenter before
     * attaching it to the RecyclerView.
     */
    ManageUsersAdapter adapter;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.mFloating)
    FloatingActionButton mFloating;

    private FragmentActivity activity;
    private ApiClient apiService;
    /**
     * The last list shown. It lives as long as this fragment instance, so a rebuilt view reuses it
     * instead of fetching again. onUserSaved changes it in place.
     */
    private ArrayList<UserListResponse.Result> users;
    private Dialog dialog;
    /**
     * The row being edited, set by onEditUser. onUserSaved overwrites this same object and stores
     * it at selectedPosition, so both fields must still describe that row when the update response
     * arrives.
     */
    private UserListResponse.Result selectedUser;
    private Toolbar toolbar;
    private int selectedPosition;

    public static ManageUsersFragment newInstance() {
        ManageUsersFragment fragment = new ManageUsersFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewCreated(View rootView) {

    }

    @Override
    public void onResume() {
        // The toolbar belongs to the activity and is shared, so the title and colour are applied
        // again on every resume. It stays null until initViews has looked it up.
        if (toolbar != null) {
            toolbar.setTitle(R.string.users_text);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        }
        super.onResume();
    }

    @Override
    public void onViewsInitialized() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The screen reuses the fragment_home layout, which must contain the RecyclerView, swipe
        // container and floating button that the binder requires.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        FragmentComponent mFragmentComponent = getComponent();
        // The order matters. Injection supplies the presenter and adapter, bind fills the
        // @BindView fields, and attachView stores the view and activity that initViews and
        // validateInput depend on.
        if (mFragmentComponent != null) {
            mFragmentComponent.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            presenter.attachView(this, getActivity());

        }
        // Calls go through the presenter's view reference, which is this fragment once attachView
        // has run.
        presenter.getView().initViews();
        presenter.getView().onViewsInitialized();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @OnClick(R.id.mFloating)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mFloating:
                presenter.getView().showAddDialog();
                break;
        }
    }


    @Override
    public void hideLoading() {
        hideProgress();

    }

    @Override
    public void initViews() {
        // The activity is cached for toasts, adapters and dialogs. A new ApiClient is created each
        // time the view is built.
        activity = getActivity();
        apiService = new ApiClient();
        if (activity != null) {
            toolbar = activity.findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.users_text);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        }
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter.init(activity, presenter);
        mRecyclerView.setAdapter(adapter);
        swipeContainer.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        swipeContainer.setOnRefreshListener(this::refreshUsers);
        // A list already held from an earlier view is shown straight away, with no network call.
        if (users == null) {
            loadUsers();
        } else
        {
            showUsers(users);
        }

    }

    @Override
    public void showError(String msg) {
        // Progress is hidden first, so this also ends loading. The presenter uses it for success
        // messages as well as errors.
        hideProgress();
        DebugLog.log(msg);
        ToastUtil.showToast(activity, msg, true);
    }

    @Override
    public void updateFab(UserSession session) {
        // The button is shown only when the session's USER_TYPE is exactly "Admin"; any other
        // value hides it. The presenter calls this from attachView.
        if (session.getString("USER_TYPE").equals("Admin")) {
            mFloating.show();
        } else {
            mFloating.hide();
        }
    }

    @Override
    public void showAddDialog() {
        showUserDialog(false);
    }

    @Override
    public void openUserCategories(String id) {
        // Opens UserCategoryFragment for the given user id through the parent fragment manager.
        new MainActivity().attachFragment(UserCategoryFragment.newInstance(id), getParentFragmentManager());
    }

    @Override
    public void onEditUser(UserListResponse.Result result, int position) {
        selectedUser = result;
        selectedPosition = position;
        DebugLog.log("edit user ", ">> " + position + " ");
        showUserDialog(true);
    }

    /**
     * Builds a new dialog on every call and keeps it in dialog, so that dismissDialog and
     * onUserSaved can close it. In edit mode every text field except the password is prefilled;
     * validateInput accepts an empty password only when isEdit is true.
     */
    private void showUserDialog(boolean isEdit) {

        dialog = DialogFactory.create(activity, R.layout.dialog_add_user);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvSubmit = dialog.findViewById(R.id.tvSubmit);
        EditText etName = dialog.findViewById(R.id.etName);
        EditText etNumber = dialog.findViewById(R.id.etNumber);
        EditText etAddress = dialog.findViewById(R.id.etAddress);
        EditText etUserName = dialog.findViewById(R.id.etUserName);
        EditText etPassword = dialog.findViewById(R.id.etPassword);
        Spinner spType = dialog.findViewById(R.id.spType);
        Spinner spStatus = dialog.findViewById(R.id.spStatus);

        ArrayAdapter<CharSequence> userTypes = ArrayAdapter.createFromResource(activity,
                R.array.user_type_array, R.layout.layout_custom_spinner);
        userTypes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spType.setAdapter(userTypes);

        ArrayAdapter<CharSequence> userStatus = ArrayAdapter.createFromResource(activity,
                R.array.user_status_array, R.layout.layout_custom_spinner);
        userStatus.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spStatus.setAdapter(userStatus);

        if (isEdit) {
            etName.setText(selectedUser.getName());
            etNumber.setText(selectedUser.getPhoneNumber());
            etAddress.setText(selectedUser.getAddress());
            etUserName.setText(selectedUser.getUserName());
            tvSubmit.setText(activity.getString(R.string.update_text));
            // Maps the stored type to a spinner position: User is 1, Admin is 2 and Member is 3.
            // Any other type leaves position 0, which validateInput rejects, so the user must pick
            // a type again.
            switch (selectedUser.getType()) {
                case "Admin":
                    spType.setSelection(2);
                    break;
                case "User":
                    spType.setSelection(1);
                    break;
                case "Member":
                    spType.setSelection(3);
                    break;
            }

            // Active maps to 1 and Inactive to 2. Any other status stays at 0 and fails validation
            // until the user picks one.
            switch (selectedUser.getStatus()) {
                case "Active":
                    spStatus.setSelection(1);
                    break;
                case "Inactive":
                    spStatus.setSelection(2);
                    break;
            }
        }

        tvCancel.setOnClickListener(this::dismissDialog);

        // The lambda captures this dialog's views, so each submit reads their current contents.
        tvSubmit.setOnClickListener((v) -> validateAndSubmit(etName, etNumber, etAddress, etUserName,
                etPassword, spType, spStatus, isEdit, v));
    }

    private void dismissDialog(View view) {
        dialog.dismiss();
    }

    private void validateAndSubmit(EditText etName, EditText etNumber, EditText etAddress, EditText etUserName,
                                   EditText etPassword, Spinner spType, Spinner spStatus, boolean isEdit, View v) {

        // Values are trimmed, so a field of only spaces becomes empty and fails the empty checks.
        String name = etName.getText().toString().trim();
        String phoneNumber = etNumber.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String mType = (String) spType.getSelectedItem();
        String mStatus = (String) spStatus.getSelectedItem();
        DebugLog.log("mType  > " + mType + " ");

        // Spinner positions are passed alongside the texts because position 0 counts as nothing
        // chosen. validateInput shows its own message, including the offline one, and nothing is
        // sent when it returns false.
        if (presenter.validateInput(name, phoneNumber, userName, password, isEdit, spType.getSelectedItemPosition(), spStatus.getSelectedItemPosition())) {
            submitUser(name, phoneNumber, address, userName, password, mType, mStatus, isEdit);
        }
    }

    private void submitUser(String name, String phoneNumber, String address, String userName, String password, String mType, String mStatus, boolean isEdit) {
        // Progress starts here and is ended by the presenter's hideLoading or showError callbacks.
        showProgress();
        if (isEdit) {
            // The record to update is identified by selectedUser's id, so selectedUser must not
            // change before the request is sent.
            presenter.updateUser(apiService, name, phoneNumber, address, userName, password, mType, mStatus, selectedUser.getId());
        } else {
            presenter.addUser(apiService, name, phoneNumber, address, userName, password, mType, mStatus);
        }
    }

    @Override
    public void showUsers(ArrayList<UserListResponse.Result> users) {
        DebugLog.log("list size  > " + users.size());
        this.users = users;
        adapter.setUsers(activity, users);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void loadUsers() {
        // Progress starts before the connectivity check; when offline, showError ends it.
        showProgress();
        if (NetworkUtil.isConnected(activity)) {
            presenter.fetchUsers(apiService);
        } else {
            showError(activity.getString(R.string.no_internet_connection));
        }
    }

    private void refreshUsers() {
        // The swipe spinner stops at once, and the progress indicator from loadUsers covers the
        // fetch instead.
        swipeContainer.setRefreshing(false);
        loadUsers();
    }

    @Override
    public void onUserSaved(boolean isEdit, EditUserResponse.Result response) {
        dialog.dismiss();

        // If no list was ever loaded (for example after an offline first load), an empty list is
        // created so a newly added user has somewhere to go.
        if (users == null) {
            users = new ArrayList<>();
            adapter.setUsers(activity, users);
            mRecyclerView.setAdapter(adapter);
        }

        UserListResponse.Result mResult;
        // An edit reuses the selectedUser object; an add builds a new row.
        if (isEdit) {
            mResult = selectedUser;
        } else {
            mResult = new UserListResponse.Result();
        }

        // Every field is copied from the server's response rather than from the dialog, so the row
        // shows what the server stored.
        mResult.setId(response.getId());
        mResult.setUserName(response.getUserName());
        mResult.setName(response.getName());
        mResult.setPhoneNumber(response.getPhoneNumber());
        mResult.setAddress(response.getAddress());
        mResult.setStatus(response.getStatus());
        mResult.setType(response.getType());
        mResult.setIsDeleted(response.getIsDeleted());
        mResult.setCategoryIds(response.getCategoryIds());
        mResult.setCreatedDate(response.getCreatedDate());
        mResult.setCreatedTime(response.getCreatedTime());
        mResult.setPassword(response.getPassword());

        if (isEdit) {
            // An edit replaces one index and redraws only that row. An add appends and scrolls to
            // the last index: with 5 users, the new size is 6 and the scroll goes to index 5.
            users.set(selectedPosition, mResult);
            adapter.notifyItemChanged(selectedPosition);
        } else {
            users.add(mResult);
            adapter.notifyDataSetChanged();
            mRecyclerView.smoothScrollToPosition(users.size() - 1);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
}
