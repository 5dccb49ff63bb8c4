/*
 * Connects CoderMainActivity's bottom RadioGroup and ViewPager2 to the inflated layout and clears
 * them again. The constructor looks up both views as required views of the given types. unbind
 * nulls the fields, and a second unbind throws IllegalStateException because the first one already
 * cleared the target.
 */
package com.melbemex.ikit.coder.home.ui;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CoderMainActivity_ViewBinding implements Unbinder {
  private CoderMainActivity target;

  public CoderMainActivity_ViewBinding(CoderMainActivity target, View source) {
    this.target = target;

    target.rgBottom = Utils.findRequiredViewAsType(source, R.id.rgBottom, "field 'rgBottom'", RadioGroup.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'vpPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    CoderMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgBottom = null;
    target.vpPager = null;
  }
}
