/*
 * Finds a contacts screen's list, swipe container and floating button in its inflated layout and
 * stores them on the fragment. It also routes the button's clicks to the fragment's onClick.
 * unbind reverses both steps. It may run only once: it clears target first, so a second call
 * throws instead of releasing the views again.
 */
package com.galderia.safar.ui.fragment.contacts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galderia.safar.R;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ContactsFragment_ViewBinding implements Unbinder {
    private ContactsFragment target;

    /**
     * Holds the button view so unbind can remove its click listener after the fragment's own field
     * has been nulled.
     */
    private View floatingButtonView;

    public ContactsFragment_ViewBinding(final ContactsFragment fragment, View source) {
        this.target = fragment;

        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        fragment.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
        // The button is looked up once. That same view is cast for the field, kept for unbind and
        // given the listener.
        View view = Utils.findRequiredView(source, R.id.mFloating, "field 'mFloating' and method 'onClick'");
        fragment.mFloating = Utils.castView(view, R.id.mFloating, "field 'mFloating'", FloatingActionButton.class);
        floatingButtonView = view;
        // A debouncing listener is used, so a burst of clicks reaches fragment.onClick once
        // instead of many times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ContactsFragment fragment = this.target;
        // A null target means this binding was already released.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.mRecyclerView = null;
        fragment.swipeContainer = null;
        fragment.mFloating = null;

        // The listener is detached here so that the view no longer holds a reference to the
        // fragment.
        floatingButtonView.setOnClickListener(null);
        floatingButtonView = null;
    }
}
