/*
 * Binds the fragment's root views into a UserImageFragment. The constructor fills the recycler
 * view, refresh layout, album image, card and progress bar fields. It also sends debounced clicks
 * on the floating button and the layout view to the fragment's single onClick, which tells them
 * apart by id. unbind nulls those fields and removes both listeners, and it may run only once.
 */
package com.galderia.safar.ui.fragment.user_image_gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderia.safar.R;

public class UserImageFragment_ViewBinding implements Unbinder {
  private UserImageFragment target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View mFloatingView;

  private View mLayoutView;

  @UiThread
  public UserImageFragment_ViewBinding(final UserImageFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.mImageFolder = Utils.findRequiredViewAsType(source, R.id.card_view_image, "field 'mImageFolder'", ImageView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.mCardView, "field 'mCardView'", CardView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.mFloating, "method 'onClick'");
    mFloatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can switch on its id. Both listeners share that
        // one method.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayout, "method 'onClick'");
    mLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    UserImageFragment target = this.target;
    // Nulling target right after this check makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeContainer = null;
    target.mImageFolder = null;
    target.mCardView = null;
    target.mProgressBar = null;

    mFloatingView.setOnClickListener(null);
    mFloatingView = null;
    mLayoutView.setOnClickListener(null);
    mLayoutView = null;
  }
}
