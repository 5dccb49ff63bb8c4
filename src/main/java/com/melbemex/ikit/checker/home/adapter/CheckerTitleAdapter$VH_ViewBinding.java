/*
 * Finds the step name text, the left and right side texts and the point view of a step row by id
 * and stores them in the holder. It sets them back to null on unbind.
 */
package com.melbemex.ikit.checker.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CheckerTitleAdapter$VH_ViewBinding implements Unbinder {
  private CheckerTitleAdapter.VH target;

  public CheckerTitleAdapter$VH_ViewBinding(CheckerTitleAdapter.VH target, View source) {
    this.target = target;

    target.tvStepName = Utils.findRequiredViewAsType(source, R.id.tvStepName, "field 'tvStepName'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // vPoint is bound as a plain View with no type check, which is all bindItem needs because it
    // only changes the background.
    target.vPoint = Utils.findRequiredView(source, R.id.vPoint, "field 'vPoint'");
  }

  @Override
  public void unbind() {
    CheckerTitleAdapter.VH target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStepName = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.vPoint = null;
  }
}
