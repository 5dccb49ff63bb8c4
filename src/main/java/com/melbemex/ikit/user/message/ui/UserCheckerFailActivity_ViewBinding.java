/*
 * Attaches onBookClick of the failed check screen to the btnBook view and detaches it on unbind;
 * no view field of the activity is assigned.
 */
package com.melbemex.ikit.user.message.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserCheckerFailActivity_ViewBinding implements Unbinder {
    private UserCheckerFailActivity target;

    private View bookView;

    public UserCheckerFailActivity_ViewBinding(UserCheckerFailActivity target, View root) {
        this.target = target;

        // findRequiredView fails with the given description when the layout has no btnBook, so the
        // layout and the handler must stay in step.
        View view = Utils.findRequiredView(root, R.id.btnBook, "method 'onBookClick'");
        bookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops the click callback's hold on the activity.
        bookView.setOnClickListener(null);
        bookView = null;
    }
}
