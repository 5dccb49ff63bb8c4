/*
 * Shows and edits one standalone detector of an order, held in a CheckerAloneDetectorBean read
 * from the arguments. It hands photo lists, record checks, location conversion and device lookup
 * to CheckerAloneDetectorDetailPresenter. init fills the views and registers as a scan listener
 * when the host is CheckerOrderNewActivity or CheckerUpdateOrderActivity; onDestroy removes it.
 * Tapping start check validates the order and detector before opening CheckerAddRecordNewActivity,
 * and onChildResult stores either a chosen address or a verification record in the bean. Scan
 * results are accepted only for this fragment's request code, and edits are reported to the host
 * through refreshOrderActivity.
 */
package com.melbemex.ikit.checker.home.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerAloneDetectorBean;
import com.melbemex.ikit.checker.home.model.CheckerLocationBean;
import com.melbemex.ikit.checker.home.model.CheckerNewRecordBean;
import com.melbemex.ikit.checker.home.model.CheckerOrderBean;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.common.wedget.ImageFixRecyclerView;
import com.melbemex.ikit.start.model.ChooseAddressModel;
import com.melbemex.ikit.start.model.CommonLocationModel;

import java.util.List;

import unnamed.CheckerAloneDetectorDetailPresenter;
import unnamed.QrScanHelper;

/**
 * 独立探测器详情
 */
public class CheckerAloneDetectorDetailFragment extends BaseFragment<CheckerAloneDetectorDetailPresenter> implements QrScanHelper.ScanCallback {
    @BindView(R.id.llDetail)
    LinearLayout llDetail;
    @BindView(R.id.ivDetail)
    ImageView ivDetail;
    @BindView(R.id.tvDetectorName)
    TextView tvDetectorName;
    @BindView(R.id.tvDevCode)
    TextView tvDevCode;
    @BindView(R.id.etDevNo)
    TextView etDevNo;
    @BindView(R.id.etLocation)
    TextView etLocation;
    @BindView(R.id.etFactory)
    TextView etFactory;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvDevModel)
    TextView tvDevModel;
    @BindView(R.id.rvImage)
    ImageFixRecyclerView rvImage;
    @BindView(R.id.ivCheckerStatus)
    ImageView ivCheckerStatus;
    @BindView(R.id.tvStartCheck)
    TextView tvStartCheck;
    /**
     * Index of this detector in the order, read from the arguments. It numbers the card, offsets
     * the scan request code and is sent with the record screen.
     */
    private int position;
    /**
     * Base code. init adds position, so detector 0 uses 200 and detector 3 uses 203.
     * onScanResult ignores any other code.
     */
    private int requestCode = 200;
    /**
     * Bean read from the arguments. Address, record and scan edits in this fragment are written to
     * it, and then the host is told through refreshOrderActivity.
     */
    private CheckerAloneDetectorBean detector;


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ivDetail, R.id.tvStartCheck, R.id.tvAddress, R.id.tvDelete,
            R.id.ivScanCode, R.id.ivAddress, R.id.tvDevModel})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivDetail:
                // The rotation tracks the state: 0 while the details are shown, 180 after
                // collapseDetail hides them.
                if (llDetail.getVisibility() == View.VISIBLE) {
                    collapseDetail();
                } else {
                    llDetail.setVisibility(View.VISIBLE);
                    ivDetail.setRotation(0);
                }
                break;
            case R.id.tvStartCheck:
                Intent intent = new Intent(getActivity(), CheckerAddRecordNewActivity.class);
                // On the two editing hosts the order must pass checkRequiredFields. The order then
                // takes this detector's area through clone() and is sent together with the
                // position.
                if (getActivity() instanceof CheckerOrderNewActivity) {
                    CheckerOrderBean order = ((CheckerOrderNewActivity) getActivity()).getOrder();
                    // The check may show a toast and stop here, before anything is launched.
                    if (!checkRequiredFields(order)) return;
                    order.setVoArea(detector.getVoArea().clone());
                    intent.putExtra("model", order);
                    intent.putExtra("position", position);
                } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
                    CheckerOrderBean order = ((CheckerUpdateOrderActivity) getActivity()).getOrder();
                    if (!checkRequiredFields(order)) return;
                    order.setVoArea(detector.getVoArea().clone());
                    intent.putExtra("model", order);
                    intent.putExtra("position", position);
                } else if (getActivity() instanceof CheckerOrderDetailActivity) {
                    if (detector.getVerificationCanNull() == null
                            || detector.getVerificationCanNull().getAppBasicInformationCanNull() == null) {
                        return;
                    }
                    intent.putExtra("model", ((CheckerOrderDetailActivity) getActivity()).getOrder());
                    intent.putExtra("isOnlyLook", true);
                    intent.putExtra("position", position);
                }
                activityResultLauncher.launch(intent);
                break;
        }
    }


    /**
     * Checks run in a fixed order and stop at the first gap: customer unit on the order, then
     * start number, model, installation area and location on the detector, each with its own
     * toast. Returns true only when every one is present.
     */
    private boolean checkRequiredFields(CheckerOrderBean order) {
        if (TextUtils.isEmpty(order.getEntrustUnit())) {
            showToast("请输入或者选择客户单位");
            return false;
        }
        if (TextUtils.isEmpty(detector.getStartNumber())) {
            showToast("请扫描该探测器的二维码或者填写出厂编号");
            return false;
        }
        if (TextUtils.isEmpty(detector.getModel())) {
            showToast("请选择型号");
            return false;
        }
        if (TextUtils.isEmpty(detector.getModel())) {
            showToast("请选择型号");
            return false;
        }
        if (detector.getVoArea() == null) {
            showToast("请选择安装地址");
            return false;
        }
        if (TextUtils.isEmpty(detector.getLocation())) {
            showToast("请填写安装位置");
            return false;
        }
        return true;
    }

    /**
     * Tells an editing host that the detector changed: a new order is saved, and an order being
     * updated is notified. Any other host is left alone.
     */
    private void refreshOrderActivity() {
        if (getActivity() instanceof CheckerOrderNewActivity) {
            ((CheckerOrderNewActivity) getActivity()).saveOrder();
        } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
            ((CheckerUpdateOrderActivity) getActivity()).onOrderChanged();
        }
    }

    private void collapseDetail() {
        llDetail.setVisibility(View.GONE);
        ivDetail.setRotation(180);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_checker_order_detector_alone_detail);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the addListener in init. Other hosts were never registered.
        if (getActivity() instanceof CheckerOrderNewActivity) {
            ((CheckerOrderNewActivity) getActivity()).removeListener(this);
        } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
            ((CheckerUpdateOrderActivity) getActivity()).removeListener(this);
        }
    }

    /**
     * Arguments are read first because the request code, card name and photo list depend on
     * position and detector.
     */
    @Override
    public void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives 0, so the card shows number 1 and uses code 200.
            position = arguments.getInt("position");
            detector = (CheckerAloneDetectorBean) arguments.getSerializable("model");
            if (detector.getVoArea() != null) tvAddress.setText(detector.getVoArea().getDetails());
            // isHide starts the card collapsed; when the flag is absent the card stays expanded.
            boolean hide = arguments.getBoolean("isHide", false);
            if (hide) collapseDetail();
        }
        List<ImageFixModel> images = presenter.buildPhotoList(detector);
        rvImage.setSpanCount(4);
        rvImage.setup();
        rvImage.setData(images);

        // each detector gets its own scan request code
        requestCode += position;
        // Numbering is 1-based for display: position 2 shows the label followed by 3.
        String detectorName = "独立探测器" + (position + 1);
        tvDetectorName.setText(detectorName);
        if (getActivity() instanceof CheckerOrderNewActivity) {
            ((CheckerOrderNewActivity) getActivity()).addListener(this);
        } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
            ((CheckerUpdateOrderActivity) getActivity()).addListener(this);
        }
        // The bean records its own index, matching the card name and request code set above.
        detector.setAloneDetectorPosition(position);
        initListeners();
        fillDetail();
    }

    /**
     * Copies bean fields into the views. Without a verification that holds basic information, the
     * start-check button and the status icon are hidden.
     */
    private void fillDetail() {
        etDevNo.setText(detector.getStartNumber());
        etFactory.setText(detector.getManufacturer());
        tvDevModel.setText(detector.getModel());
        etLocation.setText(detector.getLocation());
        tvDevCode.setText(detector.getDeviceQrCode());
        if (detector.getVerificationCanNull() == null || detector.getVerificationCanNull().getAppBasicInformationCanNull() == null) {
            tvStartCheck.setVisibility(View.GONE);
            ivCheckerStatus.setVisibility(View.GONE);
            return;
        }
        // The presenter's validity check picks the icon, checked when valid and unfinished
        // otherwise; the icon is visible in both cases.
        boolean isCheck = presenter.isRecordValid(detector.getVerificationCanNull());
        ivCheckerStatus.setVisibility(View.VISIBLE);
        if (isCheck) {
            ivCheckerStatus.setImageResource(R.mipmap.checker_status_check);
        } else {
            ivCheckerStatus.setVisibility(View.VISIBLE);
            ivCheckerStatus.setImageResource(R.mipmap.checker_no_finish);
        }
    }

    private void initListeners() {
    }

    @Override
    public CheckerAloneDetectorDetailPresenter createPresenter() {
        return new CheckerAloneDetectorDetailPresenter(this);
    }


    /**
     * Code 111 carries an address pick. Any other non-null result is read as a verification record
     * under the "model" extra.
     */
    @Override
    public void onChildResult(int requestCode, Intent data) {
        super.onChildResult(requestCode, data);
        if (data == null) return;
        if (requestCode == 111) {
            ChooseAddressModel addressModel = data.getParcelableExtra("bean");
            CommonLocationModel bean = data.getParcelableExtra("locationBean");
            // A result with no location bean leaves the area unchanged and skips the host refresh.
            if (bean == null) return;
            bean.setAddStr(addressModel.getAddress());
            // 该区域的ID，可以为空
            String id = null;
            if (detector.getVoArea() != null) {
                id = detector.getVoArea().getId();
            }
            // The presenter builds the new area from the picked location and the old id.
            CheckerLocationBean locationBean = presenter.toLocationBean(bean, id);
            detector.setVoArea(locationBean);
            tvAddress.setText(locationBean.getDetails());
        } else {
            CheckerNewRecordBean record = (CheckerNewRecordBean) data.getSerializableExtra("model");
            detector.setVerification(record);
            if (presenter.isRecordValid(detector.getVerification())) {
                detector.setCheckerState(2);
                ivCheckerStatus.setImageResource(R.mipmap.checker_status_check);
            } else {
                detector.setCheckerState(1);
                ivCheckerStatus.setImageResource(R.mipmap.checker_no_finish);
            }
            ivCheckerStatus.setVisibility(View.VISIBLE);
        }
        // Both branches end here, so the host sees the new address or record.
        refreshOrderActivity();
    }

    @Override
    public void onScanResult(String result, int requestCode) {
        // Each registered fragment receives every scan, and this filter keeps only its own. For
        // example, the card at position 1 accepts code 201 only.
        if (this.requestCode != requestCode) return;
        // Text without the "BT" prefix is rejected with a toast and leaves the bean unchanged.
        if (!result.startsWith("BT")) {
            showToast("请扫描探测器二维码");
            return;
        }
        // The scanned text becomes both the QR code and the start number, which also satisfies the
        // start-number check in checkRequiredFields.
        detector.setDeviceQrCode(result);
        detector.setStartNumber(result);
        etDevNo.setText(result);
        tvDevCode.setText(result);
        refreshOrderActivity();
        // The host refresh runs before the presenter's device lookup for the scanned code.
        presenter.loadDeviceInfo(result);
    }
}
