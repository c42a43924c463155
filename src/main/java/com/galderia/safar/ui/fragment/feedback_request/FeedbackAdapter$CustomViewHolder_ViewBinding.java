/*
 * Fills a feedback row holder's six text fields from the views in its row layout and clears them
 * on unbind. The constructor looks up each view by id as a TextView and throws, naming the quoted
 * field, if a view is missing or of another type. unbind can run only once, since it clears target
 * first and a second call throws.
 */
package com.galderia.safar.ui.fragment.feedback_request;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galderia.safar.R;
import butterknife.internal.Utils;

public class FeedbackAdapter$CustomViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks this binding as released.
     */
    private FeedbackAdapter.CustomViewHolder target;

    public FeedbackAdapter$CustomViewHolder_ViewBinding(FeedbackAdapter.CustomViewHolder holder, View source) {
        this.target = holder;

        holder.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        holder.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        holder.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
        holder.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        FeedbackAdapter.CustomViewHolder holder = this.target;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the row's views be released together with the holder.
        holder.tvNumber = null;
        holder.tvEmail = null;
        holder.tvName = null;
        holder.tvDate = null;
        holder.tvSubject = null;
        holder.tvDescription = null;
    }
}
