/*
 * Fills CheckerSearchUnitActivity's refresh layout, list, search box and menu text from the layout
 * root, and nulls them in unbind. If one is missing or has the wrong class, the lookup fails with
 * the field name in its message.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CheckerSearchUnitActivity_ViewBinding implements Unbinder {
  private CheckerSearchUnitActivity target;

  public CheckerSearchUnitActivity_ViewBinding(CheckerSearchUnitActivity target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
  }

  @Override
  public void unbind() {
    // Throws on a second call, since the first call nulls target; only the four field references
    // are released here.
    CheckerSearchUnitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvData = null;
    target.etSearch = null;
    target.tvMenu = null;
  }
}
