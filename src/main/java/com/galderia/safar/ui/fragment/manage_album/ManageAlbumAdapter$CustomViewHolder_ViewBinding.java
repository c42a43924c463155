/*
 * Connects a ManageAlbumAdapter.CustomViewHolder to its row layout. The constructor looks up the
 * image, title, status and progress views by id and stores them in the holder's fields. It then
 * attaches debounced click listeners to the row, edit and delete views, each forwarding to the
 * holder's onClick. unbind reverses this by nulling the holder's fields and removing the
 * listeners, and it can succeed only once per binding.
 */
package com.galderia.safar.ui.fragment.manage_album;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderia.safar.R;

public class ManageAlbumAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private ManageAlbumAdapter.CustomViewHolder target;

  /**
   * The clickable views are kept so that unbind can remove their listeners later.
   */
  private View mLayoutView;

  private View ivEditView;

  private View ivDeleteView;

  public ManageAlbumAdapter$CustomViewHolder_ViewBinding(final ManageAlbumAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so the row layout must contain all four ids.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'mProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.mLayout, "method 'onClick'");
    mLayoutView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so rapid taps on one row are not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEdit, "method 'onClick'");
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "method 'onClick'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageAlbumAdapter.CustomViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.mProgress = null;

    mLayoutView.setOnClickListener(null);
    mLayoutView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
