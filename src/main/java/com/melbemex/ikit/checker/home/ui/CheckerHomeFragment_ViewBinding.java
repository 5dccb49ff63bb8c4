/*
 * Connects CheckerHomeFragment to its inflated layout: the constructor looks up each annotated
 * view by id, stores it in the fragment's fields, and routes clicks from six views to the
 * fragment's single onClick. It keeps its own references to the clickable views so that unbind can
 * detach their listeners and clear every field. After one unbind, a second call fails.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CheckerHomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives views and clicks; unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private CheckerHomeFragment target;

    /**
     * Held only so unbind can remove this view's click listener; the same holds for the other view
     * fields below.
     */
    private View viewTvLoginOut;

    private View viewTvMore;

    private View viewRlStart;

    private View viewRlChangePhone;

    private View viewRlVersion;

    private View viewBtnCheck;

    public CheckerHomeFragment_ViewBinding(final CheckerHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field if the layout lacks the id
        // or the view has another type, so a layout change surfaces here when binding.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvCheckerNum = Utils.findRequiredViewAsType(source, R.id.tvCheckerNum, "field 'tvCheckerNum'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        // Each clickable view is looked up, remembered, and given ButterKnife's debouncing
        // listener, which suppresses rapid repeated clicks and forwards the click to onClick,
        // where the view id picks the branch.
        view = Utils.findRequiredView(source, R.id.tvLoginOut, "method 'onClick'");
        viewTvLoginOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMore, "method 'onClick'");
        viewTvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlStart, "method 'onClick'");
        viewRlStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlChangePhone, "method 'onClick'");
        viewRlChangePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlVersion, "method 'onClick'");
        viewRlVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCheck, "method 'onClick'");
        viewBtnCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CheckerHomeFragment target = this.target;
        // The first call cleared target, so a second call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view fields and the click listeners so views and fragment no
        // longer reference each other; after this the fragment's view fields are null until it is
        // bound again.
        target.rvData = null;
        target.tvUserName = null;
        target.tvCheckerNum = null;
        target.tvPerson = null;
        target.llEmpty = null;

        viewTvLoginOut.setOnClickListener(null);
        viewTvLoginOut = null;
        viewTvMore.setOnClickListener(null);
        viewTvMore = null;
        viewRlStart.setOnClickListener(null);
        viewRlStart = null;
        viewRlChangePhone.setOnClickListener(null);
        viewRlChangePhone = null;
        viewRlVersion.setOnClickListener(null);
        viewRlVersion = null;
        viewBtnCheck.setOnClickListener(null);
        viewBtnCheck = null;
    }
}
