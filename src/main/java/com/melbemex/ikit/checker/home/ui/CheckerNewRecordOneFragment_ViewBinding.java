/*
 * Connects CheckerNewRecordOneFragment to its inflated layout. The constructor looks up each view
 * by id, casts it and stores it in the fragment's fields. Six clickable views also get listeners
 * that forward to the fragment's onClick. Those views are kept here so that unbind can remove
 * their listeners and clear every reference it set.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.LookLinearLayout;

public class CheckerNewRecordOneFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CheckerNewRecordOneFragment target;

  /**
   * References to the six clickable views, kept only so unbind can detach their listeners.
   */
  private View tvDevType;

  private View tvCheckerStatus;

  private View tvGetType;

  private View tvPhoto;

  private View btnNextStep;

  private View ivLocation;

  public CheckerNewRecordOneFragment_ViewBinding(final CheckerNewRecordOneFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an IllegalStateException if the id is missing from the layout.
    // The description string names the field and method for that message.
    view = Utils.findRequiredView(source, R.id.tvDevType, "field 'tvDevType' and method 'onClick'");
    target.tvDevType = Utils.castView(view, R.id.tvDevType, "field 'tvDevType'", TextView.class);
    tvDevType = view;
    // The debouncing listener filters rapid repeat clicks before calling onClick. The same pattern
    // is used for each of the six clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only need a field assignment are found and cast in one step and get no listener.
    target.tvTodayDate = Utils.findRequiredViewAsType(source, R.id.tvTodayDate, "field 'tvTodayDate'", TextView.class);
    target.tvOutNo = Utils.findRequiredViewAsType(source, R.id.tvOutNo, "field 'tvOutNo'", TextView.class);
    target.etMakePosition = Utils.findRequiredViewAsType(source, R.id.etMakePosition, "field 'etMakePosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCheckerStatus, "field 'tvCheckerStatus' and method 'onClick'");
    target.tvCheckerStatus = Utils.castView(view, R.id.tvCheckerStatus, "field 'tvCheckerStatus'", TextView.class);
    tvCheckerStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMeterName = Utils.findRequiredViewAsType(source, R.id.tvMeterName, "field 'tvMeterName'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tvFactory, "field 'tvFactory'", TextView.class);
    target.etRange = Utils.findRequiredViewAsType(source, R.id.etRange, "field 'etRange'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetType, "field 'tvGetType' and method 'onClick'");
    target.tvGetType = Utils.castView(view, R.id.tvGetType, "field 'tvGetType'", TextView.class);
    tvGetType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTemperature = Utils.findRequiredViewAsType(source, R.id.etTemperature, "field 'etTemperature'", EditText.class);
    target.etHumidity = Utils.findRequiredViewAsType(source, R.id.etHumidity, "field 'etHumidity'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.tvControlNo = Utils.findRequiredViewAsType(source, R.id.tvControlNo, "field 'tvControlNo'", TextView.class);
    target.tvRoadNum = Utils.findRequiredViewAsType(source, R.id.tvRoadNum, "field 'tvRoadNum'", TextView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tvUnitName, "field 'tvUnitName'", TextView.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.llControl, "field 'llControl'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LookLinearLayout.class);
    // tvPhoto, btnNextStep and ivLocation have no field on the fragment; they are looked up only
    // to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tvPhoto, "method 'onClick'");
    tvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextStep, "method 'onClick'");
    btnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLocation, "method 'onClick'");
    ivLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckerNewRecordOneFragment target = this.target;
    // A second unbind throws rather than doing nothing, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the old view tree after
    // unbinding.
    target.tvDevType = null;
    target.tvTodayDate = null;
    target.tvOutNo = null;
    target.etMakePosition = null;
    target.tvCheckerStatus = null;
    target.tvMeterName = null;
    target.tvFactory = null;
    target.etRange = null;
    target.tvGetType = null;
    target.etTemperature = null;
    target.etHumidity = null;
    target.etAddress = null;
    target.tvModel = null;
    target.tvControlNo = null;
    target.tvRoadNum = null;
    target.tvUnitName = null;
    target.llControl = null;
    target.llContent = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    tvDevType.setOnClickListener(null);
    tvDevType = null;
    tvCheckerStatus.setOnClickListener(null);
    tvCheckerStatus = null;
    tvGetType.setOnClickListener(null);
    tvGetType = null;
    tvPhoto.setOnClickListener(null);
    tvPhoto = null;
    btnNextStep.setOnClickListener(null);
    btnNextStep = null;
    ivLocation.setOnClickListener(null);
    ivLocation = null;
  }
}
