/*
 * Binds a row's edit icon, image, title, description and progress bar into the view holder. It
 * wires the edit icon and the row layout to the holder's onClick through debouncing listeners. The
 * row layout is looked up only for its listener and is stored in no holder field. unbind nulls the
 * holder fields and removes both listeners, and it throws if called a second time.
 */
package com.galderia.safar.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderia.safar.R;

public class HomeAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.CustomViewHolder target;

  private View ivEditView;

  private View layoutView;

  public HomeAdapter$CustomViewHolder_ViewBinding(final HomeAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both purposes: the edit icon fills ivEdit and also gets a listener.
    view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'mProgress'", ProgressBar.class);
    // The message names only the method, because mLayout has no matching field on the holder.
    view = Utils.findRequiredView(source, R.id.mLayout, "method 'onClick'");
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEdit = null;
    target.ivImage = null;
    target.tvDescription = null;
    target.tvTitle = null;
    target.mProgress = null;

    // Each listener captures the holder and would keep calling it after unbind, so both are
    // removed.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
