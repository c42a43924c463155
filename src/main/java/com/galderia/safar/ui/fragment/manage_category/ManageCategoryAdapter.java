/*
 * Shows category rows in a RecyclerView and forwards row, edit and delete taps to the view held by
 * a ManageCategoryPresenter. The presenter must be set through setActivityAndPresenter before any
 * tap, because onClick goes through presenter.getView(). The activity must be set through either
 * setter before rows are bound, because image loading uses it.
 */
package com.galderia.safar.ui.fragment.manage_category;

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
import com.galderia.safar.data.model.ManageCategoryListResponse;

import app.util2.ImageLoader;

import java.util.ArrayList;

public class ManageCategoryAdapter extends RecyclerView.Adapter<ManageCategoryAdapter.CustomViewHolder> {

    private ManageCategoryPresenter presenter;
    /**
     * Starts empty; setItems swaps in the caller's list by reference without copying it.
     */
    private ArrayList<ManageCategoryListResponse.Data> items = new ArrayList<>();
    private Activity activity;

    @Override
    public void onBindViewHolder(CustomViewHolder viewHolder, final int position) {

        viewHolder.tvTitle.setText(items.get(position).getCategoryName());
        viewHolder.tvDescription.setText(items.get(position).getDescription());

        // stored image paths are normalized before loading from the category upload folder
        ImageLoader.loadImageWithProgress(items.get(position).getImageName().replace("/safar/home/", "/safar/"), viewHolder.ivImage, viewHolder.mProgress, activity, api.ApiClient.getBaseUrl() + "safar/uploads/category/");
        // Combines both flags in one line; for example, status X and default key Y give "X
        // {Default: Y}".
        String mStatus = items.get(position).getStatus() + " {Default: " + items.get(position).getDefaultKey()+"}" ;
        viewHolder.tvStatus.setText(mStatus);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_manage_category, viewGroup, false);
        return new CustomViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list, which setItems can store, counts as zero rows.
        return (null != items ? items.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are pooled per position and are reused
        // only for that same position.
        return position;
    }

    /**
     * Both setters write activity, and the later call wins.
     */
    void setActivityAndPresenter(Activity activity, ManageCategoryPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    void setItems(Activity activity, ArrayList<ManageCategoryListResponse.Data> listResponse) {
        this.activity = activity;
        this.items = listResponse;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvDescription)
        TextView tvDescription;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.image_progress)
        ProgressBar mProgress;

        CustomViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.mLayout, R.id.ivDelete, R.id.ivEdit})
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.mLayout:
                    // Uses the holder's current adapter position. RecyclerView reports NO_POSITION
                    // (-1) while the row has no position, and items.get would throw on a tap at
                    // that moment.
                    presenter.getView().openAlbum(items.get(getAdapterPosition()).getId());
                    break;
                case R.id.ivEdit:
                    // Edit and delete hand the view both the item and its current position.
                    presenter.getView().onEditCategory(items.get(getAdapterPosition()), getAdapterPosition());
                    break;
                case R.id.ivDelete:
                    presenter.getView().onDeleteCategory(items.get(getAdapterPosition()), getAdapterPosition());
                    break;
            }
        }
    }

}
