/*
 * Shows feedback entries in a RecyclerView, one row per entry, with name, phone, email, subject,
 * description and created date. The fragment calls initialize with the activity and presenter,
 * then setItems each time a list arrives, followed by its own notify call. Rows are inflated from
 * row_feedback, and each holder binds its text views through ButterKnife when created.
 */
package com.galderia.safar.ui.fragment.feedback_request;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galderia.safar.R;
import com.galderia.safar.data.model.FeedbackListResponse;

import java.util.ArrayList;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.CustomViewHolder> {

    private Activity activity;
    /**
     * Starts empty, so the count is 0 before setItems. setItems keeps the passed list itself, so
     * later changes to that list show up here.
     */
    private ArrayList<FeedbackListResponse.Result> items = new ArrayList<>();
    private FeedbackPresenter presenter;

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the row layout and return the holder.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_feedback, parent, false);
        return new CustomViewHolder(mView);
    }

    void initialize(Activity activity, FeedbackPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    void setItems(Activity activity, ArrayList<FeedbackListResponse.Result> itemList) {
        this.activity = activity;
        this.items = itemList;
    }

    @Override
    public int getItemCount() {
        // Also covers a null list passed to setItems.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        // For example, row 3 only reuses a type-3 holder.
        return position;
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder mViewHolder, int position) {
        // Each field is copied straight from the entry at this position, with no formatting, not
        // even for the date.
        mViewHolder.tvName.setText(items.get(position).getName());
        mViewHolder.tvNumber.setText(items.get(position).getPhoneNumber());
        mViewHolder.tvEmail.setText(items.get(position).getEmail());
        mViewHolder.tvSubject.setText(items.get(position).getSubject());
        mViewHolder.tvDescription.setText(items.get(position).getDescription());
        mViewHolder.tvDate.setText(items.get(position).getCreatedDate());


    }

    // ViewHolder , it holds view which is to be recycled
    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvNumber) TextView tvNumber;
        @BindView(R.id.tvEmail) TextView tvEmail;
        @BindView(R.id.tvName) TextView tvName;
        @BindView(R.id.tvDate) TextView tvDate;
        @BindView(R.id.tvSubject) TextView tvSubject;
        @BindView(R.id.tvDescription) TextView tvDescription;

        /**
         * Binding happens once per holder, at creation, so onBindViewHolder only sets text.
         */
        CustomViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
