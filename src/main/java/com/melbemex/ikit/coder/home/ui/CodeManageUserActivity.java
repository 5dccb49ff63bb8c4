/*
 * Shows a searchable, pageable list of companies and opens the device list of the company tapped.
 * onCreate inflates the layout, then initViews attaches an adapter that shares the companies list
 * and asks the presenter for the first page. Only after that does initListeners attach the search,
 * refresh and item handlers, since they need homeAdapter to exist. The presenter answers through
 * showCompanies, which replaces or appends a page, and reloadCompanies, which resets the list
 * without adding data.
 */
package com.melbemex.ikit.coder.home.ui;

import android.annotation.SuppressLint;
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
import com.melbemex.ikit.coder.home.adapter.CodeHomeAdapter;
import com.melbemex.ikit.coder.home.model.CodeCompanyModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.CodeManageUserPresenter;
import unnamed.CodeManageUserView;
import unnamed.SimpleTextWatcher;

public class CodeManageUserActivity extends BaseActivity<CodeManageUserPresenter> implements CodeManageUserView {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;

    private CodeHomeAdapter homeAdapter;
    /**
     * Shared by reference with homeAdapter and never reassigned, so clear and addAll here decide
     * what the adapter draws after notifyDataSetChanged.
     */
    private List<CodeCompanyModel> companies = new ArrayList<>();

    private void initViews() {
        initTitleBar(getString(R.string.title_code_user_list));
        setVerticalList(rvData);
        setRefreshHeaderFooter(srlRefresh);
        homeAdapter = new CodeHomeAdapter(companies, context);
        rvData.setAdapter(homeAdapter);
        presenter.loadCompanies(true);
    }

    private void initListeners() {
        // 监听搜索框变化
        etSearch.addTextChangedListener(new SimpleTextWatcher(etSearch) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String searchText = s.toString();
                // Every edit, including each typed character, sends the full current text to the
                // presenter.
                presenter.searchCompanies(searchText);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key reloads; returning false leaves other actions to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.loadCompanies(true);
                    return true;
                }
                return false;
            }
        });
        homeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list the adapter draws from, so it stays valid
                // while that list is changed only through the methods below.
                CodeCompanyModel model = companies.get(position);
                CodeManageDevListActivity.start(context, model);
            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // Pull-to-refresh reloads the first page; load-more asks for the next one.
                presenter.loadCompanies(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refresh) {
                // false asks for the following page, which showCompanies appends rather than using
                // to replace the list.
                presenter.loadCompanies(false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_manage_user);
        initViews();
        initListeners();
    }

    @OnClick(R.id.tvSearch)
    void onSearch(View view) {
        // Same as the keyboard search key: true, so the result replaces the current list.
        presenter.loadCompanies(true);
    }

    @Override
    public CodeManageUserPresenter createPresenter() {
        return new CodeManageUserPresenter(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showCompanies(List<CodeCompanyModel> companies, boolean load) {
        // Ends the pull or load animation, passing the size of this page alone rather than of the
        // merged list.
        finishRefreshAndLoad(srlRefresh, companies.size());
        // load true clears first; false appends, e.g. 10 rows shown plus a page of 5 gives 15.
        if (load) this.companies.clear();
        this.companies.addAll(companies);
        homeAdapter.notifyDataSetChanged();
        // The empty-state check uses the merged list, so an empty later page keeps the existing
        // rows visible.
        setEmptyVisibility(this.companies, rvData);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void reloadCompanies(boolean first) {
        // Ends only the refresh; with first false the list is kept, and in either case no rows are
        // added.
        finishRefresh(srlRefresh);
        if (first) this.companies.clear();
        homeAdapter.notifyDataSetChanged();
        setEmptyVisibility(this.companies, rvData);
    }
}
