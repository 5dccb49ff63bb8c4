/*
 * Binds the fragment's recycler view and standard text views by id and sends clicks on the
 * previous and next buttons to its onClick. unbind clears those fields and listeners again.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.MyRecyclerView;

public class CheckerAddRecordTwoFragment_ViewBinding implements Unbinder {
  private CheckerAddRecordTwoFragment target;

  private View viewNextStep;

  private View viewOldStep;

  public CheckerAddRecordTwoFragment_ViewBinding(final CheckerAddRecordTwoFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing or the view has a different
    // type.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", MyRecyclerView.class);
    target.tvStandName = Utils.findRequiredViewAsType(source, R.id.tvStandName, "field 'tvStandName'", TextView.class);
    target.tvStandRule = Utils.findRequiredViewAsType(source, R.id.tvStandRule, "field 'tvStandRule'", TextView.class);
    target.tvStandBook = Utils.findRequiredViewAsType(source, R.id.tvStandBook, "field 'tvStandBook'", TextView.class);
    target.tvStandRange = Utils.findRequiredViewAsType(source, R.id.tvStandRange, "field 'tvStandRange'", TextView.class);
    target.tvStandTime = Utils.findRequiredViewAsType(source, R.id.tvStandTime, "field 'tvStandTime'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNextStep, "method 'onClick'");
    viewNextStep = view;
    // Both buttons go to the same onClick, which switches on the view id, and debouncing keeps one
    // tap from running it twice.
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
    CheckerAddRecordTwoFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released, so the fragment must not touch them after
    // this.
    target.rvData = null;
    target.tvStandName = null;
    target.tvStandRule = null;
    target.tvStandBook = null;
    target.tvStandRange = null;
    target.tvStandTime = null;
    target.tvRule = null;

    // Removing the listeners also drops each view's reference to the fragment.
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewOldStep.setOnClickListener(null);
    viewOldStep = null;
  }
}
