/*
 * Assigns the message list fragment's RecyclerView, title TextView and refresh layout from the
 * fragment's root view, and sets all three back to null on unbind.
 */
package com.melbemex.ikit.user.message.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserMessageFragment_ViewBinding implements Unbinder {
    private UserMessageFragment target;

    public UserMessageFragment_ViewBinding(UserMessageFragment target, View root) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(root, R.id.rvData, "field 'rvData'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(root, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(root, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UserMessageFragment target = this.target;
        // Keeping the target in a local lets the field be cleared first while the views are still
        // reset through it; calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.tvTitle = null;
        target.srlRefresh = null;
    }
}
