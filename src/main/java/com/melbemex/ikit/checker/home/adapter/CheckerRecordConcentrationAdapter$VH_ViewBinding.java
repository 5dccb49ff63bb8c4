/*
 * Binds the twelve views of a concentration-record row to CheckerRecordConcentrationAdapter.VH and
 * clears them on unbind. Each view is found by id under the row's root. All but vSegment are cast
 * to a layout or TextView type; vSegment is kept as a plain View because the adapter only changes
 * its visibility.
 */
package com.melbemex.ikit.checker.home.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CheckerRecordConcentrationAdapter$VH_ViewBinding implements Unbinder {
  private CheckerRecordConcentrationAdapter.VH target;

  public CheckerRecordConcentrationAdapter$VH_ViewBinding(
      CheckerRecordConcentrationAdapter.VH target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup throw, so the row layout must
    // define every id here, including both the normal and chosen blocks.
    target.rlNormal = Utils.findRequiredViewAsType(source, R.id.rlNormal, "field 'rlNormal'", RelativeLayout.class);
    target.rlChoose = Utils.findRequiredViewAsType(source, R.id.rlChoose, "field 'rlChoose'", RelativeLayout.class);
    target.tvChooseNo = Utils.findRequiredViewAsType(source, R.id.tvChooseNo, "field 'tvChooseNo'", TextView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tvChoose, "field 'tvChoose'", TextView.class);
    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tvDevName, "field 'tvDevName'", TextView.class);
    target.tvRangeBefore = Utils.findRequiredViewAsType(source, R.id.tvRangeBefore, "field 'tvRangeBefore'", TextView.class);
    target.tvAfterTitle = Utils.findRequiredViewAsType(source, R.id.tvAfterTitle, "field 'tvAfterTitle'", TextView.class);
    target.tvAfterRange = Utils.findRequiredViewAsType(source, R.id.tvAfterRange, "field 'tvAfterRange'", TextView.class);
    target.tvAfterFactory = Utils.findRequiredViewAsType(source, R.id.tvAfterFactory, "field 'tvAfterFactory'", TextView.class);
    target.tvAfterTime = Utils.findRequiredViewAsType(source, R.id.tvAfterTime, "field 'tvAfterTime'", TextView.class);
    target.tvCon = Utils.findRequiredViewAsType(source, R.id.tvCon, "field 'tvCon'", TextView.class);
    // findRequiredView only checks that the id exists, with no type cast.
    target.vSegment = Utils.findRequiredView(source, R.id.vSegment, "field 'vSegment'");
  }

  @Override
  public void unbind() {
    CheckerRecordConcentrationAdapter.VH target = this.target;
    // Nulling target before the fields makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNormal = null;
    target.rlChoose = null;
    target.tvChooseNo = null;
    target.tvChoose = null;
    target.tvDevName = null;
    target.tvRangeBefore = null;
    target.tvAfterTitle = null;
    target.tvAfterRange = null;
    target.tvAfterFactory = null;
    target.tvAfterTime = null;
    target.tvCon = null;
    target.vSegment = null;
  }
}
