/*
 * Binds the second record page's layout into CheckerNewRecordTwoFragment. The constructor finds
 * the list, the five standard text views, the rule text and the detail panel by id and assigns
 * them to the fragment. It then sends clicks on the detail arrow and the next and previous buttons
 * to the fragment's onClick. unbind must be called once after construction; it nulls those fields,
 * detaches the listeners and throws on a second call.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.MyRecyclerView;

public class CheckerNewRecordTwoFragment_ViewBinding implements Unbinder {
    private CheckerNewRecordTwoFragment target;

    private View viewDetail;
    private View viewNextStep;
    private View viewOldStep;

    public CheckerNewRecordTwoFragment_ViewBinding(final CheckerNewRecordTwoFragment target, View source) {
        this.target = target;

        View view;
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", MyRecyclerView.class);
        target.tvStandName = Utils.findRequiredViewAsType(source, R.id.tvStandName, "field 'tvStandName'", TextView.class);
        target.tvStandRule = Utils.findRequiredViewAsType(source, R.id.tvStandRule, "field 'tvStandRule'", TextView.class);
        target.tvStandBook = Utils.findRequiredViewAsType(source, R.id.tvStandBook, "field 'tvStandBook'", TextView.class);
        target.tvStandRange = Utils.findRequiredViewAsType(source, R.id.tvStandRange, "field 'tvStandRange'", TextView.class);
        target.tvStandTime = Utils.findRequiredViewAsType(source, R.id.tvStandTime, "field 'tvStandTime'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
        // ivDetail is both a field and a click source. It is found once as a plain View, cast for
        // the field, and kept in viewDetail for unbind.
        view = Utils.findRequiredView(source, R.id.ivDetail, "field 'ivDetail' and method 'onClick'");
        target.ivDetail = Utils.castView(view, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
        viewDetail = view;
        // DebouncingOnClickListener ignores a click that arrives too soon after another, so a
        // quick double tap on a step button does not fire onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNextStep, "method 'onClick'");
        viewNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOldStep, "method 'onClick'");
        viewOldStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CheckerNewRecordTwoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before anything else is what makes a repeated unbind throw.
        this.target = null;

        target.rvData = null;
        target.tvStandName = null;
        target.tvStandRule = null;
        target.tvStandBook = null;
        target.tvStandRange = null;
        target.tvStandTime = null;
        target.tvRule = null;
        target.llDetail = null;
        target.ivDetail = null;

        // Detaching the listeners releases the anonymous classes that hold the fragment.
        viewDetail.setOnClickListener(null);
        viewDetail = null;
        viewNextStep.setOnClickListener(null);
        viewNextStep = null;
        viewOldStep.setOnClickListener(null);
        viewOldStep = null;
    }
}
