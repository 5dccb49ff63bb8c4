/*
 * Binds CodeManageUserActivity's search box, list and refresh layout, and routes clicks on the
 * search text view to its onSearch. Each lookup fails if its id is missing or the view has the
 * wrong type. The click view is kept in a field so unbind can detach its listener as well as null
 * the activity's fields.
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

public class CodeManageUserActivity_ViewBinding implements Unbinder {
  private CodeManageUserActivity target;

  /**
   * Held only so unbind can remove the click listener set below.
   */
  private View viewSearch;

  public CodeManageUserActivity_ViewBinding(final CodeManageUserActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onSearch'");
    viewSearch = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a fast
    // double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeManageUserActivity target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvData = null;
    target.srlRefresh = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
