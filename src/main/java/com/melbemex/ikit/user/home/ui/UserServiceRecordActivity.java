/*
 * Hosts the service record list by putting one UserServiceRecordFragment into a fragment list and
 * showing it in a ViewPager2 through FragmentListAdapter; start needs no extras.
 */
package com.melbemex.ikit.user.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.FragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ServiceRecordPresenter;

public class UserServiceRecordActivity extends BaseActivity {

    private List<BaseFragment> fragments = new ArrayList<>();

    @BindView(R.id.vpPager)
    ViewPager2 vpPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_service_record);
        initData();
    }

    @Override
    public ServiceRecordPresenter createPresenter() {
        // Returns null, so this screen has no presenter of its own; the list fragment creates and
        // drives its own presenter.
        return null;
    }

    private void initData() {
        initTitleBar("检定服务记录");
        UserServiceRecordFragment recordFragment = new UserServiceRecordFragment();
        // The list holds exactly one fragment, so the pager shows a single page.
        fragments.add(recordFragment);
        FragmentListAdapter adapter = new FragmentListAdapter(this, fragments);
        vpPager.setAdapter(adapter);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserServiceRecordActivity.class);
        context.startActivity(intent);
    }
}
