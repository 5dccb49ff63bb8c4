/*
 * Shows a steam meter's flow history one month at a time, with a monthly total. The year and month
 * labels hold the month on screen. The arrow and today buttons rebuild a string from those labels,
 * move it through the presenter's month helpers, redisplay it with showYearMonth and request that
 * month. Results arrive in two steps: onMonthFlowLoaded fills the grid and asks for the total,
 * then onTotalFlowLoaded or onTotalFlowEmpty finishes it.
 */
package com.melbemex.ikit.user.home.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.user.home.adapter.UserStreamHistoryFlowAdapter;
import com.melbemex.ikit.user.home.model.UserHistoryFlowModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateUtils;
import unnamed.StreamHistoryPresenter;
import unnamed.StreamHistoryView;

public class UserStreamHistoryFlowActivity extends BaseActivity<StreamHistoryPresenter> implements StreamHistoryView {

    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvMon)
    TextView tvMon;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tvTotalSize)
    TextView tvTotalSize;

    private String steamId;
    private UserStreamHistoryFlowAdapter adapter;
    /**
     * Shared with the adapter and changed in place, so each update is followed by
     * notifyDataSetChanged.
     */
    private final List<UserHistoryFlowModel> flowList = new ArrayList<>();
    /**
     * Fixed when the screen is created, in the yyyy年MM月 form, and used as the target of the today
     * button.
     */
    private String currentDate;

    @OnClick({R.id.ivNext, R.id.ivOld, R.id.tvTurnToday})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivOld:
                // 上个月
                String monOld = tvMon.getText().toString();
                String yearOld = tvYear.getText().toString();
                // Joined back together, the labels give the same yyyy年MM月 string that
                // showYearMonth split, which is the form the presenter helpers receive.
                String oldYM = presenter.previousMonth(yearOld + monOld);
                showYearMonth(oldYM);
                presenter.loadHistoryFlow(oldYM);
                break;
            case R.id.ivNext:
                // 下个月
                String mon = tvMon.getText().toString();
                String year = tvYear.getText().toString();
                String next = presenter.nextMonth(year + mon);
                // A month after the current one is refused with a toast, leaving the labels and
                // data unchanged.
                if (presenter.isFutureMonth(next)) {
                    showToastMessage(next + "还未到来");
                    return;
                }
                showYearMonth(next);
                presenter.loadHistoryFlow(next);
                break;
            case R.id.tvTurnToday:
                // 返回当前月份
                String monToday = tvMon.getText().toString();
                String yearToday = tvYear.getText().toString();
                // Already on the current month, so nothing is reloaded.
                if (currentDate.equals(yearToday + monToday)) {
                    return;
                }
                showYearMonth(currentDate);
                presenter.loadHistoryFlow(currentDate);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_stream_history_flow);
        initData();
    }

    private void initData() {
        initTitleBar("历史流量");
        setGridLayout(7, rvData);
        Intent intent = getIntent();
        // steamId is stored before the first load because onMonthFlowLoaded passes it on to
        // loadTotalFlow.
        steamId = intent.getStringExtra("id");
        adapter = new UserStreamHistoryFlowAdapter(flowList, context);
        rvData.setAdapter(adapter);
        currentDate = DateUtils.formatCurrentDate("yyyy年MM月");
        showYearMonth(currentDate);
        presenter.loadHistoryFlow(currentDate);
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, UserStreamHistoryFlowActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void onMonthFlowLoaded(List<UserHistoryFlowModel> historyFlow, String date) {
        flowList.clear();
        flowList.addAll(historyFlow);
        adapter.notifyDataSetChanged();
        // The total request receives the list just shown; onTotalFlowLoaded then replaces the rows
        // with the list it gets back.
        presenter.loadTotalFlow(date, steamId, flowList);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onTotalFlowLoaded(List<UserHistoryFlowModel> currentFlow, double allFlow) {
        flowList.clear();
        flowList.addAll(currentFlow);
        adapter.notifyDataSetChanged();
        tvTotalSize.setText(String.valueOf(allFlow));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onTotalFlowEmpty(List<UserHistoryFlowModel> currentFlow) {
        // Only the total label changes; the rows stay as onMonthFlowLoaded left them.
        tvTotalSize.setText("0.00");
    }

    private void showYearMonth(String yearMonth) {
        // A yyyy年MM月 value splits into yyyy and MM月, and the year label gets 年 back. A string with
        // no 年 gives a single element, and both labels are left as they were.
        String[] ym = yearMonth.split("年");
        if (ym != null && ym.length > 1) {
            tvYear.setText(ym[0] + "年");
            tvMon.setText(ym[1]);
        }
    }

    @Override
    public StreamHistoryPresenter createPresenter() {
        return new StreamHistoryPresenter(this);
    }
}
