/*
 * Supplies a ViewPager2 with a fixed list of BaseFragment pages, hosted by either a parent
 * fragment or an activity. Each page position maps directly to the same index in the list, and a
 * null list yields zero pages.
 */
package com.melbemex.ikit.common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentStateAdapter {
    private List<? extends BaseFragment> fragments;

    public FragmentListAdapter(@NonNull Fragment f, List<? extends BaseFragment> fragments) {
        super(f);
        this.fragments = fragments;
    }

    public FragmentListAdapter(@NonNull FragmentActivity a, List<? extends BaseFragment> fragments) {
        super(a);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself instead of creating one, so the list must hold a
        // fragment for every position below getItemCount.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments==null?0:fragments.size();
    }
}
