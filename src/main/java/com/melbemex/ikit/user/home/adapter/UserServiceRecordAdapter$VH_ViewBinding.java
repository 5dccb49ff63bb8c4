/*
 * Connects the four view fields of UserServiceRecordAdapter.VH to the matching children of the
 * item view, and sets them to null again on unbind.
 */
package com.melbemex.ikit.user.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserServiceRecordAdapter$VH_ViewBinding implements Unbinder {
  private UserServiceRecordAdapter.VH target;

  @UiThread
  public UserServiceRecordAdapter$VH_ViewBinding(UserServiceRecordAdapter.VH target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the field named in the
    // message.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tvDevName, "field 'tvDevName'", TextView.class);
    target.tvDevOnlyNo = Utils.findRequiredViewAsType(source, R.id.tvDevOnlyNo, "field 'tvDevOnlyNo'", TextView.class);
    target.vSegment = Utils.findRequiredView(source, R.id.vSegment, "field 'vSegment'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its views can still be set
    // to null after the guard.
    UserServiceRecordAdapter.VH target = this.target;
    // Unbind works once; after that the cleared target makes a repeat call throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvDevName = null;
    target.tvDevOnlyNo = null;
    target.vSegment = null;
  }
}
