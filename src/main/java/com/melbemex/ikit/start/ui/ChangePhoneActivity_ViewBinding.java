/*
 * Attaches ChangePhoneActivity's four view fields to the layout by id. Submit clicks go to the
 * activity's onClick through a debouncing listener. unbind clears the fields and detaches that
 * listener, and may run only once.
 */
package com.melbemex.ikit.start.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
	private ChangePhoneActivity target;

	private View viewSubmit;

	public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
		this.target = target;

		View view;
		target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.etNewPhone, "field 'etNewPhone'", EditText.class);
		target.etOldPhone = Utils.findRequiredViewAsType(source, R.id.etOldPhone, "field 'etOldPhone'", EditText.class);
		target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
		target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
		// The submit button has no field on the activity, so viewSubmit is the only handle on it
		// and is kept so unbind can remove the click listener.
		view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
		viewSubmit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		ChangePhoneActivity target = this.target;
		// target is nulled on the first call, so a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etNewPhone = null;
		target.etOldPhone = null;
		target.etCode = null;
		target.tvGetCode = null;

		viewSubmit.setOnClickListener(null);
		viewSubmit = null;
	}
}
