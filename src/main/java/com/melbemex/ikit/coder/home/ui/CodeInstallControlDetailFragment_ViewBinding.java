/*
 * Binds the thirteen views of CodeInstallControlDetailFragment to their layout ids and clears them
 * again on unbind. It attaches no click listeners, which is why the fragment wires its submit
 * button itself in init.
 */
package com.melbemex.ikit.coder.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.ImageFixRecyclerView;

public class CodeInstallControlDetailFragment_ViewBinding implements Unbinder {
  private CodeInstallControlDetailFragment target;

  public CodeInstallControlDetailFragment_ViewBinding(CodeInstallControlDetailFragment target,
      View source) {
    // Each lookup throws if the id is missing from the inflated layout or if the view is not of
    // the given class; the quoted field name goes into that error message.
    this.target = target;

    target.tvDevCode = Utils.findRequiredViewAsType(source, R.id.tvDevCode, "field 'tvDevCode'", TextView.class);
    target.tvDevModel = Utils.findRequiredViewAsType(source, R.id.tvDevModel, "field 'tvDevModel'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tvFactory, "field 'tvFactory'", TextView.class);
    target.tvDevNo = Utils.findRequiredViewAsType(source, R.id.tvDevNo, "field 'tvDevNo'", TextView.class);
    target.tvServiceId = Utils.findRequiredViewAsType(source, R.id.tvServiceId, "field 'tvServiceId'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvInstallTime = Utils.findRequiredViewAsType(source, R.id.tvInstallTime, "field 'tvInstallTime'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tvUserAddress, "field 'tvUserAddress'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", ImageFixRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Unbind may run only once per binding; a second call finds target null and throws
    // IllegalStateException.
    CodeInstallControlDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment outlive its views without holding them; no bound field
    // may be used after this point, for example by submitDevice hiding btnSubmit.
    target.tvDevCode = null;
    target.tvDevModel = null;
    target.tvFactory = null;
    target.tvDevNo = null;
    target.tvServiceId = null;
    target.tvAddress = null;
    target.tvLocation = null;
    target.tvInstallTime = null;
    target.tvCompanyName = null;
    target.tvUserAddress = null;
    target.tvUserPhone = null;
    target.btnSubmit = null;
    target.rvImage = null;
  }
}
