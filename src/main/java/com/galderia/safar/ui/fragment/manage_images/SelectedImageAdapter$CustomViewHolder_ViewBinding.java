/*
 * Finds a SelectedImageAdapter row holder's image view and progress bar by id in the row view, and
 * clears both fields on unbind.
 */
package com.galderia.safar.ui.fragment.manage_images;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderia.safar.R;

public class SelectedImageAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private SelectedImageAdapter.CustomViewHolder target;

  public SelectedImageAdapter$CustomViewHolder_ViewBinding(SelectedImageAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails straight away if the id is absent from the row layout or is the
    // wrong widget type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SelectedImageAdapter.CustomViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.mProgress = null;
  }
}
