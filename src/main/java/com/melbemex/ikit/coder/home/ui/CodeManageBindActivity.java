/*
 * Binds a scanned controller to a detector. The detector's id and hardware number come from the
 * intent built by start. A scan must return text beginning with "BK". The presenter then loads
 * that device's detail, and showDevDetail accepts it only if it has an install date, putting its
 * id into tvOnlyNo. Submit sends the detector id and that controller id to bindControl. On success
 * the screen returns RESULT_OK to the caller and closes.
 */
package com.melbemex.ikit.coder.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.journeyapps.barcodescanner.ScanOptions;

import unnamed.CodeManageBindPresenter;
import unnamed.CodeManageBindView;
import unnamed.QrScanHelper;

public class CodeManageBindActivity extends BaseActivity<CodeManageBindPresenter> implements CodeManageBindView, QrScanHelper.ScanCallback {

    @BindView(R.id.tvDetector)
    TextView tvDetector;
    @BindView(R.id.tvDevCode)
    TextView tvDevCode;
    @BindView(R.id.tvOnlyNo)
    TextView tvOnlyNo;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.ivScanCode)
    ImageView ivScanCode;

    private ActivityResultLauncher<ScanOptions> scanLauncher;
    /**
     * Detector id from the intent; submit sends it together with the scanned controller id.
     */
    private String onlyId;

    private void initData() {
        initTitleBar("\u7ed1\u5b9a\u63a7\u5236\u5668");
        onlyId = getIntent().getStringExtra("onlyId");
        String hdstNo = getIntent().getStringExtra("hdstNo");
        tvDetector.setText(hdstNo);
    }

    private void initListeners() {
        ivScanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QrScanHelper.launchScanWithPermission(context, scanLauncher, 2);
            }
        });
       btnSubmit.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // This local onlyId shadows the field. It holds the controller id shown in
               // tvOnlyNo, which only showDevDetail sets, so it stays empty until an installed
               // controller has been scanned.
               String onlyId  = tvOnlyNo.getText().toString();
               if(TextUtils.isEmpty(onlyId)) {
                   showToastMessage("\u8bf7\u626b\u63cf\u63a7\u5236\u5668\u4e8c\u7ef4\u7801");
                   return;
               }
               // First argument is the field (the detector), second the scanned controller.
               presenter.bindControl(CodeManageBindActivity.this.onlyId, onlyId);
           }
       });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_manage_bind);
        // The launcher has to exist before the scan icon can be tapped, so it is created ahead of
        // initListeners.
        scanLauncher = QrScanHelper.registerScanner(this, this);
        initData();
        initListeners();
    }

    @Override
    public void onNoInfo() {

    }

    @Override
    public void onBindSuccess() {
        showToastMessage("\u7ed1\u5b9a\u6210\u529f");
        // RESULT_OK tells the caller, which started this screen with request code 123, that the
        // binding succeeded.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onBindFail() {
        showToastMessage("\u7ed1\u5b9a\u5931\u8d25");
    }

    @Override
    public CodeManageBindPresenter createPresenter() {
        return new CodeManageBindPresenter(this);
    }

    /**
     * context must be an Activity because it is cast for startActivityForResult. hdstNo is left
     * out when empty, so tvDetector then shows no text.
     */
    public static void start(Context context, String onlyId, String hdstNo) {
        Intent intent = new Intent(context, CodeManageBindActivity.class);
        intent.putExtra("onlyId", onlyId);
        if(!TextUtils.isEmpty(hdstNo)) {
            intent.putExtra("hdstNo", hdstNo);
        }
        ((Activity)context).startActivityForResult(intent, 123);
    }

    @Override
    public void onScanResult(String text, int type) {
        if(TextUtils.isEmpty(text)) {
            return;
        }
        // Only codes beginning with "BK" are looked up: "BK001" goes on, while "HD001" shows a
        // toast.
        if(!text.startsWith("BK")) {
            showToastMessage("\u8be5\u8bbe\u5907\u4e0d\u662f\u63a7\u5236\u5668\uff0c\u8bf7\u626b\u63cf\u63a7\u5236\u5668\u7684\u4e8c\u7ef4\u7801\uff01");
            return;
        }
        // Detail is requested with device type 10196 and the scanned text, and the answer comes to
        // showDevDetail.
        presenter.getDevDetail(String.valueOf(10196), text);
    }

    @Override
    public void showDevDetail(CodeDevDetailModel model) {
        CodeDevDetailModel.DeviceDTO deviceDTO = model.getDevice();
        // An uninstalled device leaves tvOnlyNo unchanged, so submit still holds the previous scan
        // or stays blocked.
        if(deviceDTO == null || deviceDTO.getInstallDate() == null) {
            showToastMessage("\u8be5\u8bbe\u5907\u672a\u5b89\u88c5");
            return;
        }
        tvDevCode.setText(deviceDTO.getHdstno());
        tvOnlyNo.setText(deviceDTO.getId());
    }
}
