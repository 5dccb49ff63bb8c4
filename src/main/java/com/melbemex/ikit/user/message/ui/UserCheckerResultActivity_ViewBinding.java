/*
 * Binds btnDown of the check result screen both as the activity's Button field and as the source
 * of onDown clicks, and undoes both on unbind.
 */
package com.melbemex.ikit.user.message.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserCheckerResultActivity_ViewBinding implements Unbinder {
    private UserCheckerResultActivity target;

    private View downView;

    public UserCheckerResultActivity_ViewBinding(UserCheckerResultActivity target, View root) {
        this.target = target;

        View view;
        // The view is looked up once; castView checks it is a Button for the field, while the
        // plain View is kept in downView for removing the listener later.
        target.btnDown = Utils.castView(view = Utils.findRequiredView(root, R.id.btnDown, "field 'btnDown' and method 'onDown'"), R.id.btnDown, "field 'btnDown'", Button.class);
        downView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDown(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserCheckerResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnDown = null;

        // Clearing the listener releases the activity held by the click callback.
        downView.setOnClickListener(null);
        downView = null;
    }
}
