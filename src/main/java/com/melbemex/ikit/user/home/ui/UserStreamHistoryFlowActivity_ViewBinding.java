/*
 * Connects the stream history flow activity to its layout. The constructor looks up four required
 * views and stores them in the activity's fields. It also attaches a debouncing click listener to
 * three more views, and each listener forwards the click to the activity's onClick. unbind
 * reverses this and may run only once per binding.
 */
package com.melbemex.ikit.user.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserStreamHistoryFlowActivity_ViewBinding implements Unbinder {

    private UserStreamHistoryFlowActivity target;

    public UserStreamHistoryFlowActivity_ViewBinding(UserStreamHistoryFlowActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type; the
        // quoted text only names the member in that error.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
        target.tvMon = Utils.findRequiredViewAsType(source, R.id.tvMon, "field 'tvMon'", TextView.class);
        target.tvTotalSize = Utils.findRequiredViewAsType(source, R.id.tvTotalSize, "field 'tvTotalSize'", TextView.class);

        ivOldView = Utils.findRequiredView(source, R.id.ivOld, "method 'onClick'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // reaches onClick once; the activity tells the three views apart by the view passed in.
        ivOldView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        ivNextView = Utils.findRequiredView(source, R.id.ivNext, "method 'onClick'");
        ivNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        tvTurnTodayView = Utils.findRequiredView(source, R.id.tvTurnToday, "method 'onClick'");
        tvTurnTodayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserStreamHistoryFlowActivity target = this.target;
        // Clearing target before anything else makes a second unbind call fail here instead of
        // running the clean-up twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.tvYear = null;
        target.tvMon = null;
        target.tvTotalSize = null;

        ivOldView.setOnClickListener(null);
        ivOldView = null;

        ivNextView.setOnClickListener(null);
        ivNextView = null;

        tvTurnTodayView.setOnClickListener(null);
        tvTurnTodayView = null;
    }

    /**
     * Held so unbind can detach the click listener from the same view it was set on.
     */
    private View ivOldView;

    private View ivNextView;

    private View tvTurnTodayView;
}
