/*
 * Connects UserQueryBookActivity to its refresh layout and its RecyclerView in the inflated layout
 * by id. unbind sets both fields back to null. It may run only once, because it clears target
 * before clearing the views.
 */
package com.melbemex.ikit.user.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserQueryBookActivity_ViewBinding implements Unbinder {
  private UserQueryBookActivity target;

  public UserQueryBookActivity_ViewBinding(UserQueryBookActivity target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserQueryBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvData = null;
  }
}
