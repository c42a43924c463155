/*
 * Connects a notification row's views to its CustomViewHolder and routes taps on the row layout to
 * onItemViewClick. unbind undoes both, so the holder and the listener no longer hold the views.
 */
package com.galderia.safar.ui.fragment.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderia.safar.R;

public class NotificationAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.CustomViewHolder target;

  private View layoutView;

  @UiThread
  public NotificationAdapter$CustomViewHolder_ViewBinding(
      final NotificationAdapter.CustomViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is absent or the view is of another type,
    // and the quoted field name goes into the message, so a layout change fails at once and not as
    // a later null.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'mProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.mLayout, "method 'onItemViewClick'");
    // The layout view is kept only so unbind can remove its click listener.
    layoutView = view;
    // A debouncing listener drops a tap that arrives while an earlier one is still being handled,
    // so a fast double tap reaches onItemViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.CustomViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvDescription = null;
    target.mProgress = null;

    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
