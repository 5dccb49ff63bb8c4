/*
 * Connects the detector detail activity to its layout: the constructor looks up each annotated
 * view in the inflated source by id and stores it in the matching field, and unbind clears those
 * fields again. The fields listed here must match the activity's @BindView declarations one for
 * one. A view missing from the layout makes the lookup throw, with the quoted field name in the
 * message.
 */
package com.melbemex.ikit.coder.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.ImageFixRecyclerView;

public class CodeManageDetectorDetailActivity_ViewBinding implements Unbinder {
  private CodeManageDetectorDetailActivity target;

  public CodeManageDetectorDetailActivity_ViewBinding(CodeManageDetectorDetailActivity target,
      View source) {
    // Stored so unbind can reach the same activity fields later and can tell whether it has
    // already run.
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different class, so
    // layout changes fail here rather than as a later null.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tvUserAddress, "field 'tvUserAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvDevType = Utils.findRequiredViewAsType(source, R.id.tvDevType, "field 'tvDevType'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tvFactory, "field 'tvFactory'", TextView.class);
    target.tvServiceId = Utils.findRequiredViewAsType(source, R.id.tvServiceId, "field 'tvServiceId'", TextView.class);
    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tvDevName, "field 'tvDevName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvControlNo = Utils.findRequiredViewAsType(source, R.id.tvControlNo, "field 'tvControlNo'", TextView.class);
    target.tvOnlyCode = Utils.findRequiredViewAsType(source, R.id.tvOnlyCode, "field 'tvOnlyCode'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", ImageFixRecyclerView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tvBind, "field 'tvBind'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
  }

  @Override
  public void unbind() {
    CodeManageDetectorDetailActivity target = this.target;
    // A second unbind finds target already null and throws, since the reference is dropped before
    // the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected after unbinding; any later use of a field in
    // the activity then fails with a null pointer instead of touching a detached view.
    target.tvUserName = null;
    target.tvUserAddress = null;
    target.tvPhone = null;
    target.tvDevType = null;
    target.tvNo = null;
    target.tvTime = null;
    target.tvFactory = null;
    target.tvServiceId = null;
    target.tvDevName = null;
    target.tvAddress = null;
    target.tvControlNo = null;
    target.tvOnlyCode = null;
    target.rvImage = null;
    target.ivCode = null;
    target.tvCode = null;
    target.tvBind = null;
    target.tvLocation = null;
    target.tvModel = null;
  }
}
