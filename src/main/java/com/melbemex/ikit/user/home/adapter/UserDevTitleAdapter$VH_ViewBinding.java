/*
 * Assigns and later clears the name text and segment view of UserDevTitleAdapter.VH by id, as a
 * ButterKnife Unbinder that may be unbound only once.
 */
package com.melbemex.ikit.user.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserDevTitleAdapter$VH_ViewBinding implements Unbinder {
  private UserDevTitleAdapter.VH target;

  public UserDevTitleAdapter$VH_ViewBinding(UserDevTitleAdapter.VH target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Found as a plain View, so any view type with this id is accepted.
    target.vSegment = Utils.findRequiredView(source, R.id.vSegment, "field 'vSegment'");
  }

  @Override
  public void unbind() {
    UserDevTitleAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.vSegment = null;
  }
}
