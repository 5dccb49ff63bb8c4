/*
 * Binds CheckerAloneDetectorDetailFragment to its layout. The constructor looks up twelve required
 * views into the fragment's fields and attaches a debouncing click listener to seven views, each
 * forwarding to the fragment's onClick. Four of those clickable views also fill fields, while
 * tvDelete, ivScanCode and ivAddress only get a listener. Each clickable view is kept in its own
 * field so that unbind can detach its listener; unbind clears both the fields and the listeners
 * and may be called only once.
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

public class CheckerAloneDetectorDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null after unbind, and the check in unbind uses that to refuse a second call.
   */
  private CheckerAloneDetectorDetailFragment target;

  /**
   * These seven view references exist only for unbind to detach listeners. The last three have no
   * matching field in the fragment.
   */
  private View viewIvDetail;

  private View viewTvAddress;

  private View viewTvDevModel;

  private View viewTvStartCheck;

  private View viewTvDelete;

  private View viewIvScanCode;

  private View viewIvAddress;

  /**
   * target is final because every anonymous listener captures it. A required view missing from
   * source makes the lookup throw, so the layout must contain all twelve field ids plus the three
   * click-only ones.
   */
  public CheckerAloneDetectorDetailFragment_ViewBinding(final CheckerAloneDetectorDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
    // One lookup serves both the field and the listener, and castView checks the view against
    // ImageView.
    view = Utils.findRequiredView(source, R.id.ivDetail, "field 'ivDetail' and method 'onClick'");
    target.ivDetail = Utils.castView(view, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
    viewIvDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDetectorName = Utils.findRequiredViewAsType(source, R.id.tvDetectorName, "field 'tvDetectorName'", TextView.class);
    target.tvDevCode = Utils.findRequiredViewAsType(source, R.id.tvDevCode, "field 'tvDevCode'", TextView.class);
    target.etDevNo = Utils.findRequiredViewAsType(source, R.id.etDevNo, "field 'etDevNo'", TextView.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'etLocation'", TextView.class);
    target.etFactory = Utils.findRequiredViewAsType(source, R.id.etFactory, "field 'etFactory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDevModel, "field 'tvDevModel' and method 'onClick'");
    target.tvDevModel = Utils.castView(view, R.id.tvDevModel, "field 'tvDevModel'", TextView.class);
    viewTvDevModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", ImageFixRecyclerView.class);
    target.ivCheckerStatus = Utils.findRequiredViewAsType(source, R.id.ivCheckerStatus, "field 'ivCheckerStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvStartCheck, "field 'tvStartCheck' and method 'onClick'");
    target.tvStartCheck = Utils.castView(view, R.id.tvStartCheck, "field 'tvStartCheck'", TextView.class);
    viewTvStartCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only views are looked up by id and given a listener, but are never stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onClick'");
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScanCode, "method 'onClick'");
    viewIvScanCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddress, "method 'onClick'");
    viewIvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckerAloneDetectorDetailFragment target = this.target;
    // A second unbind throws here instead of touching the fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first, so it no longer holds any bound view.
    target.llDetail = null;
    target.ivDetail = null;
    target.tvDetectorName = null;
    target.tvDevCode = null;
    target.etDevNo = null;
    target.etLocation = null;
    target.etFactory = null;
    target.tvAddress = null;
    target.tvDevModel = null;
    target.rvImage = null;
    target.ivCheckerStatus = null;
    target.tvStartCheck = null;

    // Removing each listener drops its reference to the fragment, and then the saved view is
    // released.
    viewIvDetail.setOnClickListener(null);
    viewIvDetail = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewTvDevModel.setOnClickListener(null);
    viewTvDevModel = null;
    viewTvStartCheck.setOnClickListener(null);
    viewTvStartCheck = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewIvScanCode.setOnClickListener(null);
    viewIvScanCode = null;
    viewIvAddress.setOnClickListener(null);
    viewIvAddress = null;
  }
}
