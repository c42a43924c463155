/*
 * Binds a settings row holder's image and title fields by id, and routes clicks on the row's
 * layout to the holder's onItemViewClick. The layout view is kept in a field so that unbind can
 * remove its click listener afterwards. Unbind nulls its target first, so a second call throws
 * IllegalStateException.
 */
package com.galderia.safar.ui.fragment.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.galderia.safar.R;

public class SettingsAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private SettingsAdapter.CustomViewHolder target;

  private View itemLayoutView;

  public SettingsAdapter$CustomViewHolder_ViewBinding(final SettingsAdapter.CustomViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLayout, "method 'onItemViewClick'");
    itemLayoutView = view;
    // Clicks go through DebouncingOnClickListener before reaching the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can call the holder it was built for.
        target.onItemViewClick();
      }
    });
  }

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
