/*
 * Connects CheckerAddRecordFourFragment's view fields to the inflated layout and routes its two
 * step buttons to the fragment's onClick. The constructor looks up each view by id, and a missing
 * view or a view of the wrong type stops binding with an exception. unbind undoes it all: it
 * clears the fields and detaches the listeners, and it may run only once per binding.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.MyRecyclerView;

public class CheckerAddRecordFourFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which sets it to null to mark the binding as cleared.
   */
  private CheckerAddRecordFourFragment target;

  /**
   * Keeps the next-step button so unbind can remove its listener.
   */
  private View view1;

  /**
   * Keeps the previous-step button so unbind can remove its listener.
   */
  private View view2;

  public CheckerAddRecordFourFragment_ViewBinding(CheckerAddRecordFourFragment target,
      View source) {
    this.target = target;

    View view;
    // Each id must be in the layout with the declared type, so renaming a view or changing its
    // type in the layout breaks this lookup at runtime.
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
    // The view is saved in view1 before its listener is set, so unbind can reach it later.
    view = Utils.findRequiredView(source, R.id.btnNextStep, "method 'onClick'");
    view1 = view;
    // The debouncing listener drops quick repeat taps, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The previous-step button shares the same onClick, which tells the two buttons apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.btnOldStep, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckerAddRecordFourFragment target = this.target;
    // A second unbind fails at once rather than clearing fields that may belong to a later
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's links to the views, and any fragment code touching
    // them after unbind then throws a NullPointerException.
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

    // Listeners are removed so the buttons no longer call back into the fragment.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
