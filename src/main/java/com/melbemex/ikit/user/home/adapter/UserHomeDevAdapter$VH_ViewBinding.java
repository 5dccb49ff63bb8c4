/*
 * Connects UserHomeDevAdapter.VH to its item layout. The constructor looks up five TextViews and
 * one LinearLayout by id and writes them straight into the holder's fields. unbind, allowed once,
 * sets them back to null so the holder stops referencing the views.
 */
package com.melbemex.ikit.user.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserHomeDevAdapter$VH_ViewBinding implements Unbinder {
  private UserHomeDevAdapter.VH target;

  public UserHomeDevAdapter$VH_ViewBinding(UserHomeDevAdapter.VH target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDevNum = Utils.findRequiredViewAsType(source, R.id.tvDevNum, "field 'tvDevNum'", TextView.class);
    target.tvWorkNum = Utils.findRequiredViewAsType(source, R.id.tvWorkNum, "field 'tvWorkNum'", TextView.class);
    target.tvBadNum = Utils.findRequiredViewAsType(source, R.id.tvBadNum, "field 'tvBadNum'", TextView.class);
    target.tvWaring = Utils.findRequiredViewAsType(source, R.id.tvWaring, "field 'tvWaring'", TextView.class);
    // The view with this id must be a LinearLayout, otherwise the lookup throws with this field
    // description.
    target.llWaring = Utils.findRequiredViewAsType(source, R.id.llWaring, "field 'llWaring'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserHomeDevAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws the exception above instead of clearing the
    // fields again.
    this.target = null;

    target.tvTitle = null;
    target.tvDevNum = null;
    target.tvWorkNum = null;
    target.tvBadNum = null;
    target.tvWaring = null;
    target.llWaring = null;
  }
}
