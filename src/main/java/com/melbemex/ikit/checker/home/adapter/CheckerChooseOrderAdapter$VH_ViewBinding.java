/*
 * Wires the ten row views of the choose-order holder to its fields and later clears them. The
 * constructor looks each view up by id in the inflated row and casts it. Unbind drops the holder
 * reference first and then nulls every field, so only the first unbind call succeeds.
 */
package com.melbemex.ikit.checker.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CheckerChooseOrderAdapter$VH_ViewBinding implements Unbinder {
  private CheckerChooseOrderAdapter.VH target;

  /**
   * Each lookup goes through ButterKnife's required-view helper, which throws if the id is absent
   * from the row or the view has another type. The quoted field name is used only in that error
   * message.
   */
  public CheckerChooseOrderAdapter$VH_ViewBinding(CheckerChooseOrderAdapter.VH target,
      View source) {
    this.target = target;

    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.ivChoose, "field 'ivChoose'", ImageView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.llBg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // second call then sees null and throws instead of silently passing.
    CheckerChooseOrderAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChoose = null;
    target.tvOrderNo = null;
    target.tvStatus = null;
    target.tvUnit = null;
    target.tvAddress = null;
    target.tvNumber = null;
    target.tvPerson = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.llBg = null;
  }
}
