/*
 * Connects UserServiceMapActivity's annotated fields to views in its layout: the constructor looks
 * up four ids under the given root view and stores each in the matching field, and unbind clears
 * them again.
 */
package com.melbemex.ikit.user.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.melbemex.ikit.R;

public class UserServiceMapActivity_ViewBinding implements Unbinder {
  private UserServiceMapActivity target;

  @UiThread
  public UserServiceMapActivity_ViewBinding(UserServiceMapActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, naming the
    // field in the message.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserServiceMapActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvAddress = null;
    target.ivLocation = null;
    target.mapView = null;
  }
}
