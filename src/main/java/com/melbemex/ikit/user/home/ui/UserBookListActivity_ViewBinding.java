/*
 * ButterKnife view binding for UserBookListActivity: the constructor finds the refresh layout and
 * the list in the inflated view and stores them in the activity's fields, and unbind clears those
 * fields again.
 */
package com.melbemex.ikit.user.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserBookListActivity_ViewBinding implements Unbinder {
  private UserBookListActivity target;

  public UserBookListActivity_ViewBinding(UserBookListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserBookListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvData = null;
  }
}
