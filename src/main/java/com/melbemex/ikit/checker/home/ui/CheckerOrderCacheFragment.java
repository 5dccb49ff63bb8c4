/*
 * Shows locally cached orders in a pull-to-refresh list filtered by keyWord. Every load goes
 * through presenter.loadOrders with refresh set to true. onOrdersLoaded then replaces orderList
 * and redraws. Keyword changes, pull refreshes, deletions and non-null child results all trigger
 * this same reload. A tap opens CheckerOrderNewActivity with the tapped order, and a long press
 * asks for confirmation before the presenter deletes the order.
 */
package com.melbemex.ikit.checker.home.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.adapter.CheckerOrderCacheAdapter;
import com.melbemex.ikit.checker.home.model.CheckerOrderBean;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.CheckerOrderCachePresenter;
import unnamed.CheckerOrderCallback;

public class CheckerOrderCacheFragment extends BaseFragment<CheckerOrderCachePresenter> implements CheckerOrderCallback {
    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    /**
     * 缓存数据列表
     */
    private List<CheckerOrderBean> orderList = new ArrayList<>();
    /**
     * 适配器
     */
    private CheckerOrderCacheAdapter orderAdapter;
    /**
     * 关键字
     */
    private String keyWord = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_checker_order_chache);
    }

    @Override
    public void init() {
        // The adapter must exist before getAppResult runs, because that method registers its
        // listeners on orderAdapter.
        setVerticalList(new RecyclerView[]{rvData});
        setRefreshHeaderFooter(srlRefresh);
        orderAdapter = new CheckerOrderCacheAdapter(orderList, context);
        rvData.setAdapter(orderAdapter);
        getAppResult();
        presenter.loadOrders(keyWord, true);
    }

    @Override
    public void onChildResult(int requestCode, Intent data) {
        super.onChildResult(requestCode, data);
        if (data == null) {
            return;
        }
        presenter.loadOrders(keyWord, true);
    }

    private void getAppResult() {
        orderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped order is sent as an extra, and the screen is started through
                // activityResultLauncher so that a result can come back to this fragment.
                CheckerOrderBean model = orderList.get(position);
                Intent intent = new Intent(context, CheckerOrderNewActivity.class);
                intent.putExtra("model", model);
                activityResultLauncher.launch(intent);
            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadOrders(keyWord, true);
            }
        });
        orderAdapter.setOnItemLongClickListener(new CheckerOrderCacheAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                presenter.showDeleteDialog(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick(View v, Dialog dialog) {
                        dialog.dismiss();
                        // position is the long-pressed row. The order is read from orderList only
                        // when the user confirms, then it is deleted and the list is reloaded.
                        CheckerOrderBean model = orderList.get(position);
                        presenter.deleteOrder(model);
                        presenter.loadOrders(keyWord, true);
                    }
                });
            }
        });
    }

    public void setKeyword(String keyword) {
        // Stores the keyword for later refreshes and reloads with it immediately.
        keyWord = keyword;
        presenter.loadOrders(keyWord, true);
    }

    @Override
    public CheckerOrderCachePresenter createPresenter() {
        return new CheckerOrderCachePresenter(this);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onOrdersLoaded(List<CheckerOrderBean> list, boolean isRefresh) {
        // The returned count is passed so the refresh layout can finish its refresh. On a refresh
        // the old rows are cleared before adding, so a reload does not duplicate them, and the
        // empty view then follows the resulting list.
        finishRefreshAndLoad(srlRefresh, list.size());
        if (isRefresh) {
            orderList.clear();
        }
        orderList.addAll(list);
        orderAdapter.notifyDataSetChanged();
        setEmptyVisibility(orderList, rvData);
    }
}
