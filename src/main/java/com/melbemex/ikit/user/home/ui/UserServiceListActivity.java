/*
 * Lists nearby repair points that the presenter parses, in a vertical RecyclerView. Tapping a row
 * opens UserServiceMapActivity for that point. Its phone button opens the dialer with the number
 * filled in, and ACTION_DIAL does not place the call itself. Both handlers look up a position in
 * the same services list the adapter shows.
 */
package com.melbemex.ikit.user.home.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.user.home.adapter.UserServiceAdapter;
import com.melbemex.ikit.user.home.model.UserServiceModel;

import java.util.List;

import unnamed.ServiceListPresenter;

public class UserServiceListActivity extends BaseActivity<ServiceListPresenter> {

    @BindView(R.id.rvData)
    RecyclerView rvData;

    private List<UserServiceModel> services;

    private UserServiceAdapter adapter;

    private void initData() {
        initTitleBar("附近维修点");
        setVerticalList(rvData);
        // The parsed list is returned directly and shared with the adapter, so click positions
        // index it.
        services = presenter.parseServices();
        adapter = new UserServiceAdapter(services, context);
        rvData.setAdapter(adapter);
    }

    private void initListeners() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                UserServiceModel model = services.get(position);
                UserServiceMapActivity.start(context, model);
            }
        });
        adapter.setOnPhoneClickListener(new UserServiceAdapter.OnPhoneClickListener() {
            @Override
            public void onPhoneClick(int position) {
                UserServiceModel model = services.get(position);
                Intent intentPhone = new Intent(Intent.ACTION_DIAL);
                // The number is prefixed with "tel:", for example tel:123456.
                intentPhone.setData(Uri.parse("tel:" + model.getPhone()));
                startActivity(intentPhone);
            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserServiceListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_service_list);
        initData();
        // Must follow initData, because it attaches listeners to the adapter created there.
        initListeners();
    }

    @Override
    public ServiceListPresenter createPresenter() {
        return new ServiceListPresenter(this);
    }
}
