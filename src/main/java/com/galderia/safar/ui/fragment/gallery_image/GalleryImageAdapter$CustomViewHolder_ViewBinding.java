/*
 * Binds the five views of one gallery row to the fields of its view holder, then clears them on
 * unbind. The constructor looks each view up by id in the row and throws if one is missing or has
 * the wrong type. unbind nulls both the holder's fields and the stored target, so the target can
 * be collected.
 */
package com.galderia.safar.ui.fragment.gallery_image;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.galderia.safar.R;

import butterknife.internal.Utils;

public class GalleryImageAdapter$CustomViewHolder_ViewBinding implements Unbinder {
    private GalleryImageAdapter.CustomViewHolder target;

    public GalleryImageAdapter$CustomViewHolder_ViewBinding(GalleryImageAdapter.CustomViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.ivShareImage = Utils.findRequiredViewAsType(source, R.id.ivShareImage, "field 'ivShareImage'", ImageView.class);
        target.ivStatusImage = Utils.findRequiredViewAsType(source, R.id.ivStatusImage, "field 'ivStatusImage'", ImageView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'mProgress'", ProgressBar.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.mLayout, "field 'mLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        GalleryImageAdapter.CustomViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.ivShareImage = null;
        target.ivStatusImage = null;
        target.mProgress = null;
        target.mLayout = null;
    }
}
