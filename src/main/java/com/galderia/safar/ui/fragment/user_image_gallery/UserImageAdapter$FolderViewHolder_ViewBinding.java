/*
 * Connects a UserImageAdapter.FolderViewHolder to its row so that debounced clicks on the row's
 * layout view reach the holder's onItemViewClick. unbind removes that listener, and calling it a
 * second time fails with IllegalStateException.
 */
package com.galderia.safar.ui.fragment.user_image_gallery;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderia.safar.R;

public class UserImageAdapter$FolderViewHolder_ViewBinding implements Unbinder {
  private UserImageAdapter.FolderViewHolder target;

  /**
   * Held only so unbind can clear the listener set on it.
   */
  private View mLayoutView;

  @UiThread
  public UserImageAdapter$FolderViewHolder_ViewBinding(final UserImageAdapter.FolderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row has no view with this id, naming the bound method in its
    // message.
    view = Utils.findRequiredView(source, R.id.mLayout, "method 'onItemViewClick'");
    mLayoutView = view;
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
    UserImageAdapter.FolderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    mLayoutView.setOnClickListener(null);
    mLayoutView = null;
  }
}
