/*
 * Assigns the six text views of a CodeDevListAdapter.VH from its item view and nulls them on
 * unbind. Construction throws on a missing id or wrong view type. unbind throws if called again
 * after holder has been cleared.
 */
package com.melbemex.ikit.coder.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CodeDevListAdapter$VH_ViewBinding implements Unbinder {
  private CodeDevListAdapter.VH holder;

  public CodeDevListAdapter$VH_ViewBinding(CodeDevListAdapter.VH holder, View source) {
    this.holder = holder;

    holder.tvDevName = Utils.findRequiredViewAsType(source, R.id.tvDevName, "field 'tvDevName'", TextView.class);
    holder.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    holder.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    holder.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    holder.tvOnlyNo = Utils.findRequiredViewAsType(source, R.id.tvOnlyNo, "field 'tvOnlyNo'", TextView.class);
  }

  @Override
  public void unbind() {
    CodeDevListAdapter.VH holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvDevName = null;
    holder.tvUserName = null;
    holder.tvPosition = null;
    holder.tvTime = null;
    holder.tvStatus = null;
    holder.tvOnlyNo = null;
  }
}
