/*
 * Fills the three view fields of a CodeChooseTypeAdapter.VH from its item view and clears them
 * again on unbind. Each lookup throws if the id is missing or the view has another type. unbind
 * throws on a second call, because holder is nulled on the first.
 */
package com.melbemex.ikit.coder.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CodeChooseTypeAdapter$VH_ViewBinding implements Unbinder {
  private CodeChooseTypeAdapter.VH holder;

  public CodeChooseTypeAdapter$VH_ViewBinding(CodeChooseTypeAdapter.VH holder, View source) {
    this.holder = holder;

    holder.ivICon = Utils.findRequiredViewAsType(source, R.id.ivICon, "field 'ivICon'", ImageView.class);
    holder.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
    holder.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CodeChooseTypeAdapter.VH holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivICon = null;
    holder.tvTypeName = null;
    holder.llItem = null;
  }
}
