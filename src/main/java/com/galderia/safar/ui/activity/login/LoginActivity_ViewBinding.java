/*
 * Connects LoginActivity's layout to its fields and click handler. The constructor looks up the
 * email, password and sign-up views and wires three clickable views to onClick. Each listener is a
 * Butter Knife DebouncingOnClickListener, which drops rapid repeat clicks before forwarding to
 * target.onClick. unbind reverses every step and may run only once.
 */
package com.galderia.safar.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderia.safar.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * The views are kept so unbind can later remove their listeners.
     */
    private View viewTvLogin;

    private View viewImageNext;

    private View viewLayoutNext;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onClick'");
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mImageNext, "method 'onClick'");
        viewImageNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayoutNext, "method 'onClick'");
        viewLayoutNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;
        target.etPassword = null;
        target.tvSignUp = null;

        // Removing the listeners drops the activity references held by the anonymous listener
        // classes.
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewImageNext.setOnClickListener(null);
        viewImageNext = null;
        viewLayoutNext.setOnClickListener(null);
        viewLayoutNext = null;
    }
}
