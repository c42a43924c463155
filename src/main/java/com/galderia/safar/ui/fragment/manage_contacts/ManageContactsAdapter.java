/*
 * Shows contacts in a RecyclerView, one row_contact_number row each with name, phone number,
 * address and an image loaded by URL, in case-insensitive name order. A tap on a row or on its
 * edit icon is passed through the presenter to its view, either as a call dialog or as an edit
 * request. setActivityAndPresenter must run before any click, and the activity must be set before
 * binding, since image loading uses it.
 */
package com.galderia.safar.ui.fragment.manage_contacts;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class ManageContactsAdapter extends RecyclerView.Adapter<ManageContactsAdapter.CustomViewHolder> {

    private ArrayList<MemberListResponse.Result> contacts = new ArrayList<>();
    private Activity activity;
    private ManageContactsPresenter presenter;

    /**
     * The list is sorted in place and kept by reference, so the caller's own list is reordered as
     * well.
     */
    void setActivityAndContacts(Activity context, ArrayList<MemberListResponse.Result> mList) {
        this.activity = context;
        this.contacts = mList;
        Collections.sort(this.contacts, ManageContactsAdapter::compareByName);
    }

    void setActivityAndPresenter(Activity context, ManageContactsPresenter presenter) {
        this.activity = context;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_contact_number, parent, false);
        return new CustomViewHolder(view);
    }


    // Each position is reported as its own view type.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return contacts != null ? contacts.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder mHolder, int position) {

        mHolder.tvName.setText(this.contacts.get(position).getName());
        mHolder.tvNumber.setText(this.contacts.get(position).getPhoneNumber());
        mHolder.tvAddress.setText(this.contacts.get(position).getAddress());

        DebugLog.log("Image Url  > " + contacts.get(position).getImage() + " ");
        // The row's progress bar and image view are passed in, and ic_app_icon is the placeholder
        // drawable.
        ImageLoader.loadImageWithPlaceholder(contacts.get(position).getImage(), mHolder.ivImage, mHolder.mProgress, activity, "", R.drawable.ic_app_icon);

    }

    /**
     * An inner class, so its click handler reads the adapter's current contacts and presenter.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_progress)
        ProgressBar mProgress;

        @BindView(R.id.mImageView)
        ImageView ivImage;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvNumber)
        TextView tvNumber;

        @BindView(R.id.tvAddress)
        TextView tvAddress;


        CustomViewHolder(View mView) {
            super(mView);
            ButterKnife.bind(this, mView);
        }

        @OnClick({R.id.mLayout, R.id.ivEdit})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mLayout: {
                    presenter.getView().showCallDialog(contacts.get(getAdapterPosition()));
                    break;
                }
                case R.id.ivEdit: {
                    // The contact is passed together with its current adapter position.
                    presenter.getView().onEditMemberRequested(contacts.get(getAdapterPosition()), getAdapterPosition());
                    break;
                }
            }
        }


    }

    /**
     * Names are compared ignoring case, so "alice" sorts before "Bob". Each contact needs a
     * non-null name, since compareToIgnoreCase is called on it.
     */
    private static int compareByName(MemberListResponse.Result o1, MemberListResponse.Result o2) {
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}
