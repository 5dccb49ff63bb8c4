/*
 * Wires the three views of CodeInstallChooseTypeFragment to their layout ids and sends clicks on
 * the submit button and the scan row to its onClick. The constructor looks each view up once and
 * keeps the two clickable ones, so that unbind can detach their listeners and null every field.
 */
package com.melbemex.ikit.coder.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CodeInstallChooseTypeFragment_ViewBinding implements Unbinder {
  private CodeInstallChooseTypeFragment target;

  private View viewBtnSubmit;

  private View viewLlScan;

  public CodeInstallChooseTypeFragment_ViewBinding(final CodeInstallChooseTypeFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // DebouncingOnClickListener drops any further click on views using it until the main thread
    // has handled the previous one, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llScan, "field 'llScan' and method 'onClick'");
    target.llScan = Utils.castView(view, R.id.llScan, "field 'llScan'", LinearLayout.class);
    viewLlScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CodeInstallChooseTypeFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.btnSubmit = null;
    target.llScan = null;

    // Removing the listeners stops the views from holding a reference back to the fragment.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewLlScan.setOnClickListener(null);
    viewLlScan = null;
  }
}
