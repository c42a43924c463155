/*
 * A RecyclerView adapter that lists users in row_user rows, sorted by name with case ignored. init
 * must give it the presenter before any click, because row clicks call the presenter's view to
 * edit a user or open that user's categories. setUsers sorts the given list in place.
 * onBindViewHolder then formats the name, login, phone, creation date and type with status into
 * the row's text views.
 */
package com.galderia.safar.ui.fragment.manage_users;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galderia.safar.R;
import com.galderia.safar.data.model.UserListResponse;

import app.util2.DebugLog;

import java.util.ArrayList;
import java.util.Collections;

public class ManageUsersAdapter extends RecyclerView.Adapter<ManageUsersAdapter.CustomViewHolder> {

    /**
     * Starts empty, so the adapter reports zero rows before setUsers is called.
     */
    private ArrayList<UserListResponse.Result> users = new ArrayList<>();
    private Activity activity;
    /**
     * Set only through init. Each click handler calls getView() on it, so init must run before
     * rows can be tapped.
     */
    private ManageUsersPresenter presenter;

    @Override
    public ManageUsersAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user, parent, false);
        return new ManageUsersAdapter.CustomViewHolder(v);
    }

    void init(Activity activity, ManageUsersPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    /**
     * The sort happens on the caller's own list object, so the caller sees its list reordered too.
     * Example: "bob", "Alice", "carl" becomes "Alice", "bob", "carl".
     */
    void setUsers(Activity activity, ArrayList<UserListResponse.Result> users) {
        this.activity = activity;
        this.users = users;

        Collections.sort(this.users, ManageUsersAdapter::compareByName);
    }

    @Override
    public int getItemCount() {
        return users != null ? users.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is recycled only into a row at the
        // same position.
        return position;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mImageView)
        ImageView ivImage;
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvTypeStatus)
        TextView tvTypeStatus;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.image_progress)
        ProgressBar mProgress;

        CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * getAdapterPosition() is read at click time, so the user found is the one currently in
         * that row. The edit action passes both the user and that position to the view.
         */
        @OnClick({R.id.ivEdit, R.id.mLayout})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ivEdit:
                    presenter.getView().onEditUser(users.get(getAdapterPosition()), getAdapterPosition());
                    break;
                // A tap on the row opens the categories of the user with this id. The category ids
                // are only logged.
                case R.id.mLayout:
                    DebugLog.log("getCategoryIds", ">> " + users.get(getAdapterPosition()).getCategoryIds());
                    presenter.getView().openUserCategories(users.get(getAdapterPosition()).getId());
                default:
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(ManageUsersAdapter.CustomViewHolder holder, int position) {
        String name = users.get(position).getName();
        String newName = "---- ----";
        // An empty name shows the placeholder "---- ----" instead of a blank line.
        if (!name.isEmpty()) {
            newName = name;
        }
        holder.tvName.setText(newName);
        // The login is shown with a literal suffix. For example, user name "alpha" becomes "alpha
        // {login}".
        String userToLogin = users.get(position).getUserName() + " {login}";
        holder.tvUserName.setText(userToLogin);
        holder.tvNumber.setText(users.get(position).getPhoneNumber());
        // Date and time are joined with one space, in whatever format the response supplies.
        String createdDate = users.get(position).getCreatedDate() + " " + users.get(position).getCreatedTime();
        holder.tvDate.setText(createdDate);
        // The status is shown in braces after the type. For example, type "admin" with status "1"
        // becomes "admin {1}".
        String typeStatus = users.get(position).getType() + " {" + users.get(position).getStatus() + "}";
        holder.tvTypeStatus.setText(typeStatus);
    }

    /**
     * Compares with case ignored, so "alice" and "Alice" are equal and keep their relative order
     * in Collections.sort, which is stable.
     */
    private static int compareByName(UserListResponse.Result one, UserListResponse.Result two) {
        return one.getName().compareToIgnoreCase(two.getName());
    }
}
