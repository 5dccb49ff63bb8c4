/*
 * Binds the stream plan activity to its layout. The grid and two total labels are looked up as
 * required views of the expected types and stored in the activity. The submit view gets a
 * debouncing listener that calls the activity's onClick. unbind, allowed once, clears those fields
 * and removes the listener.
 */
package com.melbemex.ikit.user.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserStreamPlanActivity_ViewBinding implements Unbinder {

    private UserStreamPlanActivity target;

    public UserStreamPlanActivity_ViewBinding(UserStreamPlanActivity target, View source) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
        target.tvAllPlan = Utils.findRequiredViewAsType(source, R.id.tvAllPlan, "field 'tvAllPlan'", TextView.class);
        target.tvAllUser = Utils.findRequiredViewAsType(source, R.id.tvAllUser, "field 'tvAllUser'", TextView.class);

        btnSubmitView = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
        btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserStreamPlanActivity target = this.target;
        // target is nulled first so a repeated unbind throws rather than running the clean-up
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.tvAllPlan = null;
        target.tvAllUser = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }

    private View btnSubmitView;
}
