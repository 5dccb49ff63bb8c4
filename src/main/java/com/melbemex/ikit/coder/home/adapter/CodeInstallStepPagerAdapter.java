/*
 * Feeds a ViewPager2 with one page per installation step. Each page's Fragment is taken from the
 * step model at that position. The page count is the size of the list held in steps, which is
 * stored as passed in.
 */
package com.melbemex.ikit.coder.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melbemex.ikit.coder.home.model.CodeInstallStepModel;

import java.util.List;

public class CodeInstallStepPagerAdapter extends FragmentStateAdapter {

    private List<CodeInstallStepModel> steps;

    public CodeInstallStepPagerAdapter(FragmentActivity fragmentActivity, List<CodeInstallStepModel> attends) {
        super(fragmentActivity);
        this.steps = attends;
    }

    @Override
    public Fragment createFragment(int position) {
        return steps.get(position).getFragment();
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

}
