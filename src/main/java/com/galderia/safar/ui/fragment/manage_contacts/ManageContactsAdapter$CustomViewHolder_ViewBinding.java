/*
 * Connects a contact row's views to ManageContactsAdapter.CustomViewHolder with ButterKnife. The
 * constructor looks up five required views by id and stores them in the holder's fields, and it
 * routes clicks on mLayout and ivEdit to the holder's onClick through a DebouncingOnClickListener,
 * which ignores rapid repeat clicks. unbind clears those fields and both listeners and may run
 * only once.
 */
package com.galderia.safar.ui.fragment.manage_contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galderia.safar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ManageContactsAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private ManageContactsAdapter.CustomViewHolder target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners.
   */
  private View layoutView;

  private View editView;

  public ManageContactsAdapter$CustomViewHolder_ViewBinding(
      final ManageContactsAdapter.CustomViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'ivImage'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'mProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.mLayout, "method 'onClick'");
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEdit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ManageContactsAdapter.CustomViewHolder target = this.target;
    // Because target is set to null below, a second unbind call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvNumber = null;
    target.tvAddress = null;
    target.tvName = null;
    target.mProgress = null;

    layoutView.setOnClickListener(null);
    layoutView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
