/*
 * Shows a list of orders the user can pick one from, then opens the record screen for the picked
 * order or a create-order screen from the title menu. The presenter loads or searches orders and
 * calls back into showOrders, refreshOrders or showSearchResult. Each callback edits the shared
 * orderList in place and then notifies the adapter. Pull-to-refresh, the keyboard search key, the
 * search button and a matching activity result all reload from the first page. Typing runs a
 * keyword search, and answers for text that has since changed are dropped.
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
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.adapter.CheckerChooseOrderAdapter;
import com.melbemex.ikit.checker.home.model.CheckerOrderModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.CheckerChooseOrderPresenter;
import unnamed.CheckerChooseOrderView;
import unnamed.SimpleTextWatcher;

public class CheckerChooseOrderActivity extends BaseActivity<CheckerChooseOrderPresenter> implements CheckerChooseOrderView, View.OnClickListener {

    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    /**
     * Created once in initViews and handed to the adapter; callbacks clear and append to it
     * instead of reassigning it, so the adapter and the click handlers index the same rows.
     */
    private List<CheckerOrderModel> orderList;
    private CheckerChooseOrderAdapter adapter;

    private void initViews() {
        initTitleBar(getString(R.string.title_checker_orderlist));
        setRefreshHeaderFooter(srlRefresh);
        setVerticalList(rvData);
        setEmptyTitle(getString(R.string.public_list_empty));
        setMenuButton(getString(R.string.title_checker_choose_order),this);
        orderList = new ArrayList<>();
        adapter = new CheckerChooseOrderAdapter(orderList, context);
        rvData.setAdapter(adapter);
        // Load-more starts disabled, so only pull-to-refresh drives loading from the gesture
        // listener until something enables it again.
        srlRefresh.setEnableLoadMore(false);

        // The first load passes isRefresh true, so showOrders clears the list and selection before
        // adding rows.
        presenter.loadOrders(true);
    }

    private void initListeners() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Single selection: only one row carries the choose flag, and the adapter's
                // selected position names that row or is negative when none is picked.
                CheckerOrderModel model = orderList.get(position);
                int preIndex = adapter.getSelectedPosition();
                // Tapping the row already selected toggles its flag off and on; when it goes off
                // the adapter selection is cleared, so onChoose then rejects the press until
                // another row is tapped.
                if (preIndex == position) {
                    model.setChoose(!model.isChoose());
                    adapter.notifyItemChanged(position);
                    if (!model.isChoose()) {
                        adapter.clearSelection();
                    }
                } else {
                    // A negative previous index means nothing was picked, so there is no old row
                    // to unflag and only the new row is flagged and redrawn.
                    if (preIndex >= 0) {
                        CheckerOrderModel preModel = orderList.get(preIndex);
                        preModel.setChoose(false);
                        adapter.notifyItemChanged(preIndex);
                    }
                    CheckerOrderModel newChoose = orderList.get(position);
                    newChoose.setChoose(true);
                    adapter.notifyItemChanged(position);
                }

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
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String keyWord = editable.toString();
                presenter.setSearchText(keyWord);
                presenter.searchOrders(keyWord, true);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard search key and the search button reload through loadOrders rather
                // than searchOrders, leaving any keyword to what setSearchText already stored in
                // the presenter.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.loadOrders(true);
                    return true;
                }
                return false;
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadOrders(true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checker_choose_order);
        initViews();
        initListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only for request code 123 with result code 111 and a non-null data
        // intent; any other result leaves it unchanged.
        if(requestCode == 123 && resultCode == 111){
            if(data!=null){
                presenter.loadOrders(true);
            }
        }
    }

    @Override
    public CheckerChooseOrderPresenter createPresenter() {
        return new CheckerChooseOrderPresenter(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CheckerChooseOrderActivity.class));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showOrders(List<CheckerOrderModel> list, boolean isRefresh) {
        // On a refresh the list and selection are emptied first; otherwise the new page is
        // appended after the rows already shown.
        finishRefresh(srlRefresh);
        if(isRefresh){
            orderList.clear();
            // The selection is cleared along with the rows so an old index cannot point at a
            // different order in the new data.
            adapter.clearSelection();
        }
        orderList.addAll(list);
        adapter.notifyDataSetChanged();
        setEmptyVisibility(orderList, rvData);
    }

    @OnClick(R.id.btnChoose)
    void onChoose(View view) {
        // A negative selected position means no row is picked, so a toast is shown and nothing
        // opens.
        if (adapter.getSelectedPosition() < 0) {
            showToastMessage(getString(R.string.error_chooseorder));
            return;
        }

        CheckerOrderModel model = orderList.get(adapter.getSelectedPosition());

        // The chosen order's entrust number, id and entrust unit are passed to the record screen.
        CheckerAddRecordActivity.start(context, model.getEntrustNum(), model.getId(), model.getEntrustUnit());
    }

    @Override
    public void onClick(View view) {
        // Handles the title menu button, which initViews registered with this activity as its
        // click listener.
        CheckCreateOrderActivity.start(context);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void refreshOrders(boolean isRefresh) {
        finishRefresh(srlRefresh);
        if(isRefresh)  {
            orderList.clear();
            adapter.clearSelection();
        }
        // Unlike showOrders, no rows are added; a refresh leaves the list empty and a non-refresh
        // just redraws what is already there.
        adapter.notifyDataSetChanged();
        setEmptyVisibility(orderList,rvData);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showSearchResult(String searchKey, List<CheckerOrderModel> searchResultList, boolean isRefresh) {
        String currentKey = etSearch.getText().toString();
        //防止旧的数据，更新搜索接口
        if (!currentKey.equals(searchKey)) {
            return;
        }

        // This is reached only for the answer matching the current text, so stale answers neither
        // finish the refresh indicator nor touch the list.
        finishRefreshAndLoad(srlRefresh, searchResultList.size());
        if (isRefresh) {
            orderList.clear();
            adapter.clearSelection();
        }
        orderList.addAll(searchResultList);
        adapter.notifyDataSetChanged();

        setEmptyVisibility(orderList, rvData);
    }
}
