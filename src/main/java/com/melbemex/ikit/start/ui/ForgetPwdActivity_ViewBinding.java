/*
 * Binds ForgetPwdActivity's six views from a root view and sends clicks on tvRegister to the
 * activity's onClick. unbind nulls the fields and removes that listener, and it throws if called
 * twice.
 */
package com.melbemex.ikit.start.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {

    private ForgetPwdActivity target;

    private View registerView;

    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
        this.target = target;

        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
        target.etRePwd = Utils.findRequiredViewAsType(source, R.id.etRePwd, "field 'etRePwd'", EditText.class);
        View view;
        // tvRegister is fetched once as a plain View. The same reference fills the field after
        // castView and is kept in registerView so unbind can reach its listener.
        view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onClick'");
        target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
        registerView = view;
        // The debouncing listener drops further clicks until a re-enable posted to the main thread
        // runs, which blocks a quick double tap from firing onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGetCode = null;
        target.etPhone = null;
        target.etCode = null;
        target.etPwd = null;
        target.etRePwd = null;
        target.tvRegister = null;

        // Removing the listener drops the path from the view back to the activity before the
        // reference itself is cleared.
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
