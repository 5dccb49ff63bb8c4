/*
 * Binds ChooseAddressActivity's view fields from a source view and routes clicks on four views to
 * its onClick. tvSure and ivMoveToMy are looked up only for their click listeners and have no
 * field on the target. unbind clears the fields and listeners and may run only once.
 */
package com.melbemex.ikit.start.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.melbemex.ikit.R;
import com.melbemex.ikit.start.wedget.MapRecyclerView;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value signals the bindings were already cleared.
   */
  private ChooseAddressActivity target;

  /**
   * These four references are held only so unbind can remove their click listeners.
   */
  private View ivMoreView;

  private View tvSearchView;

  private View tvSureView;

  private View ivMoveToMyView;

  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target, View source) {
    this.target = target;

    View view;
    target.slBottom = Utils.findRequiredViewAsType(source, R.id.slBottom, "field 'slBottom'", LinearLayout.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'rlMap'", RelativeLayout.class);
    // Missing ids make findRequiredView throw with a message naming the field and method, so
    // layout errors show at bind time.
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // The debouncing listener lets only one of several rapid taps reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", MapRecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    // Bound only for its click, so the error text names just the method and no target field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMoveToMy, "method 'onClick'");
    ivMoveToMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAddressActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slBottom = null;
    target.rlMap = null;
    target.ivMore = null;
    target.rvData = null;
    target.mapView = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.ivBg = null;
    target.rlTop = null;

    // Listeners are detached through the saved view references, since the target no longer holds
    // these views.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivMoveToMyView.setOnClickListener(null);
    ivMoveToMyView = null;
  }
}
