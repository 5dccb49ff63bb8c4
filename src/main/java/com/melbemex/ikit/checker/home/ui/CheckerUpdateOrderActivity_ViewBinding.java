/*
 * Connects CheckerUpdateOrderActivity to the views of its layout. The constructor looks up each
 * required view by resource id and stores it in the activity's fields. It also routes clicks from
 * eight views to the activity's single onClick(View), which has to tell them apart by the view it
 * receives. Those eight clickable views are kept in this object's own fields so that unbind can
 * detach their listeners. The constructor runs once with the activity and the root view, and
 * unbind may follow at most once; it clears the activity's view fields and the listeners.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.UploadImageFixRecyclerView;

public class CheckerUpdateOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which is how a second unbind is detected.
     */
    private CheckerUpdateOrderActivity target;

    /**
     * References to the views that got a click listener, kept so unbind can remove each listener
     * even for views the activity has no field for.
     */
    private View viewChooseStop;
    private View viewChooseTick;
    private View viewPersonAddress;
    private View viewArea;
    private View viewAddControl;
    private View viewAddAloneDetector;
    private View viewChooseUnit;
    private View viewSubmit;

    /**
     * Every lookup here is required: ButterKnife's Utils throws an IllegalStateException naming
     * the quoted field or method when an id is missing from source, so the activity's layout must
     * contain all of these ids.
     */
    public CheckerUpdateOrderActivity_ViewBinding(final CheckerUpdateOrderActivity target, View source) {
        this.target = target;

        target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvTitle'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvTitleOrder = Utils.findRequiredViewAsType(source, R.id.tvTitleOrder, "field 'tvTitleOrder'", TextView.class);
        target.tvTitleStore = Utils.findRequiredViewAsType(source, R.id.tvTitleStore, "field 'tvTitleStore'", TextView.class);
        target.tvTitleTick = Utils.findRequiredViewAsType(source, R.id.tvTitleTick, "field 'tvTitleTick'", TextView.class);
        target.tvTitleControl = Utils.findRequiredViewAsType(source, R.id.tvTitleControl, "field 'tvTitleControl'", TextView.class);
        target.tvTitleDetector = Utils.findRequiredViewAsType(source, R.id.tvTitleDetector, "field 'tvTitleDetector'", TextView.class);
        target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tvTitleOther, "field 'tvTitleOther'", TextView.class);
        target.rvStore = Utils.findRequiredViewAsType(source, R.id.rvStore, "field 'rvStore'", UploadImageFixRecyclerView.class);
        target.rvTick = Utils.findRequiredViewAsType(source, R.id.rvTick, "field 'rvTick'", UploadImageFixRecyclerView.class);
        target.llControl = Utils.findRequiredViewAsType(source, R.id.llControl, "field 'llControl'", LinearLayout.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
        target.etDevNum = Utils.findRequiredViewAsType(source, R.id.etDevNum, "field 'etDevNum'", EditText.class);
        // Views that are both a field and a click source are found once as a plain View and then
        // cast, so the same instance gets the field and the listener; castView throws if the view
        // is not a TextView.
        View view = Utils.findRequiredView(source, R.id.tvChooseStop, "field 'tvChooseStop' and method 'onClick'");
        target.tvChooseStop = Utils.castView(view, R.id.tvChooseStop, "field 'tvChooseStop'", TextView.class);
        viewChooseStop = view;
        // DebouncingOnClickListener drops a click that arrives while another debounced click is
        // still pending in the same frame, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvChooseTick, "field 'tvChooseTick' and method 'onClick'");
        target.tvChooseTick = Utils.castView(view, R.id.tvChooseTick, "field 'tvChooseTick'", TextView.class);
        viewChooseTick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain input fields with no listener are only assigned, and unbind only nulls them.
        target.etSendUnit = Utils.findRequiredViewAsType(source, R.id.etSendUnit, "field 'etSendUnit'", EditText.class);
        target.etContacts = Utils.findRequiredViewAsType(source, R.id.etContacts, "field 'etContacts'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvPersonAddress, "field 'tvPersonAddress' and method 'onClick'");
        target.tvPersonAddress = Utils.castView(view, R.id.tvPersonAddress, "field 'tvPersonAddress'", TextView.class);
        viewPersonAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onClick'");
        target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
        viewArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        // The buttons from here on have no activity field; they exist only as click sources, so
        // this object's fields are the only references unbind can use to detach them.
        viewAddControl = Utils.findRequiredView(source, R.id.btnAddControl, "method 'onClick'");
        viewAddControl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewAddAloneDetector = Utils.findRequiredView(source, R.id.btnAddAloneDetector, "method 'onClick'");
        viewAddAloneDetector.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewChooseUnit = Utils.findRequiredView(source, R.id.ivChooseUnit, "method 'onClick'");
        viewChooseUnit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewSubmit = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must run after the constructor and only once; a second call finds target already null and
     * throws.
     */
    @Override
    public void unbind() {
        CheckerUpdateOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a failure partway through still counts the bindings as
        // released.
        this.target = null;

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

        // Each listener is detached before its reference is dropped, because the anonymous
        // listener holds the activity through the captured target.
        viewChooseStop.setOnClickListener(null);
        viewChooseStop = null;
        viewChooseTick.setOnClickListener(null);
        viewChooseTick = null;
        viewPersonAddress.setOnClickListener(null);
        viewPersonAddress = null;
        viewArea.setOnClickListener(null);
        viewArea = null;
        viewAddControl.setOnClickListener(null);
        viewAddControl = null;
        viewAddAloneDetector.setOnClickListener(null);
        viewAddAloneDetector = null;
        viewChooseUnit.setOnClickListener(null);
        viewChooseUnit = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
