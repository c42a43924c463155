/*
 * Connects ManageVideoActivity's recycler, toolbar and swipe container to views inside the given
 * source, and sends floating-button clicks to onClick; unbind reverses each step.
 */
package com.galderia.safar.ui.activity.manage_video;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.galderia.safar.R;

public class ManageVideoActivity_ViewBinding implements Unbinder {
    private ManageVideoActivity target;

    private View floatingView;

    public ManageVideoActivity_ViewBinding(final ManageVideoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so a layout
        // mismatch fails at bind time.
        target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swipeContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mFloating, "method 'onClick'");
        floatingView = view;
        // The debouncing listener ignores further clicks until it re-enables on the main thread,
        // so a quick double tap opens one dialog.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ManageVideoActivity target = this.target;
        // Unbinding works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.toolbar = null;
        target.swipeContainer = null;

        // Removing the listener drops the view's reference to the activity held by the anonymous
        // class.
        floatingView.setOnClickListener(null);
        floatingView = null;
    }
}
