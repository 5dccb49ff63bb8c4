/*
 * Binds six views of LoginActivity from a root view and sends clicks on four other ids (forgot
 * password, login, register, back) to the activity's single onClick, which switches on the view
 * id. Each clickable view is kept in its own field so unbind can remove its listener. unbind also
 * nulls the bound fields and throws if called twice.
 */
package com.melbemex.ikit.start.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Held only to detach listeners in unbind; these four views have no field on the activity.
     */
    private View forgetPwdView;
    private View loginView;
    private View registerView;
    private View backView;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tvRole, "field 'tvRole'", TextView.class);
        target.cbUserService = Utils.findRequiredViewAsType(source, R.id.cbUserService, "field 'cbUserService'", CheckBox.class);
        target.tvUserService = Utils.findRequiredViewAsType(source, R.id.tvUserService, "field 'tvUserService'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        View view;
        // findRequiredView throws IllegalStateException when the id is missing from the layout,
        // and its message uses the given text to say what needed the view.
        view = Utils.findRequiredView(source, R.id.tvForgetPwd, "method 'onClick'");
        forgetPwdView = view;
        // Each listener passes the clicked view through, so onClick can switch on its id. The
        // debouncing base drops a second click that comes before the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onClick'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etPwd = null;
        target.tvRole = null;
        target.cbUserService = null;
        target.tvUserService = null;
        target.rlTop = null;

        // Listeners are removed before the references are dropped; a view that kept its listener
        // would still point at the activity.
        forgetPwdView.setOnClickListener(null);
        forgetPwdView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
