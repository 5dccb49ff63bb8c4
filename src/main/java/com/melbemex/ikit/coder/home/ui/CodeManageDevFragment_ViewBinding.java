/*
 * Binds the list fragment's RecyclerView and SmartRefreshLayout to their ids in the inflated view
 * and clears them on unbind; a missing or mistyped view makes the constructor throw.
 */
package com.melbemex.ikit.coder.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CodeManageDevFragment_ViewBinding implements Unbinder {
  private CodeManageDevFragment target;

  public CodeManageDevFragment_ViewBinding(CodeManageDevFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CodeManageDevFragment target = this.target;
    // Unbinding twice throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.srlRefresh = null;
  }
}
