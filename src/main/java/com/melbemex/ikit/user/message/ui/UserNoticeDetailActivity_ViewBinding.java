/*
 * Connects the notice detail screen's btnBook to onBookClick through a debounced listener and
 * removes that listener on unbind; no activity field is bound.
 */
package com.melbemex.ikit.user.message.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserNoticeDetailActivity_ViewBinding implements Unbinder {
    private UserNoticeDetailActivity target;

    private View bookView;

    public UserNoticeDetailActivity_ViewBinding(UserNoticeDetailActivity target, View root) {
        this.target = target;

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
        // A second unbind throws because target is already null; clearing bookView after removing
        // its listener leaves neither the activity nor the view held.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        bookView.setOnClickListener(null);
        bookView = null;
    }
}
