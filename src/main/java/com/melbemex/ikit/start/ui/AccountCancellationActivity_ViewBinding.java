/*
 * Connects AccountCancellationActivity's view fields and click handler to its inflated layout. The
 * constructor looks up each required view by id and assigns it. Clicks on the submit and clear
 * views go to the activity's onClick through debouncing listeners, which drop rapid repeat clicks.
 * unbind reverses all of this once.
 */
package com.melbemex.ikit.start.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class AccountCancellationActivity_ViewBinding implements Unbinder {
	private AccountCancellationActivity target;

	private View viewSubmit;

	private View viewClear;

	public AccountCancellationActivity_ViewBinding(final AccountCancellationActivity target, View source) {
		this.target = target;

		View view;
		target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
		target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
		target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
		// Submit is both a field and a click target, so the view is found once, cast to Button and
		// kept in viewSubmit so unbind can remove its listener.
		view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
		target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
		viewSubmit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The clear icon has no field on the activity, and viewClear exists only so unbind can
		// detach its listener.
		view = Utils.findRequiredView(source, R.id.ivClear, "method 'onClick'");
		viewClear = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		AccountCancellationActivity target = this.target;
		// A second unbind call fails here, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etPhone = null;
		target.etCode = null;
		target.tvGetCode = null;
		target.btnSubmit = null;

		viewSubmit.setOnClickListener(null);
		viewSubmit = null;
		viewClear.setOnClickListener(null);
		viewClear = null;
	}
}
