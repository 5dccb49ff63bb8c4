/*
 * Edits one controller of an order inside a host order screen, showing its device fields, photos
 * and address, and adding one child fragment per detector under it. The controller model, its
 * index and a collapsed flag come from the fragment arguments. A QR scan for this index fills the
 * device code and asks the presenter for device info, and showDevInfo copies that info into the
 * model and the views. An address picked in a child screen replaces the model's area. After each
 * change the host activity is told to save or mark the order changed, and the fragment registers
 * with the host for scan results in init and unregisters in onDestroy.
 */
package com.melbemex.ikit.checker.home.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerControlBean;
import com.melbemex.ikit.checker.home.model.CheckerDetectorBean;
import com.melbemex.ikit.checker.home.model.CheckerDevInfoModel;
import com.melbemex.ikit.checker.home.model.CheckerLocationBean;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.common.wedget.ImageFixRecyclerView;
import com.melbemex.ikit.start.model.ChooseAddressModel;
import com.melbemex.ikit.start.model.CommonLocationModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CheckerDevInfoPresenter;
import unnamed.CheckerDevInfoView;
import unnamed.QrScanHelper;

public class CheckerControlDetailFragment extends BaseFragment<CheckerDevInfoPresenter> implements CheckerDevInfoView, QrScanHelper.ScanCallback {

    @BindView(R.id.rvImage)
    ImageFixRecyclerView rvImage;

    @BindView(R.id.tvControlName)
    TextView tvControlName;
    @BindView(R.id.tvControlDetector)
    TextView tvControlDetector;

    @BindView(R.id.tvDevCode)
    TextView tvDevCode;
    @BindView(R.id.etDevNo)
    TextView etDevNo;

    @BindView(R.id.llDetail)
    LinearLayout llDetail;
    @BindView(R.id.ivDetail)
    ImageView ivDetail;
    @BindView(R.id.etServiceId)
    TextView etServiceId;
    @BindView(R.id.etFactory)
    TextView etFactory;
    @BindView(R.id.tvDevModel)
    TextView tvDevModel;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etLocation)
    TextView etLocation;

    /**
     * Index of this controller in the order; scan results carry an index and are matched against
     * it, and child detectors receive it as their parent position.
     */
    private int position;
    private CheckerControlBean control;
    /**
     * Read from the arguments; when set, the detail panel starts collapsed and every detector
     * child is told to hide its detail as well.
     */
    private boolean hidden;

    /**
     * Holds each detector child created in bindData so they can all be hidden after being added.
     */
    private final List<CheckerDetectorDetailFragment> detectorFragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_checker_order_detail_control);
    }

    private void onPrepare() {

    }

    @Override
    public CheckerDevInfoPresenter createPresenter() {
        return new CheckerDevInfoPresenter(this);
    }

    @Override
    public void init() {
        // Without arguments, position stays 0 and control stays unset, and later steps such as
        // buildPhotoList and bindData still use control.
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
            control = (CheckerControlBean) bundle.getSerializable("model");
            // The index is also written into the model so it travels with the controller data.
            control.setControlPosition(position);
            CheckerLocationBean bean = control.getVoArea();
            if(bean != null){
                tvAddress.setText(bean.getDetails());
            }
            hidden = bundle.getBoolean("isHide", false);
            if (hidden) {
                collapseDetail();
            }
        }

        // The label number is position + 1, so the controller at index 0 shows as number 1, and
        // the detector heading reuses that label.
        String controlName = "控制器" + (position + 1);
        String controlDetector = controlName + "下的探测器";

        tvControlName.setText(controlName);
        tvControlDetector.setText(controlDetector);

        // Photos are built from the model and shown four per row with deletion enabled.
        List<ImageFixModel> photoList = presenter.buildPhotoList(control);
        rvImage.setSpanCount(4);
        rvImage.enableDelete();
        rvImage.setData(photoList);

        Activity activity = getActivity();

        // Only the new-order and update-order hosts take the listener; under any other host no
        // scan results reach this fragment.
        if (activity instanceof CheckerOrderNewActivity) {
            CheckerOrderNewActivity createActivity = (CheckerOrderNewActivity) activity;
            createActivity.addListener(this);
        } else if (activity instanceof CheckerUpdateOrderActivity) {
            CheckerUpdateOrderActivity updateActivity = (CheckerUpdateOrderActivity) activity;
            updateActivity.addListener(this);
        }

        onPrepare();
        bindData();
    }

    private void bindData() {
        etServiceId.setText(control.getCommunication());
        etDevNo.setText(control.getStartNumber());
        tvDevModel.setText(control.getModel());
        etFactory.setText(control.getManufacturer());
        etLocation.setText(control.getLocation());
        tvDevCode.setText(control.getDeviceQrCode());
        List<CheckerDetectorBean> detectorBeans = control.getVoDetectorList();

        // Detector i gets its own index i, this controller's index as parent, its model and the
        // hidden flag, and is added to the detector container in list order.
        int size = detectorBeans.size();
        for (int i = 0; i < size; i++) {
            CheckerDetectorBean detectorBean = detectorBeans.get(i);
            CheckerDetectorDetailFragment detail = new CheckerDetectorDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putInt("parentPosition", position);
            bundle.putSerializable("model", detectorBean);
            bundle.putBoolean("isHide", hidden);
            detail.setArguments(bundle);
            detectorFragments.add(detail);

            // Each child is committed in its own transaction on this fragment's child manager.
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.llDetector, detail);
            ft.commit();
        }

        // Runs for every child after all are added, only when the hidden flag is set.
        if (hidden) {
            for (CheckerDetectorDetailFragment detail : detectorFragments) {
                detail.hideDetail();
            }
        }

    }

    /**
     * A scan for this controller must start with "BK"; any other text only shows a toast and
     * changes nothing.
     */
    @Override
    public void onScanResult(String resultStr, int currPosition) {
        //如果不是当前的扫码结果则跳过
        if (currPosition != position) {
            return;
        }

        //校验合法性
        if (!resultStr.startsWith("BK")) {
            showToast("请扫描控制器二维码");
            return;
        }

        // The scanned text becomes both the start number and the device QR code; the parent is
        // refreshed at once, and the device info request answers later through showDevInfo.
        control.setStartNumber(resultStr);
        control.setDeviceQrCode(resultStr);
        etDevNo.setText(resultStr);
        tvDevCode.setText(resultStr);

        refreshParent();
        presenter.loadDevInfo(resultStr);
    }

    @Override
    public void showLoadError() {

    }

    public void collapseDetail() {
        // Skips the view change when the fragment is not attached to its host.
        if (!isAdded()) {
            return;
        }
        llDetail.setVisibility(View.GONE);
        ivDetail.setRotation(180);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ivDetail})
    void onClick(View view) {
        switch (view.getId()) {
            default:
                break;

            case R.id.ivDetail:
                // Visible means expanded with the arrow at 0 degrees; collapsed hides the panel
                // and turns the arrow to 180 degrees.
                if (llDetail.getVisibility() == View.VISIBLE) {
                    collapseDetail();
                } else {
                    llDetail.setVisibility(View.VISIBLE);
                    ivDetail.setRotation(0);
                }
                break;
        }
    }

    @Override
    public void showDevInfo(CheckerDevInfoModel info) {
        // Only the start number is taken from the info here; the device QR code keeps the scanned
        // value set in onScanResult.
        control.setStartNumber(info.getHdstno());
        etDevNo.setText(info.getHdstno());
        CheckerLocationBean area = presenter.buildLocationBeanFromAddress(info.getAddress());
        control.setVoArea(area);
        control.setManufacturer(info.getManufacture());
        control.setModel(info.getDevModelName());
        control.setLocation(info.getInstallPosition());
        control.setEquipmentName(info.getDevName());
        control.setCommunication(info.getCommunicateno());
        // Photo URLs are copied into the model before the list is rebuilt from it, and the old
        // images are cleared so they are replaced rather than appended.
        presenter.fillPhotoUrls(info.getPhotos(), control);
        List<ImageFixModel> photoList = presenter.buildPhotoList(control);
        rvImage.clear();
        rvImage.setData(photoList);

        tvDevModel.setText(info.getDevModelName());
        etLocation.setText(info.getInstallPosition());
        etFactory.setText(info.getManufacture());
        etServiceId.setText(info.getCommunicateno());

        // The model's area is set even when the address gives no area, but the address text is
        // only updated when an area exists.
        if (area != null) {
            tvAddress.setText(area.getDetails());
        }

        refreshParent();
    }

    /**
     * The new-order host saves the order and the update host marks it changed; other hosts are
     * left alone.
     */
    public void refreshParent() {
        Activity activity = getActivity();

        if (activity instanceof CheckerOrderNewActivity) {
            CheckerOrderNewActivity createActivity = (CheckerOrderNewActivity) activity;
            createActivity.saveOrder();
        } else if (activity instanceof CheckerUpdateOrderActivity) {
            CheckerUpdateOrderActivity updateActivity = (CheckerUpdateOrderActivity) activity;
            updateActivity.onOrderChanged();
        }
    }

    @Override
    public void onChildResult(int requestCode, Intent data) {
        super.onChildResult(requestCode, data);
        // A result without a location model is ignored; otherwise the picked address text is
        // copied into that model before the area is built.
        ChooseAddressModel addressBean = data.getParcelableExtra("bean");
        CommonLocationModel model = data.getParcelableExtra("locationBean");
        if (model == null) {
            return;
        }

        model.setAddStr(addressBean.getAddress());

        // The existing area's id, when there is one, is passed to the new area so an edit keeps
        // the same area record.
        String oldId = null;
        if(control.getVoArea() != null){
            oldId = control.getVoArea().getId();
        }

        CheckerLocationBean newArea = presenter.buildLocationBean(model, oldId);
        control.setVoArea(newArea);
        tvAddress.setText(newArea.getDetails());
        refreshParent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same two host types it registered with in init, so the host no
        // longer sends scan results to this fragment.
        Activity activity = getActivity();
        if (activity instanceof CheckerOrderNewActivity) {
            CheckerOrderNewActivity createActivity = (CheckerOrderNewActivity) activity;
            createActivity.removeListener(this);
        } else if (activity instanceof CheckerUpdateOrderActivity) {
            CheckerUpdateOrderActivity updateActivity = (CheckerUpdateOrderActivity) activity;
            updateActivity.removeListener(this);
        }
    }
}
