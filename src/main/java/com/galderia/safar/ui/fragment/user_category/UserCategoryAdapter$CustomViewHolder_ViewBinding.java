/*
 * Looks up the row's six views by id, stores them on the given row holder, and sends clicks on the
 * two layouts R.id.mLayout and R.id.mLayoutEdit to the holder's onClick. The constructor does all
 * the binding at once. unbind undoes it and may run only once: a second call finds target already
 * null and throws IllegalStateException.
 */
package com.galderia.safar.ui.fragment.user_category;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galderia.safar.R;

public class UserCategoryAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private UserCategoryAdapter.CustomViewHolder target;

  /**
   * Kept so unbind can take the click listener off the main row layout.
   */
  private View mLayoutListener;

  private View mLayoutEditListener;

  public UserCategoryAdapter$CustomViewHolder_ViewBinding(
      final UserCategoryAdapter.CustomViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the row layout or the view has a
    // different type, so a row layout lacking any of these ids cannot be bound.
    target.ivEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'",
        ImageView.class);
    target.ivImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'",
        ImageView.class);
    target.tvDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'",
        TextView.class);
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'",
        TextView.class);
    target.tvStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'",
        TextView.class);
    target.mProgress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'mProgress'",
        ProgressBar.class);

    // Both layouts call the same onClick, which tells them apart by view id.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mLayout, "method 'onClick'");
    mLayoutListener = view;
    // The debouncing listener filters out rapid repeat clicks before they reach the holder.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = butterknife.internal.Utils.findRequiredView(source, R.id.mLayoutEdit, "method 'onClick'");
    mLayoutEditListener = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCategoryAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails the check above.
    this.target = null;

    target.ivEdit = null;
    target.ivImage = null;
    target.tvDescription = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.mProgress = null;

    // Removing the listeners lets go of the anonymous listener objects, which hold a reference to
    // the holder.
    mLayoutListener.setOnClickListener(null);
    mLayoutListener = null;
    mLayoutEditListener.setOnClickListener(null);
    mLayoutEditListener = null;
  }
}
