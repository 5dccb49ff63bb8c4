/*
 * Binds CheckerMainActivity's bottom radio group and pager by id and type, failing with a named
 * error if the layout lacks either; unbind clears both fields once and throws on a second call.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CheckerMainActivity_ViewBinding implements Unbinder {
  private CheckerMainActivity target;

  public CheckerMainActivity_ViewBinding(CheckerMainActivity target, View source) {
    this.target = target;

    target.rgBottom = Utils.findRequiredViewAsType(source, R.id.rgBottom, "field 'rgBottom'", RadioGroup.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'vpPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a repeated unbind throws before touching the fields.
    CheckerMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgBottom = null;
    target.vpPager = null;
  }
}
