/*
 * Connects UserMainActivity to the three tab radio buttons and the ViewPager2 in its inflated
 * layout, looking each one up by id. unbind later sets all four fields back to null so the
 * activity stops holding them. The activity's onCreate and initPager use these fields after
 * setContentView, so the lookups must already have run by then.
 */
package com.melbemex.ikit.user.home.ui;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserMainActivity_ViewBinding implements Unbinder {
  private UserMainActivity target;

  public UserMainActivity_ViewBinding(UserMainActivity target, View source) {
    this.target = target;

    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rbHome, "field 'rbHome'", RadioButton.class);
    target.rbMsg = Utils.findRequiredViewAsType(source, R.id.rbMsg, "field 'rbMsg'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rbMine, "field 'rbMine'", RadioButton.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'vpPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    UserMainActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbHome = null;
    target.rbMsg = null;
    target.rbMine = null;
    target.vpPager = null;
  }
}
