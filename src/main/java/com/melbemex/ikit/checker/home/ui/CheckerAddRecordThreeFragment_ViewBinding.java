/*
 * Looks up every view the fragment binds by id and assigns each one to its field. Clicks on the
 * two step buttons and tvAllChange are routed to the fragment's onClick, and unbind undoes all of
 * it in one call.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CheckerAddRecordThreeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as spent.
   */
  private CheckerAddRecordThreeFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewOldStep;

  private View viewNextStep;

  private View viewAllChange;

  public CheckerAddRecordThreeFragment_ViewBinding(final CheckerAddRecordThreeFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with an error naming the field if the layout lacks the id or the
    // view has another type, so a layout change shows up here rather than as a later null.
    target.rgSign = Utils.findRequiredViewAsType(source, R.id.rgSign, "field 'rgSign'", RadioGroup.class);
    target.rgOut = Utils.findRequiredViewAsType(source, R.id.rgOut, "field 'rgOut'", RadioGroup.class);
    target.rgWarning = Utils.findRequiredViewAsType(source, R.id.rgWarning, "field 'rgWarning'", RadioGroup.class);
    target.rgChecker = Utils.findRequiredViewAsType(source, R.id.rgChecker, "field 'rgChecker'", RadioGroup.class);
    target.etOne = Utils.findRequiredViewAsType(source, R.id.etOne, "field 'etOne'", EditText.class);
    target.etTwo = Utils.findRequiredViewAsType(source, R.id.etTwo, "field 'etTwo'", EditText.class);
    target.etThree = Utils.findRequiredViewAsType(source, R.id.etThree, "field 'etThree'", EditText.class);
    target.etWaringValue = Utils.findRequiredViewAsType(source, R.id.etWaringValue, "field 'etWaringValue'", EditText.class);
    target.etElectric = Utils.findRequiredViewAsType(source, R.id.etElectric, "field 'etElectric'", EditText.class);
    target.tvElectricMust = Utils.findRequiredViewAsType(source, R.id.tvElectricMust, "field 'tvElectricMust'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNextStep, "method 'onClick'");
    viewNextStep = view;
    // The debouncing listener collapses rapid repeat taps so that one tap runs onClick once. All
    // three views share the same target method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOldStep, "method 'onClick'");
    viewOldStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllChange, "method 'onClick'");
    viewAllChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckerAddRecordThreeFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view is gone.
    target.rgSign = null;
    target.rgOut = null;
    target.rgWarning = null;
    target.rgChecker = null;
    target.etOne = null;
    target.etTwo = null;
    target.etThree = null;
    target.etWaringValue = null;
    target.etElectric = null;
    target.tvElectricMust = null;

    // Removing the listeners drops the views' references back to the fragment.
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewOldStep.setOnClickListener(null);
    viewOldStep = null;
    viewAllChange.setOnClickListener(null);
    viewAllChange = null;
  }
}
