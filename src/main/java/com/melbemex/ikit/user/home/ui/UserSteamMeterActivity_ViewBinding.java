/*
 * Binds UserSteamMeterActivity's nine labels by id and routes clicks on the history-flow and plan
 * rows to its onClick. Each lookup throws if its view is missing or of another type. The two
 * clickable rows are kept in fields, so unbind can detach their listeners as well as clearing the
 * label fields.
 */
package com.melbemex.ikit.user.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserSteamMeterActivity_ViewBinding implements Unbinder {
  private UserSteamMeterActivity target;

  private View viewHistoryFlow;

  private View viewPlan;

  @UiThread
  public UserSteamMeterActivity_ViewBinding(final UserSteamMeterActivity target, View source) {
    this.target = target;

    // view is reused for both clickable rows; each row is copied to its own field before the next
    // lookup overwrites it.
    View view;
    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tvDevName, "field 'tvDevName'", TextView.class);
    target.tvDevNumber = Utils.findRequiredViewAsType(source, R.id.tvDevNumber, "field 'tvDevNumber'", TextView.class);
    target.tvDevModel = Utils.findRequiredViewAsType(source, R.id.tvDevModel, "field 'tvDevModel'", TextView.class);
    target.tvInstallTime = Utils.findRequiredViewAsType(source, R.id.tvInstallTime, "field 'tvInstallTime'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tvFactory, "field 'tvFactory'", TextView.class);
    target.tvAllFlow = Utils.findRequiredViewAsType(source, R.id.tvAllFlow, "field 'tvAllFlow'", TextView.class);
    target.tvMomentFlow = Utils.findRequiredViewAsType(source, R.id.tvMomentFlow, "field 'tvMomentFlow'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tvTemperature, "field 'tvTemperature'", TextView.class);
    target.tvPressure = Utils.findRequiredViewAsType(source, R.id.tvPressure, "field 'tvPressure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlHistoryFlow, "method 'onClick'");
    viewHistoryFlow = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick. Both rows
    // call the same onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPlan, "method 'onClick'");
    viewPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSteamMeterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevName = null;
    target.tvDevNumber = null;
    target.tvDevModel = null;
    target.tvInstallTime = null;
    target.tvFactory = null;
    target.tvAllFlow = null;
    target.tvMomentFlow = null;
    target.tvTemperature = null;
    target.tvPressure = null;

    // Removing the listeners drops their references to the activity before the row views are
    // forgotten.
    viewHistoryFlow.setOnClickListener(null);
    viewHistoryFlow = null;
    viewPlan.setOnClickListener(null);
    viewPlan = null;
  }
}
