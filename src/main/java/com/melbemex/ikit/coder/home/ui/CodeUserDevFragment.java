/*
 * Paged list of one company's devices of one type, refreshed by pull and extended by load-more.
 * init reads the fragment arguments, hands the ids to the presenter and starts the first load. The
 * presenter then calls back showDevices with each page, or onRefreshFinished when a load ends
 * without showing data. onResume picks up the host activity's search keyword and reloads only when
 * it changed. The devices list is shared with the adapter and indexed by the click handler.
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
import com.melbemex.ikit.coder.home.adapter.CodeDevListAdapter;
import com.melbemex.ikit.coder.home.model.CodeDevListModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.CodeUserDevPresenter;
import unnamed.CodeUserDevView;

/**
 * 用户设备列表
 */
public class CodeUserDevFragment extends BaseFragment<CodeUserDevPresenter> implements CodeUserDevView {
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;
    private CodeDevListAdapter adapter;
    /**
     * Shared with the adapter and read by row position in the click listener; it is only cleared
     * and appended, never replaced.
     */
    private List<CodeDevListModel> devices = new ArrayList<>();
    private String companyId;
    private String devTypeId;
    private String devTypeName;
    /**
     * The last keyword pushed to the presenter. It starts null, so the first onResume treats any
     * non-null activity keyword as a change and reloads.
     */
    private String keyword;

    /**
     * The adapter must exist before setListeners attaches its click handler. The ids go to the
     * presenter before loadData(true) requests the first page.
     */
    private void initArguments() {
        companyId = getArguments().getString("id");
        devTypeId = getArguments().getString("devTypeId");
        devTypeName = getArguments().getString("devTypeName");
        setVerticalList(rvData);
        setRefreshHeaderFooter(srlRefresh);
        adapter = new CodeDevListAdapter(devices, context);
        rvData.setAdapter(adapter);
        presenter.loadDevices(companyId, devTypeId);
        presenter.loadData(true);
    }

    private void setListeners() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                CodeDevListModel model = devices.get(position);
                CodeWatchDetailActivity.start(context, model, devTypeId, devTypeName, companyId);
            }
        });
        // true restarts from the first page and replaces the rows; false asks for the next page
        // and appends.
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadData(true);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_code_user_dev_list);
    }

    /**
     * The cast assumes the host is CodeDevListActivity. For example, if the user typed "A" there,
     * keyword goes from null to "A" and page one reloads; returning again with "A" unchanged does
     * nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        CodeDevListActivity activity = (CodeDevListActivity) getActivity();
        if (!activity.keyword.equals(keyword)) {
            keyword = activity.keyword;
            presenter.setKeyword(keyword);
            presenter.loadData(true);
        }
    }

    @Override
    public void init() {
        initArguments();
        setListeners();
    }

    /**
     * Forces a full reload from the first page, keeping the current keyword.
     */
    public void getAppResult() {
        presenter.loadData(true);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showDevices(List<CodeDevListModel> data, boolean isRefresh) {
        finishRefreshAndLoad(srlRefresh, data.size());
        if (isRefresh) {
            devices.clear();
        }
        devices.addAll(data);
        adapter.notifyDataSetChanged();
        setEmptyVisibility(devices, rvData);
    }

    /**
     * Stores the keyword without loading. Because the field now matches, a later onResume with the
     * same activity keyword will not reload, so the caller must trigger loadData itself.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        presenter.setKeyword(keyword);
    }

    @Override
    public CodeUserDevPresenter createPresenter() {
        return new CodeUserDevPresenter(this);
    }

    /**
     * 刷新完毕
     *
     * @param isRefresh 是否是刷新
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onRefreshFinished(boolean isRefresh) {
        finishRefresh(srlRefresh);
        if (isRefresh) {
            devices.clear();
            adapter.notifyDataSetChanged();
        }
        setEmptyVisibility(devices, rvData);
    }
}
