/*
 * Wires UserHelpActivity's llService and tvFeedBack views to its onClick with debounced listeners,
 * keeping both views so unbind can detach them. A second unbind throws IllegalStateException.
 */
package com.melbemex.ikit.user.mine.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserHelpActivity_ViewBinding implements Unbinder {
  private UserHelpActivity target;

  private View llServiceView;

  private View tvFeedBackView;

  public UserHelpActivity_ViewBinding(final UserHelpActivity target, View source) {
    this.target = target;

    View view;
    // The view is required: findRequiredView throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.llService, "method 'onClick'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeedBack, "method 'onClick'");
    tvFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the bindings as cleared, so a repeated unbind fails at the check above.
    this.target = null;

    llServiceView.setOnClickListener(null);
    llServiceView = null;
    tvFeedBackView.setOnClickListener(null);
    tvFeedBackView = null;
  }
}
