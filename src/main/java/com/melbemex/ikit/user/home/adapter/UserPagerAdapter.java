/*
 * Supplies a ViewPager2 with pages taken from a list of fragments that it holds by reference. The
 * page count follows the list size, and position n shows the fragment at index n.
 */
package com.melbemex.ikit.user.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melbemex.ikit.common.base.BaseFragment;

import java.util.List;

public class UserPagerAdapter extends FragmentStateAdapter {

    private List<BaseFragment> fragments;

    public UserPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<BaseFragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the held instance itself, so position must be below getItemCount.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages instead of failing.
        return fragments == null ? 0 : fragments.size();
    }
}
