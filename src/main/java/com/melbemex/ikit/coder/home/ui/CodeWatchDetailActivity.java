/*
 * Shows one device's customer, device facts, install address and QR binding, and lets the user
 * bind a scanned code, change a binding, or remove it. initView takes the device from the Intent
 * and asks the presenter for details. The presenter answers with showDetail, which stores
 * detailModel and picks the submit button's label. onClick chooses bind, change or remove from
 * that label, and onScanResult can switch it to change. Address selection returns through
 * onActivityResult into the shared address field. Each success callback sets the result and closes
 * the page.
 */
package com.melbemex.ikit.coder.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeDevListModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.start.model.ChooseAddressModel;
import com.melbemex.ikit.start.model.CommonLocationModel;
import com.melbemex.ikit.start.ui.ChooseAddressActivity;
import com.journeyapps.barcodescanner.ScanOptions;

import unnamed.CodeWatchDetailPresenter;
import unnamed.CodeWatchDetailView;
import unnamed.QrScanHelper;

/**
 * @description: 设备详情
 */
public class CodeWatchDetailActivity extends BaseActivity<CodeWatchDetailPresenter> implements CodeWatchDetailView, QrScanHelper.ScanCallback {
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ivCode)
    ImageView ivCode;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvDevType)
    TextView tvDevType;
    @BindView(R.id.tvDevName)
    TextView tvDevName;
    @BindView(R.id.tvSetAddress)
    TextView tvSetAddress;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvFactory)
    TextView tvFactory;
    @BindView(R.id.tvScanCode)
    TextView tvScanCode;
    /**
     * Null until showDetail runs; checkInput refuses to submit before then.
     */
    private CodeDevDetailModel detailModel;
    private String deviceId;
    private String companyId;
    private String typeName;
    private ActivityResultLauncher<ScanOptions> scanLauncher;
    /**
     * The id of the address the server already had, reapplied in the change and submit requests so
     * they refer to that record.
     */
    private int addressId;
    /**
     * Filled either from the loaded detail or from the address picker; checkInput needs it to be
     * non-null.
     */
    private CodeDevDetailModel.DeviceDTO.AddressDTO address;

    /**
     * The "model" extra is required, since start always supplies it; its device id becomes
     * deviceId for loading and for every request.
     */
    private void initView() {
        Intent intent = getIntent();
        typeName = intent.getStringExtra("typeName");
        companyId = intent.getStringExtra("companyId");
        String typeId = intent.getStringExtra("typeId");
        CodeDevListModel model = (CodeDevListModel) getIntent().getSerializableExtra("model");
        initTitleBar(getString(R.string.title_code_watch_detail));
        deviceId = model.getDevice().getId();
        presenter.loadDetail(deviceId, typeId);
    }

    /**
     * Checks run in order: the scanned code and address text first, then whether the detail
     * loaded, then whether an address object exists. The first failure stops the rest.
     */
    private boolean checkInput() {
        if (!checkInputs(tvScanCode, tvSetAddress)) {
            return false;
        }
        if (detailModel == null) {
            showToastMessage("设备信息为空");
            return false;
        }
        if (address == null) {
            showToastMessage("请选择安装地址");
            return false;
        }
        return true;
    }

    /**
     * Builds a fresh request that carries the old code and old user next to the new scanned code
     * and company. The device object is detailModel's own, so setting its id and address here also
     * changes detailModel.
     */
    private CodeDevDetailModel buildChangeModel() {
        CodeDevDetailModel model = new CodeDevDetailModel();
        model.setId(detailModel.getId());
        model.setOldCode(detailModel.getCode());
        model.setUserId(companyId);
        model.setCode(tvScanCode.getText().toString());
        model.setCustomer(detailModel.getCustomer());
        model.setOldUserId(detailModel.getUserId());
        CodeDevDetailModel.DeviceDTO dto = detailModel.getDevice();
        dto.setId(deviceId);
        model.setDevice(dto);
        model.setBindTime(detailModel.getBindTime());
        model.setCodeType(detailModel.getCodeType());
        if (address != null) {
            address.setId(addressId);
            model.getDevice().setAddress(address);
        }
        return model;
    }

    /**
     * Unlike the change path, this edits detailModel in place, forces code type "F" and clears the
     * address id instead of reusing addressId.
     */
    private void buildBindModel() {
        String code = tvScanCode.getText().toString();
        detailModel.setCode(code);
        detailModel.setCodeType("F");
        detailModel.getDevice().setId(deviceId);
        if (address != null) {
            address.setId(null);
            detailModel.getDevice().setAddress(address);
        }
        detailModel.setUserId(companyId);
    }

    /**
     * context must be an Activity because of the cast. Request code 123 is the one
     * onActivityResult accepts.
     */
    public static void start(Context context, CodeDevListModel model, String typeId, String typeName, String companyId) {
        Intent intent = new Intent(context, CodeWatchDetailActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("typeId", typeId);
        intent.putExtra("typeName", typeName);
        intent.putExtra("companyId", companyId);
        ((Activity) context).startActivityForResult(intent, 123);
    }

    @Override
    public void onBindSuccess() {
        showToastMessage(getString(R.string.code_bind_bind_success));
        setDefaultResult();
        finish();
    }

    /**
     * Resubmits the current code with type "F" under the new company. The old user id is kept in
     * oldUserId, and the same shared device object is reused.
     */
    @Override
    public void submitBind() {
        CodeDevDetailModel model = new CodeDevDetailModel();
        model.setCode(detailModel.getCode());
        model.setCodeType("F");
        model.setOldUserId(detailModel.getUserId());
        CodeDevDetailModel.DeviceDTO dto = detailModel.getDevice();
        dto.setId(deviceId);
        model.setDevice(dto);
        model.setId(detailModel.getId());
        model.setCustomer(detailModel.getCustomer());
        model.setUserId(companyId);
        model.setBindTime(detailModel.getBindTime());
        // The record's id goes out as the device's devId, as text: 42 becomes "42".
        detailModel.getDevice().setDevId(detailModel.getId() + "");
        if (address != null) {
            address.setId(addressId);
            model.getDevice().setAddress(address);
        }
        presenter.bindDevice(model);
    }

    @Override
    public void onRemoveSuccess() {
        showToastMessage(getString(R.string.code_bind_remove_success));
        setDefaultResult();
        finish();
    }

    /**
     * Only result code 111 for request 123 with data is handled. The picked address and location
     * are merged by the presenter into the address submitted later.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111 && requestCode == 123 && data != null) {
            ChooseAddressModel bean = data.getParcelableExtra("bean");
            CommonLocationModel locationBean = data.getParcelableExtra("locationBean");
            address = presenter.buildAddress(bean.getAddress(), locationBean);
            if (bean != null) {
                tvSetAddress.setText(bean.getAddress());
            }
        }
    }

    /**
     * The action follows the button's current label, not a separate state flag. For example, an
     * unbound device shows the add label, so a tap runs checkInput and then bind. After a scan on
     * a bound device the label is change, so the tap sends buildChangeModel.
     */
    @OnClick({R.id.btnSubmit, R.id.ivOpenCode, R.id.tvChooseAddress})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                String text = btnSubmit.getText().toString();
                if (getString(R.string.public_btn_scrap).equals(text)) { // 移除绑定
                    presenter.removeBind();
                } else if (getString(R.string.public_btn_add).equals(text)) { // 绑定
                    if (checkInput()) {
                        buildBindModel();
                        presenter.bind(detailModel);
                    }
                } else if (getString(R.string.code_bind_btn_change).equals(text)) { // 修改绑定
                    if (!checkInput()) {
                        return;
                    }
                    CodeDevDetailModel model = buildChangeModel();
                    presenter.change(model);
                }
                break;
            case R.id.ivOpenCode: // 扫描二维码
                // Type 2 tags this scan so that onScanResult ignores results of other types.
                QrScanHelper.launchScanWithPermission(context, scanLauncher, 2);
                break;
            case R.id.tvChooseAddress: // 选择地址
                ChooseAddressActivity.launch(context);
                break;
        }
    }

    /**
     * The scan launcher is registered here, before the activity starts, as the Activity Result API
     * requires.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_watch_detail);
        scanLauncher = QrScanHelper.registerScanner(this, this);
        initView();
    }

    @Override
    public void onChangeSuccess() {
        showToastMessage(getString(R.string.code_bind_change_success));
        setDefaultResult();
        finish();
    }

    @Override
    public CodeWatchDetailPresenter createPresenter() {
        return new CodeWatchDetailPresenter(this);
    }

    /**
     * The button label is chosen from the detail. Empty bindTime gives add. bindTime with a code
     * gives remove, and the code is drawn as a QR image. bindTime without a code shows an error
     * and closes the page.
     */
    @Override
    public void showDetail(CodeDevDetailModel model) {
        detailModel = model;
        if (model.getCustomer() != null) {
            CodeDevDetailModel.CustomerDTO customer = model.getCustomer();
            tvAddress.setText(customer.getAddress());
            tvPhone.setText(customer.getPhone());
            tvUserName.setText(customer.getName());
        }

        if (model.getDevice() != null) {
            CodeDevDetailModel.DeviceDTO device = model.getDevice();
            tvDevType.setText(typeName);
            tvNo.setText(deviceId);
            tvDevName.setText(device.getDevName());
            tvTime.setText(device.getProductDate());
            tvFactory.setText(device.getProducter());
        }
        // A loaded address is kept with its id, so change and submit reuse that record unless the
        // picker replaces it.
        if (model.getDevice().getAddress() != null) {
            address = model.getDevice().getAddress();
            addressId = address.getId();
            tvSetAddress.setText(address.getLocation());
        }
        if (TextUtils.isEmpty(model.getBindTime())) { // bindTime为空，未绑定
            btnSubmit.setText(getString(R.string.public_btn_add));
        } else {
            if (!TextUtils.isEmpty(model.getCode())) {  // 已绑定
                btnSubmit.setText(getString(R.string.public_btn_scrap));
                // The x140 dimension sets both sides of the square QR bitmap.
                int dimension = (int) context.getResources().getDimension(R.dimen.x140);
                Bitmap qrCode = QrScanHelper.createQrCode(model.getCode(), dimension, dimension);
                ivCode.setImageBitmap(qrCode);
            } else {
                showToastMessage("二维码状态异常");
                finish();
            }
        }
    }

    /**
     * The scanned text becomes the new code. When the device already has a bindTime, the label
     * switches to change, so the next submit changes the binding instead of removing it.
     */
    @Override
    public void onScanResult(String value, int type) {
        if (type != 2) return;
        tvScanCode.setText(value);
        if (detailModel.getDevice() != null) {
            if (detailModel.getBindTime() != null) {  // 已有绑定
                btnSubmit.setText(getString(R.string.code_bind_btn_change));
            }
        }
    }
}
