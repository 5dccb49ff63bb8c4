/*
 * Binds the two views of a CodeDevTitleAdapter.VH row from its item view and later releases them.
 * The constructor fills tvName and vSegment. Utils.findRequiredView throws if either id is missing
 * from the row layout.
 */
package com.melbemex.ikit.coder.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CodeDevTitleAdapter$VH_ViewBinding implements Unbinder {
  private CodeDevTitleAdapter.VH target;

  @UiThread
  public CodeDevTitleAdapter$VH_ViewBinding(CodeDevTitleAdapter.VH target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.vSegment = Utils.findRequiredView(source, R.id.vSegment, "field 'vSegment'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeDevTitleAdapter.VH target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.vSegment = null;
  }
}
