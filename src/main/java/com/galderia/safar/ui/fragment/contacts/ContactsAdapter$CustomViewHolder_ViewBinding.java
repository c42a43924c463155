/*
 * Wires the views of one contact row into the fields of a ContactsAdapter.CustomViewHolder by
 * looking each one up by id in the row view. It also sends taps on the edit icon and on the row
 * layout to the holder's onClick. The constructor does all the lookups at once, so the holder's
 * fields can be read only after it returns. unbind undoes this by clearing the fields and removing
 * both click listeners, and it may run only once.
 */
package com.galderia.safar.ui.fragment.contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderia.safar.R;

public class ContactsAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and a second unbind detects
   * that.
   */
  private ContactsAdapter.CustomViewHolder target;

  /**
   * The views that received click listeners are kept so unbind can remove those listeners again.
   */
  private View ivEditView;

  private View mLayoutView;

  public ContactsAdapter$CustomViewHolder_ViewBinding(final ContactsAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the row layout has no view with this id; the quoted text
    // names the field in that error message.
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    // One lookup serves both purposes: the view is cast into ivEdit and also gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before the first one has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'ivImage'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'mProgress'", ProgressBar.class);
    // mLayout has no field in the holder; it is looked up only to attach the row-wide click.
    view = Utils.findRequiredView(source, R.id.mLayout, "method 'onClick'");
    mLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactsAdapter.CustomViewHolder target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCall = null;
    target.ivEdit = null;
    target.ivImage = null;
    target.tvNumber = null;
    target.tvAddress = null;
    target.tvName = null;
    target.mProgress = null;

    ivEditView.setOnClickListener(null);
    ivEditView = null;
    mLayoutView.setOnClickListener(null);
    mLayoutView = null;
  }
}
