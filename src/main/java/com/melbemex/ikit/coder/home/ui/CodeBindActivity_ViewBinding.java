/*
 * Connects CodeBindActivity's annotated fields and click handler to its layout, and later
 * disconnects them. The constructor looks up each view by id in the given root, checks its type
 * and assigns it to the activity. It wires six views so that a click reaches the activity's
 * onClick with the tapped view, which onClick tells apart by id. unbind may run only once; it
 * nulls the activity's view fields and detaches every listener so the views no longer hold the
 * activity.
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

public class CodeBindActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private CodeBindActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; btnSubmit is the only
   * one that is also an activity field.
   */
  private View btnSubmitView;

  private View btnSureView;

  private View ivOpenNoView;

  private View tvOpenCodeView;

  private View tvChooseAddressView;

  private View ivDevTypeView;

  public CodeBindActivity_ViewBinding(final CodeBindActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, naming the field
    // in the message, so a layout mismatch fails at binding instead of at first use.
    target.etWatchNo = Utils.findRequiredViewAsType(source, R.id.etWatchNo, "field 'etWatchNo'", EditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvDevTypeNo = Utils.findRequiredViewAsType(source, R.id.tvDevTypeNo, "field 'tvDevTypeNo'", TextView.class);
    target.tvDevOnlyNo = Utils.findRequiredViewAsType(source, R.id.tvDevOnlyNo, "field 'tvDevOnlyNo'", TextView.class);
    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tvDevName, "field 'tvDevName'", TextView.class);
    target.tvDevType = Utils.findRequiredViewAsType(source, R.id.tvDevType, "field 'tvDevType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tvFactory, "field 'tvFactory'", TextView.class);
    target.tvSetAddress = Utils.findRequiredViewAsType(source, R.id.tvSetAddress, "field 'tvSetAddress'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    // btnSubmit is both a field and a click target, so it is found once as a plain view, wired,
    // and cast for the field.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The library's debouncing listener drops further clicks on any debounced view until the main
    // thread runs its posted re-enable, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNewCode = Utils.findRequiredViewAsType(source, R.id.tvNewCode, "field 'tvNewCode'", TextView.class);
    // btnSure and the views after it have no field in the activity, only a listener.
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onClick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOpenNo, "method 'onClick'");
    ivOpenNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpenCode, "method 'onClick'");
    tvOpenCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChooseAddress, "method 'onClick'");
    tvChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDevType, "method 'onClick'");
    ivDevTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeBindActivity target = this.target;
    // A second unbind fails here instead of reaching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etWatchNo = null;
    target.tvUserName = null;
    target.ivCode = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvType = null;
    target.tvDevTypeNo = null;
    target.tvDevOnlyNo = null;
    target.tvDevName = null;
    target.tvDevType = null;
    target.tvTime = null;
    target.tvFactory = null;
    target.tvSetAddress = null;
    target.llInfo = null;
    target.btnSubmit = null;
    target.tvNewCode = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivOpenNoView.setOnClickListener(null);
    ivOpenNoView = null;
    tvOpenCodeView.setOnClickListener(null);
    tvOpenCodeView = null;
    tvChooseAddressView.setOnClickListener(null);
    tvChooseAddressView = null;
    ivDevTypeView.setOnClickListener(null);
    ivDevTypeView = null;
  }
}
