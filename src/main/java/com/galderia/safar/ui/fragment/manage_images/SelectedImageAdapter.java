/*
 * A RecyclerView adapter that shows local image file paths as thumbnails in row_poster rows.
 * setData supplies the Activity and the path list. onBindViewHolder turns each non-null path into
 * a file Uri and passes it to ImageLoader together with the row's image view and progress bar.
 */
package com.galderia.safar.ui.fragment.manage_images;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galderia.safar.R;

import app.util2.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.CustomViewHolder> {

    /**
     * Starts empty, so the adapter reports zero rows until setData replaces this list.
     */
    private ArrayList<String> images = new ArrayList<>();
    private Activity activity;

    @Override
    public SelectedImageAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_poster, parent, false);
        return new SelectedImageAdapter.CustomViewHolder(v);
    }

    /**
     * Keeps the caller's list object itself rather than a copy. The Activity stored here is later
     * passed to ImageLoader.
     */
    void setData(Activity activity, ArrayList<String> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return images != null ? images.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for a row at the same
        // position.
        return position;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.image_progress)
        ProgressBar mProgress;

        CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final SelectedImageAdapter.CustomViewHolder holder, int position) {
        // A null entry loads nothing. The progress bar is hidden, and the image view keeps
        // whatever it already showed.
        if (images.get(position) != null) {
            ImageLoader.loadImage(Uri.fromFile(new File(images.get(position))), holder.ivImage, holder.mProgress, activity);
        } else {
            holder.mProgress.setVisibility(View.GONE);
        }
    }
}
