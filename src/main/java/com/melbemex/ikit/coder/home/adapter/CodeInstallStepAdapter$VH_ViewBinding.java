/*
 * Attaches the views of one install-step row to a CodeInstallStepAdapter.VH: the finished image,
 * the not-started and in-progress number texts, the step name, and the vRight view. unbind
 * releases all five fields together. A second call throws instead of clearing again.
 */
package com.melbemex.ikit.coder.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CodeInstallStepAdapter$VH_ViewBinding implements Unbinder {
  private CodeInstallStepAdapter.VH target;

  @UiThread
  public CodeInstallStepAdapter$VH_ViewBinding(CodeInstallStepAdapter.VH target, View source) {
    this.target = target;

    target.ivStepFinish = Utils.findRequiredViewAsType(source, R.id.ivStepFinish, "field 'ivStepFinish'", ImageView.class);
    target.tvNoStart = Utils.findRequiredViewAsType(source, R.id.tvNoStart, "field 'tvNoStart'", TextView.class);
    target.tvStartIng = Utils.findRequiredViewAsType(source, R.id.tvStartIng, "field 'tvStartIng'", TextView.class);
    target.tvStepName = Utils.findRequiredViewAsType(source, R.id.tvStepName, "field 'tvStepName'", TextView.class);
    // vRight is bound as a plain View, which is enough because the adapter only changes its
    // visibility.
    target.vRight = Utils.findRequiredView(source, R.id.vRight, "field 'vRight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeInstallStepAdapter.VH target = this.target;
    // Guards against double release; target is nulled first, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStepFinish = null;
    target.tvNoStart = null;
    target.tvStartIng = null;
    target.tvStepName = null;
    target.vRight = null;
  }
}
