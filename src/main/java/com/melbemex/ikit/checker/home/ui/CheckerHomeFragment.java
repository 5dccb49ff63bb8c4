/*
 * Shows the checker's home screen: a greeting name, the verifier count and top verifier from the
 * presenter, and a preview of at most three orders that falls back to an empty view. init builds
 * the list and its adapter around the orders list and asks the presenter for data, and every
 * onResume refreshes the name and calls loadOrders(true). The presenter pushes results back
 * through showOrders, showNowInfo, resetCheckerInfo and showEmptyState. Taps on list rows or
 * header buttons open other activities.
 */
package com.melbemex.ikit.checker.home.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.adapter.CheckerMainAdapter;
import com.melbemex.ikit.checker.home.model.CheckerNowInfoModel;
import com.melbemex.ikit.checker.home.model.CheckerOrderModel;
import com.melbemex.ikit.checker.home.wedget.LogoutDialog;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.start.ui.ChangePhoneActivity;
import com.melbemex.ikit.start.ui.VersionActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CheckerHomePresenter;
import unnamed.CheckerHomeView;

public class CheckerHomeFragment extends BaseFragment<CheckerHomePresenter> implements CheckerHomeView {
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvCheckerNum)
    TextView tvCheckerNum;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    private CheckerMainAdapter adapter;
    private LogoutDialog logoutDialog;
    /**
     * Backing list handed to the adapter, created in initRecyclerView; showOrders refills this
     * same object in place and the row click handler reads from it by position.
     */
    private List<CheckerOrderModel> orders;

    @OnClick({R.id.tvLoginOut, R.id.tvMore, R.id.rlStart, R.id.rlChangePhone, R.id.rlVersion, R.id.btnCheck})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLoginOut:
                // The logout dialog is built on the first tap and the same instance is shown again
                // on later taps.
                if (logoutDialog == null) {
                    logoutDialog = new LogoutDialog(context);
                }
                logoutDialog.show();
                break;
            case R.id.tvMore:
                CheckerMyOrderListActivity.start(context);
                break;
            // btnCheck and rlStart both lead to the order chooser.
            case R.id.btnCheck:
                CheckerChooseOrderActivity.start(context);
                break;
            case R.id.rlStart: {
                CheckerChooseOrderActivity.start(context);
                break;
            }
            case R.id.rlChangePhone:
                //修改手机号码
                ChangePhoneActivity.launch(context);
                break;
            case R.id.rlVersion: {
                //版本更新
                VersionActivity.start(context);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_checker_home);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Prefers the user name; TextUtils.isEmpty treats both null and "" as empty, and in that
        // case the real name replaces it, e.g. an empty user name with a set real name shows the
        // real name.
        String user = SessionManager.getInstance().getUser().getUserName();
        tvUserName.setText(user);
        if (TextUtils.isEmpty(user)) {
            tvUserName.setText(SessionManager.getInstance().getUser().getRealName());
        }
        // Orders are requested again on every resume, so coming back from any screen opened here
        // refreshes the preview.
        presenter.loadOrders(true);
    }

    @Override
    public void resetCheckerInfo() {
        tvCheckerNum.setText("0");
        tvPerson.setText("");
    }

    @Override
    public void init() {
        initRecyclerView();
        setListeners();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showOrders(List<CheckerOrderModel> orderList, boolean isEmpty) {
        // Keeps at most the first three orders: with 5 received, items 0, 1 and 2 are shown; with
        // 2, both are shown; with 0, the list is hidden and the empty view appears.
        orders.clear();
        if (orderList.size() > 3) {
            orders.add(orderList.get(0));
            orders.add(orderList.get(1));
            orders.add(orderList.get(2));
        } else {
            orders.addAll(orderList);
        }
        adapter.notifyDataSetChanged();
        // Visibility is decided from the size of the trimmed list, not from the isEmpty argument.
        if (orders.size() <= 0) {
            rvData.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            rvData.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public CheckerHomePresenter createPresenter() {
        return new CheckerHomePresenter(this);
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        // Hides the list and shows the empty view whatever value isEmpty has.
        rvData.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNowInfo(CheckerNowInfoModel model) {
        tvCheckerNum.setText(model.getNumberOfVerifiers());
        tvPerson.setText(model.getMostVerifiers());
    }

    private void initRecyclerView() {
        setVerticalList(rvData);
        orders = new ArrayList<>();
        // The cast holds because orders was created as an ArrayList on the line above, and the
        // adapter is given this same list object.
        adapter = new CheckerMainAdapter((ArrayList<CheckerOrderModel>) orders, context);
        rvData.setAdapter(adapter);
        setEmptyTitle("您暂无检定记录");
        // Data is requested only after the adapter and list exist, so results arriving through the
        // view callbacks have somewhere to go.
        presenter.loadData();
    }

    private void setListeners() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes orders, so it must match what showOrders last placed there; the
                // id becomes a string by concatenation with "" and is passed on with the entrust
                // number.
                CheckerOrderModel orderModel = orders.get(position);
                CheckerRecordListActivity.start(context, orderModel.getId() + "", orderModel.getEntrustNum());
            }
        });
    }
}
