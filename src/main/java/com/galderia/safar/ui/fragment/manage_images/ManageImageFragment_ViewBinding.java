/*
 * Connects the fragment's fields to views found by id in the inflated root, and sends clicks on
 * mFloating and mLayout to the fragment's onClick through a debouncing listener. unbind reverses
 * this by clearing the fields and both listeners. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.galderia.safar.ui.fragment.manage_images;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galderia.safar.R;

public class ManageImageFragment_ViewBinding implements Unbinder {
  private ManageImageFragment target;

  private View viewFloating;

  private View viewLayout;

  public ManageImageFragment_ViewBinding(final ManageImageFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mFloating, "field 'mFloating' and method 'onClick'");
    target.mFloating = butterknife.internal.Utils.castView(view, R.id.mFloating, "field 'mFloating'", FloatingActionButton.class);
    viewFloating = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mImageFolder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.card_view_image, "field 'mImageFolder'", ImageView.class);
    target.mProgressBarFolder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'mProgressBarFolder'", ProgressBar.class);
    // mLayout is looked up only for its click handler; no fragment field holds it.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mLayout, "method 'onClick'");
    viewLayout = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ManageImageFragment target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of running on cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeContainer = null;
    target.mFloating = null;
    target.mImageFolder = null;
    target.mProgressBarFolder = null;

    viewFloating.setOnClickListener(null);
    viewFloating = null;
    viewLayout.setOnClickListener(null);
    viewLayout = null;
  }
}
