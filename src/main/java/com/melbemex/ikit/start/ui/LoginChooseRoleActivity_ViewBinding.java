/*
 * Binds the three role TextViews of LoginChooseRoleActivity and routes their clicks to its
 * onClick. unbind nulls the fields, detaches the three listeners and throws if called a second
 * time.
 */
package com.melbemex.ikit.start.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class LoginChooseRoleActivity_ViewBinding implements Unbinder {
    private LoginChooseRoleActivity target;

    /**
     * One view per listener, kept only so unbind can detach it; each is the same object stored in
     * the matching activity field.
     */
    private View projectLoginView;
    private View userLoginView;
    private View checkerLoginView;

    public LoginChooseRoleActivity_ViewBinding(LoginChooseRoleActivity target, View source) {
        this.target = target;

        View view;
        // Each view is found once and serves both the field and the listener; castView throws if
        // the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tvProjectLogin, "field 'tvProjectLogin' and method 'onClick'");
        target.tvProjectLogin = Utils.castView(view, R.id.tvProjectLogin, "field 'tvProjectLogin'", TextView.class);
        projectLoginView = view;
        // The listener calls onClick on the constructor's target parameter, not on the target
        // field that unbind clears.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUserLogin, "field 'tvUserLogin' and method 'onClick'");
        target.tvUserLogin = Utils.castView(view, R.id.tvUserLogin, "field 'tvUserLogin'", TextView.class);
        userLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCheckerLogin, "field 'tvCheckerLogin' and method 'onClick'");
        target.tvCheckerLogin = Utils.castView(view, R.id.tvCheckerLogin, "field 'tvCheckerLogin'", TextView.class);
        checkerLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoginChooseRoleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProjectLogin = null;
        target.tvUserLogin = null;
        target.tvCheckerLogin = null;

        // Detaching the listeners stops the views from referring to the activity once the bindings
        // are gone.
        projectLoginView.setOnClickListener(null);
        projectLoginView = null;
        userLoginView.setOnClickListener(null);
        userLoginView = null;
        checkerLoginView.setOnClickListener(null);
        checkerLoginView = null;
    }
}
