/*
 * Shows the details of a scanned controller, passed in as a serialized CodeDevDetailModel under
 * "model", and lets the installer go on to add a detector beneath it. init fills the text fields
 * and a read-only photo list, then wires submit to submitDevice. submitDevice fills the host
 * activity's add-device bean with this controller as parent and the detector type.
 */
package com.melbemex.ikit.coder.home.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.common.wedget.ImageFixRecyclerView;

import java.util.List;

import unnamed.DeviceTypeUtil;
import unnamed.PhotoTypePresenter;

@SuppressLint("NonConstantResourceId")
public class CodeInstallControlDetailFragment extends BaseFragment<PhotoTypePresenter> {
    @BindView(R.id.tvDevCode)
    TextView tvDevCode;
    @BindView(R.id.tvDevModel)
    TextView tvDevModel;
    @BindView(R.id.tvFactory)
    TextView tvFactory;
    @BindView(R.id.tvDevNo)
    TextView tvDevNo;
    @BindView(R.id.tvInstallTime)
    TextView tvInstallTime;
    @BindView(R.id.tvServiceId)
    TextView tvServiceId;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvUserAddress)
    TextView tvUserAddress;
    @BindView(R.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.rvImage)
    ImageFixRecyclerView rvImage;
    /**
     * Set only in init, from the arguments; submitDevice reads it, so it must be non-null by the
     * time submit is pressed.
     */
    private CodeDevDetailModel detail;

    // Starts installing a detector (type 10168) under this controller
    public void submitDevice() {
        // Adds the detector step, then sets parentNo from the controller's id and parentId from
        // its key, the type "10168", and its name from DeviceTypeUtil, which is null unless the
        // type list has registered that value. Outside CodeDevInstallActivity nothing is recorded,
        // but the button below is still hidden.
        if (getActivity() instanceof CodeDevInstallActivity) {
            ((CodeDevInstallActivity)getActivity()).addDetectorStep();
            ((CodeDevInstallActivity)getActivity()).getAddDevBean().setParentNo(detail.getDevice().getId());
            ((CodeDevInstallActivity)getActivity()).getAddDevBean().setParentId(detail.getDevice().getKey());
            ((CodeDevInstallActivity)getActivity()).getAddDevBean().setDeviceType(String.valueOf(10168));
            ((CodeDevInstallActivity)getActivity()).getAddDevBean().setDeviceTypeName(DeviceTypeUtil.getTypeName(String.valueOf(10168),null));
        }
        // Hiding it stops the detector step from being added twice.
        btnSubmit.setVisibility(View.GONE);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_code_install_control_detail);
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        // Without arguments or a model, the screen keeps its layout defaults and submit gets no
        // listener.
        if (bundle == null) {
            return;
        }
        detail = (CodeDevDetailModel)bundle.getSerializable("model");
        if (detail == null) {
            return;
        }
        CodeDevDetailModel.DeviceDTO device = detail.getDevice();
        // Only the address is checked for null; the other device fields are read directly, so
        // device itself must be non-null.
        if (device.getAddress() != null){
            tvAddress.setText(device.getAddress().getLocation());
        }
        tvDevCode.setText(device.getId());
        tvDevModel.setText(device.getModel());
        tvInstallTime.setText(device.getInstallDate());
        tvDevNo.setText(device.getHdstno());
        tvLocation.setText(device.getInstallPosition());

        tvFactory.setText(device.getProducter());
        tvServiceId.setText(device.getCommunicateno());
        // The customer is optional; tvUserAddress is not filled here.
        if (detail.getCustomer() != null) {
            tvCompanyName.setText(detail.getCustomer().getName());
            tvUserPhone.setText(detail.getCustomer().getPhone());
        }
        // The photos are view-only; the presenter gets the same list before rvImage displays it.
        rvImage.setCanDelete(false);
        List<ImageFixModel> list = device.getPhotos();
        presenter.setTypeNames(list);
        rvImage.setData(list);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitDevice();
            }
        });
    }

    @Override
    public PhotoTypePresenter createPresenter() {
        return new PhotoTypePresenter(this);
    }
}
