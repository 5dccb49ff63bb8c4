/*
 * Connects CheckerAloneDetectorFragment to its inflated layout. The constructor finds each
 * required view by id, assigns it to the fragment's field and, for the seven clickable views,
 * registers a debouncing listener that forwards the click to the fragment's onClick. The clickable
 * views are kept here so unbind can detach their listeners. unbind nulls the fragment's fields and
 * clears those listeners, and a second call throws.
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

public class CheckerAloneDetectorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind clears it first, which is how a second unbind is
   * detected.
   */
  private CheckerAloneDetectorFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View ivDetailView;
  private View tvAddressView;
  private View tvDeleteView;
  private View ivScanCodeView;
  private View ivAddressView;
  private View tvStartCheckView;
  private View ivDevModelView;

  public CheckerAloneDetectorFragment_ViewBinding(CheckerAloneDetectorFragment target,
      View source) {
    this.target = target;

    // The required lookups throw when the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
    View view;
    // ivDetail is both a field and a click target, so it is looked up once, cast for the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.ivDetail, "field 'ivDetail' and method 'onClick'");
    target.ivDetail = Utils.castView(view, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
    ivDetailView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDetectorName = Utils.findRequiredViewAsType(source, R.id.tvDetectorName, "field 'tvDetectorName'", TextView.class);
    target.tvDevCode = Utils.findRequiredViewAsType(source, R.id.tvDevCode, "field 'tvDevCode'", TextView.class);
    target.etDevNo = Utils.findRequiredViewAsType(source, R.id.etDevNo, "field 'etDevNo'", EditText.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'etLocation'", EditText.class);
    target.etFactory = Utils.findRequiredViewAsType(source, R.id.etFactory, "field 'etFactory'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDevModel = Utils.findRequiredViewAsType(source, R.id.tvDevModel, "field 'tvDevModel'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", UploadImageFixRecyclerView.class);
    target.ivCheckerStatus = Utils.findRequiredViewAsType(source, R.id.ivCheckerStatus, "field 'ivCheckerStatus'", ImageView.class);
    // The delete, scan, address icon, start-check and model icon views are only click targets and
    // have no fragment field.
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScanCode, "method 'onClick'");
    ivScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddress, "method 'onClick'");
    ivAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartCheck, "method 'onClick'");
    tvStartCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDevModel, "method 'onClick'");
    ivDevModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckerAloneDetectorFragment target = this.target;
    // Calling unbind twice fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDetail = null;
    target.ivDetail = null;
    target.tvDetectorName = null;
    target.tvDevCode = null;
    target.etDevNo = null;
    target.etLocation = null;
    target.etFactory = null;
    target.tvAddress = null;
    target.tvDevModel = null;
    target.rvImage = null;
    target.ivCheckerStatus = null;

    // Detaching the listeners keeps these views from calling into the fragment after unbinding.
    ivDetailView.setOnClickListener(null);
    ivDetailView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    ivScanCodeView.setOnClickListener(null);
    ivScanCodeView = null;
    ivAddressView.setOnClickListener(null);
    ivAddressView = null;
    tvStartCheckView.setOnClickListener(null);
    tvStartCheckView = null;
    ivDevModelView.setOnClickListener(null);
    ivDevModelView = null;
  }
}
