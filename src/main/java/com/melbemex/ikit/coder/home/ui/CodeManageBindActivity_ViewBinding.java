/*
 * Binds the five view fields of CodeManageBindActivity by id from the given root view. Binding
 * throws if an id is missing or a view has another type. unbind clears the fields and throws if it
 * is run twice.
 */
package com.melbemex.ikit.coder.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CodeManageBindActivity_ViewBinding implements Unbinder {
  private CodeManageBindActivity target;

  public CodeManageBindActivity_ViewBinding(CodeManageBindActivity target, View source) {
    this.target = target;

    target.tvDetector = Utils.findRequiredViewAsType(source, R.id.tvDetector, "field 'tvDetector'", TextView.class);
    target.tvDevCode = Utils.findRequiredViewAsType(source, R.id.tvDevCode, "field 'tvDevCode'", TextView.class);
    target.tvOnlyNo = Utils.findRequiredViewAsType(source, R.id.tvOnlyNo, "field 'tvOnlyNo'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.ivScanCode = Utils.findRequiredViewAsType(source, R.id.ivScanCode, "field 'ivScanCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    CodeManageBindActivity target = this.target;
    // target is nulled just below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were set by this binding (the activity attaches its own), so only the fields
    // need clearing.
    target.tvDetector = null;
    target.tvDevCode = null;
    target.tvOnlyNo = null;
    target.btnSubmit = null;
    target.ivScanCode = null;
  }
}
