/*
 * Butter Knife binding for UserAddDevActivity. The constructor finds each bound view in source by
 * id, assigns it to the activity's field, and wires the photo and submit views to the activity's
 * onClick through debouncing listeners. unbind clears those fields and listeners. It can run only
 * once; a second call throws IllegalStateException.
 */
package com.melbemex.ikit.user.home.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.ImageRecyclerView;

public class UserAddDevActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private UserAddDevActivity target;

    /**
     * Both click views are kept so unbind can detach their listeners.
     */
    private View tvPhotoView;
    private View btnSubmitView;

    public UserAddDevActivity_ViewBinding(final UserAddDevActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description if the id is missing or the
        // view is not of the given class.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", ImageRecyclerView.class);
        target.etDevName = Utils.findRequiredViewAsType(source, R.id.etDevName, "field 'etDevName'", EditText.class);
        target.etDevType = Utils.findRequiredViewAsType(source, R.id.etDevType, "field 'etDevType'", EditText.class);
        target.etDevNo = Utils.findRequiredViewAsType(source, R.id.etDevNo, "field 'etDevNo'", EditText.class);
        target.etModel = Utils.findRequiredViewAsType(source, R.id.etModel, "field 'etModel'", EditText.class);
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.etPosition, "field 'etPosition'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvPhoto, "method 'onClick'");
        tvPhotoView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first one, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is copied to a local before the field is nulled, so the rest of the method can
        // still clear the activity's views.
        UserAddDevActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.etDevName = null;
        target.etDevType = null;
        target.etDevNo = null;
        target.etModel = null;
        target.etPosition = null;

        tvPhotoView.setOnClickListener(null);
        tvPhotoView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
