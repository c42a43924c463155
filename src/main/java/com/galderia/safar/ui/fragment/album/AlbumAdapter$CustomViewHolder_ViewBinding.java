/*
 * Connects one album row's views to the holder's fields and sends clicks on the edit icon and the
 * row container to the holder's single onClick. The constructor must finish before the holder
 * touches its fields. unbind undoes everything, and a second unbind call throws
 * IllegalStateException.
 */
package com.galderia.safar.ui.fragment.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderia.safar.R;

public class AlbumAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private AlbumAdapter.CustomViewHolder target;

  /**
   * The two clickable views are kept here so that unbind can remove the listeners it attached.
   */
  private View ivEditView;

  private View mLayoutView;

  public AlbumAdapter$CustomViewHolder_ViewBinding(AlbumAdapter.CustomViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails fast if the id is missing from the row layout. The quoted text goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'mProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.mLayout, "method 'onClick'");
    mLayoutView = view;
    // Both listeners call the same onClick, which picks its action from the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlbumAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated unbind hits the check
    // above and does not run this again.
    this.target = null;

    target.ivEdit = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.mProgress = null;

    // Removing the listeners stops the row views from keeping a reference to the holder after
    // unbind.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    mLayoutView.setOnClickListener(null);
    mLayoutView = null;
  }
}
