package com.galderia.safar.ui.fragment.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import viewutils.ButterKnifeUtils;
import viewutils.DebouncingClickListener;

import butterknife.Unbinder;

import com.galderia.safar.R;

/**
 * Binds the icon and title as required views and wires clicks on mLayout to onItemViewClick.
 */
public class SettingsAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private SettingsAdapter.CustomViewHolder target;

  private View itemLayoutView;

  public SettingsAdapter$CustomViewHolder_ViewBinding(final SettingsAdapter.CustomViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivImage = ButterKnifeUtils.findRequiredViewAsType(source, R.id.mImageView, "field 'ivImage'", ImageView.class);
    target.tvTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.mLayout, "method 'onItemViewClick'");
    itemLayoutView = view;
    // Clicks go through DebouncingClickListener before reaching the holder.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemViewClick();
      }
    });
  }

  /**
   * Allowed only once; a second call throws IllegalStateException. It removes the click listener
   * and drops the layout reference, so the view no longer points back to the holder.
   */
  @Override
  public void unbind() {
    SettingsAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;

    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
