package com.melbemex.ikit.coder.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

/**
 * ButterKnife binding for the linked-detector screen: the constructor looks up the title number
 * and list views and stores them in the activity's fields, and unbind clears them.
 */
public class CodeRelationDetectorActivity_ViewBinding implements Unbinder {
  private CodeRelationDetectorActivity target;

  public CodeRelationDetectorActivity_ViewBinding(CodeRelationDetectorActivity target, View source) {
    this.target = target;

    target.tvControlNo = Utils.findRequiredViewAsType(source, R.id.tvControlNo, "field 'tvControlNo'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CodeRelationDetectorActivity target = this.target;
    // A second unbind call fails fast, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvControlNo = null;
    target.rvData = null;
  }
}
