/*
 * Shows the member records as a vertical list with one row per member, sorted case-insensitively
 * by name. Each row shows the member's name, number, address and image. Tapping a row or its edit
 * icon goes back to the fragment through the presenter's view. setMembers keeps the caller's list
 * object and sorts it in place, so the fragment and this adapter share one list, and changes the
 * fragment makes later show up here once it calls notify. attach must run before any tap, because
 * onClick reaches the fragment through presenter.
 */
package com.galderia.safar.ui.fragment.contacts;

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
import com.galderia.safar.data.model.MemberListResponse;

import app.util2.DebugLog;
import app.util2.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.CustomViewHolder> {

    /**
     * Starts empty so getItemCount works before setMembers is called; getItemCount also treats
     * null as an empty list.
     */
    private ArrayList<MemberListResponse.Result> members = new ArrayList<>();

    private ContactsPresenter presenter;

    private Activity activity;

    /**
     * Orders names ignoring case, so "alice" sorts before "Bob". A null name makes
     * compareToIgnoreCase throw during the sort.
     */
    private static int compareByName(MemberListResponse.Result one, MemberListResponse.Result two) {
        String name1 = one.getName();
        String name2 = two.getName();

        return name1.compareToIgnoreCase(name2);
    }


    void attach(Activity activity, ContactsPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    /**
     * This neither copies the list nor notifies the RecyclerView; the caller must call
     * notifyDataSetChanged afterwards.
     */
    void setMembers(Activity activity, ArrayList<MemberListResponse.Result> members) {
        this.activity = activity;
        this.members = members;

        // Sort Member List
        Collections.sort(members, (one, two) -> compareByName(one, two));
    }

    @Override
    public int getItemCount() {
        return members != null ? members.size() : 0;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // position indexes the sorted list, so row order follows the names, not the order the
        // server returned.
        holder.tvName.setText(members.get(position).getName());
        holder.tvNumber.setText(members.get(position).getPhoneNumber());
        holder.tvAddress.setText(members.get(position).getAddress());

        DebugLog.log("Image Url > " + members.get(position).getImage() + " ");
        // The row's progress bar and the app icon are passed to ImageLoader together with the
        // member's image URL.
        ImageLoader.loadImageWithPlaceholder(members.get(position).getImage(), holder.ivImage, holder.mProgress, activity, "", R.drawable.ic_app_icon);
    }


    // Each position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // Because every position has its own type, RecyclerView never hands a holder from one row
        // to another, and each row inflates its own view.
        return position;
    }


    @Override
    public ContactsAdapter.CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_contact_number, viewGroup, false);
        return new CustomViewHolder(view);
    }


    /**
     * Custom ViewHolder
     **/
    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivCall)
        ImageView ivCall;

        @BindView(R.id.ivEdit)
        ImageView ivEdit;

        @BindView(R.id.mImageView)
        ImageView ivImage;

        @BindView(R.id.tvNumber)
        TextView tvNumber;

        @BindView(R.id.tvAddress)
        TextView tvAddress;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.image_progress)
        ProgressBar mProgress;

        CustomViewHolder(View view) {
            super(view);
            // Fills the @BindView fields and the click listeners from the row view.
            ButterKnife.bind(this, view);
        }

        @OnClick
        public void onClick(View view) {
            // The position is read at tap time with getAdapterPosition, so it reflects any inserts
            // made after the row was bound.
            switch (view.getId()) {
                case R.id.mLayout:
                    presenter.getMvpView().showCallDialog(members.get(getAdapterPosition()));
                    break;

                case R.id.ivEdit:
                    // The position is passed along so the fragment can later replace the member at
                    // that same index.
                    presenter.getMvpView().onEditMember(members.get(getAdapterPosition()), getAdapterPosition());
                    break;
            }
        }
    }
}
