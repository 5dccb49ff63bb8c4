/*
 * Supplies ViewPager2 with pages taken from a list of BaseFragment instances. Each position
 * returns the fragment at that index, and the page count is the list size. The list is stored as
 * passed in.
 */
package com.melbemex.ikit.coder.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melbemex.ikit.common.base.BaseFragment;

import java.util.List;

/**
 * 自定义fragment集合适配
 */
public class FragmentListAdapter extends FragmentStateAdapter {
    private List<BaseFragment> fragments;

    public FragmentListAdapter(FragmentActivity fragmentActivity, List<BaseFragment> attends) {
        super(fragmentActivity);
        this.fragments = attends;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero pages instead of throwing. ViewPager2 then never asks
        // createFragment for a position.
        if (null == fragments) {
            return 0;
        }
        return fragments.size();
    }

}
