/*
 * Shows one device type's devices in a pull-to-refresh list inside a fragment. init reads the
 * device type and a title model from the arguments, configures the list and adapter, wires
 * listeners and asks the presenter for the first page. The presenter answers through showDevices
 * with the data and onRefreshComplete when a load ends, and both update the empty view from
 * devList. Tapping a row opens a detail screen chosen by that row's device type.
 */
package com.melbemex.ikit.user.home.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.user.home.adapter.UserDevListAdapter;
import com.melbemex.ikit.user.home.model.UserDevListModel;
import com.melbemex.ikit.user.home.model.UserDevTitleModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserDevListPresenter;
import unnamed.UserDevListView;

public class UserDevListFragment extends BaseFragment<UserDevListPresenter>
        implements UserDevListView {
    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rvData)
    RecyclerView rvData;

    /**
     * Shared with devAdapter; showDevices changes it in place and click positions index into it.
     */
    private List<UserDevListModel> devList = new ArrayList<>();
    /**
     * Read from the "type" argument (0 when absent) and used only by the adapter; the presenter
     * gets its type from the title model's id.
     */
    private int deviceType;
    private UserDevListAdapter devAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_user_dev_list);
    }


    @Override
    public void init() {
        Bundle arguments = getArguments();
        // Without arguments init stops here, so no adapter, listeners or load are set up.
        if (arguments == null) return;
        deviceType = arguments.getInt("type", 0);
        UserDevTitleModel model = (UserDevTitleModel)
                arguments.getSerializable("model");
        presenter.setDeviceType(model.getId());
        setEmptyTitle(getString(R.string.user_dev_list_empty));
        setVerticalList(new RecyclerView[]{rvData});
        setRefreshHeaderFooter(srlRefresh);
        // Only pull-to-refresh is active; the onLoadMore handler below is not triggered from the
        // UI.
        srlRefresh.setEnableLoadMore(false);
        devAdapter = new UserDevListAdapter(devList, context, deviceType);
        rvData.setAdapter(devAdapter);
        // Must come after the adapter is created, because the item listener is set on devAdapter.
        initListeners();
        // The first load uses refresh=true, so devList starts from this page alone.
        presenter.loadDevList(true);
    }

    private void initListeners() {
        devAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Devices with any type other than the three checked below do nothing when tapped.
                UserDevListModel appModel = devList.get(position);
                int type = appModel.getDeviceType();

                // 10168 and 10170 open the alarm detail, 10195 the steam meter page
                if (type == 10168 || type == 10170) {
                    UserAlarmDetailActivity.launch(context, appModel);
                } else if (type == 10195) {
                    UserSteamMeterActivity.start(context, appModel.getDeviceId(), appModel.getSerialno());
                }
            }
        });

        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshView) {
                presenter.loadDevList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshView) {
                presenter.loadDevList(true);
            }
        });
    }


    @Override
    public void onRefreshComplete() {
        // Ends the refresh with zero items and shows or hides the empty view from the list as it
        // stands.
        finishRefreshAndLoad(srlRefresh, 0);
        setEmptyVisibility(devList, rvData);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showDevices(List<UserDevListModel> devices, boolean refresh) {
        // The page size goes to the base helper that ends the refresh or load animation.
        finishRefreshAndLoad(srlRefresh, devices.size());
        // refresh=true replaces the list with the new page; false appends it after the devices
        // already shown.
        if (refresh) {
            this.devList.clear();
        }
        this.devList.addAll(devices);
        this.devAdapter.notifyDataSetChanged();
        setEmptyVisibility(this.devList, rvData);
    }


    @Override
    public UserDevListPresenter createPresenter() {
        return new UserDevListPresenter(this);
    }
}
