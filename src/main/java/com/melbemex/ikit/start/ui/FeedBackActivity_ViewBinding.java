/*
 * Looks up FeedBackActivity's three views in the given root view and stores them in its fields;
 * unbind nulls them again.
 */
package com.melbemex.ikit.start.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.UploadImageRecyclerView;

public class FeedBackActivity_ViewBinding implements Unbinder {

    private FeedBackActivity target;

    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class, and names the field in the message.
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rvImg, "field 'rvImg'", UploadImageRecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second unbind call fails here rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvImg = null;
        target.etContent = null;
        target.btnSubmit = null;
    }
}
