/*
 * Drives a form for installing detector devices one at a time under a customer, and lists the
 * devices already bound. It keeps its own clone of the activity's shared CodeAddDevBean. The text
 * watchers, the scan callback, the address picker result and fillDevice all write into that clone,
 * and submit checks the inputs and photos before handing the bean to the presenter's confirm
 * dialog. The presenter answers through the view methods: setBoundDevices and showBoundList switch
 * to the list, showModelPicker supplies model names, and showBizError and resetInput start a fresh
 * form. The layout has two modes: the input block llInput with btnSubmit, or the list block
 * llBottom.
 */
package com.melbemex.ikit.coder.home.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.adapter.CodeDetectorHistoryAdapter;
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

import unnamed.CodeInstallPresenter;
import unnamed.CodeInstallDetectorView;
import unnamed.QrScanHelper;
import unnamed.DateUtils;
import unnamed.SimpleTextWatcher;

@SuppressLint("NonConstantResourceId")
public class CodeInstallDetectorFragment extends BaseFragment<CodeInstallPresenter>
        implements CodeInstallDetectorView, QrScanHelper.ScanCallback {
    /**
     * Working copy of the activity's shared bean, replaced by a fresh clone in init and in
     * resetInput; every watcher writes into whichever copy the field holds at that moment.
     */
    private CodeAddDevBean addDevBean;
    /**
     * modelDialog is created by showModelPicker; until then a model click does nothing because of
     * the null checks in onClick.
     */
    private ListPickerDialog modelDialog, factoryDialog;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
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
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.llInput)
    LinearLayout llInput;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvBindNum)
    TextView tvBindNum;
    private CodeDetectorHistoryAdapter historyAdapter;
    /**
     * Backing list handed once to historyAdapter in init; setBoundDevices refills it in place so
     * the adapter keeps seeing the same list object.
     */
    private final List<CodeDevDetailModel> boundDevices = new ArrayList<>();
    /**
     * Built from the picker result or from the scanned device's address, cleared by resetInput,
     * and copied into the bean only on submit.
     */
    private CodeAddDevBean.AddressDTO address; //地址
    /**
     * Passed to the confirm dialog on submit; fillDevice recomputes it for each scanned device.
     */
    private boolean hasModel; //是否有型号

    /**
     * Fixed in init and used for every model, alarm and device-list load.
     */
    private String bizType;
    @BindView(R.id.tvControlNo)
    TextView tvControlNo;
    @BindView(R.id.llControl)
    LinearLayout llControl;
    /**
     * True when the shared bean carries a parent id; it selects which list resetInput reloads.
     */
    private boolean hasParent = false;

    @BindView(R.id.ivScanCode)
    ImageView ivScanCode;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Borrowed from the host activity in init; scan results come back through onScanResult.
     */
    private ActivityResultLauncher<ScanOptions> scanLauncher;

    /**
     * Model beans kept for the name-to-id lookup in the tvDevModel watcher.
     */
    private List<CodeDevModelBean> modelList;

    /**
     * Mirrors each editable field into addDevBean on every change, so setText calls made in code,
     * as in fillDevice or tvDefaultNo, update the bean too. The watchers read the addDevBean field
     * at call time, so they follow a replacement clone.
     */
    private void initTextWatchers() {
        etFactory.addTextChangedListener(new SimpleTextWatcher(etFactory) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                addDevBean.setManufacture(s.toString());
            }
        });
        etDevNo.addTextChangedListener(new SimpleTextWatcher(etDevNo) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                addDevBean.setHdstno(s.toString());
            }
        });
        etServiceId.addTextChangedListener(new SimpleTextWatcher(etServiceId) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String originStr = s.toString();
                // too long: put the previous text back
                if (exceedsLimit(originStr, 255.0)) {
                    restoreLastText();
                    return;
                }
                // lastText only advances on accepted input, so the restore above returns the last
                // value that fit, and the bean never receives rejected text.
                lastText = originStr;
                addDevBean.setCommunicateno(s.toString());
            }
        });
        etLocation.addTextChangedListener(new SimpleTextWatcher(etLocation) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                addDevBean.setInstallPosition(s.toString());
            }
        });
        tvDevModel.addTextChangedListener(new SimpleTextWatcher(tvDevModel) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Example: picking a name in the model dialog sets this text, which stores the
                // name and the id the presenter finds for it in modelList.
                String devModel = s.toString();
                addDevBean.setDevModelName(devModel);
                String modelId = presenter.findModelId(modelList, devModel);
                addDevBean.setDevModelId(modelId);
            }
        });

    }

    @Override
    public void resetInput() {
        tvDevCode.setText("");
        tvDevModel.setText("");
        etFactory.setText("");
        etDevNo.setText("");
        etServiceId.setText("");
        tvAddress.setText("");
        etLocation.setText("");
        // The scan icon comes back because prefill from arguments hides it.
        ivScanCode.setVisibility(View.VISIBLE);

        rvImage.clear();
        List<ImageFixModel> imageModels = presenter.buildPhotoSlots();
        rvImage.setData(imageModels);
        if (getActivity() != null) {
            CodeDevInstallActivity activity = (CodeDevInstallActivity) getActivity();
            // A new clone drops everything entered for the previous device, including the ids set
            // by fillDevice.
            this.addDevBean = activity.getAddDevBean().clone();
        }

        address = null;
        presenter.animateOut(llInput);
        if (hasParent) {
            presenter.loadAlarmsByParentId(bizType, addDevBean.getParentId());

        } else {
            presenter.loadUserDevices(bizType, addDevBean.getCustomerId(), addDevBean.getCustomerName());
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btnSubmit, R.id.ivDevNo, R.id.ivAddress, R.id.llTime, R.id.btnAddDetector
            , R.id.ivDevModel, R.id.ivFactory, R.id.btnSaveFinish, R.id.ivScanCode, R.id.tvDefaultNo})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Stops at a failing field check without touching the bean.
                if (!checkInputs(tvDevCode, tvDevModel, etFactory, etDevNo, etLocation, tvAddress, etServiceId)) {
                    return;
                }

                // The address is copied before the photo check, so it stays on the bean even if
                // that check fails; photos and install date are set only once the required images
                // are present.
                addDevBean.setAddress(address);
                List<ImageFixModel> data = rvImage.getData();
                if (!rvImage.checkRequiredImages()) {
                    return;
                }
                addDevBean.setPhotos(data);
                addDevBean.setInstallDate(tvInstallTime.getText().toString());
                presenter.showConfirmDialog(addDevBean, hasModel);

                break;
            case R.id.btnAddDetector:
                // Switches back to input mode; showBoundList does the reverse.
                llInput.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
                presenter.animateIn(llInput);

                break;
            case R.id.btnSaveFinish:
                if (getActivity() != null) {
                    getActivity().finish();
                }

                break;

            case R.id.ivAddress:
                activityResultLauncher.launch(ChooseAddressActivity.createIntent(context));
                break;

            case R.id.ivDevModel:
            case R.id.tvDevModel:
                if (modelDialog != null) modelDialog.show();
                break;
            case R.id.ivFactory:
                if (factoryDialog != null) factoryDialog.show();
                break;
            case R.id.ivScanCode:
                // onScanResult accepts a result only when its source matches the 3 passed here.
                QrScanHelper.launchScanWithPermission(context, scanLauncher, 3);
                break;

            case R.id.tvDefaultNo:
                // Copies the scanned code into the device number; the etDevNo watcher then stores
                // it as hdstno.
                String devCode = tvDevCode.getText().toString();
                if (TextUtils.isEmpty(devCode)) {
                    showToast("请先扫描二维码");
                    return;
                }
                etDevNo.setText(devCode);
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_code_install_detector);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && getActivity() instanceof CodeDevInstallActivity) {
            CodeDevInstallActivity activity = (CodeDevInstallActivity) getActivity();

            CodeAddDevBean sharedBean = activity.getAddDevBean();
            tvUserPhone.setText(sharedBean.getPhone());
            tvCompanyName.setText(sharedBean.getCustomerName());
            addDevBean.setCustomerName(sharedBean.getCustomerName());
            addDevBean.setCustomerId(sharedBean.getCustomerId());
            addDevBean.setPhone(sharedBean.getPhone());

        }

    }

    @Override
    public void init() {
        setVerticalList(rvHistory);
        List<ImageFixModel> models = presenter.buildPhotoSlots();
        rvImage.setData(models);
        // The adapter keeps a reference to boundDevices, which setBoundDevices refills in place.
        historyAdapter = new CodeDetectorHistoryAdapter(boundDevices, context);
        rvHistory.setAdapter(historyAdapter);

        if (getActivity() != null) {
            CodeDevInstallActivity activity = (CodeDevInstallActivity) getActivity();
            CodeAddDevBean sharedBean = activity.getAddDevBean();

            bizType = String.valueOf(10168);
            presenter.loadModelsByClassId(bizType);

            // Edits go into this clone; the activity's bean stays as it was, and resetInput clones
            // it again.
            addDevBean = sharedBean.clone();
            // An empty parent id keeps hasParent false, so resetInput loads the customer's devices
            // instead of the parent's alarms.
            if (!TextUtils.isEmpty(addDevBean.getParentId())) {
                hasParent = true;
                llControl.setVisibility(View.VISIBLE);
                tvControlNo.setText(addDevBean.getParentNo());
                presenter.loadAlarmsByParentId(bizType, addDevBean.getParentId());
            }
        }


        String installDate = DateUtils.getCurrentDate();
        tvInstallTime.setText(installDate);

        // Registered before the argument prefill below, so values set there flow through the
        // watchers into the bean.
        initTextWatchers();

        if (getActivity() instanceof CodeDevInstallActivity) {
            ((CodeDevInstallActivity) getActivity()).addListener(this);
            scanLauncher = ((CodeDevInstallActivity) getActivity()).getLauncher();

        }

        // A passed device or a bare id prefills the code and number and hides the scan icon; if
        // both are given, onlyId writes the text fields last.
        if (getArguments() != null) {
            CodeDevDetailModel model = (CodeDevDetailModel) getArguments().getSerializable("model");
            if (model != null) {
                ivScanCode.setVisibility(View.INVISIBLE);
                tvDevCode.setText(model.getDevice().getId());
                etDevNo.setText(model.getDevice().getId());
                fillDevice(model);
            }
            String onlyId = getArguments().getString("onlyId");
            if (!TextUtils.isEmpty(onlyId)) {
                ivScanCode.setVisibility(View.INVISIBLE);

                tvDevCode.setText(onlyId);
                etDevNo.setText(onlyId);
                // Set directly as well, since the serial number has no watcher of its own.
                addDevBean.setSerialno(onlyId);
                addDevBean.setHdstno(onlyId);
            }

        }
    }


    @Override
    public void onChildResult(int req, Intent data) {
        super.onChildResult(req, data);
        if (req == 111) {
            ChooseAddressModel addressModel = data.getParcelableExtra("bean");
            CommonLocationModel location = data.getParcelableExtra("locationBean");
            address = presenter.buildAddress(addressModel.getAddress(), location);
            tvAddress.setText(addressModel.getAddress());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showBoundList(Animation animation) {
        historyAdapter.notifyDataSetChanged();
        llBottom.setVisibility(View.VISIBLE);
        llInput.setVisibility(View.GONE);
        // enableInput turns it back on.
        llInput.setEnabled(false);
        rvHistory.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.GONE);
        tvBindNum.setText(String.valueOf(boundDevices.size()));

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setBoundDevices(List<CodeDevDetailModel> data) {
        boundDevices.clear();
        boundDevices.addAll(data);
        historyAdapter.notifyDataSetChanged();
        tvBindNum.setText(String.valueOf(boundDevices.size()));

        if (boundDevices.size() > 0) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        scrollView.scrollTo(0, rvHistory.getBottom());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 400);
        }

    }


    @Override
    public CodeInstallPresenter createPresenter() {
        return new CodeInstallPresenter(CodeInstallDetectorFragment.this);
    }


    @Override
    public void enableInput(Animation animation) {
        llInput.setEnabled(true);
    }

    @Override
    public void showModelPicker(List<CodeDevModelBean> list, ArrayList<String> arrayList) {
        modelList = list;
        modelDialog = new ListPickerDialog(context, (item, position) -> {
            tvDevModel.setText(item);
        });
        modelDialog.setItems(arrayList);
    }

    @Override
    public void showBizError(String code) {
        resetInput();
    }

    @Override
    public void fillDevice(CodeDevDetailModel model) {
        // Reset first so that every early return leaves it false.
        hasModel = false;

        CodeDevDetailModel.DeviceDTO device = model.getDevice();
        if (device == null) return;

        if (device.getPhotos() != null && device.getPhotos().size() > 0) { //设备已经安装
            showToast("该设备已安装");
            addDevBean.setSerialno(null);
            addDevBean.setHdstno(null);
            // Clearing etDevNo runs its watcher, so hdstno ends as an empty string rather than the
            // null set just above.
            etDevNo.setText("");
            tvDevCode.setText("");
            return;
        }

        hasModel = !TextUtils.isEmpty(device.getModel());
        tvDevModel.setText(device.getModel());

        etFactory.setText(device.getProducter());
        addDevBean.setDevId(device.getDevId());
        addDevBean.setId(device.getId());
        addDevBean.setKey(device.getKey());

        if (device.getAddress() != null) {
            tvAddress.setText(device.getAddress().getLocation());
            address = presenter.buildAddressFromDevice(device.getAddress().getLocation(), device.getAddress());
        }

        // These run after the tvDevModel watcher fired on the setText above, so the device's own
        // model id replaces the one looked up in modelList.
        addDevBean.setDevModelName(device.getModel());
        addDevBean.setDevModelId(device.getModelId());
        addDevBean.setSerialno(device.getId());

        CodeDevDetailModel.DeviceDTO.AddressDTO addressDTO = device.getAddress();
        if (addressDTO != null) {
            tvAddress.setText(addressDTO.getLocation());
        }
    }


    @Override
    public void onScanResult(String result, int source) {
        if (source == 3) {
            // only detector codes, which start with "BT", are accepted here
            if (!result.startsWith("BT")) {
                showToast("该设备不是探测器，请扫描探测器的二维码！");
                return;
            }
            tvDevCode.setText(result);
            addDevBean.setSerialno(result);
            presenter.loadDeviceDetail(addDevBean.getDeviceType(), result);
        }
    }

    @Override
    public void onRequestComplete() {}
}
