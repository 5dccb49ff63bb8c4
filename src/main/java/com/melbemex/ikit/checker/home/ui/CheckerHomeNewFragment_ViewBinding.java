/*
 * Binds CheckerHomeNewFragment's nine view fields from the layout and routes clicks on the check
 * button, the search button and the three tab-title containers to the fragment's onClick. The
 * underline views are bound as plain View with only a presence check, and the rest are bound by
 * type. unbind clears all fields and listeners once and throws if it is called again.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CheckerHomeNewFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; null after unbind, which makes a second unbind throw.
   */
  private CheckerHomeNewFragment target;

  private View viewBtnCheck;

  private View viewTvSearch;

  private View viewLlTitle1;

  private View viewLlTitle2;

  private View viewLlTitle3;

  public CheckerHomeNewFragment_ViewBinding(final CheckerHomeNewFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    // The underline views need no cast, so findRequiredView only checks that the id exists.
    target.vTitle1 = Utils.findRequiredView(source, R.id.vTitle1, "field 'vTitle1'");
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.vTitle2 = Utils.findRequiredView(source, R.id.vTitle2, "field 'vTitle2'");
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.vTitle3 = Utils.findRequiredView(source, R.id.vTitle3, "field 'vTitle3'");
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'vpPager'", ViewPager2.class);
    // The two buttons and the three title containers are bound only for clicks and have no field
    // in the fragment, so their references are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btnCheck, "method 'onClick'");
    viewBtnCheck = view;
    // Every click view forwards to the same onClick through ButterKnife's debouncing listener,
    // which suppresses rapid repeated clicks; onClick then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTitle1, "method 'onClick'");
    viewLlTitle1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTitle2, "method 'onClick'");
    viewLlTitle2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTitle3, "method 'onClick'");
    viewLlTitle3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckerHomeNewFragment target = this.target;
    // target is cleared before any field is touched, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so its methods that use views must not run
    // until it is bound again.
    target.etSearch = null;
    target.tvTitle1 = null;
    target.vTitle1 = null;
    target.tvTitle2 = null;
    target.vTitle2 = null;
    target.tvTitle3 = null;
    target.tvName = null;
    target.vTitle3 = null;
    target.vpPager = null;

    // Listeners are removed so the detached views no longer hold the fragment through their click
    // callbacks.
    viewBtnCheck.setOnClickListener(null);
    viewBtnCheck = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewLlTitle1.setOnClickListener(null);
    viewLlTitle1 = null;
    viewLlTitle2.setOnClickListener(null);
    viewLlTitle2 = null;
    viewLlTitle3.setOnClickListener(null);
    viewLlTitle3 = null;
  }
}
