/*
 * Assigns the four text views and the image view of a CodeDetectorHistoryAdapter.VH from its item
 * view and nulls all five on unbind. A missing id or mismatched view type throws during
 * construction. A second unbind throws, because holder is already null.
 */
package com.melbemex.ikit.coder.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CodeDetectorHistoryAdapter$VH_ViewBinding implements Unbinder {
  private CodeDetectorHistoryAdapter.VH holder;

  public CodeDetectorHistoryAdapter$VH_ViewBinding(CodeDetectorHistoryAdapter.VH holder,
      View source) {
    this.holder = holder;

    holder.tvDevName = Utils.findRequiredViewAsType(source, R.id.tvDevName, "field 'tvDevName'", TextView.class);
    holder.tvDevNo = Utils.findRequiredViewAsType(source, R.id.tvDevNo, "field 'tvDevNo'", TextView.class);
    holder.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    holder.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    holder.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CodeDetectorHistoryAdapter.VH holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvDevName = null;
    holder.tvDevNo = null;
    holder.tvPosition = null;
    holder.tvModel = null;
    holder.ivImg = null;
  }
}
