/*
 * Connects CheckerDetectorDetailFragment to its inflated layout. The constructor looks up each
 * view by id, stores the ones the fragment declares as fields, and attaches a debounced click
 * listener to seven of them, each forwarding to the fragment's onClick. The views with listeners
 * are also held here so unbind can detach those listeners, and unbind nulls every fragment field
 * the constructor set. Construction happens once per inflated view, and unbind may run at most
 * once afterwards.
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

public class CheckerDetectorDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are set. unbind clears it and uses it to detect a second call.
   */
  private CheckerDetectorDetailFragment target;

  /**
   * Views that receive click listeners, kept so unbind can remove the listeners. tvDelete,
   * ivScanCode and ivAddress have no matching fragment field.
   */
  private View ivDetailView;
  private View tvDevModelView;
  private View tvAddressView;
  private View tvStartCheckView;
  private View tvDeleteView;
  private View ivScanCodeView;
  private View ivAddressView;

  /**
   * source is the inflated root that all ids are searched in.
   */
  public CheckerDetectorDetailFragment_ViewBinding(CheckerDetectorDetailFragment target,
      View source) {
    this.target = target;

    // Required lookups fail when the id is absent from source or the view has a different type, so
    // layout and fields must stay in step.
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivDetail, "field 'ivDetail' and method 'onClick'");
    target.ivDetail = Utils.castView(view, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
    ivDetailView = view;
    // The debouncing listener drops a tap that comes too soon after one already handled, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCheckerStatus = Utils.findRequiredViewAsType(source, R.id.ivCheckerStatus, "field 'ivCheckerStatus'", ImageView.class);
    target.tvDetectorName = Utils.findRequiredViewAsType(source, R.id.tvDetectorName, "field 'tvDetectorName'", TextView.class);
    target.etDevNo = Utils.findRequiredViewAsType(source, R.id.etDevNo, "field 'etDevNo'", TextView.class);
    target.tvDevCode = Utils.findRequiredViewAsType(source, R.id.tvDevCode, "field 'tvDevCode'", TextView.class);
    target.etRoadNum = Utils.findRequiredViewAsType(source, R.id.etRoadNum, "field 'etRoadNum'", TextView.class);
    target.etFactory = Utils.findRequiredViewAsType(source, R.id.etFactory, "field 'etFactory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDevModel, "field 'tvDevModel' and method 'onClick'");
    target.tvDevModel = Utils.castView(view, R.id.tvDevModel, "field 'tvDevModel'", TextView.class);
    tvDevModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", ImageFixRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'etLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvStartCheck, "field 'tvStartCheck' and method 'onClick'");
    target.tvStartCheck = Utils.castView(view, R.id.tvStartCheck, "field 'tvStartCheck'", TextView.class);
    tvStartCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are only click targets; their ids reach onClick, and its switch decides
    // whether anything happens.
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScanCode, "method 'onClick'");
    ivScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddress, "method 'onClick'");
    ivAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckerDetectorDetailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view hierarchy from the fragment. Any handler that touches a
    // view after this finds null.
    target.llDetail = null;
    target.ivDetail = null;
    target.ivCheckerStatus = null;
    target.tvDetectorName = null;
    target.etDevNo = null;
    target.tvDevCode = null;
    target.etRoadNum = null;
    target.etFactory = null;
    target.tvDevModel = null;
    target.rvImage = null;
    target.tvAddress = null;
    target.etLocation = null;
    target.tvStartCheck = null;

    // Listeners are removed so the detached views no longer reference the fragment.
    ivDetailView.setOnClickListener(null);
    ivDetailView = null;
    tvDevModelView.setOnClickListener(null);
    tvDevModelView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvStartCheckView.setOnClickListener(null);
    tvStartCheckView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    ivScanCodeView.setOnClickListener(null);
    ivScanCodeView = null;
    ivAddressView.setOnClickListener(null);
    ivAddressView = null;
  }
}
