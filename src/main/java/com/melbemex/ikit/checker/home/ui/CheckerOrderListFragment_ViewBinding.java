/*
 * Binds the fragment's refresh layout and list by id in the constructor and nulls them in unbind,
 * which throws if called a second time. A lookup fails with an exception naming the field when its
 * id is missing or the view has the wrong type.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CheckerOrderListFragment_ViewBinding implements Unbinder {
  private CheckerOrderListFragment target;

  public CheckerOrderListFragment_ViewBinding(CheckerOrderListFragment target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckerOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes any later unbind call fail.
    this.target = null;

    target.srlRefresh = null;
    target.rvData = null;
  }
}
