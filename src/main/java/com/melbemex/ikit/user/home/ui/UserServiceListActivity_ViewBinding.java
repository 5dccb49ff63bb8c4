/*
 * Connects UserServiceListActivity to its RecyclerView by id. unbind sets that field back to null,
 * and a second call throws because target is already cleared.
 */
package com.melbemex.ikit.user.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserServiceListActivity_ViewBinding implements Unbinder {
  private UserServiceListActivity target;

  public UserServiceListActivity_ViewBinding(UserServiceListActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserServiceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
