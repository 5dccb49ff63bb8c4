/*
 * Attaches the tvName text view of a CodeSelectorDevTypeAdapter$VH from its row view and releases
 * it in unbind. A missing id makes the constructor throw, and unbind may run only once.
 */
package com.melbemex.ikit.coder.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CodeSelectorDevTypeAdapter$VH_ViewBinding implements Unbinder {
  private CodeSelectorDevTypeAdapter$VH target;

  @UiThread
  public CodeSelectorDevTypeAdapter$VH_ViewBinding(CodeSelectorDevTypeAdapter$VH target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeSelectorDevTypeAdapter$VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means any later unbind call fails with IllegalStateException.
    this.target = null;

    target.tvName = null;
  }
}
