/*
 * Hosts the newer checker home: a greeting, a search box, and a three-page pager of order lists
 * (cache, unfinished, finished) with tappable tab titles. init builds the pages and wires
 * callbacks. Page changes ask the presenter to highlight the matching title, typing only updates
 * searchKey, and the search button or the keyboard's search action pushes that key to all three
 * pages. The check button opens either a new-order screen or an air-config screen depending on a
 * stored day value, and a result from the child screen re-applies the key to the cache page.
 */
package com.melbemex.ikit.checker.home.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.FragmentListAdapter;
import com.melbemex.ikit.common.base.SessionManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.CheckerHomeNewPresenter;
import unnamed.DateUtils;
import unnamed.DeviceTypeUtil;
import unnamed.SimpleTextWatcher;

@SuppressLint("NonConstantResourceId")
public class CheckerHomeNewFragment extends BaseFragment<CheckerHomeNewPresenter> {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.vTitle1)
    View vTitle1;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.vTitle2)
    View vTitle2;
    @BindView(R.id.tvTitle3)
    TextView tvTitle3;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.vTitle3)
    View vTitle3;

    @BindView(R.id.vpPager)
    ViewPager2 vpPager;
    /**
     * Latest text of the search box; it starts empty and reaches the pages only through
     * reloadOrders.
     */
    private String searchKey = "";
    /**
     * The page fragments are kept here so search keys can be sent to them directly; they exist
     * only after init has run.
     */
    private CheckerOrderCacheFragment cacheFragment;
    private CheckerOrderListFragment unfinishedFragment;
    private CheckerOrderListFragment finishedFragment;

    @OnClick({R.id.btnCheck, R.id.llTitle1, R.id.llTitle2, R.id.llTitle3, R.id.tvSearch})
    void onClick(View view) {
        switch (view.getId()) {
            // A title tap only moves the pager; the page-change callback in setListeners then does
            // the highlighting.
            case R.id.llTitle1:
                vpPager.setCurrentItem(0);
                break;
            case R.id.llTitle2:
                vpPager.setCurrentItem(1);
                break;
            case R.id.llTitle3:
                vpPager.setCurrentItem(2);
                break;
            case R.id.btnCheck:
                // The stored "KEY_TODAY_TIME" value is compared with today's value from DateUtils;
                // on a match the new-order screen is started through activityResultLauncher, so
                // its result returns via onChildResult, and otherwise the air-config screen opens.
                if (DeviceTypeUtil.get("KEY_TODAY_TIME", "").equals(DateUtils.getToday())) {
                    Intent intent = new Intent(getActivity(), CheckerOrderNewActivity.class);
                    activityResultLauncher.launch(intent);
                } else {
                    CheckerAirConfigActivity.start(context);
                }
                break;
            case R.id.tvSearch:
                reloadOrders();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_checker_home_new);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because the session may hold no user, in which case the greeting keeps its
        // previous text.
        if (SessionManager.getInstance().getUser() != null) {
            tvName.setText(SessionManager.getInstance().getUser().getRealName() + "，你好");
        }
    }

    @Override
    public void init() {
        // Page order is cache at index 0, unfinished at 1 and finished at 2, matching the three
        // title taps. The two list pages share a class and differ only in their "position"
        // argument: 0 for unfinished and 1 for finished, which is not their pager index.
        List<BaseFragment> fragments = new ArrayList<>();
        cacheFragment = new CheckerOrderCacheFragment();
        unfinishedFragment = new CheckerOrderListFragment();
        finishedFragment = new CheckerOrderListFragment();
        fragments.add(cacheFragment);
        fragments.add(unfinishedFragment);
        setFragmentPosition(unfinishedFragment, 0);
        fragments.add(finishedFragment);
        setFragmentPosition(finishedFragment, 1);
        FragmentListAdapter pagerAdapter = new FragmentListAdapter(this, fragments);
        vpPager.setAdapter(pagerAdapter);
        setListeners();
    }

    @Override
    public CheckerHomeNewPresenter createPresenter() {
        return new CheckerHomeNewPresenter(this);
    }

    /**
     * Called before the pages are handed to the adapter, so each list page carries its position
     * argument from the start.
     */
    private void setFragmentPosition(CheckerOrderListFragment fragment, int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
    }

    private void setListeners() {
        vpPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The presenter gets all three title and underline pairs plus the selected index,
                // so it can mark one tab and reset the others.
                presenter.highlightTitle(tvTitle1, vTitle1, tvTitle2, vTitle2, tvTitle3, vTitle3, position);
            }
        });

        etSearch.addTextChangedListener(new SimpleTextWatcher(etSearch){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Typing alone does not search; only the stored key changes.
                searchKey = s.toString();
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the search action; other editor actions return false and
            // keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//在这里对数据进行过滤
                reloadOrders();
                return true;
            }
            return false;
        });
    }

    /**
     * The same key goes to all three pages, so they always filter by one shared search term.
     */
    private void reloadOrders() {
        cacheFragment.setKeyword(searchKey);
        unfinishedFragment.setKeyword(searchKey);
        finishedFragment.setKeyword(searchKey);
    }

    /**
     * 接收子Activity回传的参数后刷新订单
     *
     * @param requestCode 请求码
     * @param data        回传的参数
     */
    @Override
    public void onChildResult(int requestCode, Intent data) {
        super.onChildResult(requestCode, data);
        // After a child result only the cache page gets setKeyword; the other two pages get no
        // call here.
        cacheFragment.setKeyword(searchKey);
    }
}
