/*
 * Connects ManageUsersFragment's bound fields to views in the inflated layout and sends taps on
 * the floating button to its onClick. The constructor looks each view up by id and throws if one
 * is missing or has the wrong type. unbind clears those fields and the click listener.
 */
package com.galderia.safar.ui.fragment.manage_users;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galderia.safar.R;

public class ManageUsersFragment_ViewBinding implements Unbinder {
  private ManageUsersFragment target;
  /**
   * Kept so that unbind can remove the click listener after target's fields are cleared.
   */
  private View floatingView;

  public ManageUsersFragment_ViewBinding(final ManageUsersFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mFloating, "field 'mFloating' and method 'onClick'");
    target.mFloating = butterknife.internal.Utils.castView(view, R.id.mFloating, "field 'mFloating'", FloatingActionButton.class);
    floatingView = view;
    // Taps are routed through ButterKnife's debouncing listener, which ignores repeated clicks
    // that arrive in quick succession.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ManageUsersFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeContainer = null;
    target.mFloating = null;

    floatingView.setOnClickListener(null);
    floatingView = null;
  }
}
