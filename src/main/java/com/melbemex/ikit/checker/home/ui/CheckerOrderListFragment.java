/*
 * Lists orders in pages with pull-to-refresh and load-more, filtered by a state taken from the
 * "position" argument and by a keyword. init sets up the list, applies the filter, builds the
 * adapter, wires the listeners and starts the first refresh. The presenter replies through
 * showOrders or showNoData. Tapping an order opens either the detail or the update screen, and any
 * result that comes back reloads the first page.
 */
package com.melbemex.ikit.checker.home.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.adapter.CheckerOrderListAdapter;
import com.melbemex.ikit.checker.home.model.CheckerOrderListModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.CheckerOrderListPresenter;
import unnamed.CheckerOrderListView;

public class CheckerOrderListFragment extends BaseFragment<CheckerOrderListPresenter> implements CheckerOrderListView {

    /**
     * Read from the "position" argument and also given to the adapter; 0 opens the detail screen
     * on tap, and any other value opens the update screen.
     */
    private int listType;
    private CheckerOrderListAdapter orderAdapter;
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter notified, never
     * reassigned.
     */
    private List<CheckerOrderListModel> orders = new ArrayList<>();
    private String keyword = "";

    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rvData)
    RecyclerView rvData;

    /**
     * Uses orderAdapter, so init calls this only after building the adapter.
     */
    private void getAppResult() {
        orderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                if (listType == 0)
                    intent = new Intent(getActivity(), CheckerOrderDetailActivity.class);
                else
                    intent = new Intent(getActivity(), CheckerUpdateOrderActivity.class);
                // The id travels as text under "id", the extra the detail screen reads in
                // initViews.
                intent.putExtra("id", orders.get(position).getId().toString());
                activityResultLauncher.launch(intent);
            }
        });
        // 刷新监听
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false asks for the next page to append, while onRefresh passes true so that
                // showOrders clears the list first.
                presenter.loadOrders(keyword, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadOrders(keyword, true);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_checker_order_record_list);
    }

    @Override
    public void init() {
        setVerticalList(rvData);
        setRefreshHeaderFooter(srlRefresh);

        if (getArguments() != null) {
            // Without arguments, listType stays 0 and no state filter is set.
            listType = getArguments().getInt("position");
            presenter.setStateFilter(listType);
        }

        orderAdapter = new CheckerOrderListAdapter(orders, context, listType);
        rvData.setAdapter(orderAdapter);
        getAppResult();
        presenter.loadOrders(keyword, true);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void showOrders(List<CheckerOrderListModel> models, boolean isRefresh) {
        // Receives the page size before the list changes; an empty page passes 0.
        finishRefreshAndLoad(srlRefresh, models.size());
        if (isRefresh)
            orders.clear();
        orders.addAll(models);
        orderAdapter.notifyDataSetChanged();
        setEmptyVisibility(orders, rvData);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void showNoData() {
        // Skips all updates once the host activity is gone or closing.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        showToast("未查询到数据");
        orders.clear();
        orderAdapter.notifyDataSetChanged();
        finishRefreshAndLoad(srlRefresh, 0);
        setEmptyVisibility(orders, rvData);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Before the fragment is attached, the keyword is only stored, and the first load in init
        // uses it.
        if (isAdded() && presenter != null)
            presenter.loadOrders(keyword, true);
    }

    @Override
    public CheckerOrderListPresenter createPresenter() {
        return new CheckerOrderListPresenter(this);
    }

    @Override
    public void onChildResult(int resultCode, Intent result) {
        // Any returning result, such as code 2 from the detail screen's back press, reloads from
        // the first page with the current keyword.
        super.onChildResult(resultCode, result);
        presenter.loadOrders(keyword, true);
    }
}
