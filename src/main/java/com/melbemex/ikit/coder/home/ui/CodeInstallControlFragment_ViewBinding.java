/*
 * Binds the fragment's views and click handlers from a root view, and releases them again. The
 * constructor finds each required view by id and stores it in the fragment's fields. It wires
 * eight clickable views to the fragment's single onClick through debouncing listeners, and keeps
 * each of them so the listener can be removed later. unbind clears those fields and listeners and
 * may run only once.
 */
package com.melbemex.ikit.coder.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.UploadImageFixRecyclerView;

public class CodeInstallControlFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private CodeInstallControlFragment target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View scanCodeView;

  private View submitView;

  private View devModelView;

  private View factoryView;

  private View devNoView;

  private View addressView;

  private View timeView;

  private View defaultNoView;

  public CodeInstallControlFragment_ViewBinding(CodeInstallControlFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or has another type. The
    // description string names the field in that error.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", UploadImageFixRecyclerView.class);
    target.tvDevCode = Utils.findRequiredViewAsType(source, R.id.tvDevCode, "field 'tvDevCode'", TextView.class);
    target.tvDevModel = Utils.findRequiredViewAsType(source, R.id.tvDevModel, "field 'tvDevModel'", EditText.class);
    target.etFactory = Utils.findRequiredViewAsType(source, R.id.etFactory, "field 'etFactory'", EditText.class);
    target.etDevNo = Utils.findRequiredViewAsType(source, R.id.etDevNo, "field 'etDevNo'", EditText.class);
    target.etServiceId = Utils.findRequiredViewAsType(source, R.id.etServiceId, "field 'etServiceId'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'etLocation'", EditText.class);
    target.tvInstallTime = Utils.findRequiredViewAsType(source, R.id.tvInstallTime, "field 'tvInstallTime'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tvUserAddress, "field 'tvUserAddress'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ivScanCode, "field 'ivScanCode' and method 'onClick'");
    target.ivScanCode = Utils.castView(view, R.id.ivScanCode, "field 'ivScanCode'", ImageView.class);
    scanCodeView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on a target
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.llInput, "field 'llInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivDevModel, ivFactory, ivDevNo, ivAddress, llTime and tvDefaultNo have no field in the
    // fragment. Only their listeners are set, and the views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivDevModel, "method 'onClick'");
    devModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFactory, "method 'onClick'");
    factoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDevNo, "method 'onClick'");
    devNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddress, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTime, "method 'onClick'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDefaultNo, "method 'onClick'");
    defaultNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeInstallControlFragment target = this.target;
    // A second call throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that runs later must not
    // use them.
    target.rvImage = null;
    target.tvDevCode = null;
    target.tvDevModel = null;
    target.etFactory = null;
    target.etDevNo = null;
    target.etServiceId = null;
    target.tvAddress = null;
    target.etLocation = null;
    target.tvInstallTime = null;
    target.tvUserAddress = null;
    target.tvUserPhone = null;
    target.ivScanCode = null;
    target.tvCompanyName = null;
    target.llInput = null;
    target.btnSubmit = null;

    // Removing the listeners stops the views from reaching the fragment through the listener
    // closures.
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    devModelView.setOnClickListener(null);
    devModelView = null;
    factoryView.setOnClickListener(null);
    factoryView = null;
    devNoView.setOnClickListener(null);
    devNoView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    defaultNoView.setOnClickListener(null);
    defaultNoView = null;
  }
}
