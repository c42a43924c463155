/*
 * Wires one row's player view and status text, and routes both the edit and the delete icon to the
 * holder's single onClick, which tells them apart by view id. unbind clears both fields and both
 * listeners.
 */
package com.galderia.safar.ui.activity.manage_video;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.galderia.safar.R;

public class ManageVideoAdapter$CustomViewHolder_ViewBinding implements Unbinder {
    private ManageVideoAdapter.CustomViewHolder target;

    private View editView;

    private View deleteView;

    public ManageVideoAdapter$CustomViewHolder_ViewBinding(final ManageVideoAdapter.CustomViewHolder target,
                                                           View source) {
        this.target = target;

        View view;
        // playerView must be filled here before the holder's constructor builds its player on it.
        target.playerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.exo_play_context_id, "field 'playerView'", VideoPlayerView.class);
        target.tvStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.ivEdit, "method 'onClick'");
        editView = view;
        // Both listeners pass the tapped view, because onClick switches on its id; debouncing
        // drops rapid repeat taps.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.ivDelete, "method 'onClick'");
        deleteView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ManageVideoAdapter.CustomViewHolder target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerView = null;
        target.tvStatus = null;

        editView.setOnClickListener(null);
        editView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
