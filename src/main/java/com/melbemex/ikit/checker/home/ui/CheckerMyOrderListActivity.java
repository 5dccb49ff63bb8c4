/*
 * Shows the checker's own orders in a pull-to-refresh list with a search box. Opening the screen,
 * pulling down, pressing the keyboard search key or tapping the search label each ask the
 * presenter for a fresh load. Each text edit instead calls the presenter's search with the current
 * text. Results come back through showOrderList or finishLoad, which rewrite orderList in place
 * and notify the adapter. Tapping a row opens that order's record list.
 */
package com.melbemex.ikit.checker.home.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.adapter.CheckerMyOrderAdapter;
import com.melbemex.ikit.checker.home.model.CheckerOrderModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.CheckerMyOrderPresenter;
import unnamed.CheckerMyOrderView;
import unnamed.SimpleTextWatcher;

public class CheckerMyOrderListActivity extends BaseActivity<CheckerMyOrderPresenter> implements CheckerMyOrderView {
    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.rvData)
    RecyclerView rvData;

    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.tvSearch)
    TextView tvSearch;

    private CheckerMyOrderAdapter adapter;
    /**
     * Backing list for the adapter. It is assigned once in initView and afterwards only changed in
     * place with clear and addAll, so item-click positions keep matching the displayed rows.
     */
    private List<CheckerOrderModel> orderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checker_my_order_list);

        // initView must run first because it creates the adapter that bindListeners attaches the
        // click listener to; in the other order setOnItemClickListener would hit a null adapter.
        initView();
        bindListeners();
    }

    private void initView() {
        initTitleBar(getString(R.string.title_checker_myorderlist));
        setRefreshHeaderFooter(srlRefresh);
        setVerticalList(new RecyclerView[]{rvData});
        setEmptyTitle(getString(R.string.public_list_empty));
        // Load-more starts disabled, so the onLoadMore callback below stays idle unless something
        // turns it back on.
        srlRefresh.setEnableLoadMore(false);

        orderList = new ArrayList<>();
        adapter = new CheckerMyOrderAdapter(orderList, context);
        rvData.setAdapter(adapter);

        // The first load passes true, so its result replaces the list instead of appending to it.
        presenter.loadOrders(true);
    }

    private void bindListeners() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes orderList directly, the same list the adapter was built on.
                CheckerOrderModel checkerOrderModel = orderList.get(position);
                CheckerRecordListActivity.start(context, String.valueOf(checkerOrderModel.getId()), checkerOrderModel.getEntrustNum());
            }
        });

        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadOrders(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadOrders(true);
            }
        });

        etSearch.addTextChangedListener(new SimpleTextWatcher(etSearch) {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including one that leaves an empty string, runs a presenter search
                // with the full current text.
                super.afterTextChanged(s);
                String keyword = s.toString();
                presenter.searchOrders(keyword);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the EditText's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.loadOrders(true);
                    return true;
                }
                return false;
            }
        });


        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadOrders(true);
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CheckerMyOrderListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public CheckerMyOrderPresenter createPresenter() {
        return new CheckerMyOrderPresenter(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showOrderList(List<CheckerOrderModel> list, boolean isRefresh) {
        // The indicators are closed using the page size before the rows change.
        finishRefreshAndLoad(srlRefresh, list.size());
        // Example: a refresh returning 3 orders leaves exactly those 3; a later call with
        // isRefresh false and 2 orders appends them for 5 rows.
        if (isRefresh) {
            orderList.clear();
        }
        orderList.addAll(list);
        adapter.notifyDataSetChanged();

        // Checked after the merge, so the empty view reflects the whole list and not just this
        // page.
        setEmptyVisibility(orderList, rvData);
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void finishLoad(boolean isRefresh) {
        finishRefresh(srlRefresh);

        // Only the refresh indicator is closed here. On a refresh the old rows are dropped, while
        // a non-refresh call keeps them.
        if (isRefresh) {
            orderList.clear();
        }
        adapter.notifyDataSetChanged();
    }

}
