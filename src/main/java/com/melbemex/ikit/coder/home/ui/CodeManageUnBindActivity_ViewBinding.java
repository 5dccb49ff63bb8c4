/*
 * Binds the four views of CodeManageUnBindActivity from its layout into the activity's fields, and
 * nulls them again on unbind. The constructor looks up each view by id inside the source view and
 * casts it to the field's type. If an id is missing or a view has the wrong type, the lookup fails
 * at once rather than leaving a null field behind.
 */
package com.melbemex.ikit.coder.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CodeManageUnBindActivity_ViewBinding implements Unbinder {
  private CodeManageUnBindActivity target;

  public CodeManageUnBindActivity_ViewBinding(CodeManageUnBindActivity target, View source) {
    this.target = target;

    target.tvDetector = Utils.findRequiredViewAsType(source, R.id.tvDetector, "field 'tvDetector'", TextView.class);
    target.tvOnlyNo = Utils.findRequiredViewAsType(source, R.id.tvOnlyNo, "field 'tvOnlyNo'", TextView.class);
    target.tvControlNo = Utils.findRequiredViewAsType(source, R.id.tvControlNo, "field 'tvControlNo'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    CodeManageUnBindActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released just
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetector = null;
    target.tvOnlyNo = null;
    target.tvControlNo = null;
    target.btnSubmit = null;
  }
}
