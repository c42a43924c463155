/*
 * Wires a ManageImageAdapter.CustomViewHolder to its row view. The constructor looks up the image,
 * status text, progress bar and layout views, stores them in the holder, and routes clicks on the
 * layout, edit and delete views to the holder's onClick. The three clicked views are kept in
 * fields so that unbind can remove their listeners and drop the references. Each binding may be
 * unbound once; a second unbind throws.
 */
package com.galderia.safar.ui.fragment.manage_images;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.galderia.safar.R;

public class ManageImageAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private ManageImageAdapter.CustomViewHolder target;

  private View layoutView;

  private View editView;

  private View deleteView;

  public ManageImageAdapter$CustomViewHolder_ViewBinding(
      final ManageImageAdapter.CustomViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, and uses the quoted description
    // in its message.
    target.ivImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.mProgress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'mProgress'", ProgressBar.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mLayout, "field 'mLayout' and method 'onClick'");
    target.mLayout = butterknife.internal.Utils.castView(view, R.id.mLayout, "field 'mLayout'", ConstraintLayout.class);
    layoutView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // triggers onClick once.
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
    ManageImageAdapter.CustomViewHolder target = this.target;
    // target is cleared right after this check, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvStatus = null;
    target.mProgress = null;
    target.mLayout = null;

    layoutView.setOnClickListener(null);
    layoutView = null;
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
