/*
 * Binds the six views of a device-list row to a CodeManageDevListAdapter.VH: name, device number,
 * bind number, model, position text and the image. The constructor fills them from the row view
 * and throws if any required id is missing. unbind nulls each field once and refuses a second
 * call.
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

public class CodeManageDevListAdapter$VH_ViewBinding implements Unbinder {
  private CodeManageDevListAdapter.VH target;

  @UiThread
  public CodeManageDevListAdapter$VH_ViewBinding(CodeManageDevListAdapter.VH target, View source) {
    this.target = target;

    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tvDevName, "field 'tvDevName'", TextView.class);
    target.tvDevNo = Utils.findRequiredViewAsType(source, R.id.tvDevNo, "field 'tvDevNo'", TextView.class);
    target.tvBindNo = Utils.findRequiredViewAsType(source, R.id.tvBindNo, "field 'tvBindNo'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    // ivImg is looked up as an ImageView because the adapter loads icons into it through
    // ImageLoader.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeManageDevListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped first, so a repeated unbind throws instead of clearing
    // twice.
    this.target = null;

    target.tvDevName = null;
    target.tvDevNo = null;
    target.tvBindNo = null;
    target.tvModel = null;
    target.tvPosition = null;
    target.ivImg = null;
  }
}
