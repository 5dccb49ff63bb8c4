/*
 * Binds the seven TextViews of an alarm-record row to CheckerRecordListAdapter.VH and releases
 * them on unbind. Each lookup finds the view by id under the row's root and throws if the id is
 * missing or is not a TextView.
 */
package com.melbemex.ikit.checker.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CheckerRecordListAdapter$VH_ViewBinding implements Unbinder {
  private CheckerRecordListAdapter.VH target;

  public CheckerRecordListAdapter$VH_ViewBinding(CheckerRecordListAdapter.VH target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRecordName = Utils.findRequiredViewAsType(source, R.id.tvRecordName, "field 'tvRecordName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tvUnitName, "field 'tvUnitName'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tvFactory, "field 'tvFactory'", TextView.class);
    target.tvDevNo = Utils.findRequiredViewAsType(source, R.id.tvDevNo, "field 'tvDevNo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckerRecordListAdapter.VH target = this.target;
    // target is nulled before the fields, so a second unbind throws here rather than clearing an
    // already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvRecordName = null;
    target.tvStatus = null;
    target.tvUnitName = null;
    target.tvFactory = null;
    target.tvDevNo = null;
    target.tvType = null;
  }
}
