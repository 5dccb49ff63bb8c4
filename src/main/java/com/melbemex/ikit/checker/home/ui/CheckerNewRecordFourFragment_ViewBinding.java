/*
 * Connects CheckerNewRecordFourFragment's view fields to the inflated layout and routes both step
 * buttons to the fragment's onClick. The button views are also kept in their own fields, so unbind
 * can remove the click listeners after every bound field on the target has been cleared. Binding
 * is one-shot: after unbind, a second unbind call throws.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.LookLinearLayout;
import com.melbemex.ikit.common.wedget.MyRecyclerView;

public class CheckerNewRecordFourFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null value marks the bindings as already released.
   */
  private CheckerNewRecordFourFragment target;

  /**
   * Kept apart from target.btnNextStep so its listener can still be removed after that target
   * field is set to null.
   */
  private View nextStepView;

  /**
   * The back button has no field on the fragment, so this is the only reference used to detach its
   * listener.
   */
  private View oldStepView;

  public CheckerNewRecordFourFragment_ViewBinding(final CheckerNewRecordFourFragment target,
      View source) {
    this.target = target;

    // Reused by the two button lookups, which need the raw View before casting or attaching a
    // listener.
    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view is of
    // another type. The fragment layout must therefore contain every one of these ids.
    target.rvZero = Utils.findRequiredViewAsType(source, R.id.rvZero, "field 'rvZero'", MyRecyclerView.class);
    target.rvRange = Utils.findRequiredViewAsType(source, R.id.rvRange, "field 'rvRange'", MyRecyclerView.class);
    target.llZero = Utils.findRequiredViewAsType(source, R.id.llZero, "field 'llZero'", LinearLayout.class);
    target.llRange = Utils.findRequiredViewAsType(source, R.id.llRange, "field 'llRange'", LinearLayout.class);
    target.llRepeat = Utils.findRequiredViewAsType(source, R.id.llRepeat, "field 'llRepeat'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvChecker = Utils.findRequiredViewAsType(source, R.id.tvChecker, "field 'tvChecker'", TextView.class);
    target.etConOne10 = Utils.findRequiredViewAsType(source, R.id.etConOne10, "field 'etConOne10'", EditText.class);
    target.etConTwo10 = Utils.findRequiredViewAsType(source, R.id.etConTwo10, "field 'etConTwo10'", EditText.class);
    target.etConThree10 = Utils.findRequiredViewAsType(source, R.id.etConThree10, "field 'etConThree10'", EditText.class);
    target.etConOne40 = Utils.findRequiredViewAsType(source, R.id.etConOne40, "field 'etConOne40'", EditText.class);
    target.etConTwo40 = Utils.findRequiredViewAsType(source, R.id.etConTwo40, "field 'etConTwo40'", EditText.class);
    target.etConThree40 = Utils.findRequiredViewAsType(source, R.id.etConThree40, "field 'etConThree40'", EditText.class);
    target.etConOne60 = Utils.findRequiredViewAsType(source, R.id.etConOne60, "field 'etConOne60'", EditText.class);
    target.etConTwo60 = Utils.findRequiredViewAsType(source, R.id.etConTwo60, "field 'etConTwo60'", EditText.class);
    target.etConThree60 = Utils.findRequiredViewAsType(source, R.id.etConThree60, "field 'etConThree60'", EditText.class);
    target.etResponseOne = Utils.findRequiredViewAsType(source, R.id.etResponseOne, "field 'etResponseOne'", EditText.class);
    target.etResponseTwo = Utils.findRequiredViewAsType(source, R.id.etResponseTwo, "field 'etResponseTwo'", EditText.class);
    target.etResponseThree = Utils.findRequiredViewAsType(source, R.id.etResponseThree, "field 'etResponseThree'", EditText.class);
    target.etSetOne = Utils.findRequiredViewAsType(source, R.id.etSetOne, "field 'etSetOne'", EditText.class);
    target.etSetTwo = Utils.findRequiredViewAsType(source, R.id.etSetTwo, "field 'etSetTwo'", EditText.class);
    target.etSetThree = Utils.findRequiredViewAsType(source, R.id.etSetThree, "field 'etSetThree'", EditText.class);
    target.etSetFour = Utils.findRequiredViewAsType(source, R.id.etSetFour, "field 'etSetFour'", EditText.class);
    target.etSetFive = Utils.findRequiredViewAsType(source, R.id.etSetFive, "field 'etSetFive'", EditText.class);
    target.etSetSix = Utils.findRequiredViewAsType(source, R.id.etSetSix, "field 'etSetSix'", EditText.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LookLinearLayout.class);
    // Looked up as a plain View first because it serves both as a field and as a click target. The
    // description names both uses so a missing id reports either one.
    view = Utils.findRequiredView(source, R.id.btnNextStep, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = Utils.castView(view, R.id.btnNextStep, "field 'btnNextStep'", Button.class);
    nextStepView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which keeps a double tap on next from running saveAndFinish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click. The same onClick receives both buttons and tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.btnOldStep, "method 'onClick'");
    oldStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckerNewRecordFourFragment target = this.target;
    // target is nulled right after this check, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the fragment keeps no references to views from the released
    // layout.
    target.rvZero = null;
    target.rvRange = null;
    target.llZero = null;
    target.llRange = null;
    target.llRepeat = null;
    target.tvTime = null;
    target.tvChecker = null;
    target.etConOne10 = null;
    target.etConTwo10 = null;
    target.etConThree10 = null;
    target.etConOne40 = null;
    target.etConTwo40 = null;
    target.etConThree40 = null;
    target.etConOne60 = null;
    target.etConTwo60 = null;
    target.etConThree60 = null;
    target.etResponseOne = null;
    target.etResponseTwo = null;
    target.etResponseThree = null;
    target.etSetOne = null;
    target.etSetTwo = null;
    target.etSetThree = null;
    target.etSetFour = null;
    target.etSetFive = null;
    target.etSetSix = null;
    target.llContent = null;
    target.btnNextStep = null;

    // Listeners are removed through the stored views, because btnNextStep was just cleared on the
    // target and the back button never had a field.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    oldStepView.setOnClickListener(null);
    oldStepView = null;
  }
}
