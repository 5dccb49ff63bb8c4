/*
 * Connects the eleven views of an order-list row to the fields of CheckerOrderListAdapter.VH and
 * releases them again. The constructor finds each view by id under the row's root and assigns it
 * to the holder, cast to its type. unbind nulls the same fields so the holder no longer refers to
 * the row's views.
 */
package com.melbemex.ikit.checker.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.RoundImageView;

public class CheckerOrderListAdapter$VH_ViewBinding implements Unbinder {
  private CheckerOrderListAdapter.VH target;

  public CheckerOrderListAdapter$VH_ViewBinding(CheckerOrderListAdapter.VH target, View source) {
    this.target = target;

    target.rivImg = Utils.findRequiredViewAsType(source, R.id.rivImg, "field 'rivImg'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    // The two LinearLayouts are the blocks that bindItem swaps between according to review status.
    // Like the other views, each id must exist in the layout or the lookup throws.
    target.llReason = Utils.findRequiredViewAsType(source, R.id.llReason, "field 'llReason'", LinearLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckerOrderListAdapter.VH target = this.target;
    // target is cleared first, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivImg = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvOrderNo = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.llReason = null;
    target.llInfo = null;
  }
}
