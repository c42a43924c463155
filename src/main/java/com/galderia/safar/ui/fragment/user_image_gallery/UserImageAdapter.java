/*
 * Feeds a user's album images into a RecyclerView and forwards taps back through the presenter's
 * view. The fragment calls setup with its activity and presenter, then setImages with the list it
 * owns. Binding reads each item's isUserKey flag to enable the edit icon and show the status, then
 * loads the photo from the server's photo upload folder. A tap on a row's main layout opens a
 * preview, and a tap on the edit layout toggles that image's selection. Both look up the item by
 * the holder's current adapter position.
 */
package com.galderia.safar.ui.fragment.user_image_gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util2.ImageLoader;

import com.galderia.safar.R;
import com.galderia.safar.data.model.ManageGalleryResponse;

import java.util.ArrayList;

public class UserImageAdapter extends RecyclerView.Adapter {
    /**
     * setImages replaces this list. The fragment hands over its own list, so the fragment's later
     * edits appear here once the adapter is notified.
     */
    private ArrayList<ManageGalleryResponse.Data> imageList = new ArrayList<>();
    private Activity activity;
    private UserImagePresenter presenter;

    @Override
    public int getItemCount() {
        // A null list passed to setImages gives zero rows instead of failing.
        return imageList != null ? imageList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, which onCreateViewHolder maps to the user gallery row
        // layout.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserImageAdapter.CustomViewHolder) {
            CustomViewHolder customViewHolder = (CustomViewHolder) holder;

            // A null entry only hides the spinner. Nothing else is bound for it.
            if(imageList.get(position) != null){
                if(imageList.get(position).getIsUserKey() != null) {
                    // The edit icon is enabled only when the flag is exactly "1". The status
                    // reads, for example, "Active {Default: 0}" for status "Active" and default
                    // key "0".
                    customViewHolder.ivEdit.setEnabled(imageList.get(position).getIsUserKey().equals("1"));
                    String message = imageList.get(position).getStatus() + " {Default: " + imageList.get(position).getDefaultKey() + "}";
                    customViewHolder.tvStatus.setText(message);
                } else {
                    customViewHolder.ivEdit.setEnabled(false);
                }
                // Any "/safar/home/" segment in the stored name becomes "/safar/" before the name
                // is joined to the photo upload URL. ImageLoader is given the row's progress bar
                // to show while the image loads.
                ImageLoader.loadImageWithProgress(imageList.get(position).getImageName().replace("/safar/home/","/safar/"),
                        customViewHolder.ivImage, customViewHolder.mProgress, activity, api.ApiClient.getBaseUrl() + "safar/uploads/photo/");
            } else {
                customViewHolder.mProgress.setVisibility(View.GONE);
            }

            // The lambda reads the holder's adapter position when clicked, not the position it was
            // bound at, so it still points at the right item after rows move.
            customViewHolder.mLayout.setOnClickListener(v -> onImageClick(customViewHolder,v));
        }
    }

    /**
     * Looks up the item at the holder's current position and passes it, that position and the
     * tapped view to showImagePreview.
     */
    private void onImageClick(CustomViewHolder customViewHolder,View v){
        presenter.getMvpView().showImagePreview(imageList.get(customViewHolder.getAdapterPosition()),customViewHolder.getAdapterPosition(),v);
    }

    void setup(Activity activity, UserImagePresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    /**
     * Also overwrites the activity given to setup. The caller must notify the adapter afterwards,
     * because this method does not.
     */
    void setImages(Activity activity, ArrayList<ManageGalleryResponse.Data> imageList) {
        this.activity = activity;
        this.imageList = imageList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View viewFolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_folder, parent, false);
            return new FolderViewHolder(viewFolder);
        } else {
            View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery_user, parent, false);
            return new UserImageAdapter.CustomViewHolder(viewItem);
        }
    }

    /**
     * Holder for the gallery row. ButterKnife.bind in the constructor fills the annotated fields
     * and attaches the edit-layout click.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.ivEdit) ImageView ivEdit;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.image_progress)
        ProgressBar mProgress;
        @BindView(R.id.mLayout)
        ConstraintLayout mLayout;

        CustomViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick
        void onItemViewClick() {
            // The view flips this item's flag in the shared list and redraws only this row.
            presenter.getMvpView().toggleSelection(imageList.get(getAdapterPosition()), getAdapterPosition());
        }
    }

    class FolderViewHolder extends RecyclerView.ViewHolder {

        FolderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick
        void onItemViewClick() {
            // Sends an empty image id and the holder's position. onItemClick opens the video
            // screen when that position is 0 or less.
            presenter.getMvpView().onItemClick("", getAdapterPosition());
        }
    }
}
