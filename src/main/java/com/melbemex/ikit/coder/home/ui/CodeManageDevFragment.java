/*
 * Shows a paged list of devices of one type for one company, as one page of the device list pager.
 * The pager activity supplies company id, type id and type name as arguments; init passes the
 * first two to the presenter as the query and loads the first page. Pull-to-refresh reloads page
 * one and load-more asks for the next page. The presenter reports back through showDevList or
 * showLoading, which both edit the same items list the adapter holds. Tapping a row opens the
 * detector or controller detail screen, depending on the type id.
 */
package com.melbemex.ikit.coder.home.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.adapter.CodeManageDevListAdapter;
import com.melbemex.ikit.coder.home.model.CodeDevListModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.CodeDevListPresenter;
import unnamed.DevListView;

public class CodeManageDevFragment extends BaseFragment<CodeDevListPresenter> implements DevListView {

    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Shared with the adapter by reference, so every change here must be followed by a notify
     * call.
     */
    private List<CodeDevListModel> items = new ArrayList<>();
    private CodeManageDevListAdapter adapter;

    private String devTypeId;
    private String companyId;
    private String devTypeName;

    private void initData() {
        // Keys match setFragmentArgs in the pager activity; getArguments is null if the fragment
        // was created without them.
        companyId = getArguments().getString("id");
        devTypeId = getArguments().getString("devTypeId");
        devTypeName = getArguments().getString("devTypeName");
        setVerticalList(rvData);
        setRefreshHeaderFooter(srlRefresh);
        adapter = new CodeManageDevListAdapter(items, context, devTypeName);
        rvData.setAdapter(adapter);
        presenter.setQuery(companyId, devTypeId);
        presenter.loadDevList(true);
    }

    private void initListeners() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CodeDevListModel item = items.get(position);
                // devTypeId must be numeric or parseInt throws; type ids other than 10168 and
                // 10196 fall through the switch and the tap does nothing.
                switch (Integer.parseInt(devTypeId)) {
                    // 探测器详情
                    case 10168:
                        CodeManageDetectorDetailActivity.start(context, devTypeId, item.getDevice().getId(), devTypeName);
                        break;
                    // 控制器详情
                    case 10196:
                        CodeManageControlDetailActivity.start(context, devTypeId, item.getDevice().getId(), devTypeName);
                        break;
                }
            }
        });

        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false asks the presenter for the page after the ones already shown; true in
                // onRefresh starts again from the first page.
                presenter.loadDevList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadDevList(true);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_code_manage_dev_list);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void init() {
        initData();
        initListeners();
    }

    /**
     * Reloads from the first page; the pager activity calls this for the visible page on search
     * and on a matching activity result.
     */
    public void getAppResult() {
        presenter.loadDevList(true);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void showDevList(List<CodeDevListModel> items, boolean isRefresh) {
        // finishRefreshAndLoad receives the size of this page, not the total shown.
        finishRefreshAndLoad(srlRefresh, items.size());
        if (isRefresh) {
            this.items.clear();
        }
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
        setEmptyVisibility(this.items, rvData);
    }

    @Override
    public CodeDevListPresenter createPresenter() {
        return new CodeDevListPresenter(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showLoading(boolean isRefresh) {
        // Stops the refresh indicator; on a refresh the old rows are also cleared before the empty
        // state is updated.
        finishRefresh(srlRefresh);
        if (isRefresh) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
        setEmptyVisibility(items, rvData);
    }
}
