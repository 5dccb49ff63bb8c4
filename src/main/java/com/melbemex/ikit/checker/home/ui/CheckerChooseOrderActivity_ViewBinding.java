/*
 * Connects CheckerChooseOrderActivity to its layout: the constructor looks up the list, refresh
 * layout, search box and search button and sets them on the activity's fields. It also routes
 * debounced clicks on the choose button to onChoose. unbind clears those fields and the click
 * listener, and it may run only once.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CheckerChooseOrderActivity_ViewBinding implements Unbinder {
  private CheckerChooseOrderActivity target;

  private View btnChooseView;

  public CheckerChooseOrderActivity_ViewBinding(final CheckerChooseOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required; a missing view or a wrong view type stops binding with an error
    // naming the field.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnChoose, "method 'onChoose'");
    btnChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChoose(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CheckerChooseOrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.srlRefresh = null;
    target.etSearch = null;
    target.tvSearch = null;

    // Detaching the listener stops a later tap from calling onChoose on an activity whose views
    // were cleared.
    btnChooseView.setOnClickListener(null);
    btnChooseView = null;
  }
}
