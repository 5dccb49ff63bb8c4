/*
 * Binds the install screen's step strip and pager from the inflated layout and clears them again
 * on unbind.
 */
package com.melbemex.ikit.coder.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CodeDevInstallActivity_ViewBinding implements Unbinder {
    private CodeDevInstallActivity target;

    public CodeDevInstallActivity_ViewBinding(CodeDevInstallActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvTitle'", RecyclerView.class);
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'vpPager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        CodeDevInstallActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTitle = null;
        target.vpPager = null;
    }
}
