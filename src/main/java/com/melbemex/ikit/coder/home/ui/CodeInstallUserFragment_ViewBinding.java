/*
 * Connects CodeInstallUserFragment to its inflated layout. The constructor looks up each view by
 * id, casts it into the fragment's field and, for seven of them, attaches a listener that forwards
 * to the fragment's onClick. unbind reverses this by clearing the fragment's eight view fields and
 * detaching and dropping the seven listeners, and it may run only once per binding.
 */
package com.melbemex.ikit.coder.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CodeInstallUserFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CodeInstallUserFragment target;

  /**
   * Views kept only so unbind can remove their listeners; ivUserName, ivAddress and ivMore have no
   * field in the fragment.
   */
  private View etUserNameView;

  private View tvAddressView;

  private View tvNoInfoView;

  private View btnSubmitView;

  private View ivUserNameView;

  private View ivAddressView;

  private View ivMoreView;

  public CodeInstallUserFragment_ViewBinding(final CodeInstallUserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so a layout without one of these
    // views fails at bind time rather than later on a null field; the quoted text goes into that
    // error.
    view = Utils.findRequiredView(source, R.id.etUserName, "field 'etUserName' and method 'onClick'");
    target.etUserName = Utils.castView(view, R.id.etUserName, "field 'etUserName'", TextView.class);
    etUserNameView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the main
    // thread, so a fast double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etContacts and etPhone get no listener because they are not in the fragment's @OnClick list.
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.etContacts, "field 'etContacts'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNoInfo, "field 'tvNoInfo' and method 'onClick'");
    target.tvNoInfo = Utils.castView(view, R.id.tvNoInfo, "field 'tvNoInfo'", TextView.class);
    tvNoInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
    // These ids have a listener but no field; the single onClick switch tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ivUserName, "method 'onClick'");
    ivUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddress, "method 'onClick'");
    ivAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeInstallUserFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer references these views.
    target.etUserName = null;
    target.etContacts = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.llDetail = null;
    target.tvNoInfo = null;
    target.btnSubmit = null;
    target.llUser = null;

    // Listeners are removed before the references are dropped, because a view that outlives this
    // binding would otherwise still call onClick on the fragment.
    etUserNameView.setOnClickListener(null);
    etUserNameView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvNoInfoView.setOnClickListener(null);
    tvNoInfoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivUserNameView.setOnClickListener(null);
    ivUserNameView = null;
    ivAddressView.setOnClickListener(null);
    ivAddressView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
