/*
 * Looks up the company name, address and phone text views of a CodeHomeAdapter.VH row and assigns
 * them to the holder. unbind nulls all three fields so the holder no longer references the row's
 * views. A required id that is absent from the layout makes the constructor throw.
 */
package com.melbemex.ikit.coder.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CodeHomeAdapter$VH_ViewBinding implements Unbinder {
  private CodeHomeAdapter.VH target;

  @UiThread
  public CodeHomeAdapter$VH_ViewBinding(CodeHomeAdapter.VH target, View source) {
    this.target = target;

    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeHomeAdapter.VH target = this.target;
    // The target reference is cleared before the fields, so calling unbind twice fails here
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvAddress = null;
    target.tvPhone = null;
  }
}
