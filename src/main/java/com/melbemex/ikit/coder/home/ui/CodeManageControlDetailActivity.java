/*
 * Shows one controller's detail. initData asks the presenter for it using the type id and unique
 * id from the intent, and the answer arrives in showDevDetail. That method fills the customer,
 * device and address sections independently, labels and lists the photos, and draws a QR code from
 * the detail's code. It also keeps hdstNo and devKey, which the "go look" link needs to open
 * CodeRelationDetectorActivity for the controller's detectors.
 */
package com.melbemex.ikit.coder.home.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.common.wedget.ImageFixRecyclerView;

import java.util.List;

import unnamed.CodeManageControlDetailPresenter;
import unnamed.CodeManageControlDetailView;
import unnamed.QrScanHelper;

@SuppressLint("NonConstantResourceId")
public class CodeManageControlDetailActivity extends BaseActivity<CodeManageControlDetailPresenter> implements CodeManageControlDetailView {

    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserAddress)
    TextView tvUserAddress;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvDevType)
    TextView tvDevType;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvFactory)
    TextView tvFactory;
    @BindView(R.id.tvServiceId)
    TextView tvServiceId;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvDetectorNum)
    TextView tvDetectorNum;
    @BindView(R.id.tvGoLook)
    TextView tvGoLook;
    @BindView(R.id.tvCodeOnly)
    TextView tvCodeOnly;
    @BindView(R.id.rvImage)
    ImageFixRecyclerView rvImage;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.ivCode)
    ImageView ivCode;

    /**
     * Starts as "" so the link passes an empty string rather than null; showDevDetail overwrites
     * it.
     */
    private String hdstNo = "";
    private String onlyId;
    /**
     * Key of the loaded device; it stays null until showDevDetail runs, and the link's click check
     * relies on that.
     */
    private String devKey;

    private void initData() {
        initTitleBar(getString(R.string.title_code_control_detail));
        // Photos are shown without delete.
        rvImage.setCanDelete(false);
        String devId = getIntent().getStringExtra("devTypeId");
        onlyId = getIntent().getStringExtra("onlyId");
        getIntent().getStringExtra("typeName");
        // The answer comes back through showDevDetail, or through onNoInfo when nothing is found.
        presenter.loadDeviceDetail(devId, onlyId);
    }

    private void initListeners() {
        tvGoLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(TextUtils.isEmpty(devKey)) {
                   showToastMessage("\u83b7\u53d6\u4fe1\u606f\u5931\u8d25");
                   return;
               }
               // Opens the detectors related to this controller with type 10168, the device key
               // and hardware number.
               CodeRelationDetectorActivity.start(context, onlyId, String.valueOf(10168), devKey, hdstNo);
            }
        });
    }

    @Override
    public void onNoInfo() {
        showToastMessage(getString(R.string.code_error_no_info));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_manage_dev_detail);
        initData();
        initListeners();
    }

    /**
     * Uses plain startActivity with no result; the three values become the extras that initData
     * reads.
     */
    public static void start(Context activity, String id, String onlyId, String name) {
        Intent intent = new Intent(activity, CodeManageControlDetailActivity.class);
        intent.putExtra("devTypeId", id);
        intent.putExtra("onlyId", onlyId);
        intent.putExtra("typeName", name);
        activity.startActivity(intent);
    }

    @Override
    public CodeManageControlDetailPresenter createPresenter() {
        return new CodeManageControlDetailPresenter(this);
    }

    @Override
    public void showDevDetail(CodeDevDetailModel detailModel) {
        // Each section is filled only when present, so a missing part leaves that section's
        // earlier text in place.
        if (detailModel.getCustomer() != null) {
            CodeDevDetailModel.CustomerDTO customerBean = detailModel.getCustomer();
            tvUserAddress.setText(customerBean.getAddress());
            tvPhone.setText(customerBean.getPhone());
            tvUserName.setText(customerBean.getName());
        }
        if (detailModel.getDevice() != null) {
            CodeDevDetailModel.DeviceDTO detectorBean = detailModel.getDevice();
            tvDevType.setText(detectorBean.getModel());
            tvLocation.setText(detectorBean.getInstallPosition());
            tvNo.setText(detectorBean.getHdstno());
            tvCodeOnly.setText(detectorBean.getId());
            tvServiceId.setText(detectorBean.getCommunicateno());
            tvTime.setText(detectorBean.getInstallDate());
            tvFactory.setText(detectorBean.getProducter());
            hdstNo = detectorBean.getHdstno();
            // A child count of 0 or less hides the link: 0 hides it, while 3 shows it and
            // tvDetectorNum reads "3".
            if(detectorBean.getChildCount() <= 0) {
                tvGoLook.setVisibility(View.GONE);
            } else {
                tvGoLook.setVisibility(View.VISIBLE);
            }
            devKey = detectorBean.getKey();
            tvDetectorNum.setText(String.valueOf(detectorBean.getChildCount()));
            List<ImageFixModel> list = detectorBean.getPhotos();
            // The presenter labels the photos before the list is cleared and given them.
            presenter.assignPhotoTypeNames(list);
            rvImage.clear();
            rvImage.setData(list);
        }
        // Needs both the device and its address object; the device is fetched again here.
        if(detailModel.getDevice() != null && detailModel.getDevice().getAddress() != null) {
            tvAddress.setText(detailModel.getDevice().getAddress().getLocation());
        }
        if (!TextUtils.isEmpty(detailModel.getCode())) {
            // getDimension returns pixels as a float, cast down for a square bitmap, so 140.6 px
            // becomes 140 on both sides.
            int size = (int)context.getResources().getDimension(R.dimen.x140);
            Bitmap bitmap = QrScanHelper.createQrCode(detailModel.getCode(), size, size);
            ivCode.setImageBitmap(bitmap);
        }
    }
}
