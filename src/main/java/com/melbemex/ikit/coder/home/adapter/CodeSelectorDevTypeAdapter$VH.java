package com.melbemex.ikit.coder.home.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseViewHolder;

public class CodeSelectorDevTypeAdapter$VH extends BaseViewHolder {
  @BindView(R.id.tvName)
  TextView tvName;

  /**
   * Built without an item view, so the base holder receives null.
   */
  protected CodeSelectorDevTypeAdapter$VH() {
    super(null);
  }
}
