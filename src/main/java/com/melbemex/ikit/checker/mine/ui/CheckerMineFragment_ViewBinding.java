/*
 * Binds CheckerMineFragment's views by hand. The constructor looks up each required id in the
 * inflated source and assigns ivHead and tvUserName into the fragment. It gives seven views a
 * debouncing click listener that forwards to the fragment's onClick, and keeps each of those views
 * in a field so unbind can detach its listener. unbind can run only once: target is nulled on the
 * first call, so a second call throws IllegalStateException.
 */
package com.melbemex.ikit.checker.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.RoundImageView;

public class CheckerMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null value doubles as the already-unbound
   * marker.
   */
  private CheckerMineFragment target;

  private View headView;
  private View changePhoneView;
  private View userPrivateView;
  private View versionView;
  private View loginOutView;
  private View cardView;
  private View userBookView;

  public CheckerMineFragment_ViewBinding(final CheckerMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    // ivHead is both a field and a click source, so it is found once as a plain View and then
    // cast.
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", RoundImageView.class);
    headView = view;
    // The debouncing listener ignores a repeat click that arrives before its reset has been posted
    // back to the main thread, so a fast double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvUserName has no click method, so it is found directly as a TextView and no view reference
    // is kept for unbinding.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llChangePhone, "method 'onClick'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserPrivate, "method 'onClick'");
    userPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVersion, "method 'onClick'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginOut, "method 'onClick'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCard, "method 'onClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserBook, "method 'onClick'");
    userBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CheckerMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first. Then every stored view drops its listener, so no
    // view keeps the fragment alive through an anonymous listener.
    target.ivHead = null;
    target.tvUserName = null;

    headView.setOnClickListener(null);
    headView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    userPrivateView.setOnClickListener(null);
    userPrivateView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    userBookView.setOnClickListener(null);
    userBookView = null;
  }
}
