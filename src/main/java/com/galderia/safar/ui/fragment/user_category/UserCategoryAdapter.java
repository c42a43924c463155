/*
 * Shows a user's categories as rows. Each row gets a title, a description, an image loaded with a
 * progress bar, a status line with the default key, and an edit control that is enabled only when
 * the item's isUserKey is "1". The fragment supplies the activity and presenter through
 * initPresenter and the list through setActivityAndItems. Row clicks go back through
 * presenter.getView() to the fragment, which opens an album or toggles the item's selection.
 */
package com.galderia.safar.ui.fragment.user_category;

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

public class UserCategoryAdapter extends RecyclerView.Adapter<UserCategoryAdapter.CustomViewHolder> {


    private UserCategoryPresenter presenter;
    private Activity activity;
    /**
     * Starts empty, so getItemCount returns 0 before setActivityAndItems hands over the fragment's
     * list. After that the adapter and the fragment hold the same list object, so a toggle the
     * fragment makes shows here once notifyItemChanged redraws the row.
     */
    private ArrayList<ManageCategoryListResponse.Data> items = new ArrayList<>();

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_user, parent, false);
        return new CustomViewHolder(view);

    }


    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {

        // Null, or any value other than "1", disables the edit view; for example "0" gives a
        // disabled view.
        if (items.get(position).getIsUserKey() != null && items.get(position).getIsUserKey().equals("1"))
            holder.ivEdit.setEnabled(true);
        else
            holder.ivEdit.setEnabled(false);

        holder.tvTitle.setText(items.get(position).getCategoryName());
        holder.tvDescription.setText(items.get(position).getDescription());
        // The stored image path has its "/safar/home/" segment replaced by "/safar/" before
        // loading. The base URL joined with the category upload folder is passed alongside it.
        ImageLoader.loadImageWithProgress(items.get(position).getImageName().replace("/safar/home/", "/safar/"), holder.ivImage, holder.mProgress, activity, api.ApiClient.getBaseUrl() + "safar/uploads/category/");
        // For example, status "Active" with default key "1" shows "Active {Default: 1}".
        String status = items.get(position).getStatus() + " {Default: " + items.get(position).getDefaultKey() + "}";
        holder.tvStatus.setText(status);


    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Must run before any row is clicked, because onClick reads the presenter.
     */
    void initPresenter(Activity activity, UserCategoryPresenter presenter) {

        this.activity = activity;
        this.presenter = presenter;

    }

    void setActivityAndItems(Activity activity, ArrayList<ManageCategoryListResponse.Data> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * An inner class, so onClick can read the adapter's items and presenter directly.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivEdit)
        ImageView ivEdit;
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


        CustomViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


        @OnClick({R.id.mLayout, R.id.mLayoutEdit})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.mLayout:
                    // getAdapterPosition gives the row's current position in the adapter, and that
                    // position is used as the index into items.
                    presenter.getView().openAlbum(items.get(getAdapterPosition()).getId(), items.get(getAdapterPosition()).getCategoryName());
                    break;
                case R.id.mLayoutEdit:
                    // Hands over the item itself and its position, so the fragment can change the
                    // item and redraw just that row.
                    presenter.getView().toggleCategory(items.get(getAdapterPosition()), getAdapterPosition());
                    break;
                default:
                    break;
            }
        }
    }
}
