/*
 * Shows and edits one standalone detector inside an order screen, keeping a
 * CheckerAloneDetectorBean in step with its input fields and pushing each change back to the host
 * activity. init reads the bean and index from the arguments and registers this fragment as a scan
 * listener on the host, which is either CheckerOrderNewActivity or CheckerUpdateOrderActivity. It
 * then attaches text watchers and fills the fields. Scans, address picks and check records come
 * back through onScanResult and onChildResult, and device lookups through showDeviceInfo. Each of
 * these paths, like every field edit, ends in refreshOrder so the host saves or marks its order;
 * updatePosition re-derives the label, bean index and scan code when the index changes.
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
import com.melbemex.ikit.checker.home.model.CheckerAloneDetectorBean;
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

import unnamed.CheckerDetectorView;
import unnamed.CheckerInfoPresenter;
import unnamed.QrScanHelper;
import unnamed.SimpleTextWatcher;

/**
 * Implements CheckerDetectorView so the presenter can hand back device info, and ScanCallback so
 * the host can pass on scan results, which onScanResult filters by scanRequestCode.
 */
public class CheckerAloneDetectorFragment extends BaseFragment<CheckerInfoPresenter> implements CheckerDetectorView, QrScanHelper.ScanCallback {

    /**
     * Collapsible detail section toggled by ivDetail, whose rotation mirrors its state: 0 when
     * shown, 180 when collapsed.
     */
    @BindView(R.id.llDetail)
    LinearLayout llDetail;
    @BindView(R.id.ivDetail)
    ImageView ivDetail;
    @BindView(R.id.tvDetectorName)
    TextView tvDetectorName;
    @BindView(R.id.tvDevCode)
    TextView tvDevCode;
    @BindView(R.id.etDevNo)
    EditText etDevNo;


    @BindView(R.id.etLocation)
    EditText etLocation;
    @BindView(R.id.etFactory)
    EditText etFactory;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    /**
     * Editable despite its prefix; its watcher copies the text into the bean's model, and the
     * picker and device lookup write it.
     */
    @BindView(R.id.tvDevModel)
    EditText tvDevModel;
    /**
     * Photo grid; its data-change listener feeds the image URLs back into the bean.
     */
    @BindView(R.id.rvImage)
    UploadImageFixRecyclerView rvImage;
    /**
     * Hidden while the bean has no record; otherwise shows either the complete or the unfinished
     * icon.
     */
    @BindView(R.id.ivCheckerStatus)
    ImageView ivCheckerStatus;

    /**
     * Shared state that every edit, scan and result writes into; init and the later methods use it
     * without a null check, so the arguments must carry a "model" entry.
     */
    private CheckerAloneDetectorBean detectorBean;

    /**
     * Index among the standalone detectors; it sets the label, the bean's stored index, the scan
     * code, which detector delete removes and the "position" extra of the record intent.
     */
    private int position;
    /**
     * Offset by position in init, so with several detector fragments listening to the same
     * host, each can tell its own scan results apart. Position 0 gives 200 and position 2 gives
     * 202.
     */
    private int scanRequestCode = 200;

    /**
     * Refilled from the host each time the model picker opens.
     */
    private ArrayList<String> devModelList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_checker_order_detector_alone);
    }


    @Override
    public void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
            detectorBean = (CheckerAloneDetectorBean) bundle.getSerializable("model");
            // The address text is only set when the bean already has an area.
            if (detectorBean.getVoArea() != null) {
                //刷新地址
                tvAddress.setText(detectorBean.getVoArea().getDetails());
            }
            // An "isHide" flag of true starts the section collapsed.
            if (bundle.getBoolean("isHide", false)) {
                collapseDetail();
            }
        }
        List<ImageFixModel> imageFixModelList = presenter.buildPhotoList(detectorBean);
        rvImage.setSpanCount(4);
        rvImage.setData(imageFixModelList);
        scanRequestCode += position;
        // The label number is one-based, so position 0 shows a fixed label followed by 1.
        String name = "独立探测器" + (position + 1);
        tvDetectorName.setText(name);
        // Registration with the host is what routes scan results here; with any other host
        // activity this fragment gets no scans.
        if (getActivity() instanceof CheckerOrderNewActivity) {
            ((CheckerOrderNewActivity) getActivity()).addListener(this);
        } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
            ((CheckerUpdateOrderActivity) getActivity()).addListener(this);
        }
        // Keeps the bean's stored index equal to this fragment's index.
        detectorBean.setAloneDetectorPosition(position);
        //绑定数据
        bindListeners();
        // The watchers are attached first, so the setText calls here fire them, writing the same
        // values back into the bean and calling refreshOrder once per field.
        fillFields();
    }

    /**
     * One handler for every clickable id; the view binding forwards each click here.
     */
    @OnClick({R.id.ivDetail, R.id.ivScanCode, R.id.tvDelete, R.id.tvStartCheck, R.id.ivDevModel, R.id.ivAddress, R.id.tvAddress})
    @SuppressLint("NonConstantResourceId")
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivDetail:
                if (llDetail.getVisibility() == View.VISIBLE) {
                    collapseDetail();
                } else {
                    llDetail.setVisibility(View.VISIBLE);
                    ivDetail.setRotation(0);
                }
                break;
            // Scans go through the host's launcher with this fragment's scanRequestCode, so the
            // result can be matched in onScanResult.
            case R.id.ivScanCode:
                if (getActivity() instanceof CheckerOrderNewActivity) {
                    QrScanHelper.launchScanWithPermission(context, ((CheckerOrderNewActivity) getActivity()).getScanLauncher(), scanRequestCode);
                } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
                    QrScanHelper.launchScanWithPermission(context, ((CheckerUpdateOrderActivity) getActivity()).getScanLauncher(), scanRequestCode);
                }
                break;
            case R.id.tvDelete:
                // Removal happens only after confirmation, and the host removes by this fragment's
                // current position.
                presenter.showDeleteDialog(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick(View view, Dialog dialog) {
                        dialog.dismiss();
                        if (getActivity() instanceof CheckerOrderNewActivity) {
                            ((CheckerOrderNewActivity) getActivity()).removeAloneDetector(position);
                        } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
                            ((CheckerUpdateOrderActivity) getActivity()).removeAloneDetector(position);
                        }
                    }
                });
                break;
            // The order is checked before launch; on failure a toast is shown and nothing is
            // launched.
            case R.id.tvStartCheck:
                Intent intent = new Intent(getActivity(), CheckerAddRecordNewActivity.class);
                if (getActivity() instanceof CheckerOrderNewActivity) {
                    CheckerOrderBean order = ((CheckerOrderNewActivity) getActivity()).getOrder();
                    if (!validateOrder(order))
                        return;
                    // When the detector has an area, it replaces the order's area before the order
                    // goes into the intent.
                    if (detectorBean.getVoArea() != null)
                        order.setVoArea(detectorBean.getVoArea().clone());
                    intent.putExtra("model", order);
                    intent.putExtra("position", position);
                } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
                    CheckerOrderBean order = ((CheckerUpdateOrderActivity) getActivity()).getOrder();
                    if (!validateOrder(order))
                        return;
                    if (detectorBean.getVoArea() != null)
                        order.setVoArea(detectorBean.getVoArea().clone());
                    intent.putExtra("model", order);
                    intent.putExtra("position", position);
                }
                // The edited record comes back through onChildResult.
                activityResultLauncher.launch(intent);
                break;
            case R.id.ivAddress:
            case R.id.tvAddress:
                // Both address views open the same chooser; its result is read in onChildResult.
                Intent addressIntent = new Intent(context, ChooseAddressActivity.class);
                activityResultLauncher.launch(addressIntent);
                break;
            case R.id.ivDevModel:
                if (getActivity() instanceof CheckerOrderNewActivity) {
                    // The new-order host supplies its selected model ids and the update host its
                    // device ids.
                    devModelList = ((CheckerOrderNewActivity) getActivity()).getSelectedDevModelIds();
                } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
                    devModelList = ((CheckerUpdateOrderActivity) getActivity()).getDevIds();
                }
                // A null or empty list gives a toast and no dialog.
                if (devModelList == null || devModelList.size() <= 0) {
                    showToast("未获取到型号数据");
                    return;
                }
                // The chosen text goes into tvDevModel, whose watcher copies it into the bean; the
                // listener's position parameter hides the field and is not used.
                ListPickerDialog pickerDialog = new ListPickerDialog(context, new ListPickerDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelected(String secondLevelText, int position) {
                        tvDevModel.setText(secondLevelText);
                    }
                });
                pickerDialog.setItems(devModelList);
                pickerDialog.show();
                break;
        }
    }

    /**
     * Checks the order's client unit first and then this detector's start number, stopping at the
     * first failure; with an empty unit only the first toast shows.
     */
    private boolean validateOrder(CheckerOrderBean order) {
        if (TextUtils.isEmpty(order.getEntrustUnit())) {
            showToast("请输入或者选择客户单位");
            return false;
        }
        if (TextUtils.isEmpty(detectorBean.getStartNumber())) {
            showToast("请扫描该探测器的二维码或者填写出厂编号");
            return false;
        }
        return true;
    }

    /**
     * Ignored when the fragment is not added. The scan code is recomputed from 200, not added to,
     * so moving to index 0 gives 200 and the label shows 1.
     */
    public void updatePosition(int newPosition) {
        if (!isAdded())
            return;
        position = newPosition;
        detectorBean.setAloneDetectorPosition(position);
        scanRequestCode = 200 + position;
        String name = "独立探测器" + (position + 1);
        tvDetectorName.setText(name);
    }

    @Override
    public CheckerInfoPresenter createPresenter() {
        return new CheckerInfoPresenter(this);
    }

    /**
     * Unregisters from the host so scans are no longer forwarded to this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() instanceof CheckerOrderNewActivity) {
            ((CheckerOrderNewActivity) getActivity()).removeListener(this);
        } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
            ((CheckerUpdateOrderActivity) getActivity()).removeListener(this);
        }
    }

    @Override
    public void onChildResult(int requestCode, Intent data) {
        super.onChildResult(requestCode, data);
        // A cancelled or empty result carries no data and changes nothing.
        if (data == null)
            return;
        // Code 111 is read as an address result with "bean" and "locationBean" extras; any other
        // code is read as a check record in "model".
        if (requestCode == 111) {
            ChooseAddressModel address = data.getParcelableExtra("bean");
            CommonLocationModel model = data.getParcelableExtra("locationBean");
            // Without a location model the current area is kept.
            if (model == null) {
                return;
            }
            model.setAddStr(address.getAddress());
            // The existing area's id, or null when there is none, is passed along to
            // toLocationBean.
            String areaId = detectorBean.getVoArea() != null ? detectorBean.getVoArea().getId() : null;
            CheckerLocationBean bean = presenter.toLocationBean(model, areaId);
            detectorBean.setVoArea(bean);
            tvAddress.setText(bean.getDetails());
        } else {
            CheckerNewRecordBean recordBean = (CheckerNewRecordBean) data.getSerializableExtra("model");
            // Empty indications are cleared before the record is stored and judged.
            presenter.clearEmptyIndications(recordBean);
            detectorBean.setVerification(recordBean);
            // A complete record sets checker state 2 and the check icon, otherwise state 1 and the
            // unfinished icon; either way the icon is made visible.
            if (presenter.isRecordComplete(detectorBean.getVerification())) {
                detectorBean.setCheckerState(2);
                ivCheckerStatus.setImageResource(R.mipmap.checker_status_check);
            } else {
                detectorBean.setCheckerState(1);
                ivCheckerStatus.setImageResource(R.mipmap.checker_no_finish);
            }
            ivCheckerStatus.setVisibility(View.VISIBLE);
        }
        // Both branches end by telling the host the order changed.
        refreshOrder();
    }

    @Override
    public void onScanResult(final String result, int requestCode) {
        // Results meant for another detector fragment are dropped here.
        if (scanRequestCode != requestCode)
            return;
        // Only codes that start with "BT" are taken; "BT123" is stored, while "AB1" gives a toast
        // and leaves the bean unchanged.
        if (!result.startsWith("BT")) {
            showToast("请扫描探测器二维码");
            return;
        }
        detectorBean.setDeviceQrCode(result);
        tvDevCode.setText(result);
        // The host is told about the change before the code is passed to
        // presenter.loadDeviceInfo.
        refreshOrder();
        presenter.loadDeviceInfo(result);
    }

    @Override
    public void showDeviceInfo(CheckerDevInfoModel devInfo) {
        // Copies the device's address, names, install position, photos and serial into the bean,
        // then into the views.
        CheckerLocationBean bean = presenter.addressToLocation(devInfo.getAddress());
        // The area and the address text are only replaced by a non-null result.
        if (bean != null) {
            detectorBean.setVoArea(bean);
        }
        detectorBean.setManufacturer(devInfo.getManufacture());
        detectorBean.setModel(devInfo.getDevModelName());
        detectorBean.setLocation(devInfo.getInstallPosition());
        detectorBean.setEquipmentName(devInfo.getDevName());
        presenter.applyDevPhotos(devInfo.getPhotos(), detectorBean);
        List<ImageFixModel> imageFixModelList = presenter.buildPhotoList(detectorBean);
        // The grid is cleared before the rebuilt list is set.
        rvImage.clear();
        rvImage.setData(imageFixModelList);
        tvDevModel.setText(devInfo.getDevModelName());
        // These setText calls also fire the field watchers, which write the same values back into
        // the bean.
        etLocation.setText(devInfo.getInstallPosition());
        etFactory.setText(devInfo.getManufacture());
        // The serial sets the start number that validateOrder requires, and etDevNo shows the same
        // value.
        detectorBean.setStartNumber(devInfo.getHdstno());
        etDevNo.setText(devInfo.getHdstno());
        if (bean != null) {
            tvAddress.setText(bean.getDetails());
        }
        refreshOrder();
    }

    /**
     * A failed lookup leaves the bean and fields as they were.
     */
    @Override
    public void showLoadError() {

    }

    /**
     * The new-order host saves its order and the update host is notified of a change; with any
     * other host nothing happens.
     */
    private void refreshOrder() {
        if (getActivity() instanceof CheckerOrderNewActivity) {
            ((CheckerOrderNewActivity) getActivity()).saveOrder();
        } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
            ((CheckerUpdateOrderActivity) getActivity()).onOrderChanged();
        }
    }

    /**
     * Rotation 180 marks the collapsed state; the expand path in onClick sets it back to 0.
     */
    private void collapseDetail() {
        llDetail.setVisibility(View.GONE);
        ivDetail.setRotation(180);
    }

    private void fillFields() {
        etDevNo.setText(detectorBean.getStartNumber());
        etFactory.setText(detectorBean.getManufacturer());
        tvDevModel.setText(detectorBean.getModel());
        etLocation.setText(detectorBean.getLocation());
        tvDevCode.setText(detectorBean.getDeviceQrCode());
        // No record hides the status icon; otherwise the icon shows whether the record is
        // complete.
        if (detectorBean.getVerificationCanNull() == null) {
            ivCheckerStatus.setVisibility(View.GONE);
        } else {
            boolean checked = presenter.isRecordComplete(detectorBean.getVerificationCanNull());
            ivCheckerStatus.setVisibility(View.VISIBLE);
            if (checked) {
                ivCheckerStatus.setImageResource(R.mipmap.checker_status_check);
            } else {
                ivCheckerStatus.setVisibility(View.VISIBLE);
                ivCheckerStatus.setImageResource(R.mipmap.checker_no_finish);
            }

        }
    }

    /**
     * Each watcher writes its field's text into the bean and then calls refreshOrder; the photo
     * listener stores the image URLs through the presenter.
     */
    private void bindListeners() {
        etDevNo.addTextChangedListener(new SimpleTextWatcher(etDevNo) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String value = s.toString();
                detectorBean.setStartNumber(value);
                refreshOrder();
            }
        });
        etFactory.addTextChangedListener(new SimpleTextWatcher(etFactory) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String value = s.toString();
                detectorBean.setManufacturer(value);
                refreshOrder();
            }
        });
        rvImage.setOnDataChangeListener(new UploadImageFixRecyclerView.ImageDataChangeListener() {
            @Override
            public void onDataChanged(List<ImageFixModel> data) {
                presenter.applyPhotoUrls(data, detectorBean);
                refreshOrder();
            }
        });
        etLocation.addTextChangedListener(new SimpleTextWatcher(etLocation) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String value = s.toString();
                detectorBean.setLocation(value);
                refreshOrder();
            }
        });
        tvDevModel.addTextChangedListener(new SimpleTextWatcher(tvDevModel) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String value = s.toString();
                detectorBean.setModel(value);
                refreshOrder();
            }
        });
    }
}
