/*
 * Binds CheckerRegisterActivity's view fields from a source view and routes clicks on the company
 * and register views to its onClick. unbind reverses all of it exactly once.
 */
package com.melbemex.ikit.start.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CheckerRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here marks the binding as already released.
   */
  private CheckerRegisterActivity target;

  /**
   * Kept only so unbind can detach the click listener after the target's fields are nulled.
   */
  private View chooseCompanyView;

  private View registerView;

  public CheckerRegisterActivity_ViewBinding(CheckerRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method if the layout lacks
    // the id, so a missing view surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.tvChooseCompany, "field 'tvChooseCompany' and method 'onClick'");
    target.tvChooseCompany = Utils.castView(view, R.id.tvChooseCompany, "field 'tvChooseCompany'", TextView.class);
    chooseCompanyView = view;
    // The debouncing listener passes only one of several quick taps on to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.etRePwd, "field 'etRePwd'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tvRole, "field 'tvRole'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.llCompany, "field 'llCompany'", LinearLayout.class);
    // Bound as a plain View, so no cast is needed.
    target.vCompany = Utils.findRequiredView(source, R.id.vCompany, "field 'vCompany'");
  }

  @Override
  public void unbind() {
    CheckerRegisterActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseCompany = null;
    target.tvGetCode = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPwd = null;
    target.etRePwd = null;
    target.etName = null;
    target.tvRegister = null;
    target.tvRole = null;
    target.llCompany = null;
    target.vCompany = null;

    // Listeners are removed through the saved references because the target's fields are already
    // null at this point.
    chooseCompanyView.setOnClickListener(null);
    chooseCompanyView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
