/*
 * Wires a gallery row's views into a UserImageAdapter.CustomViewHolder and later releases them.
 * The constructor looks up each required view by id and fails if one is missing or of the wrong
 * type. It also routes debounced clicks on the edit layout to the holder's onItemViewClick. unbind
 * nulls those fields and removes the listener, and it may run only once per binding.
 */
package com.galderia.safar.ui.fragment.user_image_gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderia.safar.R;

public class UserImageAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private UserImageAdapter.CustomViewHolder target;

  /**
   * Kept only so unbind can take off the click listener placed on this view.
   */
  private View mLayoutEditView;

  @UiThread
  public UserImageAdapter$CustomViewHolder_ViewBinding(final UserImageAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'mProgress'", ProgressBar.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.mLayout, "field 'mLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.mLayoutEdit, "method 'onItemViewClick'");
    mLayoutEditView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a quick double tap toggles the image's selection once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemViewClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    UserImageAdapter.CustomViewHolder target = this.target;
    // Clearing target right after this check makes a second unbind throw here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivEdit = null;
    target.tvStatus = null;
    target.mProgress = null;
    target.mLayout = null;

    mLayoutEditView.setOnClickListener(null);
    mLayoutEditView = null;
  }
}
