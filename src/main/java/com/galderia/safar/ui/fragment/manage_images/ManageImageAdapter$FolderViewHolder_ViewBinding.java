/*
 * Connects a ManageImageAdapter.FolderViewHolder to its row by sending debounced clicks on the
 * mLayout view to onItemViewClick; unbind removes that listener and may run only once.
 */
package com.galderia.safar.ui.fragment.manage_images;

import android.view.View;

import butterknife.Unbinder;

import com.galderia.safar.R;

public class ManageImageAdapter$FolderViewHolder_ViewBinding implements Unbinder {
  private ManageImageAdapter.FolderViewHolder target;

  private View layoutView;

  public ManageImageAdapter$FolderViewHolder_ViewBinding(
      final ManageImageAdapter.FolderViewHolder target, View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mLayout, "method 'onItemViewClick'");
    layoutView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
