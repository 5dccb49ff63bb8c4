/*
 * Assigns the booking result screen's tvContent field from the given root view and sets it back to
 * null on unbind.
 */
package com.melbemex.ikit.user.message.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserBookResultActivity_ViewBinding implements Unbinder {
    private UserBookResultActivity target;

    public UserBookResultActivity_ViewBinding(UserBookResultActivity target, View root) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(root, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        UserBookResultActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
    }
}
