/*
 * Binds the layout of CheckerDetectorFragment to its fields and click handler. The constructor
 * looks up each required view by id in source, assigns the typed fields on the fragment, and wires
 * the eight clickable views to the fragment's onClick through debouncing listeners. It keeps those
 * clickable views so that unbind can detach their listeners and null every field. unbind may be
 * called once only.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.UploadImageFixRecyclerView;

public class CheckerDetectorFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks bindings already released.
   */
  private CheckerDetectorFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View viewDetail;

  private View viewAddress;

  private View viewDelete;

  private View viewScanCode;

  private View viewStartCheck;

  private View viewAddressIcon;

  private View viewDevModel;

  private View viewDefaultNo;

  /**
   * Each findRequiredView throws if the id is missing from source, so a layout lacking any of
   * these views fails here rather than later.
   */
  public CheckerDetectorFragment_ViewBinding(final CheckerDetectorFragment target, View source) {
    this.target = target;

    View view;
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
    // ivDetail is both a field and a click source, so it is found once, cast for the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.ivDetail, "field 'ivDetail' and method 'onClick'");
    target.ivDetail = Utils.castView(view, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
    viewDetail = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the fragment's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCheckerStatus = Utils.findRequiredViewAsType(source, R.id.ivCheckerStatus, "field 'ivCheckerStatus'", ImageView.class);
    target.tvDetectorName = Utils.findRequiredViewAsType(source, R.id.tvDetectorName, "field 'tvDetectorName'", TextView.class);
    target.etDevNo = Utils.findRequiredViewAsType(source, R.id.etDevNo, "field 'etDevNo'", EditText.class);
    target.tvDevCode = Utils.findRequiredViewAsType(source, R.id.tvDevCode, "field 'tvDevCode'", TextView.class);
    target.etRoadNum = Utils.findRequiredViewAsType(source, R.id.etRoadNum, "field 'etRoadNum'", EditText.class);
    target.etFactory = Utils.findRequiredViewAsType(source, R.id.etFactory, "field 'etFactory'", EditText.class);
    target.tvDevModel = Utils.findRequiredViewAsType(source, R.id.tvDevModel, "field 'tvDevModel'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", UploadImageFixRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'etLocation'", EditText.class);
    // tvDelete, ivScanCode, tvStartCheck, ivAddress, ivDevModel and tvDefaultNo have no field and
    // are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScanCode, "method 'onClick'");
    viewScanCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartCheck, "method 'onClick'");
    viewStartCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddress, "method 'onClick'");
    viewAddressIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDevModel, "method 'onClick'");
    viewDevModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDefaultNo, "method 'onClick'");
    viewDefaultNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckerDetectorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDetail = null;
    target.ivDetail = null;
    target.ivCheckerStatus = null;
    target.tvDetectorName = null;
    target.etDevNo = null;
    target.tvDevCode = null;
    target.etRoadNum = null;
    target.etFactory = null;
    target.tvDevModel = null;
    target.rvImage = null;
    target.tvAddress = null;
    target.etLocation = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the click
    // handlers.
    viewDetail.setOnClickListener(null);
    viewDetail = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewScanCode.setOnClickListener(null);
    viewScanCode = null;
    viewStartCheck.setOnClickListener(null);
    viewStartCheck = null;
    viewAddressIcon.setOnClickListener(null);
    viewAddressIcon = null;
    viewDevModel.setOnClickListener(null);
    viewDevModel = null;
    viewDefaultNo.setOnClickListener(null);
    viewDefaultNo = null;
  }
}
