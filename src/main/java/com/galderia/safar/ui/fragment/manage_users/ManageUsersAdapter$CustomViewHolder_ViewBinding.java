/*
 * Wires a ManageUsersAdapter row holder to its row view. It fills eight view fields by id and
 * routes clicks on the edit icon and on the row layout to the holder's single onClick method,
 * which tells them apart by view id. unbind reverses all of this so the holder no longer refers to
 * its views.
 */
package com.galderia.safar.ui.fragment.manage_users;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderia.safar.R;

public class ManageUsersAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private ManageUsersAdapter.CustomViewHolder target;

  /**
   * Kept only so that unbind can detach the click listener from the edit icon.
   */
  private View ivEditView;

  /**
   * Kept only so that unbind can detach the click listener from the row layout.
   */
  private View mLayoutView;

  public ManageUsersAdapter$CustomViewHolder_ViewBinding(final ManageUsersAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'ivImage'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvTypeStatus = Utils.findRequiredViewAsType(source, R.id.tvTypeStatus, "field 'tvTypeStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'mProgress'", ProgressBar.class);
    // The edit icon must be in the layout, because the holder's onClick has no other way to be
    // reached.
    view = Utils.findRequiredView(source, R.id.ivEdit, "method 'onClick'");
    ivEditView = view;
    // The DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap triggers the
    // edit action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The row layout goes through the same onClick as the edit icon. That method's switch on the
    // view id is what separates the two actions.
    view = Utils.findRequiredView(source, R.id.mLayout, "method 'onClick'");
    mLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ManageUsersAdapter.CustomViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvNumber = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvUserName = null;
    target.tvTypeStatus = null;
    target.tvDate = null;
    target.mProgress = null;

    // Each listener is removed before its view reference is dropped, so the view keeps no listener
    // that points back to the holder.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    mLayoutView.setOnClickListener(null);
    mLayoutView = null;
  }
}
