/*
 * Assigns the layout's WebView to UserPrivateActivity.wvView and throws if the view is missing or
 * has another type. unbind nulls the field and the target; a second call throws
 * IllegalStateException.
 */
package com.melbemex.ikit.start.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserPrivateActivity_ViewBinding implements Unbinder {
    private UserPrivateActivity target;

    public UserPrivateActivity_ViewBinding(UserPrivateActivity target, View source) {
        this.target = target;

        target.wvView = Utils.findRequiredViewAsType(source, R.id.wvView, "field 'wvView'", WebView.class);
    }

    @Override
    public void unbind() {
        UserPrivateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvView = null;
    }
}
