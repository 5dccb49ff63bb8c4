/*
 * Binds UserServiceRecordFragment's srlRefresh and rvData fields to their views under the
 * fragment's root, each lookup throwing if the id is missing or has another type.
 */
package com.melbemex.ikit.user.home.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserServiceRecordFragment_ViewBinding implements Unbinder {
  private UserServiceRecordFragment target;

  @UiThread
  public UserServiceRecordFragment_ViewBinding(UserServiceRecordFragment target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserServiceRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, so the fields are released exactly once.
    this.target = null;

    target.srlRefresh = null;
    target.rvData = null;
  }
}
