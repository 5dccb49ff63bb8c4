/*
 * Finds the three views of a record row by id and stores them in the row holder's fields, then
 * sets those fields back to null on unbind. The constructor must run once per holder before
 * bindItem touches any of those fields.
 */
package com.melbemex.ikit.checker.home.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CheckerRecordZeroAdapter$VH_ViewBinding implements Unbinder {
  private CheckerRecordZeroAdapter.VH target;

  public CheckerRecordZeroAdapter$VH_ViewBinding(CheckerRecordZeroAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id or the view has another type, so
    // the layout and the holder fields must stay in step.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvUnitHour = Utils.findRequiredViewAsType(source, R.id.tvUnitHour, "field 'tvUnitHour'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckerRecordZeroAdapter.VH target = this.target;
    // A second unbind call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvUnit = null;
    target.tvUnitHour = null;
  }
}
