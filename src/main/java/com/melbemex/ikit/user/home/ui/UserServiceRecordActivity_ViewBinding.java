/*
 * Binds UserServiceRecordActivity's vpPager field to the R.id.vpPager view under the given root,
 * throwing if it is missing or not a ViewPager2; unbind clears the field and throws if called
 * twice.
 */
package com.melbemex.ikit.user.home.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserServiceRecordActivity_ViewBinding implements Unbinder {
  private UserServiceRecordActivity target;

  @UiThread
  public UserServiceRecordActivity_ViewBinding(UserServiceRecordActivity target, View source) {
    this.target = target;

    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'vpPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserServiceRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPager = null;
  }
}
