/*
 * Binds the order cache page's refresh layout and list into CheckerOrderCacheFragment by id,
 * failing at construction if either is missing or of another type. unbind nulls both fields once
 * and throws if it is called again; no click listeners are involved.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CheckerOrderCacheFragment_ViewBinding implements Unbinder {
    private CheckerOrderCacheFragment target;

    public CheckerOrderCacheFragment_ViewBinding(CheckerOrderCacheFragment target, View source) {
        this.target = target;

        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CheckerOrderCacheFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released, so a second unbind fails.
        this.target = null;

        target.srlRefresh = null;
        target.rvData = null;
    }
}
