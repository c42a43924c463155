/*
 * Feeds a list of settings items to a RecyclerView, one row per item showing its title and icon,
 * and reports row clicks to the settings presenter's view. setup must run with the presenter and
 * the items before any row is clicked, because the click handler reads the presenter field.
 */
package com.galderia.safar.ui.fragment.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import settings.SettingsItem;
import settings.SettingsPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galderia.safar.R;

import java.util.ArrayList;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.CustomViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setup. setup replaces the list by reference,
     * so later changes to the passed list appear once the adapter is notified.
     */
    private ArrayList<SettingsItem> items = new ArrayList<>();

    private SettingsPresenter presenter;

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        holder.tvTitle.setText(items.get(position).getTitle());
        holder.ivImage.setImageResource(items.get(position).getIconResId());
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_settings, parent, false);
        return new CustomViewHolder(view);
    }

    void setup(SettingsPresenter presenter, ArrayList<SettingsItem> items) {
        this.items = items;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        // setup may pass null, which counts as no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same position.
        return position;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mImageView)
        ImageView ivImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Passes getAdapterPosition() as the position to getItem, where 0–3 each open one screen.
         */
        @OnClick(R.id.mLayout)
        void onItemViewClick() {
            // The adapter position is the index into items, so the order of the item list decides
            // which screen openItem opens.
            presenter.getView().openItem(getAdapterPosition());
        }
    }

}
