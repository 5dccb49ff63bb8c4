/*
 * Wires the views of one cached-order row into the fields of CheckerOrderCacheAdapter.VH and later
 * releases them. The constructor finds each of the nine views by id inside the row's root view and
 * stores it on the holder, cast to its widget type. unbind clears those fields again.
 */
package com.melbemex.ikit.checker.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.RoundImageView;

public class CheckerOrderCacheAdapter$VH_ViewBinding implements Unbinder {
  private CheckerOrderCacheAdapter.VH target;

  public CheckerOrderCacheAdapter$VH_ViewBinding(CheckerOrderCacheAdapter.VH target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is absent from the inflated layout
    // or the view has another type, so the row layout must contain every id listed here.
    target.rivImg = Utils.findRequiredViewAsType(source, R.id.rivImg, "field 'rivImg'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckerOrderCacheAdapter.VH target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of running
    // twice.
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
  }
}
