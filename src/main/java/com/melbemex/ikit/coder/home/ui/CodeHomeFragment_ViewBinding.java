/*
 * Binds the fragment's search field, list and refresh layout from its view, and routes taps on the
 * search button to onSearch; unbind undoes both.
 */
package com.melbemex.ikit.coder.home.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CodeHomeFragment_ViewBinding implements Unbinder {
    private CodeHomeFragment target;

    private View viewSearch;

    public CodeHomeFragment_ViewBinding(final CodeHomeFragment target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onSearch'");
        // The search button is kept only so that unbind can detach its click listener.
        viewSearch = view;
        // Further clicks are ignored until the main thread has moved past the first one, so a
        // double tap does not start two searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSearch(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CodeHomeFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.rvData = null;
        target.srlRefresh = null;

        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
