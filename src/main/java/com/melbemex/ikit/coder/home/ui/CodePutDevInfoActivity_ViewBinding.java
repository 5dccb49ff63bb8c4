/*
 * Binds CodePutDevInfoActivity's eight form views by id. It also routes clicks on five views to
 * the activity's single onClick, which tells them apart by id: the type and model icons, the date
 * icon, the location icon and the submit button. ButterKnife's debouncing listener drops a tap
 * that follows another too closely, so a quick double tap on submit runs onClick once. Each lookup
 * fails at once if its id is missing or the view is of another type.
 */
package com.melbemex.ikit.coder.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CodePutDevInfoActivity_ViewBinding implements Unbinder {
  private CodePutDevInfoActivity target;

  /**
   * These five views are held only so unbind can detach their click listeners.
   */
  private View viewSubmit;

  private View viewDevType;

  private View viewDevTypeNo;

  private View viewTime;

  private View viewLocation;

  public CodePutDevInfoActivity_ViewBinding(final CodePutDevInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvDevType = Utils.findRequiredViewAsType(source, R.id.tvDevType, "field 'tvDevType'", TextView.class);
    target.etDevTypeNo = Utils.findRequiredViewAsType(source, R.id.etDevTypeNo, "field 'etDevTypeNo'", EditText.class);
    target.etDevOnlyNo = Utils.findRequiredViewAsType(source, R.id.etDevOnlyNo, "field 'etDevOnlyNo'", EditText.class);
    target.etDevName = Utils.findRequiredViewAsType(source, R.id.etDevName, "field 'etDevName'", EditText.class);
    target.tvDevTime = Utils.findRequiredViewAsType(source, R.id.tvDevTime, "field 'tvDevTime'", TextView.class);
    target.etFactory = Utils.findRequiredViewAsType(source, R.id.etFactory, "field 'etFactory'", EditText.class);
    // ivDevType is both a field and a click target, so it is found once, cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.ivDevType, "field 'ivDevType' and method 'onClick'");
    target.ivDevType = Utils.castView(view, R.id.ivDevType, "field 'ivDevType'", ImageView.class);
    viewDevType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    // The other four click views have no field in the activity and are kept only here.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDevTypeNo, "method 'onClick'");
    viewDevTypeNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTime, "method 'onClick'");
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLocation, "method 'onClick'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodePutDevInfoActivity target = this.target;
    // Throws on a second unbind, as the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevType = null;
    target.etDevTypeNo = null;
    target.etDevOnlyNo = null;
    target.etDevName = null;
    target.tvDevTime = null;
    target.etFactory = null;
    target.ivDevType = null;
    target.etAddress = null;

    // Each listener captured target, so detaching them drops the references to the activity that
    // this binding set up on the views.
    viewDevType.setOnClickListener(null);
    viewDevType = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewDevTypeNo.setOnClickListener(null);
    viewDevTypeNo = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
  }
}
