/*
 * Finds the fragment's list and swipe container by id, stores them on the fragment, and sends
 * clicks on R.id.mFloating to the fragment's onClick. unbind clears those fields and the listener.
 * It throws IllegalStateException on a second call, because target is already null by then.
 */
package com.galderia.safar.ui.fragment.user_category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.galderia.safar.R;

public class UserCategoryFragment_ViewBinding implements Unbinder {
  private UserCategoryFragment target;

  private View mFloatingListener;

  public UserCategoryFragment_ViewBinding(final UserCategoryFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'",
        RecyclerView.class);
    target.swipeContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'",
        SwipeRefreshLayout.class);

    // The floating button is required, so a layout without it fails binding here.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mFloating, "method 'onClick'");
    mFloatingListener = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind stops at the check above before touching the fields.
    this.target = null;

    target.mRecyclerView = null;
    target.swipeContainer = null;

    mFloatingListener.setOnClickListener(null);
    mFloatingListener = null;
  }
}
