/*
 * Binds every view field of CheckerAddRecordOneFragment and routes ten clickable views to its
 * single onClick method. Each clickable view is kept in a private field so that unbind can detach
 * its listener. The constructor must run before the fragment touches its fields. unbind nulls the
 * fragment's fields, removes the listeners and drops the target, and a second call throws.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CheckerAddRecordOneFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a repeated unbind throw.
   */
  private CheckerAddRecordOneFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners; ivOutNo, ivFactory,
   * ivNorms, tvPhoto, btnNextStep, ivLocation and ivDevName have no field on the fragment.
   */
  private View devTypeView;
  private View checkerStatusView;
  private View getTypeView;
  private View outNoView;
  private View factoryView;
  private View normsView;
  private View photoView;
  private View nextStepView;
  private View locationView;
  private View devNameView;

  public CheckerAddRecordOneFragment_ViewBinding(final CheckerAddRecordOneFragment target,
      View source) {
    this.target = target;

    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    View view;
    // The required-view lookup throws if the id is missing, and the quoted description names both
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tvDevType, "field 'tvDevType' and method 'onClick'");
    // castView throws if the view found is not a TextView, so the layout must use a compatible
    // type.
    target.tvDevType = Utils.castView(view, R.id.tvDevType, "field 'tvDevType'", TextView.class);
    devTypeView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
    // handled the first one, and then passes the view to the fragment's onClick, which switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etOutNo = Utils.findRequiredViewAsType(source, R.id.etOutNo, "field 'etOutNo'", EditText.class);
    target.etMakePosition = Utils.findRequiredViewAsType(source, R.id.etMakePosition, "field 'etMakePosition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCheckerStatus, "field 'tvCheckerStatus' and method 'onClick'");
    target.tvCheckerStatus = Utils.castView(view, R.id.tvCheckerStatus, "field 'tvCheckerStatus'", TextView.class);
    checkerStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSendUnit = Utils.findRequiredViewAsType(source, R.id.etSendUnit, "field 'etSendUnit'", TextView.class);
    target.tvTodayDate = Utils.findRequiredViewAsType(source, R.id.tvTodayDate, "field 'tvTodayDate'", TextView.class);
    target.etMeterName = Utils.findRequiredViewAsType(source, R.id.etMeterName, "field 'etMeterName'", TextView.class);
    target.etFactory = Utils.findRequiredViewAsType(source, R.id.etFactory, "field 'etFactory'", EditText.class);
    target.etNorms = Utils.findRequiredViewAsType(source, R.id.etNorms, "field 'etNorms'", EditText.class);
    target.etRange = Utils.findRequiredViewAsType(source, R.id.etRange, "field 'etRange'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetType, "field 'tvGetType' and method 'onClick'");
    target.tvGetType = Utils.castView(view, R.id.tvGetType, "field 'tvGetType'", TextView.class);
    getTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etTemperature = Utils.findRequiredViewAsType(source, R.id.etTemperature, "field 'etTemperature'", EditText.class);
    target.etHumidity = Utils.findRequiredViewAsType(source, R.id.etHumidity, "field 'etHumidity'", EditText.class);
    target.spCheckerStatus = Utils.findRequiredViewAsType(source, R.id.spCheckerStatus, "field 'spCheckerStatus'", Spinner.class);
    target.spGetType = Utils.findRequiredViewAsType(source, R.id.spGetType, "field 'spGetType'", Spinner.class);
    target.spDevType = Utils.findRequiredViewAsType(source, R.id.spDevType, "field 'spDevType'", Spinner.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    // Only the click handler is bound here, so the view is found but not cast or stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.ivOutNo, "method 'onClick'");
    outNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFactory, "method 'onClick'");
    factoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNorms, "method 'onClick'");
    normsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvPhoto is routed to onClick like the others, so its id reaches the fragment's switch.
    view = Utils.findRequiredView(source, R.id.tvPhoto, "method 'onClick'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextStep, "method 'onClick'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLocation, "method 'onClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDevName, "method 'onClick'");
    devNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckerAddRecordOneFragment target = this.target;
    // Reading and nulling the target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are cleared first; the listener views below are held by this binding,
    // not by the fragment.
    target.tvOrderNo = null;
    target.tvDevType = null;
    target.etOutNo = null;
    target.etMakePosition = null;
    target.tvCheckerStatus = null;
    target.etSendUnit = null;
    target.tvTodayDate = null;
    target.etMeterName = null;
    target.etFactory = null;
    target.etNorms = null;
    target.etRange = null;
    target.tvGetType = null;
    target.etTemperature = null;
    target.etHumidity = null;
    target.spCheckerStatus = null;
    target.spGetType = null;
    target.spDevType = null;
    target.etAddress = null;

    // Removing each listener releases the anonymous listener that holds the fragment as target, so
    // the view no longer keeps the fragment reachable.
    devTypeView.setOnClickListener(null);
    devTypeView = null;
    checkerStatusView.setOnClickListener(null);
    checkerStatusView = null;
    getTypeView.setOnClickListener(null);
    getTypeView = null;
    outNoView.setOnClickListener(null);
    outNoView = null;
    factoryView.setOnClickListener(null);
    factoryView = null;
    normsView.setOnClickListener(null);
    normsView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    devNameView.setOnClickListener(null);
    devNameView = null;
  }
}
