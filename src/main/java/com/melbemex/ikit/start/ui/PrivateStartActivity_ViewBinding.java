/*
 * Connects PrivateStartActivity to its inflated layout. The constructor looks up the two text
 * views, assigns them to the activity's fields, and wires btnNo and btnAgree to the activity's
 * onClick. unbind reverses this by clearing the fields and listeners; a second call throws
 * IllegalStateException because the target is already null.
 */
package com.melbemex.ikit.start.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class PrivateStartActivity_ViewBinding implements Unbinder {
    private PrivateStartActivity target;

    /**
     * Kept so that unbind can detach the click listeners from the same views.
     */
    private View btnNoView;
    private View btnAgreeView;

    public PrivateStartActivity_ViewBinding(final PrivateStartActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the layout lacks the id or the view has another type, and
        // the field name appears in the message.
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnNo, "method 'onClick'");
        btnNoView = view;
        // The debouncing listener ignores further clicks on bound views until the current one has
        // been handled, so a quick double tap on Agree does not navigate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAgree, "method 'onClick'");
        btnAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PrivateStartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStart = null;
        target.tvAccount = null;

        btnNoView.setOnClickListener(null);
        btnNoView = null;
        btnAgreeView.setOnClickListener(null);
        btnAgreeView = null;
    }
}
