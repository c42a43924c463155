/*
 * Links ManageContactsFragment's view fields to the inflated layout and forwards clicks on the
 * floating button to the fragment's onClick; unbind undoes both.
 */
package com.galderia.safar.ui.fragment.manage_contacts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galderia.safar.R;

public class ManageContactsFragment_ViewBinding implements Unbinder {

  private ManageContactsFragment target;

  private View sourceView;

  public ManageContactsFragment_ViewBinding(final ManageContactsFragment target, View view) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(view, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    // Looked up once and kept in sourceView, so unbind can remove its listener.
    View floating = Utils.findRequiredView(view, R.id.mFloating, "field 'mFloating' and method 'onClick'");
    target.mFloating = Utils.castView(floating, R.id.mFloating, "field 'mFloating'", FloatingActionButton.class);
    sourceView = floating;
    // DebouncingOnClickListener drops rapid repeat taps before calling target.onClick.
    floating.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Works once only: a second call throws IllegalStateException because target is already null. It
   * nulls the three view fields and the listener so neither side keeps the other.
   */
  @Override public void unbind() {
    ManageContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mRecyclerView = null;
    target.swipeContainer = null;
    target.mFloating = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
