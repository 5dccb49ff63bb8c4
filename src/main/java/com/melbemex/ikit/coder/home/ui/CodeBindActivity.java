/*
 * Lets the user look up a device by type and device number, then add it, bind it, change its code
 * or scrap it for the customer passed in the launching intent. The picked type and the typed
 * number go to the presenter's query, and showDevDetail stores the answer in devDetail and shows
 * it. Scans fill in either the number or the new code. The submit button's label, set by
 * updateButtons and onScanResult, is what picks the action in onClick. Editing the number clears
 * devDetail, so every action needs a fresh query, and each success callback finishes the activity.
 */
package com.melbemex.ikit.coder.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeCompanyModel;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeDevTitleModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.wedget.ListPickerDialog;
import com.melbemex.ikit.start.model.ChooseAddressModel;
import com.melbemex.ikit.start.model.CommonLocationModel;
import com.melbemex.ikit.start.ui.ChooseAddressActivity;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.CodeBindPresenter;
import unnamed.CodeBindView;
import unnamed.QrScanHelper;
import unnamed.SimpleTextWatcher;

/**
 * 赋码绑定设备
 */
public class CodeBindActivity extends BaseActivity<CodeBindPresenter> implements CodeBindView, QrScanHelper.ScanCallback {

    /**
     * Request code that start() passes when opening this activity; onActivityResult also treats
     * this code, together with result code 111, as the reply from the address picker.
     */
    private static final int COMPANY_REQUEST_CODE = 123;

    @BindView(R.id.etWatchNo)
    EditText etWatchNo;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ivCode)
    ImageView ivCode;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvDevTypeNo)
    TextView tvDevTypeNo;
    @BindView(R.id.tvDevOnlyNo)
    TextView tvDevOnlyNo;
    @BindView(R.id.tvDevName)
    TextView tvDevName;
    @BindView(R.id.tvDevType)
    TextView tvDevType;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvFactory)
    TextView tvFactory;
    @BindView(R.id.tvSetAddress)
    TextView tvSetAddress;

    @BindView(R.id.llInfo)
    LinearLayout llInfo;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvNewCode)
    TextView tvNewCode;

    // Model
    private String devTypeName;
    /**
     * Value of the picked type, sent with the device number in every query; it stays null until a
     * type is picked in the dialog.
     */
    private String devTypeCode;
    /**
     * Latest query result. It is null before any query and again after any edit of the device
     * number; prepareAddModel and buildChangeModel read it, and prepareAddModel also changes it in
     * place.
     */
    private CodeDevDetailModel devDetail;
    /**
     * Install address sent with an add or a change; it is filled from the queried device or
     * rebuilt from the address picker.
     */
    private CodeDevDetailModel.DeviceDTO.AddressDTO address;
    // 安装地址ID
    private int addressId;
    // 当前操作客户
    private CodeCompanyModel company;

    /**
     * Null until showDevTypes runs, so tapping the type icon before then does nothing.
     */
    private ListPickerDialog devTypeDialog;
    /**
     * One launcher serves both scan buttons; onScanResult tells their results apart by the type
     * number each button passes.
     */
    private ActivityResultLauncher<ScanOptions> scanLauncher;

    /**
     * 更新按钮样式
     */
    private void updateButtons() {
        // There are three states. A queried, bound device with no new code shows scrap; a bound
        // device with a new code shows change; no result, or no bind time, hides the info block
        // and shows add. For example, a bind time with an empty tvNewCode gives scrap, so the next
        // submit calls scrapDevice.
        if (devDetail != null && devDetail.getBindTime() != null) {
            llInfo.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(tvNewCode.getText().toString())) {
                btnSubmit.setText(getString(R.string.public_btn_scrap));
            } else {
                btnSubmit.setText(getString(R.string.code_bind_btn_change));
            }
        } else {
            btnSubmit.setText(getString(R.string.public_btn_add));
            llInfo.setVisibility(View.GONE);
        }
    }

    private void initData() {
        initTitleBar(getString(R.string.title_code_bind));

        if (getIntent() == null) {
            finish();
            return;
        }

        // company is null if the extra is absent; goToPutDevInfo checks for that before using it.
        company = (CodeCompanyModel) getIntent().getSerializableExtra("model");

        // 获取所有设备类型
        presenter.loadDevTypes();
    }

    /**
     * 检查必填
     */
    private boolean checkInputs() {
        // Checks stop at the first failure, so the user sees one prompt at a time; the base-class
        // check on the number and new-code views runs first.
        if (!checkInputs(etWatchNo, tvNewCode)) {
            return false;
        }

        if (devDetail == null) {
            showToastMessage("请先点击确定按钮查询对应的设备信息");
            return false;
        }

        if (address == null) {
            showToastMessage("请选择安装地址");
            return false;
        }

        return true;
    }

    /**
     * 构建修改Model
     */
    private CodeDevDetailModel buildChangeModel() {
        // Builds a fresh model but reuses devDetail's device object, so the device-id and address
        // writes below also change devDetail. For example, a queried code A1 and a scanned code B2
        // give oldCode A1 and code B2.
        CodeDevDetailModel model = new CodeDevDetailModel();
        model.setId(devDetail.getId());
        model.setOldCode(devDetail.getCode());
        model.setUserId(company.getId() + "");
        model.setCode(tvNewCode.getText().toString());

        CodeDevDetailModel.CustomerDTO customerDTO = new CodeDevDetailModel.CustomerDTO();
        // The customer block is copied field by field from the intent extra, which is read again
        // here instead of using the company field.
        CodeCompanyModel otherModel = (CodeCompanyModel) getIntent().getSerializableExtra("model");
        customerDTO.setName(otherModel.getName());
        customerDTO.setId(otherModel.getId());
        customerDTO.setAddress(otherModel.getAddress());
        customerDTO.setPhone(otherModel.getPhone());
        customerDTO.setType(otherModel.getType());
        model.setCustomer(customerDTO);

        model.setOldUserId(devDetail.getUserId());
        CodeDevDetailModel.DeviceDTO dto = devDetail.getDevice();
        dto.setId(etWatchNo.getText().toString());
        model.setDevice(dto);

        model.setBindTime(devDetail.getBindTime());
        model.setCodeType(devDetail.getCodeType());

        // addressId is the id of the queried device's address. It is written onto address even
        // when the address was picked again, so the new text keeps that record id, or 0 if the
        // query had no address.
        if (address != null) {
            address.setId(addressId);
            model.getDevice().setAddress(address);
        }

        return model;
    }

    /**
     * 输入设备唯一标识监听
     */
    private void addWatchNoListener() {
        // Any edit, including the one made by a device-number scan, drops the query result and
        // resets the button to add, so the user must press confirm again before acting on the new
        // number.
        etWatchNo.addTextChangedListener(new SimpleTextWatcher(etWatchNo) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String code = editable.toString();

                devDetail = null;
                updateButtons();
            }
        });
    }

    /**
     * 准备新增model
     */
    private void prepareAddModel() {
        // This local devTypeCode shadows the field and holds the new code text, not the type
        // value.
        String devTypeCode = tvNewCode.getText().toString();
        // Changes devDetail itself, which onClick then sends to addDevice; codeType is set to "F"
        // here, as in submitBind.
        devDetail.setCode(devTypeCode);
        devDetail.setCodeType("F");
        devDetail.getDevice().setId(etWatchNo.getText().toString());

        if (address != null) {
            // The address id is cleared here, unlike in buildChangeModel, which writes addressId
            // into it.
            address.setId(null);
            devDetail.getDevice().setAddress(address);
        }

        devDetail.setUserId(company.getId() + "");
    }

    /**
     * 选择设备类型
     */
    @Override
    public void showDevTypes(List<CodeDevTitleModel> types, ArrayList<String> data) {
        // types and data are parallel lists: the position picked from the labels in data indexes
        // types to get the stored value. Each call replaces the previous dialog.
        devTypeDialog = new ListPickerDialog(context, new ListPickerDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(String str, int position) {
                devTypeName = str;
                devTypeCode = types.get(position).getValue();
                tvDevType.setText(devTypeName);
            }
        });

        devTypeDialog.setItems(data);
    }

    /**
     * 设备查询失败
     */
    @Override
    public void showQueryFail() {
        // A failed query ends the screen instead of letting the user retry.
        showToastMessage(getString(R.string.code_bind_quert_fail));
        finish();
    }

    /**
     * 绑定/新增设备成功
     */
    @Override
    public void showBindSuccess() {
        showToastMessage(getString(R.string.code_bind_bind_success));
        // Toast, then the base-class default result, then finish; showRemoveSuccess and
        // showChangeSuccess follow the same order.
        setDefaultResult();
        finish();
    }

    /**
     * 提交绑定设备
     */
    @Override
    public void submitBind() {
        // Only the device number is checked here; the code, the old owner and the customer come
        // from the last query result in devDetail.
        if (!checkInputs(etWatchNo)) {
            return;
        }

        CodeDevDetailModel model = new CodeDevDetailModel();
        model.setCode(devDetail.getCode());
        model.setCodeType("F");
        model.setOldUserId(devDetail.getUserId());
        // dto is devDetail's own device object, so both share every change to it: its id is the
        // device number, its devId the record's id.
        CodeDevDetailModel.DeviceDTO dto = devDetail.getDevice();
        dto.setId(etWatchNo.getText().toString());
        model.setDevice(dto);
        model.setId(devDetail.getId());
        model.setCustomer(devDetail.getCustomer());
        // userId is the current customer and oldUserId is the owner from the query, so the request
        // carries both.
        model.setUserId(company.getId() + "");
        model.setBindTime(devDetail.getBindTime());
        devDetail.getDevice().setDevId(devDetail.getId() + "");
        presenter.bindDevice(model);
    }

    /**
     * 解绑成功
     */
    @Override
    public void showRemoveSuccess() {
        showToastMessage(getString(R.string.code_bind_remove_success));
        setDefaultResult();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 选择安装地址完成回调
        if (resultCode == 111 && requestCode == COMPANY_REQUEST_CODE) {
            if (data == null) {
                return;
            }
            final ChooseAddressModel bean = data.getParcelableExtra("bean");
            final CommonLocationModel locationBean = data.getParcelableExtra("locationBean");
            address = presenter.buildAddress(bean.getAddress(), locationBean);
            if (bean != null) {
                tvSetAddress.setText(bean.getAddress());
            }

        } else if (requestCode == 12 && resultCode == 111) {
            // 重新查询设备
            if (data == null) {
                return;
            }

            // Re-runs the query with the current type value and device number; the returned data
            // is only checked for null, not read.
            presenter.queryDevice(devTypeCode, etWatchNo.getText().toString());
        }
    }

    @OnClick({R.id.btnSubmit, R.id.btnSure, R.id.ivOpenNo, R.id.tvChooseAddress, R.id.tvOpenCode,
            R.id.ivDevType})
    void onClick(View view) {
        switch (view.getId()) {
            // 确定按钮
            case R.id.btnSure:
                String watchNo = etWatchNo.getText().toString();

                // A type and a number are both needed before querying, since devTypeCode stays
                // null until a type is picked.
                if (!checkInputs(tvDevType, etWatchNo)) {
                    return;
                }

                // 先重置, 再查询设备
                presenter.reset();
                presenter.queryDevice(devTypeCode, watchNo);
                break;

            // 选择设备类型
            case R.id.ivDevType:
                if (devTypeDialog != null) {
                    devTypeDialog.show();
                }
                break;

            // 扫码
            case R.id.ivOpenNo:
                // Scan type 2 fills in the device number and needs no earlier query; type 1 below
                // fills in the new code and requires devDetail.
                QrScanHelper.launchScanWithPermission(context, scanLauncher, 2);
                break;

            // 扫码
            case R.id.tvOpenCode:
                if (devDetail == null) {
                    showToastMessage("请先根据设备唯一标识查询设备");
                    return;
                }

                QrScanHelper.launchScanWithPermission(context, scanLauncher, 1);
                break;

            // 选择安装地址
            case R.id.tvChooseAddress:
                ChooseAddressActivity.launch(context);
                break;

            // 报废/新增/修改赋码
            case R.id.btnSubmit:
                // The action is chosen by comparing the label with three string resources, so the
                // labels must stay distinct and match what updateButtons and onScanResult set; a
                // label that matches none does nothing.
                String btnText = btnSubmit.getText().toString();

                if (getString(R.string.public_btn_scrap).equals(btnText)) {
                    presenter.scrapDevice();
                } else if (getString(R.string.public_btn_add).equals(btnText)) {
                    // Adding and changing both need a queried device, a new code and an address;
                    // scrapping has no check here.
                    if (checkInputs()) {
                        prepareAddModel();
                        presenter.addDevice(devDetail);
                    }
                }
                // 修改赋码
                else if (getString(R.string.code_bind_btn_change).equals(btnText)) {
                    if (!checkInputs()) {
                        return;
                    }
                    CodeDevDetailModel model = buildChangeModel();
                    presenter.changeCode(model);
                }
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout and data setup, so any later click can launch a scan with
        // it.
        scanLauncher = QrScanHelper.registerScanner(this, this);

        setContentView(R.layout.activity_code_bind);

        // initData may finish the activity when there is no intent, but onCreate still goes on to
        // attach the number watcher.
        initData();
        addWatchNoListener();
    }

    @Override
    public void showChangeSuccess() {
        showToastMessage(getString(R.string.code_bind_change_success));
        setDefaultResult();
        finish();
    }

    @Override
    public void goToPutDevInfo() {
        // The reset runs before the company check, so it happens even when the screen stays open
        // with the toast.
        presenter.reset();
        if (company == null) {
            showToastMessage("客户信息为空");
            return;
        }
        CodePutDevInfoActivity.start(context, etWatchNo.getText().toString(), devTypeName, devTypeCode,
                company);
    }

    @Override
    public CodeBindPresenter createPresenter() {
        return new CodeBindPresenter(this);
    }

    /**
     * @param companyModel 客户信息
     */
    public static void start(Context context, String devName, String devId, CodeCompanyModel companyModel) {
        // context must be an Activity or the cast below throws ClassCastException; the caller gets
        // the result back under COMPANY_REQUEST_CODE.
        Intent intent = new Intent(context, CodeBindActivity.class);
        intent.putExtra("devId", devId);
        intent.putExtra("devName", devName);
        intent.putExtra("model", companyModel);
        ((Activity) context).startActivityForResult(intent, COMPANY_REQUEST_CODE);
    }

    /**
     * 展示设备赋码绑定分页的信息
     */
    @Override
    public void showDevDetail(CodeDevDetailModel model) {
        // devDetail is stored and the buttons are updated before the device check, so a result
        // with no device still changes the label while the info block is hidden again below.
        devDetail = model;
        updateButtons();

        if (model.getDevice() == null) {
            llInfo.setVisibility(View.GONE);
            presenter.handleMissingDevice();
            return;
        }

        llInfo.setVisibility(View.VISIBLE);

        // 用户信息
        CodeDevDetailModel.CustomerDTO customerDTO = model.getCustomer();
        if (customerDTO != null) {
            tvUserName.setText(customerDTO.getName());
            tvAddress.setText(customerDTO.getAddress());
            tvPhone.setText(customerDTO.getPhone());
        }

        // 默认安装地址
        if (model.getDevice().getAddress() != null) {
            // addressId keeps this id so buildChangeModel can write it onto an address picked
            // later.
            address = model.getDevice().getAddress();
            addressId = address.getId();
            tvSetAddress.setText(address.getLocation());
        }

        // 类型
        CodeDevDetailModel.DeviceDTO deviceDTO = model.getDevice();
        if (deviceDTO != null) {
            // The type row shows the name picked in the dialog, not a value from the result.
            tvType.setText(devTypeName);
            tvDevTypeNo.setText(deviceDTO.getModel());

            // 设备信息
            tvDevTypeNo.setText(deviceDTO.getModel());
            // The unique-number row shows the typed device number, not a value from the query.
            tvDevOnlyNo.setText(etWatchNo.getText().toString());
            tvDevName.setText(deviceDTO.getDevName());
            tvTime.setText(deviceDTO.getProductDate());
            tvFactory.setText(deviceDTO.getProducter());
        }
    }

    @Override
    public void onScanResult(String s, int type) {
        // Setting tvNewCode does not call updateButtons, so the change label is set here directly
        // for a bound device. Type 1 needs devDetail, which the tvOpenCode check guarantees. Type
        // 2 rewrites etWatchNo, whose watcher clears devDetail; a cancelled scan (-1) does nothing.
        String result = s;
        if (type == 1) {
            // 扫设备编码
            if (devDetail.getDevice() != null && !TextUtils.isEmpty(devDetail.getBindTime())) {
                btnSubmit.setText(getString(R.string.code_bind_btn_change));
            }
            tvNewCode.setText(result);

        } else if (type == 2) {
            // 扫设备号
            etWatchNo.setText(result);
        }
    }
}
