/*
 * Binds a UserAlbumFragment's list and refresh views by id and routes taps on the floating button
 * to the fragment's onClick. unbind undoes this wiring and may run only once.
 */
package com.galderia.safar.ui.fragment.user_album;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderia.safar.R;

public class UserAlbumFragment_ViewBinding implements Unbinder {
  private UserAlbumFragment target;

  /**
   * Kept so unbind can remove the floating button's listener.
   */
  private View viewFloating;

  public UserAlbumFragment_ViewBinding(final UserAlbumFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mFloating, "method 'onClick'");
    viewFloating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserAlbumFragment target = this.target;
    // A second unbind throws rather than clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeContainer = null;

    viewFloating.setOnClickListener(null);
    viewFloating = null;
  }
}
