/*
 * Shows a plan screen with a grid of per-day models, a plan total and an actual total. initView
 * gets the day models from the presenter, hands that same list to the adapter, reads the id and
 * devNo extras, and asks the presenter to load data for the id. The presenter answers through
 * showStreamData or showEmpty. The submit button opens the tomorrow-plan screen with the same id
 * and devNo.
 */
package com.melbemex.ikit.user.home.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.user.home.adapter.UserStreamDayPlanAdapter;
import com.melbemex.ikit.user.home.model.UserStreamDayModel;

import java.util.List;

import unnamed.StreamDataView;
import unnamed.StreamPlanPresenter;

/**
 * 蒸汽计划
 */
public class UserStreamPlanActivity extends BaseActivity<StreamPlanPresenter> implements StreamDataView {

    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tvAllPlan)
    TextView tvAllPlan;
    @BindView(R.id.tvAllUser)
    TextView tvAllUser;
    private String id;
    private String devNo;
    private UserStreamDayPlanAdapter adapter;
    private List<UserStreamDayModel> dayModels;

    private void initView() {
        initTitleBar("蒸汽计划");

        setGridLayout(6, rvData);
        // The adapter and loadStreamData receive this same list object; showEmpty edits its items
        // in place and then only notifies the adapter, so assigning a new list to dayModels would
        // leave the grid stale.
        dayModels = presenter.createDayModels();
        adapter = new UserStreamDayPlanAdapter(dayModels, context);

        rvData.setAdapter(adapter);

        // The extras are read only after the adapter is set, and either is null when the intent
        // lacks it; that value is passed on unchanged.
        id = getIntent().getStringExtra("id");
        devNo = getIntent().getStringExtra("devNo");
        presenter.loadStreamData(id, dayModels);

    }

    public static void start(Context context, String id, String devNo) {
        Intent intent = new Intent(context, UserStreamPlanActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("devNo", devNo);
        context.startActivity(intent);
    }


    @OnClick({R.id.btnSubmit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                UserTomorrowPlanActivity.start(context, id, devNo);
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_stream_plan);
        initView();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showEmpty() {

        tvAllPlan.setText(String.valueOf(0));
        tvAllUser.setText(String.valueOf(0));

        // Each day is zeroed rather than the list cleared, so the grid keeps one cell per day and
        // shows 0 for both values.
        for (UserStreamDayModel model : dayModels) {
            model.setPlanValue(0.0);
            model.setActualValue(0.0);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public StreamPlanPresenter createPresenter() {
        return new StreamPlanPresenter(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showStreamData(List<UserStreamDayModel> dayModels,
                               List<UserStreamDayModel> userGasData,
                               double allPlanValue,
                               double allUserValue) {
        // The list arguments are not read; the grid redraws from the dayModels list the adapter
        // was built with, and String.valueOf shows a total of 12.0 as "12.0".
        adapter.notifyDataSetChanged();
        tvAllPlan.setText(String.valueOf(allPlanValue));
        tvAllUser.setText(String.valueOf(allUserValue));
    }
}
