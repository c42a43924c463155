/*
 * Binds HelpFragment's six text fields, its submit button and its floating button from the
 * inflated view. Both buttons are wired to HelpFragment.onClick through debouncing listeners.
 * unbind reverses this: it nulls the fragment's view fields, detaches both listeners and drops its
 * own references. It may run only once per binding.
 */
package com.galderia.safar.ui.fragment.help;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galderia.safar.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's own field has been
   * nulled.
   */
  private View btnSubmitView;

  private View floatingView;

  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not an EditText; the string names the
    // field in that error.
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.etEmailAddress, "field 'etEmailAddress'", EditText.class);
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.etSubject, "field 'etSubject'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Both buttons share one target method, and onClick tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFloating, "field 'mFloating' and method 'onClick'");
    target.mFloating = Utils.castView(view, R.id.mFloating, "field 'mFloating'", FloatingActionButton.class);
    floatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFirstName = null;
    target.etLastName = null;
    target.etPhoneNumber = null;
    target.etEmailAddress = null;
    target.etSubject = null;
    target.etMessage = null;
    target.btnSubmit = null;
    target.mFloating = null;

    // The anonymous listeners capture target, so removing them stops clicks from reaching a
    // fragment whose views are gone.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    floatingView.setOnClickListener(null);
    floatingView = null;
  }
}
