package com.melbemex.ikit.coder.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

/**
 * ButterKnife binding for the device detail screen: it stores each view in the activity's fields,
 * sends taps on the submit button, scan icon and address chooser to the activity's single onClick,
 * and unbind undoes both.
 */
public class CodeWatchDetailActivity_ViewBinding implements Unbinder {
  private CodeWatchDetailActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners; the scan and address
   * views have no field in the activity.
   */
  private View viewSubmit;

  private View viewOpenCode;

  private View viewChooseAddress;

  public CodeWatchDetailActivity_ViewBinding(final CodeWatchDetailActivity target, View source) {
    this.target = target;

    View view;
    // btnSubmit is both a field and a click source, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled. This keeps a fast double tap from sending the same request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.tvDevType = Utils.findRequiredViewAsType(source, R.id.tvDevType, "field 'tvDevType'", TextView.class);
    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tvDevName, "field 'tvDevName'", TextView.class);
    target.tvSetAddress = Utils.findRequiredViewAsType(source, R.id.tvSetAddress, "field 'tvSetAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tvFactory, "field 'tvFactory'", TextView.class);
    target.tvScanCode = Utils.findRequiredViewAsType(source, R.id.tvScanCode, "field 'tvScanCode'", TextView.class);
    // Only listeners are attached here; the activity does not keep this view.
    view = Utils.findRequiredView(source, R.id.ivOpenCode, "method 'onClick'");
    viewOpenCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChooseAddress, "method 'onClick'");
    viewChooseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws if called again. Otherwise it clears every view field and then removes the three click
   * listeners, so late taps cannot reach a finished activity.
   */
  @Override
  public void unbind() {
    CodeWatchDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.tvUserName = null;
    target.ivCode = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvNo = null;
    target.tvDevType = null;
    target.tvDevName = null;
    target.tvSetAddress = null;
    target.tvTime = null;
    target.tvFactory = null;
    target.tvScanCode = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewOpenCode.setOnClickListener(null);
    viewOpenCode = null;
    viewChooseAddress.setOnClickListener(null);
    viewChooseAddress = null;
  }
}
