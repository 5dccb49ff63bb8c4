/*
 * Lets the user search for a unit and returns the chosen one to the screen that opened it. The
 * presenter holds the keyword, which is updated on every text change. A search runs only when the
 * keyboard's search action, the menu button or a pull-to-refresh calls loadUnits, and results come
 * back through showUnits or showEmpty. Tapping a row puts that unit in the result Intent under
 * "model" with RESULT_OK and finishes, so callers should open this screen through start.
 */
package com.melbemex.ikit.checker.home.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.melbemex.ikit.checker.home.adapter.CheckerUnitAdapter;
import com.melbemex.ikit.checker.home.model.CheckerSearchUnitModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.CheckerSearchUnitPresenter;
import unnamed.CheckerSearchUnitView;
import unnamed.SimpleTextWatcher;

public class CheckerSearchUnitActivity extends BaseActivity<CheckerSearchUnitPresenter> implements CheckerSearchUnitView {
    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvMenu)
    TextView tvMenu;

    private CheckerUnitAdapter adapter;
    /**
     * Mutated in place by showUnits and indexed by adapter position on item click, so its order
     * must match the rows shown.
     */
    private List<CheckerSearchUnitModel> units = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checker_search_unit);
        initViews();
        initListeners();
    }

    @Override
    public CheckerSearchUnitPresenter createPresenter() {
        return new CheckerSearchUnitPresenter(this);
    }

    private void initViews() {
        initDefaultTitleBar();
        setEmptyTitle(getString(R.string.public_empty_query));
        setVerticalList(rvData);
        setRefreshHeaderFooter(srlRefresh);
        // Load-more is switched off, so the onLoadMore branch below, loadUnits(false), is
        // reachable only if it is re-enabled.
        srlRefresh.setEnableLoadMore(false);

        adapter = new CheckerUnitAdapter(units, context);
        rvData.setAdapter(adapter);
        // 获取数据
        presenter.loadUnits(true);
    }

    private void initListeners() {
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadUnits(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadUnits(false);
            }
        });
        etSearch.addTextChangedListener(new SimpleTextWatcher(etSearch) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Only stores the keyword; typing alone never starts a query.
                presenter.setKeyword(s.toString());
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only the search action and returns false for any other action, so
                // default editor handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.loadUnits(true);
                    return true;
                }
                return false;
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CheckerSearchUnitModel model = units.get(position);
                Intent intent = new Intent();
                // putExtra compiles only for a Serializable or Parcelable model, which is how the
                // unit travels back to the caller.
                intent.putExtra("model", model);
                // The result answers request code 123, which start uses.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadUnits(true);
            }
        });
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void showUnits(List<CheckerSearchUnitModel> list, boolean isRefresh) {
        // Called before the list changes, with the number of units in this page.
        finishRefreshAndLoad(srlRefresh, list.size());
        // A refresh replaces the list and a load-more appends; for example, 20 units followed by 5
        // more gives 25 rows.
        if (isRefresh) {
            units.clear();
        }
        units.addAll(list);
        adapter.notifyDataSetChanged();
        setEmptyVisibility(units, rvData);
    }

    @Override
    public void showEmpty() {
        // Units from an earlier search are left in place, so the empty state is judged on whatever
        // units remain.
        finishRefreshAndLoad(srlRefresh, 0);
        setEmptyVisibility(units, rvData);
    }

    /**
     * Takes an Activity because the result is requested with startActivityForResult under code
     * 123.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, CheckerSearchUnitActivity.class);
        context.startActivityForResult(intent, 123);
    }
}
