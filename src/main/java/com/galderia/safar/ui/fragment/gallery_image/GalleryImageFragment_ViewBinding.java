/*
 * Binds the fragment's five view fields and routes taps on the mLayout view to its onClick method.
 * The constructor throws if any view is missing or of the wrong type. unbind nulls the fields,
 * removes the click listener and drops the target, so a second unbind throws. The fragment passes
 * the Unbinder from ButterKnife.bind to setUnbinder, which keeps it for later clearing.
 */
package com.galderia.safar.ui.fragment.gallery_image;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.galderia.safar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GalleryImageFragment_ViewBinding implements Unbinder {
    private GalleryImageFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view it was set on.
     */
    private View layoutView;

    public GalleryImageFragment_ViewBinding(final GalleryImageFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.mImageFolder = Utils.findRequiredViewAsType(source, R.id.card_view_image, "field 'mImageFolder'", ImageView.class);
        target.mCardView= Utils.findRequiredViewAsType(source, R.id.mCardView, "field 'mCardView'", CardView.class);
        target.mProgressBar= Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'mProgressBar'", ProgressBar.class);

        layoutView = Utils.findRequiredView(source, R.id.mLayout, "method 'onClick'");
        // ButterKnife's debouncing listener ignores a second click that arrives right after the
        // first, so a double tap starts one screen.
        layoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        GalleryImageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.swipeContainer = null;
        target.mImageFolder = null;
        target.mCardView =  null;
        target.mProgressBar =  null;


        // Removing the listener drops its reference to the fragment along with the view.
        layoutView.setOnClickListener(null);
        layoutView = null;
    }
}
