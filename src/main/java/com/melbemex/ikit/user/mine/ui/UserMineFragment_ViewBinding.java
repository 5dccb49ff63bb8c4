/*
 * Binds UserMineFragment's ivHead and tvUserName fields to views found under a root view. It also
 * connects ten clickable views to the fragment's onClick through debounced listeners. Every
 * clickable view is kept in its own field so that unbind can remove its listener and drop the
 * reference. After unbind, the target's bound fields are null, and a second unbind throws
 * IllegalStateException.
 */
package com.melbemex.ikit.user.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.RoundImageView;

public class UserMineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null then marks the bindings as cleared.
   */
  private UserMineFragment target;

  /**
   * One of ten stored click sources, kept only so unbind can reach it again.
   */
  private View ivHeadView;

  private View llChangePhoneView;

  private View llUserPrivateView;

  private View llVersionView;

  private View btnLoginOutView;

  private View llDownView;

  private View llHelpView;

  private View llServiceView;

  private View rlCardView;

  private View llUserBookView;

  public UserMineFragment_ViewBinding(final UserMineFragment target, View source) {
    this.target = target;

    View view;
    // ivHead is both a field and a click source, so it is looked up once and cast to
    // RoundImageView; a missing or wrongly typed view throws.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", RoundImageView.class);
    ivHeadView = view;
    // ButterKnife's DebouncingOnClickListener instances share one static enabled flag. A tap on
    // any bound view is therefore ignored until the main thread re-enables it after a previous
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvUserName is only displayed, so it is bound as a field and gets no listener.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    // This and the following eight views are click sources only. They are kept in fields here and
    // never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.llChangePhone, "method 'onClick'");
    llChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserPrivate, "method 'onClick'");
    llUserPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVersion, "method 'onClick'");
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginOut, "method 'onClick'");
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDown, "method 'onClick'");
    llDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHelp, "method 'onClick'");
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llService, "method 'onClick'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCard, "method 'onClick'");
    rlCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserBook, "method 'onClick'");
    llUserBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserMineFragment target = this.target;
    // The null check is what turns a second unbind into an IllegalStateException instead of a
    // NullPointerException on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views that belong to a destroyed layout.
    target.ivHead = null;
    target.tvUserName = null;

    // Each stored view gets its listener removed before the field is cleared, so no handler can
    // call back into the fragment after unbind.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llChangePhoneView.setOnClickListener(null);
    llChangePhoneView = null;
    llUserPrivateView.setOnClickListener(null);
    llUserPrivateView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    llDownView.setOnClickListener(null);
    llDownView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    rlCardView.setOnClickListener(null);
    rlCardView = null;
    llUserBookView.setOnClickListener(null);
    llUserBookView = null;
  }
}
