/*
 * Binds CodeChooseUserFragment's search box, list and refresh layout from its layout root and
 * routes taps on the search button to onSearch. unbind clears those fields and the listener, and
 * throws if it is called twice.
 */
package com.melbemex.ikit.coder.home.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CodeChooseUserFragment_ViewBinding implements Unbinder {
  private CodeChooseUserFragment target;

  private View searchView;

  public CodeChooseUserFragment_ViewBinding(CodeChooseUserFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // The search button has no field in the fragment; it is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeChooseUserFragment target = this.target;
    // target is null after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvData = null;
    target.srlRefresh = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
