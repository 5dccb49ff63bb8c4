/*
 * Row holder for a device-type selector with a single tvName text view, filled through its
 * @BindView annotation by the matching view binding.
 */
package com.melbemex.ikit.coder.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseViewHolder;

public class CodeSelectorDevTypeAdapter$VH extends BaseViewHolder {
  @BindView(R.id.tvName)
  TextView tvName;

  /**
   * Built on the row's item view.
   */
  protected CodeSelectorDevTypeAdapter$VH(View itemView) {
    super(itemView);
  }
}
