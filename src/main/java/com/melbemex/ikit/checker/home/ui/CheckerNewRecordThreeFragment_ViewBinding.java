/*
 * Wires the third record page's layout into CheckerNewRecordThreeFragment. The constructor looks
 * up four radio groups, four text inputs, a label and two LookLinearLayout containers by id and
 * stores them directly in the fragment's fields. It then sends clicks on the next, previous and
 * tvAllChange views to the fragment's single onClick. unbind reverses all of this and must follow
 * the constructor exactly once, because a second call throws.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.LookLinearLayout;

/**
 * 记录页面第三页
 */
public class CheckerNewRecordThreeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment that receives the views; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private CheckerNewRecordThreeFragment target;

    /**
     * The three clickable views are kept only so unbind can detach their listeners; the field
     * views need no such handle.
     */
    private View viewNextStep;
    private View viewOldStep;
    private View viewAllChange;

    public CheckerNewRecordThreeFragment_ViewBinding(final CheckerNewRecordThreeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is absent from
        // source or the view has another type. A layout edit that drops or retypes one of these
        // views therefore fails at binding time rather than later.
        target.rgSign = Utils.findRequiredViewAsType(source, R.id.rgSign, "field 'rgSign'", RadioGroup.class);
        target.rgOut = Utils.findRequiredViewAsType(source, R.id.rgOut, "field 'rgOut'", RadioGroup.class);
        target.rgWarning = Utils.findRequiredViewAsType(source, R.id.rgWarning, "field 'rgWarning'", RadioGroup.class);
        target.rgChecker = Utils.findRequiredViewAsType(source, R.id.rgChecker, "field 'rgChecker'", RadioGroup.class);
        target.etOne = Utils.findRequiredViewAsType(source, R.id.etOne, "field 'etOne'", EditText.class);
        target.etTwo = Utils.findRequiredViewAsType(source, R.id.etTwo, "field 'etTwo'", EditText.class);
        target.etThree = Utils.findRequiredViewAsType(source, R.id.etThree, "field 'etThree'", EditText.class);
        target.etElectric = Utils.findRequiredViewAsType(source, R.id.etElectric, "field 'etElectric'", EditText.class);
        target.tvElectricMust = Utils.findRequiredViewAsType(source, R.id.tvElectricMust, "field 'tvElectricMust'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LookLinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LookLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnNextStep, "method 'onClick'");
        viewNextStep = view;
        // DebouncingOnClickListener drops a click that follows another one too closely, so a quick
        // double tap fires onClick only once. All three views share target.onClick, which tells
        // them apart by view id.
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
        view = Utils.findRequiredView(source, R.id.tvAllChange, "method 'onClick'");
        viewAllChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CheckerNewRecordThreeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind throw instead of nulling the
        // fields a second time.
        this.target = null;

        target.rgSign = null;
        target.rgOut = null;
        target.rgWarning = null;
        target.rgChecker = null;
        target.etOne = null;
        target.etTwo = null;
        target.etThree = null;
        target.etElectric = null;
        target.tvElectricMust = null;
        target.llTop = null;
        target.llBottom = null;

        // Removing the listeners releases the anonymous classes that hold the fragment, so the
        // views no longer keep it reachable.
        viewNextStep.setOnClickListener(null);
        viewNextStep = null;
        viewOldStep.setOnClickListener(null);
        viewOldStep = null;
        viewAllChange.setOnClickListener(null);
        viewAllChange = null;
    }
}
