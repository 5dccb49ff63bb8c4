/*
 * Connects a CodeMenuAdapter.VH to its row view by finding the name text and the icon image.
 * unbind clears both fields. It throws on a second call, because the target reference is dropped
 * the first time.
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

public class CodeMenuAdapter$VH_ViewBinding implements Unbinder {
  private CodeMenuAdapter.VH target;

  @UiThread
  public CodeMenuAdapter$VH_ViewBinding(CodeMenuAdapter.VH target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeMenuAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes unbind usable only once per binding.
    this.target = null;

    target.tvName = null;
    target.ivIcon = null;
  }
}
