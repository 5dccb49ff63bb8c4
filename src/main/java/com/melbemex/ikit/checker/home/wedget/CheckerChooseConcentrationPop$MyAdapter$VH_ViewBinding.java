/*
 * Fills the four TextView fields of a CheckerChooseConcentrationPop row holder from the row's
 * view. unbind later sets them back to null, and it can be called only once.
 */
package com.melbemex.ikit.checker.home.wedget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CheckerChooseConcentrationPop$MyAdapter$VH_ViewBinding implements Unbinder {
    private CheckerChooseConcentrationPop.MyAdapter.VH target;

    /**
     * Each id must exist in the row layout; ButterKnife's Utils throws an IllegalStateException
     * quoting the field name when one is missing.
     */
    public CheckerChooseConcentrationPop$MyAdapter$VH_ViewBinding(
            CheckerChooseConcentrationPop.MyAdapter.VH target, View source) {
        this.target = target;

        target.tvAfterTitle = Utils.findRequiredViewAsType(source, R.id.tvAfterTitle, "field 'tvAfterTitle'", TextView.class);
        target.tvAfterRange = Utils.findRequiredViewAsType(source, R.id.tvAfterRange, "field 'tvAfterRange'", TextView.class);
        target.tvAfterFactory = Utils.findRequiredViewAsType(source, R.id.tvAfterFactory, "field 'tvAfterFactory'", TextView.class);
        target.tvAfterTime = Utils.findRequiredViewAsType(source, R.id.tvAfterTime, "field 'tvAfterTime'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckerChooseConcentrationPop.MyAdapter.VH target = this.target;
        // A second unbind sees the cleared target and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAfterTitle = null;
        target.tvAfterRange = null;
        target.tvAfterFactory = null;
        target.tvAfterTime = null;
    }
}
