/*
 * Shows the gallery images of ManageGalleryResponse in a RecyclerView and forwards taps on a row,
 * its edit icon or its delete icon to the view held by ManageImagePresenter. init must supply the
 * presenter before any click. setImages supplies the list that the item count, binding and clicks
 * all index by adapter position. Every position reports view type 1, so rows are created as
 * CustomViewHolder from row_manage_gallery.
 */
package com.galderia.safar.ui.fragment.manage_images;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galderia.safar.R;
import com.galderia.safar.data.model.ManageGalleryResponse;

import java.util.ArrayList;

public class ManageImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Starts empty so that getItemCount and binding work before setImages; setImages keeps the
     * list passed in rather than a copy.
     */
    private ArrayList<ManageGalleryResponse.Data> images = new ArrayList<>();
    private ManageImagePresenter presenter;

    void init(Activity activity,ManageImagePresenter presenter) {

        this.activity=activity;
        this.presenter=presenter;
    }

    void setImages(Activity activity,ArrayList<ManageGalleryResponse.Data> images) {
        this.activity=activity;
        this.images = images;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (null != images ? images.size() : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_folder, parent, false);
            return new FolderViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_manage_gallery, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CustomViewHolder) {
            CustomViewHolder customViewHolder = ((CustomViewHolder) holder);

            if (images.get(position) != null) {

                // The stored path has its /safar/home/ segment replaced by /safar/, so
                // /safar/home/a.jpg becomes /safar/a.jpg, before the loader receives it together
                // with the photo folder URL built from the API base URL.
                ImageLoader.loadImageWithProgress(images.get(position).getImageName().replace("/safar/home/","/safar/"), customViewHolder.ivImage,
                        customViewHolder.mProgress, activity, api.ApiClient.getBaseUrl() + "safar/uploads/photo/");

                // Builds the caption from status and default key; for example, Active and 1 give
                // "Active {Default: 1}".
                String text = images.get(position).getStatus()+" {Default: "+ images.get(position).getDefaultKey() +"}" ;

                customViewHolder.tvStatus.setText(text);
            } else {

                // A null entry gets no image, only a hidden progress bar.
                customViewHolder.mProgress.setVisibility(View.GONE);
            }
        }
    }

    class FolderViewHolder extends RecyclerView.ViewHolder {

        FolderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.mLayout)
        void onItemViewClick() {
            // Passes an empty string with the current position.
            ManageImageAdapter.this.presenter.getView().onItemClick("",getAdapterPosition());
        }
    }

    /**
     * Item view holder for row_manage_gallery.xml
     */

    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;

        @BindView(R.id.tvStatus)
        TextView tvStatus;

        @BindView(R.id.image_progress)
        ProgressBar mProgress;

        @BindView(R.id.mLayout)
        ConstraintLayout mLayout;

        CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.mLayout, R.id.ivEdit, R.id.ivDelete})
        public void onClick(View view) {

            // The position is read at click time, so the list entry matches where the row
            // currently sits. Each branch sends the item and position to a different view
            // callback, and the layout branch also passes the clicked view.
            switch (view.getId()) {
                case R.id.mLayout:
                    ManageImageAdapter.this.presenter.getView().onImageClick
                            (images.get(getAdapterPosition()), getAdapterPosition(), view);
                    break;
                case R.id.ivDelete:
                    ManageImageAdapter.this.presenter.getView().onDeleteClick(images.get(getAdapterPosition()), getAdapterPosition());
                    break;
                case R.id.ivEdit:
                    ManageImageAdapter.this.presenter.getView().onEditClick(images.get(getAdapterPosition()), getAdapterPosition());
                    break;
            }
        }
    }
}
