/*
 * Fills and clears the view fields of UserDevListAdapter.VH as a ButterKnife Unbinder. The
 * constructor resolves five TextViews and one plain View by id from the item root, and unbind
 * drops all six references. unbind may be called once; a repeat throws.
 */
package com.melbemex.ikit.user.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserDevListAdapter$VH_ViewBinding implements Unbinder {
  private UserDevListAdapter.VH target;

  public UserDevListAdapter$VH_ViewBinding(UserDevListAdapter.VH target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvDevOnlyNo = Utils.findRequiredViewAsType(source, R.id.tvDevOnlyNo, "field 'tvDevOnlyNo'", TextView.class);
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tvBind, "field 'tvBind'", TextView.class);
    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tvDevName, "field 'tvDevName'", TextView.class);
    target.tvControlNo = Utils.findRequiredViewAsType(source, R.id.tvControlNo, "field 'tvControlNo'", TextView.class);
    // Looked up without a type check because the field is a plain View, so any view with this id
    // is accepted.
    target.vSegment = Utils.findRequiredView(source, R.id.vSegment, "field 'vSegment'");
  }

  @Override
  public void unbind() {
    UserDevListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so any later unbind fails at the check
    // above.
    this.target = null;

    target.tvStatus = null;
    target.tvDevOnlyNo = null;
    target.tvBind = null;
    target.tvDevName = null;
    target.tvControlNo = null;
    target.vSegment = null;
  }
}
