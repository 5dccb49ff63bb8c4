/*
 * Fills the three text fields of a CodeChooseUserAdapter.VH from its item view and nulls them on
 * unbind. Any missing id or wrong view type throws during construction. A second unbind throws,
 * because holder is cleared on the first.
 */
package com.melbemex.ikit.coder.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CodeChooseUserAdapter$VH_ViewBinding implements Unbinder {
  private CodeChooseUserAdapter.VH holder;

  public CodeChooseUserAdapter$VH_ViewBinding(CodeChooseUserAdapter.VH holder, View source) {
    this.holder = holder;

    holder.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    holder.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    holder.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    CodeChooseUserAdapter.VH holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvCompanyName = null;
    holder.tvAddress = null;
    holder.tvPhone = null;
  }
}
