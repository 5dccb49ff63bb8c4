/*
 * Wires the five view fields of a UserServiceAdapter.VH to their children in an item view, and
 * later clears them. The constructor fills the fields, and unbind releases them and may run only
 * once.
 */
package com.melbemex.ikit.user.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserServiceAdapter$VH_ViewBinding implements Unbinder {
  private UserServiceAdapter.VH target;

  @UiThread
  public UserServiceAdapter$VH_ViewBinding(UserServiceAdapter.VH target, View source) {
    this.target = target;

    // Each lookup searches source by id and throws an exception naming the field when the view is
    // missing or has the wrong type.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // vSegment is kept as a plain View, so no type is checked for it.
    target.vSegment = Utils.findRequiredView(source, R.id.vSegment, "field 'vSegment'");
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserServiceAdapter.VH target = this.target;
    // A second unbind is rejected with IllegalStateException, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvCompanyName = null;
    target.tvAddress = null;
    target.vSegment = null;
    target.ivPhone = null;
  }
}
