/*
 * Feeds a RecyclerView with one row per gallery item and wires each row's three click targets.
 * setData sorts the given list in place and keeps it by reference, together with the activity and
 * presenter the rows need. onBindViewHolder loads the row's image by name into the holder. A tap
 * on the row goes through the presenter's view to a full-screen popup. The share and status icons
 * pass the already loaded ImageView to ImageActions. Items with no id get no image load and no
 * click action.
 */
package com.galderia.safar.ui.fragment.gallery_image;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galderia.safar.R;
import com.galderia.safar.data.model.GalleryResponse;

import app.util2.ImageActions;
import app.util2.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;

public class GalleryImageAdapter extends RecyclerView.Adapter<GalleryImageAdapter.CustomViewHolder> {

    private Activity activity;
    /**
     * Starts empty so getItemCount returns 0 and nothing binds before setData runs.
     */
    private ArrayList<GalleryResponse.Data> images = new ArrayList<>();
    private GalleryImagePresenter presenter;

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_poster, parent, false);
        return new CustomViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {

        // Both the item and its id must be present before the name is read.
        if (images.get(position) != null && images.get(position).getImageId() != null) {

            String name = images.get(position).getImageName();
            // String.replace rewrites every occurrence, so "x/safar/home/a.jpg" becomes
            // "x/safar/a.jpg" before loading.
            name = name.replace("/safar/home/", "/safar/");
            ImageLoader.loadImageWithVisibility(
                    name, holder.ivImage, holder.mProgress, activity,
                    "", holder.ivShareImage, holder.ivStatusImage);

        } else {
            // With no image to load, the row's spinner is hidden so it does not spin forever.
            holder.mProgress.setVisibility(View.GONE);
        }


        // The listeners capture the position from bind time. onLayoutClick checks the id at that
        // position but passes the item and index from getAdapterPosition at click time.
        holder.mLayout.setOnClickListener(view -> onLayoutClick(position, holder, view));

        holder.ivStatusImage.setOnClickListener(view -> onStatusClick(position, holder, view));

        holder.ivShareImage.setOnClickListener(view -> onShareClick(position, holder, view));
    }

    private void onLayoutClick(int position, CustomViewHolder holder, View view) {
        // Rows whose item has no id ignore taps.
        if (images.get(position).getImageId() != null) {
            presenter.getMvpView().showImagePopup(images.get(holder.getAdapterPosition()), holder.getAdapterPosition(), view);
        }
    }

    private void onShareClick(int position, CustomViewHolder holder, View view) {
        if (images.get(position).getImageId() != null) {
            // Shares whatever the row's ImageView currently displays; nothing is reloaded.
            ImageActions.shareImage(activity, holder.ivImage);
        }
    }

    private void onStatusClick(int position, CustomViewHolder holder, View view) {
        if (images.get(position).getImageId() != null) {
            ImageActions.shareToStatus(activity, holder.ivImage);


        }
    }

    // Every position gets its own view type
    @Override
    public int getItemViewType(final int position) {
        // Because the recycled pool is keyed by view type, a holder is only ever reused for the
        // same position.
        return position;
    }

    /**
     * The list is stored by reference, so later clear or addAll calls made by the caller show up
     * after notifyDataSetChanged.
     */
    void setData(Activity context, final ArrayList<GalleryResponse.Data> list, GalleryImagePresenter presenter) {

        // Sorts the caller's list in place by numeric image id, so the fragment's own list is
        // reordered too. Images without an id sort last; a non-numeric id throws here.
        Collections.sort(list, GalleryImageAdapter::compareByImageId);

        this.activity = context;
        this.images = list;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return images != null ? images.size() : 0;
    }

    /**
     * The fields are package-private so the generated binding class can assign them.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mLayout)
        ConstraintLayout mLayout;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.ivStatusImage)
        ImageView ivStatusImage;
        @BindView(R.id.ivShareImage)
        ImageView ivShareImage;
        @BindView(R.id.image_progress)
        ProgressBar mProgress;

        CustomViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);


        }
    }

    /**
     * Ids are compared as integers, so "9" sorts before "10". A null id sorts last.
     */
    private static int compareByImageId(GalleryResponse.Data first, GalleryResponse.Data second) {
        // A null id is handled by Boolean.compare: null against "5" gives compare(true,false)=1,
        // so the null item goes after; two nulls give 0.
        if (first.getImageId() == null || second.getImageId() == null)
            return Boolean.compare(first.getImageId() == null, second.getImageId() == null);
        return Integer.valueOf(first.getImageId()).compareTo(Integer.valueOf(second.getImageId()));
    }
}
