/*
 * Wires CheckerAirConfigActivity to its inflated layout. The constructor looks up seven required
 * views by id and stores them in the activity's fields. It also sends clicks on the next-step
 * button to the activity's onClick through a debouncing listener. unbind undoes this by nulling
 * those fields and detaching the listener; it must come after the constructor and may run only
 * once.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.MyRecyclerView;

public class CheckerAirConfigActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how it detects a
   * second call.
   */
  private CheckerAirConfigActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View viewBtnNextStep;

  public CheckerAirConfigActivity_ViewBinding(final CheckerAirConfigActivity target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", MyRecyclerView.class);
    target.tvStandName = Utils.findRequiredViewAsType(source, R.id.tvStandName, "field 'tvStandName'", TextView.class);
    target.tvStandRule = Utils.findRequiredViewAsType(source, R.id.tvStandRule, "field 'tvStandRule'", TextView.class);
    target.tvStandBook = Utils.findRequiredViewAsType(source, R.id.tvStandBook, "field 'tvStandBook'", TextView.class);
    target.tvStandRange = Utils.findRequiredViewAsType(source, R.id.tvStandRange, "field 'tvStandRange'", TextView.class);
    target.tvStandTime = Utils.findRequiredViewAsType(source, R.id.tvStandTime, "field 'tvStandTime'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNextStep, "method 'onClick'");
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckerAirConfigActivity target = this.target;
    // A second unbind throws here before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.tvStandName = null;
    target.tvStandRule = null;
    target.tvStandBook = null;
    target.tvStandRange = null;
    target.tvStandTime = null;
    target.tvRule = null;

    // The anonymous listener captured target, so detaching it drops that reference to the
    // activity.
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
  }
}
