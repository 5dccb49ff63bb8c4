/*
 * Feeds a ViewPager2 from a list of fragments that already exist, returning the same instance for
 * each position instead of creating a new one. The page count is always the current size of that
 * list.
 */
package com.melbemex.ikit.checker.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melbemex.ikit.common.base.BaseFragment;

import java.util.List;

/**
 * 检定界面的页面的适配器
 */
public class CheckerPageAdapter extends FragmentStateAdapter {

    /**
     * This is the caller's own list, kept by reference, so adding to or removing from it later
     * changes the page count the pager sees.
     */
    private List<BaseFragment> fragments;

    public CheckerPageAdapter(FragmentActivity fragmentActivity, List<BaseFragment> fragments) {
        super(fragmentActivity);
        this.fragments=fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // The position must be below fragments.size(), or List.get throws.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
