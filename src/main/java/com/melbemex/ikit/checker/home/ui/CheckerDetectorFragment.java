/*
 * Edits one detector entry of a checker order, shown inside a parent CheckerControlFragment and
 * hosted by either CheckerOrderNewActivity or CheckerUpdateOrderActivity. init reads a
 * CheckerDetectorBean from the arguments, fills the views, attaches text watchers and registers
 * with the host activity for scan callbacks. From then on, every edit, scan, device-info load or
 * child result is written into that bean and followed by refreshParent, so the parent can report
 * the order change. A scan is matched to this detector by detectorCode. The presenter then loads
 * device details that overwrite both bean and views. Returning check records set the bean's
 * checker state to 1 (incomplete) or 2 (complete).
 */
package com.melbemex.ikit.checker.home.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerControlBean;
import com.melbemex.ikit.checker.home.model.CheckerDetectorBean;
import com.melbemex.ikit.checker.home.model.CheckerDevInfoModel;
import com.melbemex.ikit.checker.home.model.CheckerLocationBean;
import com.melbemex.ikit.checker.home.model.CheckerNewRecordBean;
import com.melbemex.ikit.checker.home.model.CheckerOrderBean;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.melbemex.ikit.common.wedget.ListPickerDialog;
import com.melbemex.ikit.common.wedget.UploadImageFixRecyclerView;
import com.melbemex.ikit.start.model.ChooseAddressModel;
import com.melbemex.ikit.start.model.CommonLocationModel;
import com.melbemex.ikit.start.ui.ChooseAddressActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CheckerPresenter;
import unnamed.DevInfoView;
import unnamed.QrScanHelper;
import unnamed.SimpleTextWatcher;

/**
 * The host activity delivers scan results here through addListener, each with a request code that
 * onScanResult compares against detectorCode; DevInfoView lets the presenter hand back loaded
 * device details.
 */
@SuppressLint("NonConstantResourceId")
public class CheckerDetectorFragment extends BaseFragment<CheckerPresenter> implements DevInfoView, QrScanHelper.ScanCallback {
    @BindView(R.id.llDetail)
    LinearLayout llDetail;
    @BindView(R.id.ivDetail)
    ImageView ivDetail;
    @BindView(R.id.ivCheckerStatus)
    ImageView ivCheckerStatus;
    @BindView(R.id.tvDetectorName)
    TextView tvDetectorName;
    @BindView(R.id.etDevNo)
    EditText etDevNo;
    @BindView(R.id.tvDevCode)
    TextView tvDevCode;
    @BindView(R.id.etRoadNum)
    EditText etRoadNum;
    @BindView(R.id.etFactory)
    EditText etFactory;
    @BindView(R.id.tvDevModel)
    EditText tvDevModel;
    @BindView(R.id.rvImage)
    UploadImageFixRecyclerView rvImage;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etLocation)
    EditText etLocation;
    /**
     * Zero-based index of this detector within its controller, used for the title, detectorCode,
     * duplicate-road checks and removal by the parent.
     */
    private int position;
    /**
     * Zero-based index of the owning controller; validateOrder uses it to pick that controller
     * from the order's controller list.
     */
    private int parentPosition;
    /**
     * Equals (parentPosition + 1) * 1000 + position, so controller 0, detector 2 gives 1002; codes
     * stay distinct only while a controller has fewer than 1000 detectors.
     */
    private int detectorCode;
    /**
     * Bean that every watcher, scan and child result writes into; it comes from the "model"
     * argument.
     */
    private CheckerDetectorBean detector;
    /**
     * Refreshed from the host activity each time the model picker opens; if the host is neither
     * known activity, the previous value is kept.
     */
    private ArrayList<String> modelNames;

    @Override
    public void onRequestFinish() {
    }

    /**
     * Single handler for all clicks wired in the view binding, dispatched on the view id.
     */
    @OnClick({R.id.ivDetail, R.id.ivScanCode, R.id.tvStartCheck, R.id.ivAddress, R.id.tvAddress,
            R.id.ivDevModel, R.id.tvDefaultNo, R.id.tvDelete})
    @SuppressLint("NonConstantResourceId")
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivDetail:
                // Rotation 0 marks the expanded state and 180 the collapsed one, matching
                // collapseDetail.
                if (llDetail.getVisibility() == View.VISIBLE) {
                    collapseDetail();
                } else {
                    llDetail.setVisibility(View.VISIBLE);
                    ivDetail.setRotation(0);
                }
                break;
            case R.id.ivAddress:
            case R.id.tvAddress:
                // The result returns through activityResultLauncher; onChildResult treats request
                // code 111 as an address choice.
                Intent intent = new Intent(context, ChooseAddressActivity.class);
                activityResultLauncher.launch(intent);
                break;
            case R.id.ivDevModel:
                if (getActivity() instanceof CheckerOrderNewActivity) {
                    modelNames = ((CheckerOrderNewActivity) getActivity()).getSelectedDevModelIds();
                } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
                    modelNames = ((CheckerUpdateOrderActivity) getActivity()).getDevIds();
                }
                // Covers both a host that supplied no list and a first open under an unknown host,
                // where the field is still null.
                if (modelNames == null || modelNames.size() <= 0) {
                    showToast("未获取到型号数据");
                    return;
                }
                ListPickerDialog dialog = new ListPickerDialog(context, new ListPickerDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelected(String item, int position) {
                        // Only the text is set here; the tvDevModel watcher copies it into
                        // detector's model and notifies the parent.
                        tvDevModel.setText(item);
                    }
                });
                dialog.setItems(modelNames);
                dialog.show();
                break;
            case R.id.ivScanCode:
                // detectorCode is passed as the request code so that, when several detector
                // fragments listen, only this one accepts the result.
                if (getActivity() instanceof CheckerOrderNewActivity) {
                    QrScanHelper.launchScanWithPermission(context, ((CheckerOrderNewActivity) getActivity()).getScanLauncher(), detectorCode);
                } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
                    QrScanHelper.launchScanWithPermission(context, ((CheckerUpdateOrderActivity) getActivity()).getScanLauncher(), detectorCode);
                }
                break;
            case R.id.tvStartCheck:
                // A duplicate road number clears the field and aborts before any validation or
                // launch.
                if (checkDuplicateRoad()) return;
                // The whole order plus both positions go to the record screen so it can locate
                // this detector; onChildResult reads the returned record under any request code
                // other than 111.
                Intent detectorIntent = new Intent(getActivity(), CheckerAddRecordNewActivity.class);
                if (getActivity() instanceof CheckerOrderNewActivity) {
                    CheckerOrderBean order = ((CheckerOrderNewActivity) getActivity()).getOrder();
                    if (!validateOrder(order)) return;
                    detectorIntent.putExtra("model", order);
                    detectorIntent.putExtra("parentPosition", parentPosition);
                    detectorIntent.putExtra("position", position);
                } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
                    CheckerOrderBean order = ((CheckerUpdateOrderActivity) getActivity()).getOrder();
                    if (!validateOrder(order)) return;
                    detectorIntent.putExtra("model", order);
                    detectorIntent.putExtra("parentPosition", parentPosition);
                    detectorIntent.putExtra("position", position);
                }
                activityResultLauncher.launch(detectorIntent);
                break;
            case R.id.tvDefaultNo:
                // Builds "<controller app result>_<road number>", e.g. "H01" and "5" give "H01_5";
                // if either is empty or there is no control parent, it falls back to the scanned
                // device code text.
                String communicateno = etRoadNum.getText().toString();
                if (getParentFragment() instanceof CheckerControlFragment) {
                    String hdstno = ((CheckerControlFragment) getParentFragment()).getAppResult();
                    if (!TextUtils.isEmpty(communicateno) && !TextUtils.isEmpty(hdstno)) {
                        String defaultStartNo = hdstno + "_" + communicateno;
                        etDevNo.setText(defaultStartNo);
                        return;
                    }
                }
                etDevNo.setText(tvDevCode.getText().toString());
                break;
            case R.id.tvDelete:
                // Removal is by the current position, which updatePosition keeps in step after
                // siblings are removed.
                presenter.showDeleteDialog(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick(View view, Dialog dialog) {
                        dialog.dismiss();
                        if (CheckerDetectorFragment.this.getParentFragment() instanceof CheckerControlFragment) {
                            ((CheckerControlFragment) CheckerDetectorFragment.this.getParentFragment()).removeDetector(position);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_checker_order_detector);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the host so a destroyed fragment stops receiving scan results.
        if (getActivity() instanceof CheckerOrderNewActivity) {
            ((CheckerOrderNewActivity) getActivity()).removeListener(this);
        } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
            ((CheckerUpdateOrderActivity) getActivity()).removeListener(this);
        }
    }

    @Override
    public void init() {
        // Expects "position", "parentPosition" and a serialized detector under "model"; the
        // optional "isHide" starts the details collapsed.
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt("position");
            parentPosition = arguments.getInt("parentPosition");
            detector = (CheckerDetectorBean) arguments.getSerializable("model");
            if (detector.getVoArea() != null)
                tvAddress.setText(detector.getVoArea().getDetails());
            boolean isHide = arguments.getBoolean("isHide", false);
            if (isHide) collapseDetail();
        }
        // Stamping both indices on the bean lets the parent map the bean back to its place in the
        // order.
        detector.setDetectorPosition(position);
        detector.setControlPosition(parentPosition);
        refreshParent();
        List<ImageFixModel> list = presenter.buildPhotoList(detector);
        rvImage.setSpanCount(4);
        rvImage.setData(list);
        // Request code that identifies scan results meant for this detector
        detectorCode = (parentPosition + 1) * 1000 + position;
        // The title shows one-based indices, e.g. parentPosition 0 and position 2 give the suffix
        // "1-3".
        String detectorName = "探测器" + (parentPosition + 1) + "-" + (position + 1);
        tvDetectorName.setText(detectorName);
        if (getActivity() instanceof CheckerOrderNewActivity) {
            ((CheckerOrderNewActivity) getActivity()).addListener(this);
        } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
            ((CheckerUpdateOrderActivity) getActivity()).addListener(this);
        }
        // Watchers are attached before bindDetectorData, so each setText there also fires a
        // watcher that writes the same value back and calls refreshParent.
        addTextWatchers();
        bindDetectorData();
        // Runs last so values copied from the neighbouring detector overwrite those just bound.
        restoreLeftDetector();
    }

    public void collapseDetail() {
        // Skips fragments that are not attached, since the parent may call this before the views
        // exist.
        if (!isAdded()) return;
        llDetail.setVisibility(View.GONE);
        ivDetail.setRotation(180);
    }

    /**
     * Returns true and clears the road field when the parent reports the same road number on
     * another position; callers must stop on true.
     */
    public boolean checkDuplicateRoad() {
        if (getParentFragment() instanceof CheckerControlFragment) {
            String roadNum = etRoadNum.getText().toString();
            boolean isDuplicate = ((CheckerControlFragment) getParentFragment()).isRoadNumberDuplicate(position, roadNum);
            if (isDuplicate) {
                showToast("路号重复，请重新输入");
                etRoadNum.setText("");
                return true;
            }
        }
        return false;
    }

    /**
     * Checks, in order, customer unit, controller start number and detector start number; the
     * first empty one shows its toast and returns false.
     */
    private boolean validateOrder(CheckerOrderBean order) {
        CheckerControlBean control = order.getVoControllerList().get(parentPosition);
        if (TextUtils.isEmpty(order.getEntrustUnit())) {
            showToast("请输入或者选择客户单位");
            return false;
        }
        if (TextUtils.isEmpty(control.getStartNumber())) {
            showToast("请扫描所属控制器的二维码或者填写出厂编号");
            return false;
        }
        if (TextUtils.isEmpty(detector.getStartNumber())) {
            showToast("请扫描该探测器的二维码或者填写出厂编号");
            return false;
        }
        return true;
    }

    @Override
    public CheckerPresenter createPresenter() {
        return new CheckerPresenter(this);
    }

    @Override
    public void onChildResult(int requestCode, Intent data) {
        super.onChildResult(requestCode, data);
        // A request code of 111 means an address result; any other code is read as a returned
        // check record.
        if (data == null) return;
        if (requestCode == 111) {
            ChooseAddressModel chooseAddress = data.getParcelableExtra("bean");
            CommonLocationModel model = data.getParcelableExtra("locationBean");
            // Without the location extra nothing changes; the address string from "bean" is copied
            // onto the location before conversion.
            if (model == null) return;
            model.setAddStr(chooseAddress.getAddress());
            String addId = null;
            if (detector.getVoArea() != null) {
                addId = detector.getVoArea().getId();
            }
            // Passes the current area id, or null when there is none, so the converted area can
            // carry it.
            CheckerLocationBean area = presenter.commonLocationToBean(model, addId);
            detector.setVoArea(area);
            tvAddress.setText(area.getDetails());
        } else {
            CheckerNewRecordBean record = (CheckerNewRecordBean) data.getSerializableExtra("model");
            // Empty indications are removed before the record is stored and judged complete or
            // not.
            presenter.clearEmptyIndications(record);
            detector.setVerification(record);
            if (presenter.isRecordComplete(detector.getVerification())) {
                detector.setCheckerState(2);
                ivCheckerStatus.setImageResource(R.mipmap.checker_status_check);
            } else {
                detector.setCheckerState(1);
                ivCheckerStatus.setImageResource(R.mipmap.checker_no_finish);
            }
            ivCheckerStatus.setVisibility(View.VISIBLE);
        }
        // Runs for both branches so the parent sees the new area or checker state.
        refreshParent();
    }

    private void refreshParent() {
        if (getParentFragment() instanceof CheckerControlFragment) {
            ((CheckerControlFragment) getParentFragment()).notifyOrderChanged();
        }
    }

    /**
     * Called when detectors shift, e.g. after deleting detector 0 of controller 0, the former
     * position 1 becomes 0 and its code goes from 1001 to 1000; the bean's own stored positions
     * are not touched here.
     */
    public void updatePosition(int detectorPosition, int controlPosition) {
        if (!isAdded()) return;
        this.position = detectorPosition;
        this.parentPosition = controlPosition;
        detectorCode = (controlPosition + 1) * 1000 + detectorPosition;
        String detectorName = "探测器" + (parentPosition + 1) + "-" + (position + 1);
        tvDetectorName.setText(detectorName);
    }

    @Override
    public void onScanResult(String result, int qrCode) {
        // Results carrying another detector's code are ignored, and only text starting with "BT"
        // is accepted as a detector code.
        if (detectorCode != qrCode) return;
        if (!result.startsWith("BT")) {
            showToast("请扫描探测器二维码");
            return;
        }
        detector.setDeviceQrCode(result);
        tvDevCode.setText(result);
        refreshParent();
        // Device details arrive later through onDevInfoLoaded.
        presenter.loadDeviceInfo(result);
    }

    @Override
    public void onDevInfoLoaded(CheckerDevInfoModel devInfo) {
        // The area is replaced only when the address converts to a bean; otherwise the earlier
        // area and its text stay.
        CheckerLocationBean locationBean = presenter.addressToBean(devInfo.getAddress());
        if (locationBean != null) {
            detector.setVoArea(locationBean);
        }
        detector.setManufacturer(devInfo.getManufacture());
        detector.setModel(devInfo.getDevModelName());
        detector.setLocation(devInfo.getInstallPosition());
        detector.setEquipmentName(devInfo.getDevName());
        detector.setRoadNumber(devInfo.getCommunicateno());
        // Photos are copied into the bean first, then the grid is cleared and rebuilt from the
        // bean.
        presenter.copyDevPhotoUrls(devInfo.getPhotos(), detector);
        List<ImageFixModel> list = presenter.buildPhotoList(detector);
        rvImage.clear();
        rvImage.setData(list);
        // Each setText also fires its watcher, which writes the same value into the bean and
        // notifies the parent again.
        tvDevModel.setText(devInfo.getDevModelName());
        etLocation.setText(devInfo.getInstallPosition());
        etFactory.setText(devInfo.getManufacture());
        etRoadNum.setText(devInfo.getCommunicateno());
        detector.setStartNumber(devInfo.getHdstno());
        etDevNo.setText(devInfo.getHdstno());
        if (locationBean != null) {
            tvAddress.setText(locationBean.getDetails());
        }
        refreshParent();
    }

    /**
     * Checker state is 0 with no record, 1 when the record is incomplete and 2 when it is
     * complete, with the status icon hidden only for 0.
     */
    private void bindDetectorData() {
        etRoadNum.setText(detector.getRoadNumber());
        etDevNo.setText(detector.getStartNumber());
        etFactory.setText(detector.getManufacturer());
        tvDevModel.setText(detector.getModel());
        etLocation.setText(detector.getLocation());
        tvDevCode.setText(detector.getDeviceQrCode());
        // getVerificationCanNull is used for the null test because the state depends on whether a
        // record exists at all.
        if (detector.getVerificationCanNull() == null) {
            ivCheckerStatus.setVisibility(View.GONE);
            detector.setCheckerState(0);
            refreshParent();
            return;
        }
        boolean checkerStatus = presenter.isRecordComplete(detector.getVerificationCanNull());
        ivCheckerStatus.setVisibility(View.VISIBLE);
        if (checkerStatus) {
            detector.setCheckerState(2);
            ivCheckerStatus.setImageResource(R.mipmap.checker_status_check);
        } else {
            detector.setCheckerState(1);
            ivCheckerStatus.setVisibility(View.VISIBLE);
            ivCheckerStatus.setImageResource(R.mipmap.checker_no_finish);
        }
        refreshParent();
    }

    private void addTextWatchers() {
        // Each watcher mirrors one field into the bean and calls refreshParent, so the parent sees
        // every keystroke.
        etRoadNum.addTextChangedListener(new SimpleTextWatcher(etRoadNum) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String txt = text = editable.toString();
                detector.setRoadNumber(txt);
                refreshParent();
            }
        });
        etDevNo.addTextChangedListener(new SimpleTextWatcher(etDevNo) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String txt = editable.toString();
                detector.setStartNumber(txt);
                refreshParent();
            }
        });
        etFactory.addTextChangedListener(new SimpleTextWatcher(etFactory) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String txt = editable.toString();
                detector.setManufacturer(txt);
                refreshParent();
            }
        });
        // Any add or removal in the photo grid rewrites the bean's photo URLs from the current
        // list.
        rvImage.setOnDataChangeListener(new UploadImageFixRecyclerView.ImageDataChangeListener() {
            @Override
            public void onDataChanged(List<ImageFixModel> list) {
                presenter.applyPhotoUrls(list, detector);
                refreshParent();
            }
        });
        etLocation.addTextChangedListener(new SimpleTextWatcher(etLocation) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String txt = editable.toString();
                detector.setLocation(txt);
                refreshParent();
            }
        });
        tvDevModel.addTextChangedListener(new SimpleTextWatcher(tvDevModel) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String txt = editable.toString();
                detector.setModel(txt);
                refreshParent();
            }
        });
    }

    /**
     * Copies area, model, manufacturer and location from the optional "leftDetector" argument,
     * while road number, start number and device code stay as bound.
     */
    private void restoreLeftDetector() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        CheckerDetectorBean leftDetector = (CheckerDetectorBean) arguments.getSerializable("leftDetector");
        if (leftDetector == null) return;
        if (leftDetector.getVoArea() != null) {
            // A clone is stored, so this detector does not share the other detector's area object.
            CheckerLocationBean areaClone = leftDetector.getVoArea().clone();
            detector.setVoArea(areaClone);
            tvAddress.setText(areaClone.getDetails());
        }
        tvDevModel.setText(leftDetector.getModel());
        etFactory.setText(leftDetector.getManufacturer());
        etLocation.setText(leftDetector.getLocation());
    }
}
