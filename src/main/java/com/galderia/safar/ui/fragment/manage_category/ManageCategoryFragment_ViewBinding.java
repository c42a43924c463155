/*
 * Finds the fragment's recycler view, swipe container and floating button in the inflated layout
 * and stores them in its fields, then routes button clicks to the fragment's onClick. These fields
 * are usable only after the constructor has run. unbind clears them and removes the listener; a
 * second call throws IllegalStateException because target is already null.
 */
package com.galderia.safar.ui.fragment.manage_category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galderia.safar.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ManageCategoryFragment_ViewBinding implements Unbinder {
   private ManageCategoryFragment target;
   /**
    * Kept only so that unbind() can remove the click listener.
    */
   private View floatingView;

   public ManageCategoryFragment_ViewBinding(final ManageCategoryFragment target, View source) {
      this.target = target;

      // Each lookup fails with the given description if the id is missing or the view has another
      // type.
      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
      View view;
      view = Utils.findRequiredView(source, R.id.mFloating, "field 'mFloating' and method 'onClick'");
      target.mFloating = Utils.castView(view, R.id.mFloating, "field 'mFloating'", FloatingActionButton.class);
      floatingView = view;
      // The debouncing listener ignores clicks that arrive in quick succession before forwarding
      // one to the fragment.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
   }

   public void unbind() {
      ManageCategoryFragment target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing target first makes any later unbind call fail at the null check above.
      this.target = null;

      target.mRecyclerView = null;
      target.swipeContainer = null;
      target.mFloating = null;

      floatingView.setOnClickListener(null);
      floatingView = null;
   }
}
