/*
 * Binds UserQueryBookAdapter.VH to its layout for ButterKnife. Four TextViews and two Buttons are
 * found by id in the source view and assigned to the holder's package-visible fields, and unbind
 * releases them once.
 */
package com.melbemex.ikit.user.home.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserQueryBookAdapter$VH_ViewBinding implements Unbinder {
  private UserQueryBookAdapter.VH target;

  public UserQueryBookAdapter$VH_ViewBinding(UserQueryBookAdapter.VH target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // Both buttons must be Button instances in the layout; a missing id or another type throws
    // with the quoted field name.
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", Button.class);
    target.btnLook = Utils.findRequiredViewAsType(source, R.id.btnLook, "field 'btnLook'", Button.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local lets the field be nulled before the holder's references are
    // cleared.
    UserQueryBookAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvProductName = null;
    target.tvType = null;
    target.btnShare = null;
    target.btnLook = null;
  }
}
