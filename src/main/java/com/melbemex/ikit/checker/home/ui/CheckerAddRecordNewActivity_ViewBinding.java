/*
 * Copies views from a CheckerAddRecordNewActivity layout into the activity's fields, and later
 * clears them. The constructor looks up each view by id inside the given source view and stores it
 * on the target. It must run before the activity reads any of these fields. unbind nulls the same
 * fields and drops the target, so it can succeed only once per binding.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CheckerAddRecordNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind sets it to null and uses that as its
   * already-cleared check.
   */
  private CheckerAddRecordNewActivity target;

  public CheckerAddRecordNewActivity_ViewBinding(CheckerAddRecordNewActivity target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view is
    // not of the given class, and the quoted text names the field in that error.
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'vpPager'", ViewPager2.class);
    target.tvStepOne = Utils.findRequiredViewAsType(source, R.id.tvStepOne, "field 'tvStepOne'", TextView.class);
    target.tvStepTwo = Utils.findRequiredViewAsType(source, R.id.tvStepTwo, "field 'tvStepTwo'", TextView.class);
    target.tvStepThree = Utils.findRequiredViewAsType(source, R.id.tvStepThree, "field 'tvStepThree'", TextView.class);
    target.tvStepFour = Utils.findRequiredViewAsType(source, R.id.tvStepFour, "field 'tvStepFour'", TextView.class);
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tvStep1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tvStep2, "field 'tvStep2'", TextView.class);
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.tvStep3, "field 'tvStep3'", TextView.class);
    target.tvStep4 = Utils.findRequiredViewAsType(source, R.id.tvStep4, "field 'tvStep4'", TextView.class);
    // The three vStep views are looked up without a class check, so any View subclass is accepted.
    target.vStepOne = Utils.findRequiredView(source, R.id.vStepOne, "field 'vStepOne'");
    target.vStepTwo = Utils.findRequiredView(source, R.id.vStepTwo, "field 'vStepTwo'");
    target.vStepThree = Utils.findRequiredView(source, R.id.vStepThree, "field 'vStepThree'");
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckerAddRecordNewActivity target = this.target;
    // A second unbind call lands here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPager = null;
    target.tvStepOne = null;
    target.tvStepTwo = null;
    target.tvStepThree = null;
    target.tvStepFour = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.tvStep3 = null;
    target.tvStep4 = null;
    target.vStepOne = null;
    target.vStepTwo = null;
    target.vStepThree = null;
    target.tvBack = null;
  }
}
