/*
 * Connects CodeMineFragment's head image and user name fields, and routes clicks from seven views
 * to its onClick method. The constructor finds each required view, casts the ones stored in
 * fields, keeps a reference to each clickable view, and gives it a debouncing listener. unbind
 * nulls the fields and removes every listener; a second call throws IllegalStateException.
 */
package com.melbemex.ikit.coder.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.RoundImageView;

public class CodeMineFragment_ViewBinding implements Unbinder {
  private CodeMineFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View ivHeadView;

  private View changePhoneView;

  private View userPrivateView;

  private View versionView;

  private View loginOutView;

  private View cardView;

  private View userBookView;

  public CodeMineFragment_ViewBinding(final CodeMineFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", RoundImageView.class);
    ivHeadView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the fragment's onClick
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The name view is bound as a field only and gets no click listener.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    // This row is bound for its click only and is not stored in a fragment field.
    view = Utils.findRequiredView(source, R.id.llChangePhone, "method 'onClick'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserPrivate, "method 'onClick'");
    userPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVersion, "method 'onClick'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginOut, "method 'onClick'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCard, "method 'onClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserBook, "method 'onClick'");
    userBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CodeMineFragment target = this.target;
    // Clearing the target first makes any later call fail instead of working on stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvUserName = null;

    // Each stored view has its listener removed, so it no longer holds this fragment after unbind.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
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
