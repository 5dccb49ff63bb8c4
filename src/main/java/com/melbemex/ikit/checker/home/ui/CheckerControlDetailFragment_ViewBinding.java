/*
 * Connects CheckerControlDetailFragment to its layout. The constructor finds each bound view and
 * sets it on the fragment's fields, and it routes debounced clicks on the detail arrow to the
 * fragment's onClick. unbind nulls every field and removes that click listener, so the fragment
 * must not touch these views after unbinding. A second unbind throws.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.ImageFixRecyclerView;

public class CheckerControlDetailFragment_ViewBinding implements Unbinder {
  private CheckerControlDetailFragment target;

  private View ivDetailView;

  public CheckerControlDetailFragment_ViewBinding(final CheckerControlDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required; a missing id or a view of another type fails binding with a
    // message naming the field.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", ImageFixRecyclerView.class);
    target.tvControlName = Utils.findRequiredViewAsType(source, R.id.tvControlName, "field 'tvControlName'", TextView.class);
    target.tvControlDetector = Utils.findRequiredViewAsType(source, R.id.tvControlDetector, "field 'tvControlDetector'", TextView.class);
    target.tvDevCode = Utils.findRequiredViewAsType(source, R.id.tvDevCode, "field 'tvDevCode'", TextView.class);
    target.etDevNo = Utils.findRequiredViewAsType(source, R.id.etDevNo, "field 'etDevNo'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
    // The arrow is both a bound field and a click source, so it is found once, cast for the field,
    // and kept in ivDetailView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ivDetail, "field 'ivDetail' and method 'onClick'");
    target.ivDetail = Utils.castView(view, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
    ivDetailView = view;
    // The debouncing listener merges rapid repeat taps, so one burst of taps toggles the detail
    // panel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etServiceId = Utils.findRequiredViewAsType(source, R.id.etServiceId, "field 'etServiceId'", TextView.class);
    target.etFactory = Utils.findRequiredViewAsType(source, R.id.etFactory, "field 'etFactory'", TextView.class);
    target.tvDevModel = Utils.findRequiredViewAsType(source, R.id.tvDevModel, "field 'tvDevModel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'etLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckerControlDetailFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails at this check
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImage = null;
    target.tvControlName = null;
    target.tvControlDetector = null;
    target.tvDevCode = null;
    target.etDevNo = null;
    target.llDetail = null;
    target.ivDetail = null;
    target.etServiceId = null;
    target.etFactory = null;
    target.tvDevModel = null;
    target.tvAddress = null;
    target.etLocation = null;

    // Removing the listener stops a late tap from reaching onClick after the fragment's view
    // fields are null.
    ivDetailView.setOnClickListener(null);
    ivDetailView = null;
  }
}
