/*
 * Connects the activity's view fields to the views of its layout and releases them again,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id inside the
 * given source view and assigns it to the matching field of the target. unbind sets those same
 * fields back to null. Binding needs a source that already contains the inflated layout, and
 * unbind can succeed only once per binding.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.ImageFixRecyclerView;

public class CheckerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards marks the bindings as released.
   */
  private CheckerOrderDetailActivity target;

  public CheckerOrderDetailActivity_ViewBinding(CheckerOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing id or a view of another type fails at once with an
    // exception naming that field instead of leaving the field null.
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvTitle'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvTitleOrder = Utils.findRequiredViewAsType(source, R.id.tvTitleOrder, "field 'tvTitleOrder'", TextView.class);
    target.tvTitleStore = Utils.findRequiredViewAsType(source, R.id.tvTitleStore, "field 'tvTitleStore'", TextView.class);
    target.tvTitleTick = Utils.findRequiredViewAsType(source, R.id.tvTitleTick, "field 'tvTitleTick'", TextView.class);
    target.tvTitleControl = Utils.findRequiredViewAsType(source, R.id.tvTitleControl, "field 'tvTitleControl'", TextView.class);
    target.tvTitleDetector = Utils.findRequiredViewAsType(source, R.id.tvTitleDetector, "field 'tvTitleDetector'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tvTitleOther, "field 'tvTitleOther'", TextView.class);
    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rvStore, "field 'rvStore'", ImageFixRecyclerView.class);
    target.rvTick = Utils.findRequiredViewAsType(source, R.id.rvTick, "field 'rvTick'", ImageFixRecyclerView.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.llControl, "field 'llControl'", LinearLayout.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", TextView.class);
    target.etDevNum = Utils.findRequiredViewAsType(source, R.id.etDevNum, "field 'etDevNum'", TextView.class);
    target.tvChooseStop = Utils.findRequiredViewAsType(source, R.id.tvChooseStop, "field 'tvChooseStop'", TextView.class);
    target.tvChooseTick = Utils.findRequiredViewAsType(source, R.id.tvChooseTick, "field 'tvChooseTick'", TextView.class);
    target.etSendUnit = Utils.findRequiredViewAsType(source, R.id.etSendUnit, "field 'etSendUnit'", TextView.class);
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.etContacts, "field 'etContacts'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", TextView.class);
    target.tvPersonAddress = Utils.findRequiredViewAsType(source, R.id.tvPersonAddress, "field 'tvPersonAddress'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckerOrderDetailActivity target = this.target;
    // A second unbind throws rather than doing nothing, because the target reference was already
    // dropped by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views, so those views are no
    // longer reachable through the activity once the hierarchy is discarded.
    target.rvTitle = null;
    target.scrollView = null;
    target.tvTitleOrder = null;
    target.tvTitleStore = null;
    target.tvTitleTick = null;
    target.tvTitleControl = null;
    target.tvTitleDetector = null;
    target.tvTitleOther = null;
    target.rvStore = null;
    target.rvTick = null;
    target.llControl = null;
    target.etMoney = null;
    target.etDevNum = null;
    target.tvChooseStop = null;
    target.tvChooseTick = null;
    target.etSendUnit = null;
    target.etContacts = null;
    target.etPhone = null;
    target.tvPersonAddress = null;
    target.tvArea = null;
    target.etContent = null;
  }
}
