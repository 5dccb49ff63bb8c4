/*
 * Wires CheckerOrderNewActivity to its inflated layout. The constructor looks up each view by id
 * under the given root and stores it in the activity's field. For eight clickable views it also
 * installs a listener that forwards the tap to the activity's single onClick(View). Those
 * clickable views are kept in private fields here too, because unbind must reach them again to
 * detach listeners after the activity's own fields are nulled. Construction must come before any
 * use of the activity's view fields, and unbind may run only once, afterwards.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.UploadImageFixRecyclerView;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class CheckerOrderNewActivity_ViewBinding implements Unbinder {
  private CheckerOrderNewActivity target;

  /**
   * Private copies of the clickable views, separate from the activity's fields, so their listeners
   * can still be removed in unbind. btnAddControl, btnAddAloneDetector, ivChooseUnit and btnSubmit
   * exist only here, since the activity gets no field for them.
   */
  private View tvChooseStopView;

  private View tvChooseTickView;

  private View tvAreaView;

  private View tvPersonAddressView;

  private View btnAddControlView;

  private View btnAddAloneDetectorView;

  private View ivChooseUnitView;

  private View btnSubmitView;

  /**
   * Every lookup here is a required one. If an id is absent from source or the view is of another
   * class, the lookup throws, and the description string, such as "field 'rvTitle'", names what
   * failed. The layout and the activity's fields must therefore stay in step.
   */
  public CheckerOrderNewActivity_ViewBinding(CheckerOrderNewActivity target, View source) {
    this.target = target;

    View view;
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvTitle'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvTitleOrder = Utils.findRequiredViewAsType(source, R.id.tvTitleOrder, "field 'tvTitleOrder'", TextView.class);
    target.tvTitleStore = Utils.findRequiredViewAsType(source, R.id.tvTitleStore, "field 'tvTitleStore'", TextView.class);
    target.tvTitleTick = Utils.findRequiredViewAsType(source, R.id.tvTitleTick, "field 'tvTitleTick'", TextView.class);
    target.tvTitleControl = Utils.findRequiredViewAsType(source, R.id.tvTitleControl, "field 'tvTitleControl'", TextView.class);
    target.tvTitleDetector = Utils.findRequiredViewAsType(source, R.id.tvTitleDetector, "field 'tvTitleDetector'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tvTitleOther, "field 'tvTitleOther'", TextView.class);
    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rvStore, "field 'rvStore'", UploadImageFixRecyclerView.class);
    target.rvTick = Utils.findRequiredViewAsType(source, R.id.rvTick, "field 'rvTick'", UploadImageFixRecyclerView.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.llControl, "field 'llControl'", LinearLayout.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.etDevNum = Utils.findRequiredViewAsType(source, R.id.etDevNum, "field 'etDevNum'", EditText.class);
    // Views that both fill a field and take a click are looked up in two steps: findRequiredView
    // fetches the plain View once, and castView narrows it for the field. The same instance is
    // then kept for the listener.
    view = Utils.findRequiredView(source, R.id.tvChooseStop, "field 'tvChooseStop' and method 'onClick'");
    target.tvChooseStop = Utils.castView(view, R.id.tvChooseStop, "field 'tvChooseStop'", TextView.class);
    tvChooseStopView = view;
    // All eight listeners call the same target.onClick and pass the tapped view as p0;
    // DebouncingOnClickListener filters out rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChooseTick, "field 'tvChooseTick' and method 'onClick'");
    target.tvChooseTick = Utils.castView(view, R.id.tvChooseTick, "field 'tvChooseTick'", TextView.class);
    tvChooseTickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSendUnit = Utils.findRequiredViewAsType(source, R.id.etSendUnit, "field 'etSendUnit'", EditText.class);
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.etContacts, "field 'etContacts'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvPersonAddress, "field 'tvPersonAddress' and method 'onClick'");
    target.tvPersonAddress = Utils.castView(view, R.id.tvPersonAddress, "field 'tvPersonAddress'", TextView.class);
    tvPersonAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only carry a click handler, so there is no cast and nothing is
    // written to the activity.
    view = Utils.findRequiredView(source, R.id.btnAddControl, "method 'onClick'");
    btnAddControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddAloneDetector, "method 'onClick'");
    btnAddAloneDetectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChooseUnit, "method 'onClick'");
    ivChooseUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the activity's view references and detaches every listener, so the click callbacks no
   * longer hold this binding or the activity.
   */
  @Override
  public void unbind() {
    CheckerOrderNewActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so a repeat call is rejected even if a later step throws.
    this.target = null;

    target.rvTitle = null;
    target.scrollView = null;
    target.tvTitleOrder = null;
    target.tvTitleStore = null;
    target.tvTitleTick = null;
    target.tvTitleControl = null;
    target.tvTitleDetector = null;
    target.tvTitleOther = null;
    target.rvStore = null;
    target.rvTick = null;
    target.llControl = null;
    target.etMoney = null;
    target.etDevNum = null;
    target.tvChooseStop = null;
    target.tvChooseTick = null;
    target.tvArea = null;
    target.etSendUnit = null;
    target.etContacts = null;
    target.etContent = null;
    target.etPhone = null;
    target.tvPersonAddress = null;

    // Listeners are removed through the private copies, because the activity's fields were nulled
    // above. Nulling each copy afterwards drops this binding's last hold on the views.
    tvChooseStopView.setOnClickListener(null);
    tvChooseStopView = null;
    tvChooseTickView.setOnClickListener(null);
    tvChooseTickView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvPersonAddressView.setOnClickListener(null);
    tvPersonAddressView = null;
    btnAddControlView.setOnClickListener(null);
    btnAddControlView = null;
    btnAddAloneDetectorView.setOnClickListener(null);
    btnAddAloneDetectorView = null;
    ivChooseUnitView.setOnClickListener(null);
    ivChooseUnitView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
