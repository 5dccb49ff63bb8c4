/*
 * Lets the user report tomorrow's usage plan. initView asks the presenter to build plan records
 * for the id and devNo extras, copies them into plans and shows that list through the adapter. The
 * submit button asks the presenter for a confirmation dialog; confirming dismisses it and passes
 * plans to savePlan. The presenter reports back through showSubmitSuccess, which shows a toast,
 * sets a default result and closes the screen.
 */
package com.melbemex.ikit.user.home.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.melbemex.ikit.user.home.adapter.UserTomorrowAdapter;
import com.melbemex.ikit.user.home.model.UserTomorrowModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.TomorrowPlanPresenter;
import unnamed.TomorrowPlanView;

public class UserTomorrowPlanActivity extends BaseActivity<TomorrowPlanPresenter> implements TomorrowPlanView {


    /**
     * Final and filled once; the adapter and savePlan get this same list object, so savePlan
     * receives the list as it stands when the user confirms.
     */
    private final List<UserTomorrowModel> plans = new ArrayList<>();
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    private void initView() {
        initTitleBar("上报明日用汽计划");
        setGridLayout(2, rvData);

        String id = getIntent().getStringExtra("id");
        String devNo = getIntent().getStringExtra("devNo");
        List<UserTomorrowModel> planList = presenter.buildPlanRecords(id, devNo);
        plans.addAll(planList);
        UserTomorrowAdapter adapter = new UserTomorrowAdapter(plans, context);
        rvData.setAdapter(adapter);
    }

    private void initListeners() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.showSubmitDialog(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick(View v, Dialog dialog) {
                        // The dialog is dismissed before saving starts, so it is gone whatever
                        // savePlan later reports.
                        dialog.dismiss();
                        presenter.savePlan(plans);
                    }
                });

            }
        });
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showSubmitSuccess() {
        showToastMessage("提交成功");
        setDefaultResult();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_tomorrow_plan);
        initView();
        initListeners();
    }


    public static void start(Context context, String id, String devNo) {
        Intent intent = new Intent(context, UserTomorrowPlanActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("devNo", devNo);
        context.startActivity(intent);
    }

    @Override
    public TomorrowPlanPresenter createPresenter() {
        return new TomorrowPlanPresenter(this);
    }
}
