/*
 * Finds the four text views of a search result row by id and stores them in the holder fields. It
 * sets them back to null again when unbound.
 */
package com.melbemex.ikit.checker.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CheckerUnitAdapter$VH_ViewBinding implements Unbinder {
  private CheckerUnitAdapter.VH target;

  public CheckerUnitAdapter$VH_ViewBinding(CheckerUnitAdapter.VH target, View source) {
    this.target = target;

    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tvUnitName, "field 'tvUnitName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    // Field names here must match the holder's fields exactly, including the lower-case tvphone.
    target.tvphone = Utils.findRequiredViewAsType(source, R.id.tvphone, "field 'tvphone'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckerUnitAdapter.VH target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnitName = null;
    target.tvAddress = null;
    target.tvPerson = null;
    target.tvphone = null;
  }
}
