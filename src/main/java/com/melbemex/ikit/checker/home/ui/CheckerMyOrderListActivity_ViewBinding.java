/*
 * Connects CheckerMyOrderListActivity's four view fields to views in the inflated layout and
 * clears them again on unbind.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CheckerMyOrderListActivity_ViewBinding implements Unbinder {
  private CheckerMyOrderListActivity target;

  public CheckerMyOrderListActivity_ViewBinding(CheckerMyOrderListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout must contain all four ids.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckerMyOrderListActivity target = this.target;
    // target is nulled right after this check, so any second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.srlRefresh = null;
    target.etSearch = null;
    target.tvSearch = null;
  }
}
