/*
 * Binds the list screen's search field, menu label, pager and title strip from the layout, and
 * routes search-button taps to onSearch. Unbind clears those fields and detaches that click
 * listener.
 */
package com.melbemex.ikit.coder.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;

public class CodeDevListActivity_ViewBinding implements Unbinder {
    private CodeDevListActivity target;

    private View viewSearch;

    public CodeDevListActivity_ViewBinding(final CodeDevListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or holds a different view type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'vpPager'", ViewPager2.class);
        target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvTitle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onSearch'");
        // The search button is kept only so that unbind can detach its listener.
        viewSearch = view;
        // The debouncing listener ignores further clicks until the main thread has moved past the
        // first one, so a double tap does not reload the page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSearch(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CodeDevListActivity target = this.target;
        // Calling unbind twice throws, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvMenu = null;
        target.vpPager = null;
        target.rvTitle = null;

        // Detaching the listener drops its captured reference to the activity, which the view
        // would otherwise keep reachable.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
