package com.galderia.safar.ui.fragment.manage_users;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galderia.safar.R;

/**
 * Binds the list, the refresh layout and the FAB to the fragment, and routes FAB clicks to
 * onClick. unbind clears all of them.
 */
public class ManageUsersFragment_ViewBinding implements Unbinder {
  private ManageUsersFragment target;
  private View floatingView;

  public ManageUsersFragment_ViewBinding(final ManageUsersFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = r0.c_2.c(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeContainer = r0.c_2.c(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    view = r0.c_2.b(source, R.id.mFloating, "field 'mFloating' and method 'onClick'");
    target.mFloating = r0.c_2.a(view, R.id.mFloating, "field 'mFloating'", FloatingActionButton.class);
    // The FAB view is kept so unbind can remove its click listener.
    floatingView = view;
    view.setOnClickListener(new r0.b_2() {
      @Override
      public void b(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ManageUsersFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeContainer = null;
    target.mFloating = null;

    floatingView.setOnClickListener(null);
    floatingView = null;
  }
}
