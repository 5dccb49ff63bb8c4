/*
 * ButterKnife view binding for UserHomeFragment. The constructor assigns three fields to views
 * found in the inflated layout, then finds the seven clickable views and gives each a listener
 * that calls the fragment's onClick with the clicked view. The clickable views are kept in fields
 * so that unbind can detach their listeners, clear the fragment's fields and drop the target.
 */
package com.melbemex.ikit.user.home.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.MyRecyclerView;

public class UserHomeFragment_ViewBinding implements Unbinder {
  private UserHomeFragment target;

  /**
   * These references exist only so unbind can remove the listeners; the fragment never sees them.
   */
  private View rlBookView;

  private View rlDevView;

  private View rlServiceView;

  private View tvAddDevView;

  private View llWaringView;

  private View tvServiceView;

  private View rlLookBookView;

  /**
   * Runs once per inflated view; target is final so the anonymous listeners can call it.
   */
  public UserHomeFragment_ViewBinding(final UserHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.tvUseNumber = Utils.findRequiredViewAsType(source, R.id.tvUseNumber, "field 'tvUseNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", MyRecyclerView.class);
    // Reused for each clickable view in turn; each one is stored in its own field right after the
    // lookup.
    View view;
    // Required, so a layout without this id fails here instead of leaving a button silently
    // unbound.
    view = Utils.findRequiredView(source, R.id.rlBook, "method 'onClick'");
    rlBookView = view;
    // Every listener calls the same onClick, which tells the seven views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDev, "method 'onClick'");
    rlDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlService, "method 'onClick'");
    rlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddDev, "method 'onClick'");
    tvAddDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWaring, "method 'onClick'");
    llWaringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvService, "method 'onClick'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the seven; in the fragment this view starts the QR scan.
    view = Utils.findRequiredView(source, R.id.rlLookBook, "method 'onClick'");
    rlLookBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first because the field is cleared before the views are released.
    UserHomeFragment target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so they no longer point into the released layout.
    target.tvUseNumber = null;
    target.tvName = null;
    target.rvData = null;

    // Listeners are removed so the views stop holding the listener, and through it the fragment;
    // each field is then cleared.
    rlBookView.setOnClickListener(null);
    rlBookView = null;
    rlDevView.setOnClickListener(null);
    rlDevView = null;
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
    tvAddDevView.setOnClickListener(null);
    tvAddDevView = null;
    llWaringView.setOnClickListener(null);
    llWaringView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    rlLookBookView.setOnClickListener(null);
    rlLookBookView = null;
  }
}
