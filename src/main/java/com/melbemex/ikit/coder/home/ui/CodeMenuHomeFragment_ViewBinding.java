/*
 * Binds CodeMenuHomeFragment's menu grid, title and scan row by id, failing at once if any view is
 * missing or of another type, and nulls them again on unbind. It attaches no listeners; the
 * fragment sets the scan click itself.
 */
package com.melbemex.ikit.coder.home.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CodeMenuHomeFragment_ViewBinding implements Unbinder {
  private CodeMenuHomeFragment target;

  public CodeMenuHomeFragment_ViewBinding(CodeMenuHomeFragment target, View source) {
    this.target = target;

    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rvMenu, "field 'rvMenu'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.llScan, "field 'llScan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CodeMenuHomeFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMenu = null;
    target.tvTitle = null;
    target.llScan = null;
  }
}
