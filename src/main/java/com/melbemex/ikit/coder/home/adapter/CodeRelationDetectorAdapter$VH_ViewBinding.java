/*
 * Finds the six views of a related-detector row and assigns them to a
 * CodeRelationDetectorAdapter.VH: name, vSegment, device number, position, model and the image.
 * unbind nulls each of them. A required id that is absent makes the constructor throw, and a
 * repeated unbind throws as well.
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

public class CodeRelationDetectorAdapter$VH_ViewBinding implements Unbinder {
  private CodeRelationDetectorAdapter.VH target;

  @UiThread
  public CodeRelationDetectorAdapter$VH_ViewBinding(CodeRelationDetectorAdapter.VH target, View source) {
    this.target = target;

    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tvDevName, "field 'tvDevName'", TextView.class);
    // vSegment is bound without a type because only its visibility is changed.
    target.vSegment = Utils.findRequiredView(source, R.id.vSegment, "field 'vSegment'");
    target.tvDevNo = Utils.findRequiredViewAsType(source, R.id.tvDevNo, "field 'tvDevNo'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeRelationDetectorAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which is what makes a second unbind throw.
    this.target = null;

    target.tvDevName = null;
    target.vSegment = null;
    target.tvDevNo = null;
    target.tvPosition = null;
    target.tvModel = null;
    target.ivImg = null;
  }
}
