/*
 * Screen for adding a device by scanning its code. On creation it registers a scan launcher and
 * asks the presenter to start scanning, and the presenter answers through the view callbacks
 * below. A scanned code becomes a device query, and the returned details are copied into devDetail
 * and shown in the form. devDetail is the one object submitted; the name and position fields write
 * back into it as the user types. A successful add sets the default result and closes the screen,
 * while a missing device leads to another scan.
 */
package com.melbemex.ikit.user.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.model.ImageModel;
import com.melbemex.ikit.common.wedget.ImageRecyclerView;
import com.melbemex.ikit.user.home.model.UserDevDetailModel;
import com.melbemex.ikit.user.home.model.UserQueryDetailModel;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.ArrayList;

import unnamed.DeviceTypeUtil;
import unnamed.PhotoCallback;
import unnamed.PhotoPresenter;
import unnamed.QrScanHelper;
import unnamed.SimpleTextWatcher;
import unnamed.UserAddDevPresenter;
import unnamed.UserAddDevView;

public class UserAddDevActivity extends BaseActivity<UserAddDevPresenter>
        implements UserAddDevView, PhotoCallback, QrScanHelper.ScanCallback {


    @BindView(R.id.rvData)
    ImageRecyclerView rvData;
    @BindView(R.id.etDevName)
    EditText etDevName;
    @BindView(R.id.etDevType)
    EditText etDevType;
    @BindView(R.id.etDevNo)
    EditText etDevNo;
    @BindView(R.id.etModel)
    EditText etModel;
    @BindView(R.id.etPosition)
    EditText etPosition;

    private PhotoPresenter photoPresenter;

    /**
     * Created once and never reassigned. It is filled from the query result and from the user's
     * edits, then sent whole by the submit button.
     */
    private UserDevDetailModel devDetail = new UserDevDetailModel();

    private ActivityResultLauncher<ScanOptions> scanLauncher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_add_dev);
        // Must come before initView, which starts scanning and so may reach openImagePicker, which
        // uses this launcher.
        scanLauncher = QrScanHelper.registerScanner(this, this);
        initView();
        addListeners();
    }

    private void initView() {
        initTitleBar(getString(R.string.title_add_dev));

        photoPresenter = new PhotoPresenter(this, this);

        // Scanning begins as soon as the screen opens. The not-found paths call startScan again.
        presenter.startScan();
    }

    private void addListeners() {
        // Only name and position are copied into devDetail as they change. Edits to the type,
        // number and model fields are not copied; those fields are set from the query result.
        etDevName.addTextChangedListener(new SimpleTextWatcher(etDevName) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (devDetail != null) {
                    devDetail.setDevName(s.toString());
                }
            }
        });
        etPosition.addTextChangedListener(new SimpleTextWatcher(etPosition) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (devDetail != null) {
                    devDetail.setLocation(s.toString());
                }

            }
        });
    }

    /**
     * Starts without extras; all device data comes from the scan.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, UserAddDevActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResult(ArrayList<ImageModel> params) {
        rvData.setData(params);
    }

    @Override
    public void openImagePicker() {
        // Request type 2 is the only value onScanResult acts on.
        QrScanHelper.launchScanWithPermission(context, scanLauncher, 2);
    }

    @OnClick({R.id.tvPhoto, R.id.btnSubmit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // 提交设备
                if (devDetail == null) return;
                // checkInputs from BaseActivity is given only the name field; when it returns
                // false, nothing is submitted.
                if (!checkInputs(etDevName)) {
                    return;
                }
                presenter.addDevice(devDetail);
                break;
            case R.id.tvPhoto:
                photoPresenter.choosePhoto();
                break;

        }
    }

    @Override
    public UserAddDevPresenter createPresenter() {
        return new UserAddDevPresenter(this);
    }

    @Override
    public void onDeviceLoaded(UserQueryDetailModel detail) {
        // 根据二维码查询设备信息
        if (detail == null) {
            showToastMessage("该设备不在系统内");
            presenter.startScan();
            return;
        }

        // An empty string is passed as the fallback name for a type DeviceTypeUtil does not know.
        String devTypeName = DeviceTypeUtil.getTypeName(String.valueOf(detail.getDeviceType()), "");

        // 更新信息
        etDevName.setText(detail.getDevName());
        devDetail.setDevName(detail.getDevName());
        devDetail.setAddress(detail.getAddress());

        // The address may be null, so the position text is set only when one exists. devDetail
        // still receives the null address.
        if (detail.getAddress() != null) {
            etPosition.setText(detail.getAddress().getLocation());
        }
        devDetail.setDeviceType(detail.getDeviceType());
        devDetail.setManufacture(detail.getManufacture());
        devDetail.setManufactureTime(detail.getManufactureTime());
        devDetail.setDevModelId(detail.getDevModelId());
        devDetail.setDevModelName(detail.getDevModelName());
        devDetail.setDeviceTypeName(devTypeName);
        devDetail.setParentId(detail.getParentId());
        devDetail.setParentNo(detail.getParentNo());
        devDetail.setSerialno(detail.getSerialno());
        devDetail.setBindType("1");
        devDetail.setDevId(detail.getDevId());

        etModel.setText(detail.getDevModelName());
        etDevNo.setText(detail.getSerialno());
        etDevType.setText(devTypeName);
    }

    @Override
    public void onDeviceNotFound() {


        showToastMessage("设备不存在");
        presenter.startScan();
    }

    @Override
    public void onAddSuccess() {
        showToastMessage("添加成功");
        setDefaultResult();
        finish();
    }

    @Override
    public void onAddFailed() {
        showToastMessage("添加失败");
    }

    @Override
    public void onScanResult(String content, int requestType) {
        if (requestType == 2) {
            // 根据序列号前缀确定设备类型
            int deviceType = content.startsWith("BK") ?
                    10196 : content.startsWith("BT") ?
                    10168 : -1;

            if (deviceType != -1) {
                presenter.queryDevice(content, deviceType);
            } else {
                showToastMessage("未知设备类型");
            }
        }
    }


    @Override
    public void close() {
        finish();
    }

}
