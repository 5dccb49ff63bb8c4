/*
 * Shows the user's devices as a row of titles above a ViewPager2 that has one UserDevListFragment
 * per title, built from the list passed to start. Selection stays in step both ways. Tapping a
 * title highlights it and turns the pager, and turning the pager highlights the matching title
 * through selectItem. The choose flag on each UserDevTitleModel holds which title is highlighted.
 */
package com.melbemex.ikit.user.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.FragmentListAdapter;
import com.melbemex.ikit.user.home.adapter.UserDevTitleAdapter;
import com.melbemex.ikit.user.home.model.UserDevTitleModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.MyDevListPresenter;

public class UserMyDevListActivity extends BaseActivity<MyDevListPresenter> {

    @BindView(R.id.vpPager)
    ViewPager2 vpPager;
    @BindView(R.id.rvTitle)
    RecyclerView rvTitle;
    /**
     * fragments and devModels are filled from the same data list, so index i in one matches index
     * i in the other.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<UserDevTitleModel> devModels = new ArrayList<>();

    private void initData() {
        initTitleBar(getString(R.string.title_user_my_dev));
        Intent intent = getIntent();
        List<UserDevTitleModel> data = (ArrayList<UserDevTitleModel>) intent.getSerializableExtra("data");

        // A missing or empty list closes the activity. adapter then stays null, so initListeners
        // returns without attaching anything.
        if (data == null || data.size() <= 0) {
            finish();
            return;
        }

        int size = data.size();


        setListLayout(false, rvTitle);
        for (int i = 0; i < size; i++) {
            UserDevListFragment userDevListFragment = new UserDevListFragment();
            presenter.bindFragment(userDevListFragment, i, data.get(i));
            fragments.add(userDevListFragment);
        }
        // The first title starts out chosen, to match the pager's first page, 0.
        data.get(0).setChoose(true);

        FragmentListAdapter pagerAdapter = new FragmentListAdapter(this, fragments);
        this.vpPager.setAdapter(pagerAdapter);

        // devModels holds the same model objects as data, so the choose flag set above is visible
        // to the adapter.
        devModels.addAll(data);
        adapter = new UserDevTitleAdapter(devModels, context);
        rvTitle.setAdapter(adapter);
    }

    private UserDevTitleAdapter adapter;

    private void initListeners() {
        if (adapter == null) return;
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // After this, setCurrentItem fires onPageSelected, which calls selectItem again
                // with the same index. That repeat leaves the flags unchanged.
                selectItem(position);
                vpPager.setCurrentItem(position);
            }
        });

        vpPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectItem(position);
            }
        });
    }

    private void selectItem(int index) {
        // It clears the flag at the adapter's selected position, sets it at index, and refreshes
        // both rows. If they are the same row, for example 2 and 2, the row ends up chosen and is
        // refreshed twice.
        devModels.get(adapter.getSelectedPosition()).setChoose(false);
        devModels.get(index).setChoose(true);
        adapter.notifyItemChanged(adapter.getSelectedPosition());
        adapter.notifyItemChanged(index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_my_dev_list);
        initData();
        // Must run after initData, because it needs the adapter that initData creates.
        initListeners();
    }

    @Override
    public MyDevListPresenter createPresenter() {
        return new MyDevListPresenter(this);
    }


    public static void start(Context context, ArrayList<UserDevTitleModel> data) {
        Intent intent = new Intent(context, UserMyDevListActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
}
