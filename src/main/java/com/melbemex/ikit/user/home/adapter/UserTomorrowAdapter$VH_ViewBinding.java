/*
 * Links the EditText and TextView fields of a UserTomorrowAdapter.VH to the item view and clears
 * them on unbind.
 */
package com.melbemex.ikit.user.home.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserTomorrowAdapter$VH_ViewBinding implements Unbinder {
  private UserTomorrowAdapter.VH target;

  @UiThread
  public UserTomorrowAdapter$VH_ViewBinding(UserTomorrowAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view has another class.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvUnitHour = Utils.findRequiredViewAsType(source, R.id.tvUnitHour, "field 'tvUnitHour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTomorrowAdapter.VH target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvUnitHour = null;
  }
}
