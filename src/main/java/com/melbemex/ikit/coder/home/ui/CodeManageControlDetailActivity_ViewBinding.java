/*
 * Binds the fifteen view fields of CodeManageControlDetailActivity by id from the given root,
 * checking each for presence and type; unbind clears them. No click listeners are attached here,
 * as the activity sets its own.
 */
package com.melbemex.ikit.coder.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.ImageFixRecyclerView;

public class CodeManageControlDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private CodeManageControlDetailActivity target;

  public CodeManageControlDetailActivity_ViewBinding(CodeManageControlDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the given class, so
    // rvImage must be an ImageFixRecyclerView; the quoted name goes into that error message.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tvUserAddress, "field 'tvUserAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvDevType = Utils.findRequiredViewAsType(source, R.id.tvDevType, "field 'tvDevType'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tvFactory, "field 'tvFactory'", TextView.class);
    target.tvServiceId = Utils.findRequiredViewAsType(source, R.id.tvServiceId, "field 'tvServiceId'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDetectorNum = Utils.findRequiredViewAsType(source, R.id.tvDetectorNum, "field 'tvDetectorNum'", TextView.class);
    target.tvGoLook = Utils.findRequiredViewAsType(source, R.id.tvGoLook, "field 'tvGoLook'", TextView.class);
    target.tvCodeOnly = Utils.findRequiredViewAsType(source, R.id.tvCodeOnly, "field 'tvCodeOnly'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", ImageFixRecyclerView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    CodeManageControlDetailActivity target = this.target;
    // Calling unbind twice throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no reference to the old
    // views through this binding.
    target.tvUserName = null;
    target.tvUserAddress = null;
    target.tvPhone = null;
    target.tvDevType = null;
    target.tvNo = null;
    target.tvTime = null;
    target.tvFactory = null;
    target.tvServiceId = null;
    target.tvAddress = null;
    target.tvDetectorNum = null;
    target.tvGoLook = null;
    target.tvCodeOnly = null;
    target.tvLocation = null;
    target.rvImage = null;
    target.ivCode = null;
  }
}
