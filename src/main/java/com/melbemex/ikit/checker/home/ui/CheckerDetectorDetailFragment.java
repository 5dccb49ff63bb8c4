/*
 * Shows and edits one detector inside an order. init reads the detector bean, its own index and
 * its controller's index from the arguments, fills the views, and registers the fragment for scan
 * callbacks with the new-order or update-order host. Scans, device-info lookups, address picks and
 * returned check records all write into that same detector bean, and each of these ends in
 * updateParentControl so an enclosing controller fragment can react. The start-check button opens
 * the record screen with the order and both indices. The record that comes back sets the
 * detector's checker state (0 no record, 1 not passed, 2 passed) and its status icon.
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
import com.melbemex.ikit.checker.home.model.CheckerControlBean;
import com.melbemex.ikit.checker.home.model.CheckerDetectorBean;
import com.melbemex.ikit.checker.home.model.CheckerDevInfoModel;
import com.melbemex.ikit.checker.home.model.CheckerLocationBean;
import com.melbemex.ikit.checker.home.model.CheckerNewRecordBean;
import com.melbemex.ikit.checker.home.model.CheckerOrderBean;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.common.wedget.ImageFixRecyclerView;
import com.melbemex.ikit.start.model.ChooseAddressModel;
import com.melbemex.ikit.start.model.CommonLocationModel;

import java.util.List;

import unnamed.CheckerDetectorPresenter;
import unnamed.CheckerDetectorDetailView;
import unnamed.QrScanHelper;

public class CheckerDetectorDetailFragment extends BaseFragment<CheckerDetectorPresenter> implements CheckerDetectorDetailView , QrScanHelper.ScanCallback {
    @BindView(R.id.llDetail)
    LinearLayout llDetail;
    @BindView(R.id.ivDetail)
    ImageView ivDetail;
    @BindView(R.id.ivCheckerStatus)
    ImageView ivCheckerStatus;
    @BindView(R.id.tvDetectorName)
    TextView tvDetectorName;
    @BindView(R.id.etDevNo)
    TextView etDevNo;
    @BindView(R.id.tvDevCode)
    TextView tvDevCode;
    @BindView(R.id.etRoadNum)
    TextView etRoadNum;
    @BindView(R.id.etFactory)
    TextView etFactory;
    @BindView(R.id.tvDevModel)
    TextView tvDevModel;
    @BindView(R.id.rvImage)
    ImageFixRecyclerView rvImage;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etLocation)
    TextView etLocation;
    @BindView(R.id.tvStartCheck)
    TextView tvStartCheck;

    /**
     * Detector being shown. It is taken from the arguments in init and then changed in place by
     * scans, lookups and results, so every handler below relies on init having run first.
     */
    private CheckerDetectorBean detector;
    /**
     * Index of this detector within its controller. Together with parentPosition it forms the
     * title, detectorId and the extras sent to the record screen.
     */
    private int position;
    /**
     * Index of the owning controller in the order's controller list; isOrderComplete uses it to
     * pick that controller.
     */
    private int parentPosition;
    /**
     * Key that onScanResult matches against the scan request code; built in init.
     */
    private int detectorId;

    //检验这台探测器的数据是否完整
    private boolean isOrderComplete(CheckerOrderBean orderNew) {

        // Checks run in a fixed order and stop at the first missing field, showing a single toast.
        // The controller's start number is checked before any of the detector's own fields.
        // parentPosition must be a valid index into the controller list, or get throws.
        CheckerControlBean control = orderNew.getVoControllerList().get(parentPosition);

        if (TextUtils.isEmpty(orderNew.getEntrustUnit())) {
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
        if (TextUtils.isEmpty(detector.getManufacturer())) {
            showToast("请填写制作厂家");
            return false;
        }
        if (TextUtils.isEmpty(detector.getRoadNumber())) {
            showToast("请填写路号");
            return false;
        }
        // The installation area is only checked for null; empty details still pass.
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

    private  void  updateParentControl(){
        // Only a CheckerControlFragment parent is notified; under any other parent this call does
        // nothing.
        if (getParentFragment() instanceof CheckerControlFragment) {
            ((CheckerControlFragment)getParentFragment()).notifyOrderChanged();
        }
    }
    /**
     * Copies the bean's fields into the views, then derives the checker state from the
     * verification record.
     */
    private void refreshDetectorView() {
        etRoadNum.setText(detector.getRoadNumber());
        etDevNo.setText(detector.getStartNumber());
        etFactory.setText(detector.getManufacturer());
        tvDevModel.setText(detector.getModel());
        etLocation.setText(detector.getLocation());
        tvDevCode.setText(detector.getDeviceQrCode());
        // The start-check button is hidden when there is no record or the record has no basic
        // information; otherwise its visibility is left as it was.
        if (detector.getVerificationCanNull() ==null ||detector.getVerificationCanNull().getAppBasicInformationCanNull() == null){
            tvStartCheck.setVisibility(View.GONE);
        }
        // No record means state 0 and no status icon. The parent is still notified before the
        // early return.
        if (detector.getVerificationCanNull() == null) {
            ivCheckerStatus.setVisibility(View.GONE);
            detector.setCheckerState(0);
            updateParentControl();
            return;
        }
        // The presenter decides validity. A passed record gives state 2 and the check icon;
        // anything else gives state 1 and the unfinished icon.
        boolean isPassed = presenter.isRecordValid(detector.getVerificationCanNull());

        ivCheckerStatus.setVisibility(View.VISIBLE);
        if (isPassed) {
            detector.setCheckerState(2);
            ivCheckerStatus.setImageResource(R.mipmap.checker_status_check);
        } else {
            detector.setCheckerState(1);
            ivCheckerStatus.setVisibility(View.VISIBLE);
            ivCheckerStatus.setImageResource(R.mipmap.checker_no_finish);
        }
        updateParentControl();
    }
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ivDetail, R.id.tvDevModel, R.id.tvAddress, R.id.tvStartCheck, R.id.ivScanCode, R.id.ivAddress, R.id.tvDelete})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvStartCheck: {
                // For the new-order and update-order hosts, the order must pass isOrderComplete or
                // the click returns without launching. The detail host opens the record read-only,
                // and only when a record with basic information exists. Any other host launches
                // the intent with no extras.
                Intent intent = new Intent(getActivity(), CheckerAddRecordNewActivity.class);
                if (getActivity() instanceof CheckerOrderNewActivity) {
                    CheckerOrderBean orderNew = ((CheckerOrderNewActivity) getActivity()).getOrder();
                    if (isOrderComplete(orderNew)) {
                        intent.putExtra("model", orderNew);
                        intent.putExtra("parentPosition", parentPosition);
                        intent.putExtra("position", position);
                    }
                    else
                        return;

                } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
                    CheckerOrderBean orderNew = ((CheckerUpdateOrderActivity) getActivity()).getOrder();
                    if (isOrderComplete(orderNew)) {
                        intent.putExtra("model", orderNew);
                        intent.putExtra("parentPosition", parentPosition);
                        intent.putExtra("position", position);
                    }
                    else
                        return;
                }else if (getActivity() instanceof  CheckerOrderDetailActivity){
                    if (detector.getVerificationCanNull() == null || detector.getVerificationCanNull().getAppBasicInformationCanNull() == null)
                        return;
                    intent.putExtra("model", ((CheckerOrderDetailActivity) getActivity()).getOrder());
                    intent.putExtra("isOnlyLook", true);
                    intent.putExtra("parentPosition", parentPosition);
                    intent.putExtra("position", position);
                }
                activityResultLauncher.launch(intent);
            }

            break;
            case R.id.ivDetail:
                // ivDetail toggles the detail panel; rotation 0 marks it open and 180, set in
                // hideDetail, marks it closed.
                if (llDetail.getVisibility() == View.VISIBLE)
                    hideDetail();
                else {
                    llDetail.setVisibility(View.VISIBLE);
                    ivDetail.setRotation(0);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_checker_order_detector_detail);
    }

    /**
     * Unregisters the listener added in init. These instanceof branches must stay the same as
     * the ones there.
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
    public void init() {
        // A missing position or parentPosition argument reads as 0.
        Bundle data = getArguments();
        if (data != null) {
            position = data.getInt("position");
            parentPosition = data.getInt("parentPosition");
            detector = (CheckerDetectorBean) data.getSerializable("model");
            if (detector.getVoArea() != null)
                tvAddress.setText(detector.getVoArea().getDetails());
            // isHide collapses the detail panel at start and defaults to false.
            boolean isHide = data.getBoolean("isHide", false);
            if (isHide)
                hideDetail();
        }
        // The indices are written back into the bean so the shared order knows where this detector
        // sits.
        detector.setDetectorPosition(position);
        detector.setControlPosition(parentPosition);
        updateParentControl();
        List<ImageFixModel> imageModels =  presenter.buildPhotoList(detector);
        // Photos are shown in a four-column grid, built from the bean by the presenter.
        rvImage.setSpanCount(4);
        rvImage.setup();
        rvImage.setData(imageModels);
        // Example: parentPosition 0 and position 2 give detectorId 1002 and the title counter 1-3.
        detectorId = (parentPosition + 1) *1000 + position;
        String name = "探测器" + (parentPosition + 1) + "-" + (position + 1);
        tvDetectorName.setText(name);

        // Registration makes the host deliver onScanResult to this fragment; onDestroy removes it
        // using the same host checks.
        if (getActivity() instanceof CheckerOrderNewActivity) {
            ((CheckerOrderNewActivity) getActivity()).addListener(this);
        } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
            ((CheckerUpdateOrderActivity) getActivity()).addListener(this);
        }
        // Runs after the bean and its indices are set, because refreshDetectorView reads the
        // record and updates the checker state.
        resetViews();
        refreshDetectorView();

    }

    public void hideDetail() {
        // Returns early when the fragment is not attached to an activity.
        if (!isAdded()) return;
        llDetail.setVisibility(View.GONE);
        ivDetail.setRotation(180);
    }

    @Override
    public CheckerDetectorPresenter createPresenter() {
        return new CheckerDetectorPresenter(this);
    }


    @Override
    public void onChildResult(int requestCode, Intent data) {
        super.onChildResult(requestCode, data);
        if (data == null) return;
       if (requestCode == 111) {
            //地址选择
            ChooseAddressModel addressModel = data.getParcelableExtra("bean");
            CommonLocationModel locationModel = data.getParcelableExtra("locationBean");
            // Without a location the result is dropped. The previous area id, if any, is passed to
            // the presenter along with the picked location.
            if (locationModel == null) return;
            locationModel.setAddStr(addressModel.getAddress());
            String oldLocationId = null;
            if (detector.getVoArea() != null)
                oldLocationId = detector.getVoArea().getId();
            CheckerLocationBean areaBean = presenter.fromCommonLocation(locationModel ,oldLocationId);
            detector.setVoArea(areaBean);
            tvAddress.setText(areaBean.getDetails());
        } else {
            // The returned record replaces the bean's verification and sets state 2 or 1 with the
            // matching icon, in the same way as refreshDetectorView.
            CheckerNewRecordBean checker = (CheckerNewRecordBean) data.getSerializableExtra("model");
            detector.setVerification(checker);
            if (presenter.isRecordValid(detector.getVerification())) {
                detector.setCheckerState(2);
                ivCheckerStatus.setImageResource(R.mipmap.checker_status_check);
            } else {
                detector.setCheckerState(1);
                ivCheckerStatus.setImageResource(R.mipmap.checker_no_finish);
            }
            ivCheckerStatus.setVisibility(View.VISIBLE);
        }
        //update parent state
        updateParentControl();
    }

    @Override
    public void onDataEmpty() {
    }

    private void resetViews() {

    }

    @Override
    public void onScanResult(String barcodeValue, int requesCode) {
        // Every registered detector fragment receives each scan, and only the one whose detectorId
        // equals the request code handles it.
        if (detectorId != requesCode) return;
        // Only codes starting with BT are accepted. The code becomes both the QR code and the
        // start number before the device lookup starts.
        if (!barcodeValue.startsWith("BT")) {
            showToast("请扫描探测器二维码");
            return;
        }
        detector.setDeviceQrCode(barcodeValue);
        detector.setStartNumber(barcodeValue);
        etDevNo.setText(barcodeValue);
        tvDevCode.setText(barcodeValue);
        //update parent state
        updateParentControl();
        //qr cache
        presenter.loadDeviceInfo(barcodeValue);

    }

    @Override
    public void onDevInfoLoaded(CheckerDevInfoModel model) {

                // Fills the bean from the looked-up device and then rebuilds the photo grid from
                // the bean. The start number is overwritten with the device record's value rather
                // than the scanned code.
                CheckerLocationBean areaBean = presenter.fromAddress(model.getAddress());
                detector.setVoArea(areaBean);
                detector.setManufacturer(model.getManufacture());
                detector.setModel(model.getDevModelName());
                detector.setLocation(model.getInstallPosition());
        detector.setEquipmentName(model.getDevName());
                detector.setRoadNumber(model.getCommunicateno());
               presenter.fillPhotoUrls(model.getPhotos(), detector);

                List<ImageFixModel> imageModels =  presenter.buildPhotoList(detector);
                // The grid is cleared and then refilled from the rebuilt list.
                rvImage.clear();
               rvImage.setData(imageModels);
                tvDevModel.setText(model.getDevModelName());
                etLocation.setText(model.getInstallPosition());
                etFactory.setText(model.getManufacture());
                etRoadNum.setText(model.getCommunicateno());
                detector.setStartNumber(model.getHdstno());
                etDevNo.setText(model.getHdstno());
                // A null areaBean leaves the address text unchanged, even though the bean's area
                // has been set to null.
                if (areaBean != null)
                    tvAddress.setText(areaBean.getDetails());
                //update parent state
                updateParentControl();
    }
}
