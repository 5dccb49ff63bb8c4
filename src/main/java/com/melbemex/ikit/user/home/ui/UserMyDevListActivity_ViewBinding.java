/*
 * Connects UserMyDevListActivity to the ViewPager2 and the title RecyclerView in its layout by id.
 * unbind sets both fields back to null. It may be called only once, because it first clears
 * target.
 */
package com.melbemex.ikit.user.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserMyDevListActivity_ViewBinding implements Unbinder {
  private UserMyDevListActivity target;

  public UserMyDevListActivity_ViewBinding(UserMyDevListActivity target, View source) {
    this.target = target;

    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'vpPager'", ViewPager2.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvTitle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserMyDevListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPager = null;
    target.rvTitle = null;
  }
}
