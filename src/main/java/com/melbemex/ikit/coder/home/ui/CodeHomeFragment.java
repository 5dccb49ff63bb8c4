/*
 * Lists companies in a searchable list with pull-to-refresh and load-more, fed page by page by the
 * presenter. When the "isChoose" argument is true, a tap returns the picked company to the host
 * activity; otherwise it opens CodeDevListActivity for it. Typed text is only stored as the
 * presenter's filter. A reload runs on the keyboard search action, the search button or a refresh.
 */
package com.melbemex.ikit.coder.home.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.melbemex.ikit.coder.home.adapter.CodeHomeAdapter;
import com.melbemex.ikit.coder.home.model.CodeCompanyModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.CompanyListView;
import unnamed.CompanyListPresenter;
import unnamed.SimpleTextWatcher;

public class CodeHomeFragment extends BaseFragment<CompanyListPresenter> implements CompanyListView {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;

    private CodeHomeAdapter adapter;
    private List<CodeCompanyModel> companies = new ArrayList<>();
    /**
     * False unless the arguments set "isChoose" to true.
     */
    private boolean chooseMode;

    /**
     * Reads the mode, sets up the list and adapter, then asks for the first page. init calls it
     * before initListeners, because initListeners attaches a listener to this adapter.
     */
    private void getAppResult(){
        Bundle bundle = getArguments();
        if (bundle != null){
            chooseMode = bundle.getBoolean("isChoose",false);
        }

        setVerticalList(rvData);
        setRefreshHeaderFooter(srlRefresh);
        adapter = new CodeHomeAdapter(companies,context);
        rvData.setAdapter(adapter);

        presenter.loadCompanies(true);

    }

    private void initListeners() {
        etSearch.addTextChangedListener(new SimpleTextWatcher(etSearch) {
            @Override
            public void afterTextChanged(Editable s){
                super.afterTextChanged(s);
                String customerName = s.toString();
                // Only stores the filter; nothing reloads until a search action, a button tap or a
                // refresh.
                presenter.setCustomerName(customerName);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.loadCompanies(true);
                    return true;
                }
                return false;
            }
        });


        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                CodeCompanyModel model = (CodeCompanyModel) companies.get(position);
                // In choose mode the picked company is returned to the caller
                if (chooseMode){
                    Intent intent = new Intent();
                    intent.putExtra("model",model);
                    if (getActivity() != null){
                        // Hands back result code 123 with the company under "model". The null
                        // check covers a fragment that is no longer attached to an activity.
                        getActivity().setResult(123, intent);
                        getActivity().finish();
                    }

                } else {
                    CodeDevListActivity.start(context,model);
                }
            }
        });

        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshPanel) {
                // Load-more passes false so the next page is appended; refresh passes true to
                // start over.
                presenter.loadCompanies(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshPanel) {
                presenter.loadCompanies(true);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_code_home);
    }



    @OnClick({R.id.tvSearch})
    void onSearch(View view) {
        presenter.loadCompanies(true);
    }

    @Override
    public void init() {
        getAppResult();
        initListeners();
    }

    /**
     * A refresh replaces the list and a load-more appends to it. For example, a refresh with 10
     * companies leaves 10, and a following load-more with 10 more leaves 20. The page size goes to
     * finishRefreshAndLoad before the list changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showCompanyList(List<CodeCompanyModel> companyList, boolean isRefresh) {
        finishRefreshAndLoad(srlRefresh,companyList.size());
        if (isRefresh){
            companies.clear();
        }
        companies.addAll(companyList);
        adapter.notifyDataSetChanged();
        setEmptyVisibility(companies,rvData);
    }

    @Override
    public CompanyListPresenter createPresenter() {
        return new CompanyListPresenter(this);
    }

    /**
     * Ends the refresh indicator. For a refresh it empties the list so the empty view can show;
     * for a load-more the current items stay.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showLoading(boolean isRefresh) {
        finishRefresh(srlRefresh);
        if (isRefresh){
            companies.clear();
        }
        adapter.notifyDataSetChanged();
        setEmptyVisibility(companies,rvData);
    }
}
