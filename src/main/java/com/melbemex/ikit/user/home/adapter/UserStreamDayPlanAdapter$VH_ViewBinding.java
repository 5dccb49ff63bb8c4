/*
 * Binds the twelve view fields of a UserStreamDayPlanAdapter.VH to children of one item view, then
 * releases them on unbind. The fields come as plain and Selector pairs (tvTime, tvPlan, tvUse and
 * their twins). They also include the containers llNoSelector and rlSelector, plus tvHigh, tvEnd,
 * vLeft and vRight.
 */
package com.melbemex.ikit.user.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserStreamDayPlanAdapter$VH_ViewBinding implements Unbinder {
  private UserStreamDayPlanAdapter.VH target;

  @UiThread
  public UserStreamDayPlanAdapter$VH_ViewBinding(UserStreamDayPlanAdapter.VH target, View source) {
    this.target = target;

    // Every lookup throws with the field name in its message if the id is absent or the view is
    // not of the requested class, so the layout must contain all twelve ids.
    target.llNoSelector = Utils.findRequiredViewAsType(source, R.id.llNoSelector, "field 'llNoSelector'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tvPlan, "field 'tvPlan'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tvUse, "field 'tvUse'", TextView.class);
    target.tvTimeSelector = Utils.findRequiredViewAsType(source, R.id.tvTimeSelector, "field 'tvTimeSelector'", TextView.class);
    target.tvPlanSelector = Utils.findRequiredViewAsType(source, R.id.tvPlanSelector, "field 'tvPlanSelector'", TextView.class);
    target.tvUseSelector = Utils.findRequiredViewAsType(source, R.id.tvUseSelector, "field 'tvUseSelector'", TextView.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tvHigh, "field 'tvHigh'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.rlSelector = Utils.findRequiredViewAsType(source, R.id.rlSelector, "field 'rlSelector'", RelativeLayout.class);
    // vLeft and vRight are fetched without a type, since the adapter only changes their
    // visibility.
    target.vLeft = Utils.findRequiredView(source, R.id.vLeft, "field 'vLeft'");
    target.vRight = Utils.findRequiredView(source, R.id.vRight, "field 'vRight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserStreamDayPlanAdapter.VH target = this.target;
    // A second call is rejected, so an IllegalStateException shows that the holder was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were set, leaving no view reachable through the
    // holder.
    target.llNoSelector = null;
    target.tvTime = null;
    target.tvPlan = null;
    target.tvUse = null;
    target.tvTimeSelector = null;
    target.tvPlanSelector = null;
    target.tvUseSelector = null;
    target.tvHigh = null;
    target.tvEnd = null;
    target.rlSelector = null;
    target.vLeft = null;
    target.vRight = null;
  }
}
