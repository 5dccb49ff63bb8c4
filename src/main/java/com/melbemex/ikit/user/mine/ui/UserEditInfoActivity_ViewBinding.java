/*
 * Connects UserEditInfoActivity's etUserName, ivClear and rivHead fields to views found under a
 * root view. It also gives ivClear, flUpdate and btnWithdraw debounced click listeners that all
 * forward to target.onClick. Each clickable view is kept in a field so that unbind can detach its
 * listener. unbind works once: a second call throws IllegalStateException.
 */
package com.melbemex.ikit.user.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.RoundImageView;

public class UserEditInfoActivity_ViewBinding implements Unbinder {
  private UserEditInfoActivity target;

  private View ivClearView;

  private View flUpdateView;

  private View btnWithdrawView;

  public UserEditInfoActivity_ViewBinding(final UserEditInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    // ivClear is both a bound field and a click source, so it is looked up once as a View and then
    // cast. A missing or wrongly typed view throws.
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.rivHead, "field 'rivHead'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.flUpdate, "method 'onClick'");
    flUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWithdraw, "method 'onClick'");
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserEditInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected by the null check above.
    this.target = null;

    target.etUserName = null;
    target.ivClear = null;
    target.rivHead = null;

    // The listeners are removed so the views no longer hold the activity through the anonymous
    // click handlers.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    flUpdateView.setOnClickListener(null);
    flUpdateView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
  }
}
