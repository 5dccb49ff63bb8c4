/*
 * Binds the tomorrow-plan activity to its layout by storing the grid and the submit button in its
 * fields; no click listener is attached here because the activity sets the button's listener
 * itself. unbind works once, clearing both fields, and throws on a second call.
 */
package com.melbemex.ikit.user.home.ui;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserTomorrowPlanActivity_ViewBinding implements Unbinder {
  private UserTomorrowPlanActivity target;

  public UserTomorrowPlanActivity_ViewBinding(UserTomorrowPlanActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    UserTomorrowPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.btnSubmit = null;
  }
}
