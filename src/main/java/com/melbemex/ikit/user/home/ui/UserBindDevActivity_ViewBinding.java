/*
 * Butter Knife binding for UserBindDevActivity. The constructor assigns the two input fields by id
 * and sends clicks on the three controls to the activity's onClick through debouncing listeners.
 * unbind nulls the fields, detaches all three listeners and throws IllegalStateException on a
 * second call.
 */
package com.melbemex.ikit.user.home.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class UserBindDevActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings are already gone.
     */
    private UserBindDevActivity target;

    /**
     * Kept only so unbind can remove their listeners.
     */
    private View ivOpenNoView;
    private View ivOpenElectricView;
    private View btnBindView;

    public UserBindDevActivity_ViewBinding(final UserBindDevActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted description if the id is missing or the view is not an EditText.
        target.etWaring = Utils.findRequiredViewAsType(source, R.id.etWaring, "field 'etWaring'", EditText.class);
        target.etElectric = Utils.findRequiredViewAsType(source, R.id.etElectric, "field 'etElectric'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivOpenNo, "method 'onClick'");
        ivOpenNoView = view;
        // Debouncing ignores clicks until the main thread has handled the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivOpenElectric, "method 'onClick'");
        ivOpenElectricView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBind, "method 'onClick'");
        btnBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before the field is nulled, so the fields below can still be cleared.
        UserBindDevActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etWaring = null;
        target.etElectric = null;

        ivOpenNoView.setOnClickListener(null);
        ivOpenNoView = null;
        ivOpenElectricView.setOnClickListener(null);
        ivOpenElectricView = null;
        btnBindView.setOnClickListener(null);
        btnBindView = null;
    }
}
