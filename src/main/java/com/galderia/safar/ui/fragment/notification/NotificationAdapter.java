/*
 * Fills a RecyclerView with a fixed number of notification rows, each inflated from
 * row_notification and bound by ButterKnife in its holder. The fragment passes in the activity and
 * presenter through setup, and the adapter stores them. Binding sets no data, so each row shows
 * its layout as inflated.
 */
package com.galderia.safar.ui.fragment.notification;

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

import java.util.ArrayList;

import notification.NotificationPresenter;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.CustomViewHolder> {

    private Activity activity;
    private ArrayList<String> items = new ArrayList<>();
    private NotificationPresenter presenter;

    void setup(Activity activity, NotificationPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        // The count is a constant 24 and does not follow the size of items.
        return 24;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so RecyclerView keeps
        // a separate holder per position and never reuses one row's holder for another.
        return position;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_notification, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
    }

    // region CUSTOM VIEWHOLDER CLASS
    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDescription)
        TextView tvDescription;

        @BindView(R.id.image_progress)
        ProgressBar mProgress;

        @BindView(R.id.ivImage)
        ImageView ivImage;

        CustomViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the three view fields and the mLayout click
            // listener before onBindViewHolder ever runs.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The body is empty, so a tap on the row has no effect.
         */
        @OnClick(R.id.mLayout)
        void onItemViewClick() {


        }
    }

    // endregion

}
