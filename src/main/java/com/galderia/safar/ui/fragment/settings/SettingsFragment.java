/*
 * Shows a two-column grid of four settings entries and opens the matching management screen when
 * one is tapped. onCreateView injects the presenter and adapter, binds the RecyclerView and
 * attaches the presenter, then calls initView. initView sets the toolbar title, fills the item
 * list, hands it and the presenter to the adapter, and hides the grid unless the session user type
 * is "Admin". A tap reaches openItem through the adapter's holder and the presenter's view.
 * openItem then attaches the chosen fragment with the activity's fragment manager.
 */
package com.galderia.safar.ui.fragment.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import app.di.FragmentComponent;
import settings.SettingsItem;
import settings.SettingsPresenter;
import settings.SettingsView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galderia.safar.R;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.fragment.feedback_request.FeedbackFragment;
import com.galderia.safar.ui.fragment.manage_category.ManageCategoryFragment;
import com.galderia.safar.ui.fragment.manage_contacts.ManageContactsFragment;
import com.galderia.safar.ui.fragment.manage_users.ManageUsersFragment;

import java.util.ArrayList;

public class SettingsFragment extends BaseFragment implements SettingsView {


    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    SettingsPresenter presenter;

    SettingsAdapter adapter;

    private ArrayList<SettingsItem> items;

    private FragmentActivity activity;
    private Toolbar toolbar;
    private MainActivity mainActivity;

    @Override
    protected void onViewCreated(View view) {

    }

    @Override
    public void onResume() {
        // The toolbar stays null if initView found no activity. The title is set again on each
        // resume because other screens retitle the same activity toolbar.
        if (toolbar != null) {
            toolbar.setTitle(R.string.settings);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        super.onResume();
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void initView() {
        // A fresh list on each initView call keeps the items from doubling when the view is
        // recreated.
        items = new ArrayList<>();
        activity = getActivity();
        mainActivity = new MainActivity();
        if (activity != null) {
            toolbar = activity.findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.settings);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }

        addSettingItems();
        mRecyclerView.setNestedScrollingEnabled(false);

        // Two columns, so the four items fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        adapter.setup(presenter, items);
        mRecyclerView.setAdapter(adapter);

        // Only admins get to see the settings grid
        String userType = presenter.dataManager.getUserSession().get("USER_TYPE");
        // The comparison is case-sensitive, so "admin" also hides the grid. The adapter is still
        // set up; only the view is gone.
        if(!userType.equals("Admin")){
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * This order fixes the positions openItem switches on: 0 is users, 1 is category, 2 is
     * feedback and 3 is contacts.
     */
    private void addSettingItems() {
        items.add(new SettingsItem("Manage User", R.drawable.ic_manage_user));
        items.add(new SettingsItem("Manage Category", R.drawable.ic_manage_category));
        items.add(new SettingsItem("Feedback", R.drawable.ic_manage_feedback));
        items.add(new SettingsItem("Manage Contact", R.drawable.ic_manage_member));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        FragmentComponent component = getComponent();
        // The presenter and adapter must be injected and the view bound here, because initView
        // below uses them.
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attach(this, getActivity());
        }
        presenter.getView().initView();
        presenter.getView().onViewReady();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void openItem(int position) {
        // A position outside 0 to 3 opens nothing.
        switch (position) {
            case 0:
                mainActivity.attachFragment(ManageUsersFragment.newInstance(), activity.getSupportFragmentManager());
                break;
            case 1:
                // Only the category screen gets an argument, which is the current user's id from
                // the session.
                String userId = presenter.dataManager.getUserSession().get("USER_ID");
                mainActivity.attachFragment(ManageCategoryFragment.newInstance(userId), activity.getSupportFragmentManager());
                break;
            case 2:
                mainActivity.attachFragment(FeedbackFragment.newInstance(), activity.getSupportFragmentManager());
                break;
            case 3:
                mainActivity.attachFragment(ManageContactsFragment.newInstance(), activity.getSupportFragmentManager());
                break;
        }


    }
}
