/*
 * Wires a CustomViewHolder's row views and click handlers from its row view, and undoes that
 * wiring later. The constructor looks up five views by id and stores them in the holder's fields.
 * It then hooks both mLayout and mLayoutEdit to the holder's single onClick. unbind clears the
 * fields and both listeners, and may run only once.
 */
package com.galderia.safar.ui.fragment.user_album;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderia.safar.R;

public class UserAlbumAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private UserAlbumAdapter.CustomViewHolder target;

  /**
   * Kept so unbind can still reach the mLayout view and remove its listener.
   */
  private View viewLayout;

  private View viewLayoutEdit;

  public UserAlbumAdapter$CustomViewHolder_ViewBinding(
      final UserAlbumAdapter.CustomViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'mProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.mLayout, "method 'onClick'");
    viewLayout = view;
    // A debouncing listener, so a fast double tap on the row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutEdit, "method 'onClick'");
    viewLayoutEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserAlbumAdapter.CustomViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEdit = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.mProgress = null;

    viewLayout.setOnClickListener(null);
    viewLayout = null;
    viewLayoutEdit.setOnClickListener(null);
    viewLayoutEdit = null;
  }
}
