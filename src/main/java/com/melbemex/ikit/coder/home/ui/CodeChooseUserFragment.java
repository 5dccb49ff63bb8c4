/*
 * Shows a paged, searchable list of customers and reports the tapped one to its parent. init loads
 * page one first. Typing calls searchByName; the search key, the search button and pull-to-refresh
 * reload page one; loading more asks for the next page. Results come back through showCompanies or
 * showProgress, which edit the companies list that the adapter also displays. A tap passes the
 * customer on only when the parent is a CodeInstallUserFragment.
 */
package com.melbemex.ikit.coder.home.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.adapter.CodeChooseUserAdapter;
import com.melbemex.ikit.coder.home.model.CodeCompanyModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.CodeChooseUserPresenter;
import unnamed.CodeCompanyView;
import unnamed.SimpleTextWatcher;

public class CodeChooseUserFragment extends BaseFragment<CodeChooseUserPresenter> implements CodeCompanyView {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;

    private CodeChooseUserAdapter adapter;
    /**
     * The adapter is given this same list instance, so it is only changed in place, followed by
     * notifyDataSetChanged; replacing it would leave the adapter showing the old list.
     */
    private List<CodeCompanyModel> companies = new ArrayList<>();

    private void initRecyclerView() {
        setVerticalList(rvData);
        setRefreshHeaderFooter(srlRefresh);

        // The adapter must exist before initListeners sets its click listener, which is why init
        // calls this method first.
        adapter = new CodeChooseUserAdapter(companies, context);
        rvData.setAdapter(adapter);

        // 加载数据
        presenter.loadCompanies(true);
    }


    private void initListeners() {
        // 输入变化时按名称搜索
        etSearch.addTextChangedListener(new SimpleTextWatcher(etSearch) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String name = editable.toString();

                // Every keystroke triggers a search, with no delay between edits.
                presenter.searchByName(name);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning true consumes the search key; other actions fall through to the
                // default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.loadCompanies(true);
                    return true;
                }
                return false;
            }
        });

        // 客户点击
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes companies, the same list the adapter shows.
                CodeCompanyModel model = companies.get(position);

                // 通知父页面显示所选客户
                if (getParentFragment() instanceof CodeInstallUserFragment) {
                    ((CodeInstallUserFragment) getParentFragment()).showCompany(model);
                }
            }
        });

        // 刷新/加载更多事件
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false asks for the next page to be appended; true, used by refresh and search,
                // starts over.
                presenter.loadCompanies(false);
            }

            // 刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadCompanies(true);
            }
        });
    }


    public CodeChooseUserFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_code_choose_user);
    }

    @OnClick({R.id.tvSearch})
    void onSearch(View view) {
        presenter.loadCompanies(true);
    }

    @Override
    public void init() {
        initRecyclerView();
        initListeners();
    }

    @Override
    public CodeChooseUserPresenter createPresenter() {
        return new CodeChooseUserPresenter(this);
    }

    /**
     * 显示客户列表
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showCompanies(List<CodeCompanyModel> companyList, boolean isFresh) {
        // A fresh load replaces the list and a page load appends to it; for example, 20 rows shown
        // plus 10 more gives 30 rows. The empty view is then updated from the combined list.
        finishRefreshAndLoad(srlRefresh, companyList.size());
        if (isFresh) {
            companies.clear();
        }
        companies.addAll(companyList);
        adapter.notifyDataSetChanged();
        setEmptyVisibility(companies, rvData);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showProgress(boolean isFresh) {
        // Ends the refresh and clears the rows on a fresh load; otherwise the current rows are
        // kept.
        finishRefresh(srlRefresh);

        if (isFresh) {
            companies.clear();
        }

        adapter.notifyDataSetChanged();
        setEmptyVisibility(companies, rvData);
    }
}
