/*
 * Binds the pager and title strip of the device list activity and routes clicks on the search view
 * to onSearch. It uses a debouncing listener that filters rapid repeat taps. unbind clears the
 * fields and removes the click listener, so the view no longer holds the activity.
 */
package com.melbemex.ikit.coder.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CodeManageDevListActivity_ViewBinding implements Unbinder {
  private CodeManageDevListActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View searchView;

  public CodeManageDevListActivity_ViewBinding(final CodeManageDevListActivity target,
      View source) {
    this.target = target;

    View view;
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'vpPager'", ViewPager2.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvTitle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearch(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CodeManageDevListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPager = null;
    target.rvTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
