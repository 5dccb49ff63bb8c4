/*
 * Butter Knife binding for UserAlarmDetailActivity. The constructor looks up the six text views by
 * id and assigns them to the activity's fields. It also routes clicks on the bind and unbind views
 * to the activity's onClick through debouncing listeners. unbind nulls those fields, detaches both
 * listeners and throws IllegalStateException if called a second time.
 */
package com.melbemex.ikit.user.home.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserAlarmDetailActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which also marks the bindings as cleared.
     */
    private UserAlarmDetailActivity target;

    /**
     * Both click views are kept so unbind can remove their listeners.
     */
    private View goBindView;
    private View unBindView;

    public UserAlarmDetailActivity_ViewBinding(final UserAlarmDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with its quoted description when the id is missing or the view is not
        // a TextView.
        target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tvDevName, "field 'tvDevName'", TextView.class);
        target.tvDevNo = Utils.findRequiredViewAsType(source, R.id.tvDevNo, "field 'tvDevNo'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
        target.tvSurplusDay = Utils.findRequiredViewAsType(source, R.id.tvSurplusDay, "field 'tvSurplusDay'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvGoBind, "method 'onClick'");
        goBindView = view;
        // Debouncing drops clicks that arrive before the main thread has handled the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUnBind, "method 'onClick'");
        unBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is read into a local before the field is cleared, so the fields below can still
        // be reached.
        UserAlarmDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDevName = null;
        target.tvDevNo = null;
        target.tvTime = null;
        target.tvBrand = null;
        target.tvSurplusDay = null;
        target.tvStatus = null;

        goBindView.setOnClickListener(null);
        goBindView = null;
        unBindView.setOnClickListener(null);
        unBindView = null;
    }
}
