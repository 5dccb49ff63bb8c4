/*
 * Fills the choice icon and text fields of a CheckerMoreChoosePop row holder from the row's view,
 * and unbind clears them once.
 */
package com.melbemex.ikit.checker.home.wedget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CheckerMoreChoosePop$MyAdapter$VH_ViewBinding implements Unbinder {
    private CheckerMoreChoosePop.MyAdapter.VH target;

    /**
     * Both ids must exist in the row layout; ButterKnife's Utils throws an IllegalStateException
     * naming the field when one is missing.
     */
    public CheckerMoreChoosePop$MyAdapter$VH_ViewBinding(
            CheckerMoreChoosePop.MyAdapter.VH target, View source) {
        this.target = target;

        target.ivChoose = Utils.findRequiredViewAsType(source, R.id.ivChoose, "field 'ivChoose'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckerMoreChoosePop.MyAdapter.VH target = this.target;
        // unbind works only once; a second call throws because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivChoose = null;
        target.tvContent = null;
    }
}
