/*
 * Binds a ManageAlbumFragment's list, refresh container and floating button from an inflated view,
 * and routes taps on that button to the fragment's onClick. The constructor fills the fields and
 * the listener. unbind nulls the fields and removes the listener, and it may run only once, since
 * a second call finds target null and throws.
 */
package com.galderia.safar.ui.fragment.manage_album;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galderia.safar.R;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ManageAlbumFragment_ViewBinding implements Unbinder {
  private ManageAlbumFragment target;

  /**
   * Kept only so unbind can detach the listener from the same view the constructor found.
   */
  private View floatingView;

  public ManageAlbumFragment_ViewBinding(final ManageAlbumFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    // Looked up once and used both as the mFloating field and as the click source; a required
    // lookup throws if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.mFloating, "field 'mFloating' and method 'onClick'");
    target.mFloating = Utils.castView(view, R.id.mFloating, "field 'mFloating'", FloatingActionButton.class);
    floatingView = view;
    // DebouncingOnClickListener drops a tap that closely follows another, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ManageAlbumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind fails the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.swipeContainer = null;
    target.mFloating = null;

    floatingView.setOnClickListener(null);
    floatingView = null;
  }
}
