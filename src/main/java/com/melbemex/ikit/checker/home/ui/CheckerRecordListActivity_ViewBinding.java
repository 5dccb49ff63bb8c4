/*
 * Fills CheckerRecordListActivity's three view fields from the layout root and nulls them again in
 * unbind. It throws if any id is missing or its view has the wrong class.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CheckerRecordListActivity_ViewBinding implements Unbinder {
  private CheckerRecordListActivity target;

  public CheckerRecordListActivity_ViewBinding(CheckerRecordListActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tvUnitName, "field 'tvUnitName'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckerRecordListActivity target = this.target;
    // A repeat unbind finds target null and throws, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.tvUnitName = null;
    target.tvOrderNo = null;
  }
}
