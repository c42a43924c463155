/*
 * Shows category rows with a title, a description and an image loaded behind a progress bar, and
 * opens a category's album when its row is tapped. HomeFragment calls init to supply the activity
 * and presenter, then calls setCategories to sort and install the list before notifying. Image
 * paths are rewritten before loading, so ".../safar/home/a.jpg" is requested as ".../safar/a.jpg".
 * A row tap reaches the presenter's view as openAlbum, with the category id and name.
 */
package com.galderia.safar.ui.fragment.home;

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
import com.galderia.safar.data.model.CategoryListResponse;

import app.util2.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.CustomViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setCategories runs. After that it is the
     * caller's list itself, not a copy.
     */
    private ArrayList<CategoryListResponse.Data> categories = new ArrayList<>();
    private Activity activity;
    /**
     * Row clicks need it to reach openAlbum; it is set by init.
     */
    private CategoryListPresenter presenter;


    @Override
    public HomeAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_home, parent, false);

        return new HomeAdapter.CustomViewHolder(view);
    }


    @Override
    public void onBindViewHolder(HomeAdapter.CustomViewHolder holder, int position) {

        // The edit icon is hidden on every row in this list.
        holder.ivEdit.setVisibility(View.GONE);
        holder.tvTitle.setText(categories.get(position).getCategoryName());

        holder.tvDescription.setText(categories.get(position).getDescription());

        // Load the image from its URL while showing the progress bar
        ImageLoader.loadImageWithProgress(categories.get(position).getImageName()
                        .replace("/safar/home/", "/safar/")
                , holder.ivImage, holder.mProgress, activity, "");

    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return categories != null ? categories.size() : 0;
    }

    void init(Activity activity, CategoryListPresenter mPresenter) {

        this.activity = activity;
        presenter = mPresenter;


    }

    void setCategories(Activity mActivity, ArrayList<CategoryListResponse.Data> categoryList) {

        // Collections.sort reorders the passed list in place, and that same list becomes
        // categories; HomeFragment's clearCategories later empties this same list.
        Collections.sort(categoryList, HomeAdapter::compareById);
        activity = mActivity;
        categories = categoryList;
    }

    /**
     * Ids are compared as integers, so "2" sorts before "10", the reverse of a string compare. A
     * null id sorts last; a non-numeric id throws NumberFormatException.
     */
    private static int compareById(CategoryListResponse.Data first, CategoryListResponse.Data second) {
        if (first.getId() == null || second.getId() == null)
            return Boolean.compare(first.getId() == null, second.getId() == null);
        return Integer.valueOf(first.getId()).compareTo(Integer.valueOf(second.getId()));
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.ivImage)
        ImageView ivImage;

        @BindView(R.id.ivEdit)
        ImageView ivEdit;

        @BindView(R.id.tvDescription)
        TextView tvDescription;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.image_progress)
        ProgressBar mProgress;

        CustomViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields and attaches this row's click listeners through the
            // generated binding; the returned unbinder is not kept.
            ButterKnife.bind(this, itemView);

        }


        @OnClick
        public void onClick(View view) {

            // Only mLayout is handled, so the edit icon's click, which the binding also routes
            // here, matches no case.
            switch (view.getId()) {

                case R.id.mLayout:
                    // A tap on a row whose category has no id does nothing; after the id sort,
                    // such rows sit at the end of the list.
                    if (categories.get(getAdapterPosition()).getId() != null) {
                        presenter.getMvpView().openAlbum(categories.get(getAdapterPosition()).getId()
                                , categories.get(getAdapterPosition()).getCategoryName());

                    }
                    break;

            }

        }

    }
}
