/*
 * Shows a detector's binding to a controller and removes that binding after confirmation. The
 * submit button asks the presenter to show a confirm dialog, and the activity itself implements
 * the dialog's confirm listener. Confirming dismisses the dialog and sends the unbind request.
 * Success returns RESULT_OK with an empty intent, so a caller that used request 123 can reload.
 */
package com.melbemex.ikit.coder.home.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.wedget.ConfirmDialog;

import unnamed.CodeUnBindPresenter;
import unnamed.CodeUnBindView;

public class CodeManageUnBindActivity extends BaseActivity<CodeUnBindPresenter> implements CodeUnBindView, ConfirmDialog.ConfirmListener {

    @BindView(R.id.tvControlNo)
    TextView tvControlNo;
    @BindView(R.id.tvOnlyNo)
    TextView tvOnlyNo;
    @BindView(R.id.tvDetector)
    TextView tvDetector;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    private String detectorNo;
    private String controlNo;

    private void initData() {
        initTitleBar("探测器解绑");
        // The detail screen passes its device id as detectorNo and the bound controller number as
        // controlNo; these two go into the request, while detectorOnly is only shown.
        detectorNo = getIntent().getStringExtra("detectorNo");
        controlNo = getIntent().getStringExtra("controlNo");
        String only = getIntent().getStringExtra("detectorOnly");
        tvControlNo.setText(controlNo);
        // tvOnlyNo shows detectorNo and tvDetector shows detectorOnly, not the other way round.
        tvOnlyNo.setText(detectorNo);
        tvDetector.setText(only);
    }


    private void initListeners() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the dialog. The request itself is sent from onClick.
                presenter.showConfirmDialog(CodeManageUnBindActivity.this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_manage_un_bind);
        initData();
        initListeners();
    }

    @Override
    public void onUnbindSuccess() {
        showToastMessage("解绑成功");
        // A non-null result intent is needed: the detail screen reloads only when data is not
        // null.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * context must be an Activity or the cast throws ClassCastException; the result arrives in
     * that activity's onActivityResult under request code 123.
     */
    public static void start(Context context, String detectorNo, String controlNo, String detectorOnly) {
        Intent intent = new Intent(context, CodeManageUnBindActivity.class);
        intent.putExtra("detectorNo", detectorNo);
        intent.putExtra("detectorOnly", detectorOnly);
        intent.putExtra("controlNo", controlNo);
        ((Activity) context).startActivityForResult(intent, 123);
    }

    @Override
    public CodeUnBindPresenter createPresenter() {
        return new CodeUnBindPresenter(this);
    }

    @Override
    public void onClick(View v, Dialog dialog) {
        // Dismissed before the request, so the dialog is gone whatever the result.
        dialog.dismiss();
        presenter.unbind(detectorNo, controlNo);
    }
}
