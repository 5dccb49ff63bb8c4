/*
 * Shows service records in a pull-to-refresh list backed by ServiceRecordPresenter. init sets up
 * the list and refresh layout, builds the adapter over the shared records list, wires the
 * listeners and asks for the first page with refresh set to true. The presenter answers through
 * showRecords, which replaces or extends records and redraws, or through showLoading, which only
 * ends the refresh state and updates the empty view.
 */
package com.melbemex.ikit.user.home.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.user.home.adapter.UserServiceRecordAdapter;
import com.melbemex.ikit.user.home.model.ServiceRecordModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ServiceRecordPresenter;
import unnamed.ServiceRecordView;

public class UserServiceRecordFragment extends BaseFragment<ServiceRecordPresenter> implements ServiceRecordView {

    /**
     * Shared with the adapter; it is changed in place and the adapter is told to redraw, never
     * replaced.
     */
    private List<ServiceRecordModel> records = new ArrayList<>();
    private UserServiceRecordAdapter adapter;
    private int recordType;

    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rvData)
    RecyclerView rvData;

    private void getAppResult() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ServiceRecordModel model = records.get(position);
            }
        });

        // onLoadMore asks the presenter for loadRecords(false), and onRefresh for loadRecords(true).
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadRecords(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadRecords(true);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_user_service_record);
    }

    @Override
    public void init() {
        setEmptyTitle(getString(R.string.user_service_record_empty));
        setVerticalList(rvData);
        setRefreshHeaderFooter(srlRefresh);
        // Load-more is switched off here, so only pull-to-refresh is left enabled by this code.
        srlRefresh.setEnableLoadMore(false);
        adapter = new UserServiceRecordAdapter(records, context, recordType);
        rvData.setAdapter(adapter);
        // getAppResult sets a listener on the adapter, so it must run after the adapter is
        // created.
        getAppResult();
        presenter.loadRecords(true);
    }

    @Override
    public ServiceRecordPresenter createPresenter() {
        return new ServiceRecordPresenter(this);
    }

    @Override
    public void showLoading(boolean show) {
        // The show flag is not consulted: every call ends the refresh with a count of 0, then
        // shows or hides the empty view from the current records.
        finishRefreshAndLoad(srlRefresh, 0);
        setEmptyVisibility(records, rvData);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showRecords(List<ServiceRecordModel> serviceRecordModels, boolean refresh) {
        finishRefreshAndLoad(srlRefresh, serviceRecordModels.size());
        // With refresh true the old rows are discarded first; with false the page is appended.
        // With 10 rows shown, a page of 5 gives 15 rows after a load-more and 5 after a refresh.
        if (refresh) {
            records.clear();
        }
        records.addAll(serviceRecordModels);
        adapter.notifyDataSetChanged();
        setEmptyVisibility(records, rvData);
    }
}
