/*
 * Connects CodeInstallDetectorFragment to its inflated layout. The constructor looks up each view
 * by id, stores it in the matching fragment field, and attaches click listeners that all forward
 * to the fragment's onClick. Lookups go through Utils.findRequiredView and findRequiredViewAsType,
 * which throw at once when an id is missing or has the wrong type, naming the field in the
 * message. The clickable views are kept in this object's own fields so unbind can detach their
 * listeners. unbind may run only once and clears both the fragment's fields and those references.
 */
package com.melbemex.ikit.coder.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.UploadImageFixRecyclerView;

public class CodeInstallDetectorFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and clicks; it is null after unbind, which marks the binding
   * as cleared.
   */
  private CodeInstallDetectorFragment target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; ivDevModel and the
   * others without fragment fields exist only in these references.
   */
  private View btnSubmitView;

  private View ivScanCodeView;

  private View ivDevModelView;

  private View ivFactoryView;

  private View ivDevNoView;

  private View ivAddressView;

  private View llTimeView;

  private View btnAddDetectorView;

  private View btnSaveFinishView;

  private View tvDefaultNoView;

  /**
   * Runs the lookups in a fixed order; a missing view throws before the remaining fields are set,
   * leaving the fragment partly bound.
   */
  public CodeInstallDetectorFragment_ViewBinding(CodeInstallDetectorFragment target, View source) {
    this.target = target;

    View view;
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
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.llInput, "field 'llInput'", LinearLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // btnSubmit and ivScanCode are both fields and click targets, so each is found once as a plain
    // view, then cast to its field type and given a listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on submit
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBindNum = Utils.findRequiredViewAsType(source, R.id.tvBindNum, "field 'tvBindNum'", TextView.class);
    target.tvControlNo = Utils.findRequiredViewAsType(source, R.id.tvControlNo, "field 'tvControlNo'", TextView.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.llControl, "field 'llControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivScanCode, "field 'ivScanCode' and method 'onClick'");
    target.ivScanCode = Utils.castView(view, R.id.ivScanCode, "field 'ivScanCode'", ImageView.class);
    ivScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The remaining click targets have no fragment field; only the listener is attached, and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivDevModel, "method 'onClick'");
    ivDevModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFactory, "method 'onClick'");
    ivFactoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDevNo, "method 'onClick'");
    ivDevNoView = view;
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
    view = Utils.findRequiredView(source, R.id.llTime, "method 'onClick'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddDetector, "method 'onClick'");
    btnAddDetectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveFinish, "method 'onClick'");
    btnSaveFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDefaultNo, "method 'onClick'");
    tvDefaultNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so a second call finds null and throws.
    CodeInstallDetectorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the layout be released while the fragment lives on.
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
    target.tvCompanyName = null;
    target.llInput = null;
    target.rvHistory = null;
    target.llBottom = null;
    target.btnSubmit = null;
    target.tvBindNum = null;
    target.tvControlNo = null;
    target.llControl = null;
    target.ivScanCode = null;
    target.scrollView = null;

    // Detaching each listener drops the reference from the view back to this binding and the
    // fragment.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivScanCodeView.setOnClickListener(null);
    ivScanCodeView = null;
    ivDevModelView.setOnClickListener(null);
    ivDevModelView = null;
    ivFactoryView.setOnClickListener(null);
    ivFactoryView = null;
    ivDevNoView.setOnClickListener(null);
    ivDevNoView = null;
    ivAddressView.setOnClickListener(null);
    ivAddressView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    btnAddDetectorView.setOnClickListener(null);
    btnAddDetectorView = null;
    btnSaveFinishView.setOnClickListener(null);
    btnSaveFinishView = null;
    tvDefaultNoView.setOnClickListener(null);
    tvDefaultNoView = null;
  }
}
