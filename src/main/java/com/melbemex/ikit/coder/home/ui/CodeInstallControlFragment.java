/*
 * Collects the installation form for one controller device and builds a CodeAddDevBean for the
 * presenter to submit. init sets devBean to a clone of the host activity's shared bean, fills the
 * photo slots and the default install time, and attaches text watchers that copy each edited field
 * into devBean. A QR scan, the "model" or "onlyId" arguments, or a device detail passed to
 * showDevDetail can prefill the form. Submit checks the fields and required photos, then hands
 * devBean and hasModel to the presenter's confirm dialog. The callbacks onSaveAndFinish,
 * onContinue and onBindDetector then finish the activity, reset the form for another device, or
 * write this controller's serial number and parentId into the activity's shared bean and lock the
 * form.
 */
package com.melbemex.ikit.coder.home.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeAddDevBean;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeDevModelBean;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.common.wedget.UploadImageFixRecyclerView;
import com.melbemex.ikit.common.wedget.ListPickerDialog;
import com.melbemex.ikit.start.model.ChooseAddressModel;
import com.melbemex.ikit.start.model.CommonLocationModel;
import com.melbemex.ikit.start.ui.ChooseAddressActivity;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.CodeAddDevPresenter;
import unnamed.CodeDevView;
import unnamed.CodeInstallDialog;
import unnamed.DateUtils;
import unnamed.DeviceTypeUtil;
import unnamed.QrScanHelper;
import unnamed.SimpleTextWatcher;

/**
 * 安装控制器
 */
@SuppressLint("NonConstantResourceId")
public class CodeInstallControlFragment extends BaseFragment<CodeAddDevPresenter> implements
        CodeDevView, CodeInstallDialog.CodeInstallListener, QrScanHelper.ScanCallback {

    @BindView(R.id.rvImage)
    UploadImageFixRecyclerView rvImage;

    @BindView(R.id.tvDevCode)
    TextView tvDevCode;

    @BindView(R.id.tvDevModel)
    EditText tvDevModel;
    @BindView(R.id.etFactory)
    EditText etFactory;
    @BindView(R.id.etDevNo)
    EditText etDevNo;
    @BindView(R.id.etServiceId)
    EditText etServiceId;

    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etLocation)
    EditText etLocation;
    @BindView(R.id.tvInstallTime)
    TextView tvInstallTime;
    @BindView(R.id.tvUserAddress)
    TextView tvUserAddress;
    @BindView(R.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R.id.ivScanCode)
    ImageView ivScanCode;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.llInput)
    LinearLayout llInput;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Created only in showDevList, so taps on the model icon before the model list loads do
     * nothing.
     */
    private ListPickerDialog modelPicker;
    private ListPickerDialog factoryPicker;

    /**
     * Model list from the last showDevList call. The model watcher looks up the chosen name in it
     * to set devModelId.
     */
    private List<CodeDevModelBean> devModels;

    /**
     * Set from the message passed to showError, and copied into the activity's shared bean by
     * onBindDetector as its parent id.
     */
    private String parentId;

    // 当前安装的设备信息
    private CodeAddDevBean devBean;

    // 用户输入的安装地址
    private CodeAddDevBean.AddressDTO address;

    /**
     * Taken from the host activity in init and passed to the scan helper; results come back
     * through onScanResult.
     */
    private ActivityResultLauncher<ScanOptions> scanLauncher;

    /**
     * True when the last shown device detail had a non-empty model name; passed to the submit
     * confirmation.
     */
    private boolean hasModel = false;

    @Override
    public void hideLoading() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_code_install_control);
    }

    /**
     * Runs on every resume, so customer name, id and phone changed in the host activity are copied
     * again into the labels and into devBean. It relies on devBean having been assigned by init or
     * onContinue.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null && getActivity() instanceof CodeDevInstallActivity) {
            CodeAddDevBean parentBean = ((CodeDevInstallActivity) getActivity()).getAddDevBean();

            tvUserPhone.setText(parentBean.getPhone());
            tvCompanyName.setText(parentBean.getCustomerName());

            devBean.setCustomerName(parentBean.getCustomerName());
            devBean.setCustomerId(parentBean.getCustomerId());
            devBean.setPhone(parentBean.getPhone());
        }
    }

    @Override
    public void init() {
        // A fresh set of photo slots from the presenter; onContinue rebuilds them with the same
        // call.
        List<ImageFixModel> allImages = presenter.buildPhotoSlots();
        rvImage.setData(allImages);

        if (getActivity() != null) {
            CodeAddDevBean parentBean = ((CodeDevInstallActivity) getActivity()).getAddDevBean();
            String deviceType = parentBean.getDeviceType();

            // 加载设备型号列表
            presenter.loadDevModels(deviceType);
            // devBean must be set before the argument prefill below, because setText on the
            // watched fields fires watchers that write into it.
            devBean = parentBean.clone();
        }
        // 设置默认安装时间
        String dateString = DateUtils.getCurrentTime();
        tvInstallTime.setText(dateString);

        // Watchers are attached before the arguments are applied, so the setText calls below also
        // reach devBean. For example, setting etDevNo to the id also sets hdstno.
        addFieldListeners();

        if (getActivity() instanceof CodeDevInstallActivity) {
            ((CodeDevInstallActivity) getActivity()).addListener(this);
            scanLauncher = ((CodeDevInstallActivity) getActivity()).getLauncher();
        }
        // Two optional entry arguments are handled. A serialized "model" detail is shown as if it
        // had just been loaded, and an "onlyId" string fixes the code and number; either one hides
        // the scan button.
        if (getArguments() != null) {
            CodeDevDetailModel model = (CodeDevDetailModel) getArguments().getSerializable("model");
            if (model != null) {
                ivScanCode.setVisibility(View.INVISIBLE);
                tvDevCode.setText(model.getDevice().getId());
                etDevNo.setText(model.getDevice().getId());
                showDevDetail(model);
            }
            String devId = getArguments().getString("onlyId");
            if (!TextUtils.isEmpty(devId)) {
                ivScanCode.setVisibility(View.INVISIBLE);
                tvDevCode.setText(devId);
                etDevNo.setText(devId);
                // serialno and hdstno are set directly here; the etDevNo watcher has already set
                // hdstno to the same value.
                devBean.setSerialno(devId);
                devBean.setHdstno(devId);
            }
        }
    }

    /**
     * Only code 111 is handled. The picked address text is shown, and the presenter combines it
     * with the location into the address that submit attaches. This path expects data to carry
     * both extras.
     */
    @Override
    public void onChildResult(int code, Intent data) {
        super.onChildResult(code, data);
        // 选择安装地址
        if (code == 111) {
            ChooseAddressModel uiBean = data.getParcelableExtra("bean");
            CommonLocationModel locationBean = data.getParcelableExtra("locationBean");
            address = presenter.buildAddressFromLocation(uiBean.getAddress(), locationBean);
            tvAddress.setText(uiBean.getAddress());
        }
    }

    @Override
    public CodeAddDevPresenter createPresenter() {
        return new CodeAddDevPresenter(this);
    }

    @OnClick({R.id.ivScanCode, R.id.ivDevModel,
            R.id.ivDevNo,
            R.id.ivFactory, R.id.tvDefaultNo,
            R.id.btnSubmit, R.id.ivAddress, R.id.llTime})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivScanCode:
                // 扫描二维码
                QrScanHelper.launchScanWithPermission(context, scanLauncher, 2);
                break;
            case R.id.tvDevModel:
            case R.id.ivDevModel:
                if (modelPicker != null) {
                    modelPicker.show();
                }
                break;
            case R.id.ivFactory:
                if (factoryPicker != null) {
                    factoryPicker.show();
                }
                break;
            // Copies the scanned code into the device number field, and the etDevNo watcher then
            // stores it as hdstno. Without a scanned code, a toast asks for a scan first.
            case R.id.tvDefaultNo:
                String devCode = tvDevCode.getText().toString();
                if (TextUtils.isEmpty(devCode)) {
                    showToast("请先扫描二维码");
                    return;
                }
                etDevNo.setText(devCode);

                break;
            case R.id.ivAddress:
                Intent addrIntent = ChooseAddressActivity.createIntent(context);
                activityResultLauncher.launch(addrIntent);
                break;

            case R.id.btnSubmit:
                // Text fields are checked first. The address is then copied into devBean, required
                // photos are checked, photos and install time are stored, and only then does the
                // presenter show the confirmation.
                if (!checkInputs(tvDevCode, tvDevModel, etFactory,
                        etDevNo,
                        etLocation, tvAddress)) {
                    return;
                } else {
                    devBean.setAddress(address);
                    List<ImageFixModel> uploadRes = rvImage.getData();
                    if (!rvImage.checkRequiredImages()) {
                        return;
                    }
                    devBean.setPhotos(uploadRes);
                    devBean.setInstallDate(tvInstallTime.getText().toString());
                    // hasModel tells the presenter whether the model came from the loaded device
                    // detail.
                    presenter.showSubmitConfirm(devBean, hasModel);
                }
                break;
        }
    }

    /**
     * Each watcher copies its field into devBean after every change, including setText calls made
     * by code. This keeps these devBean fields in step with the visible text.
     */
    private void addFieldListeners() {
        etFactory.addTextChangedListener(new SimpleTextWatcher(etFactory) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                devBean.setManufacture(s.toString());
            }
        });

        etDevNo.addTextChangedListener(new SimpleTextWatcher(etDevNo) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                devBean.setHdstno(s.toString());
            }
        });
        etServiceId.addTextChangedListener(new SimpleTextWatcher(etServiceId) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                devBean.setCommunicateno(s.toString());
            }
        });
        etLocation.addTextChangedListener(new SimpleTextWatcher(etLocation) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                devBean.setInstallPosition(s.toString());
            }
        });

        tvDevModel.addTextChangedListener(new SimpleTextWatcher(tvDevModel) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String afterName = s.toString();
                devBean.setDevModelName(afterName);

                // The model id is found by name in devModels, so choosing a picker entry sets both
                // name and id. What an unmatched name yields depends on findDevModelId.
                String modelId = presenter.findDevModelId(devModels, afterName);
                devBean.setDevModelId(modelId);
            }
        });
    }

    /**
     * Switches the host activity to adding a detector under this controller. The shared bean gets
     * this device's serial number as its parent number, parentId from showError, and device type
     * 10168 with the name looked up for it. The form is then disabled and the submit button
     * hidden.
     */
    @Override
    public void onBindDetector() {
        if (getActivity() instanceof CodeDevInstallActivity) {
            ((CodeDevInstallActivity) getActivity()).addDetectorStep();
            ((CodeDevInstallActivity) getActivity()).getAddDevBean().setParentNo(devBean.getSerialno());
            ((CodeDevInstallActivity) getActivity()).getAddDevBean().setParentId(parentId);
            ((CodeDevInstallActivity) getActivity()).getAddDevBean().setDeviceType(String.valueOf(10168));
            ((CodeDevInstallActivity) getActivity()).getAddDevBean().setDeviceTypeName(DeviceTypeUtil.getDeviceTypeName(String.valueOf(10168), null));
        }
        llInput.setEnabled(false);
        btnSubmit.setVisibility(View.GONE);
    }

    /**
     * Keeps the full model list for id lookup and builds the picker from the names. Selecting an
     * item sets tvDevModel, and its watcher updates devBean.
     */
    @Override
    public void showDevList(List<CodeDevModelBean> devModels, ArrayList<String> names) {
        this.devModels = devModels;
        modelPicker = new ListPickerDialog(context, new ListPickerDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(String item, int position) {
                tvDevModel.setText(item);
            }
        });
        modelPicker.setItems(names);
    }

    @Override
    public void onSaveAndFinish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Clears the form for another controller. The fields are cleared before devBean is replaced,
     * so the watchers write the empty values into the old bean. The new bean is a fresh clone of
     * the shared bean, and the address is dropped.
     */
    @Override
    public void onContinue() {
        tvDevCode.setText("");
        tvDevModel.setText("");
        etFactory.setText("");
        etDevNo.setText("");
        etServiceId.setText("");
        tvAddress.setText("");
        etLocation.setText("");
        ivScanCode.setVisibility(View.VISIBLE);
        rvImage.clear();
        List<ImageFixModel> allImages = presenter.buildPhotoSlots();
        rvImage.setData(allImages);

        if (getActivity() != null) {
            devBean = ((CodeDevInstallActivity) getActivity()).getAddDevBean().clone();
        }
        address = null;
    }

    /**
     * The message is kept as parentId and passed to the presenter's confirm dialog with this
     * fragment as listener; onBindDetector later reads it.
     */
    @Override
    public void showError(String msg) {
        parentId = msg;
        presenter.showConfirmDialog(msg, this);
    }

    // 显示加载到的设备详情
    @Override
    public void showDevDetail(CodeDevDetailModel detail) {
        // A detail without a device is ignored.
        CodeDevDetailModel.DeviceDTO devDetail = detail.getDevice();
        if (devDetail == null) {
            return;
        }
        // 判断设备是否已安装
        if (devDetail.getPhotos() != null && devDetail.getPhotos().size() > 0) {
            showToast("该设备已安装");
            devBean.setSerialno(null);
            devBean.setHdstno(null);
            etDevNo.setText("");
            tvDevCode.setText("");
            return;
        }
        // Otherwise the detail prefills the form. Setting tvDevModel fires the model watcher, and
        // the explicit devModelName and devModelId calls below then overwrite what it looked up.
        devBean.setSerialno(devDetail.getId());
        if (TextUtils.isEmpty(devDetail.getModel())) {
            hasModel = false;
        } else {
            hasModel = true;
        }
        devBean.setId(devDetail.getId());
        tvDevModel.setText(devDetail.getModel());
        devBean.setDevId(devDetail.getDevId());
        devBean.setKey(devDetail.getKey());
        etFactory.setText(devDetail.getProducter());
        if (devDetail.getAddress() != null) {
            tvAddress.setText(devDetail.getAddress().getLocation());
            // The detail's address becomes the submit address unless the user later picks another
            // one on the address screen.
            address = presenter.buildAddressFromDetail(devDetail.getAddress().getLocation(), devDetail.getAddress());
        }
        devBean.setDevModelName(devDetail.getModel());
        devBean.setDevModelId(devDetail.getModelId());
        CodeDevDetailModel.DeviceDTO.AddressDTO addressDTO = devDetail.getAddress();
        if (addressDTO != null) {
            String location = addressDTO.getLocation();
            tvAddress.setText(location);
        }

    }

    /**
     * Acts only on request code 2 and on codes starting with "BK"; any other code shows a toast
     * and changes nothing. A valid code becomes the shown code and serial number and starts a
     * detail load for this device type.
     */
    @Override
    public void onScanResult(String result, int requestCode) {
        if (requestCode == 2) {
            if (!result.startsWith("BK")) {
                showToast("该设备不是控制器，请扫描控制器的二维码！");
                return;
            }
            tvDevCode.setText(result);
            devBean.setSerialno(result);
            presenter.loadDeviceDetail(devBean.getDeviceType(), result);
        }

    }
}
