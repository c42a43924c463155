/*
 * Connects a category row's image, title, description, status and progress bar to a
 * ManageCategoryAdapter.CustomViewHolder. It sends taps on the row, the edit icon and the delete
 * icon to the holder's single onClick, which tells them apart by view id. unbind nulls the five
 * fields and removes the three listeners. It may run only once.
 */
package com.galderia.safar.ui.fragment.manage_category;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galderia.safar.R;

public class ManageCategoryAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private ManageCategoryAdapter.CustomViewHolder target;

  /**
   * The three click sources are kept only so unbind can remove their listeners; the holder has no
   * fields for them.
   */
  private View layoutView;

  private View editView;

  private View deleteView;

  public ManageCategoryAdapter$CustomViewHolder_ViewBinding(final ManageCategoryAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.mProgress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'mProgress'", ProgressBar.class);
    // Only a listener is bound for mLayout, ivEdit and ivDelete, and each required lookup throws
    // if its id is absent from the row.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mLayout, "method 'onClick'");
    layoutView = view;
    // All three listeners call the same target.onClick and pass the tapped view, so the holder
    // must switch on its id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ivEdit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ivDelete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ManageCategoryAdapter.CustomViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvDescription = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.mProgress = null;

    layoutView.setOnClickListener(null);
    layoutView = null;
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
