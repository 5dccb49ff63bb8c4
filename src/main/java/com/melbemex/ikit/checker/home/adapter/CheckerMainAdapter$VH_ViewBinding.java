/*
 * Wires the eight text views of the main-list holder to its fields and clears them again on
 * unbind. Every view is required, so a missing id or wrong type fails at construction. Unbind can
 * run once, and a second call throws.
 */
package com.melbemex.ikit.checker.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CheckerMainAdapter$VH_ViewBinding implements Unbinder {
  private CheckerMainAdapter.VH target;

  /**
   * The quoted names appear only in the exception raised when a lookup fails.
   */
  public CheckerMainAdapter$VH_ViewBinding(CheckerMainAdapter.VH target, View source) {
    this.target = target;

    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tvUnitName, "field 'tvUnitName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling the target before the fields is what makes a repeated unbind throw.
    CheckerMainAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvUnitName = null;
    target.tvAddress = null;
    target.tvNumber = null;
    target.tvPerson = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvStatus = null;
  }
}
