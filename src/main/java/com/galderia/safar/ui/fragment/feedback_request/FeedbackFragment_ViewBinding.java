/*
 * Finds the feedback screen's RecyclerView and swipe container in the inflated layout and stores
 * them on the fragment. unbind clears both. unbind may run only once, because it clears target
 * first and a second call throws.
 */
package com.galderia.safar.ui.fragment.feedback_request;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.galderia.safar.R;
import butterknife.internal.Utils;

public class FeedbackFragment_ViewBinding implements Unbinder {
    private FeedbackFragment target;

    /**
     * Each lookup throws if the id is missing or the view has another type, and the quoted field
     * name appears in the error.
     */
    public FeedbackFragment_ViewBinding(FeedbackFragment fragment, View source) {
        this.target = fragment;

        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        fragment.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FeedbackFragment fragment = this.target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.mRecyclerView = null;
        fragment.swipeContainer = null;
    }
}
