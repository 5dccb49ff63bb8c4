/*
 * Collects the customer for a device installation inside CodeDevInstallActivity. On init it reads
 * the host's CodeAddDevBean, prefills and locks the form when a customer is already set, and adds
 * a CodeChooseUserFragment into flFragment. A chosen company arrives through showCompany, which
 * copies it to the host and to the form. The address comes back from ChooseAddressActivity through
 * onActivityResult and goes to the presenter. Submitting moves the host to step 2 and hides the
 * submit button, which also stops the name field from reopening the chooser panel llUser.
 */
package com.melbemex.ikit.coder.home.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeAddDevBean;
import com.melbemex.ikit.coder.home.model.CodeCompanyModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.start.model.ChooseAddressModel;
import com.melbemex.ikit.start.model.CommonLocationModel;
import com.melbemex.ikit.start.ui.ChooseAddressActivity;

import unnamed.CodeInstallUserPresenter;

/**
 * 描述:安装绑定用户界面
 **/
@SuppressLint("NonConstantResourceId")
public class CodeInstallUserFragment extends BaseFragment<CodeInstallUserPresenter> {


    @BindView(R.id.etUserName)
    TextView etUserName;
    @BindView(R.id.etContacts)
    TextView etContacts;
    @BindView(R.id.etPhone)
    TextView etPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llDetail)
    LinearLayout llDetail;
    @BindView(R.id.tvNoInfo)
    TextView tvNoInfo;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    /**
     * Last company passed to showCompany; submit hands it to the host as it is, so it stays null
     * until a non-null company arrives.
     */
    private CodeCompanyModel companyModel;

    /**
     * The host receives the company before the form is filled. The chooser panel is hidden even
     * when bean is null, so a null pick only closes it.
     */
    public void showCompany(CodeCompanyModel bean) {
        companyModel = bean;
        if (companyModel != null) {
            if (getActivity() instanceof CodeDevInstallActivity) {
                ((CodeDevInstallActivity) getActivity()).applyCustomer(companyModel);
            }
            llDetail.setVisibility(View.VISIBLE);
            etUserName.setText(companyModel.getName());
            etPhone.setText(companyModel.getPhone());
        }
        llUser.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 123 matches the launch in onClick; a result with another code or without
        // data is ignored.
        if (requestCode == 123 && data != null) {
            // Only result code 111 carries a picked address; locationBean may be absent and is
            // then passed on as null.
            if (resultCode == 111) {
                ChooseAddressModel bean = data.getParcelableExtra("bean");
                CommonLocationModel locationBean = data.getParcelableExtra("locationBean");
                if (bean != null) {
                    presenter.buildAddress(bean.getAddress(), locationBean);
                    tvAddress.setText(bean.getAddress());
                }
            }
        }
    }

    @OnClick({R.id.etUserName, R.id.tvAddress, R.id.tvNoInfo, R.id.btnSubmit, R.id.ivUserName, R.id.ivAddress, R.id.ivMore})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.etUserName:
            case R.id.ivUserName:
                // The chooser opens only while submit is visible, so once the form is submitted or
                // prefilled by showDevUser the name can no longer be changed.
                if(btnSubmit.getVisibility() == View.VISIBLE) {
                    llUser.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivMore:
                llUser.setVisibility(View.GONE);
                break;
            case R.id.tvAddress:
            case R.id.ivAddress:
                startActivityForResult(ChooseAddressActivity.createIntent(context), 123);
                break;
            case R.id.btnSubmit:
                if(!checkInputs(new TextView[]{etUserName})) {
                    return;
                }
                if (getActivity() instanceof CodeDevInstallActivity) {
                    ((CodeDevInstallActivity) getActivity()).setCurrentStep(2);
                    //保存用户
                    ((CodeDevInstallActivity) getActivity()).applyCustomer(companyModel);
                }
                btnSubmit.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_code_user_info);
    }

    @Override
    public void init() {
        initViews();
        if(getActivity() != null) {
            if(getActivity() instanceof CodeDevInstallActivity) {
                CodeAddDevBean devBean = ((CodeDevInstallActivity) getActivity()).getAddDevBean();
                // A non-empty customer id means the customer was already chosen, so showDevUser
                // fills the form and hides submit.
                if(!TextUtils.isEmpty(devBean.getCustomerId())) {
                    showDevUser(devBean, devBean.getUserAddress());
                }
                // Device type is compared as text: "10167" shows tvNoInfo, and any other type
                // leaves it as the layout sets it.
                if(String.valueOf(10167).equals(devBean.getDeviceType())) {
                    tvNoInfo.setVisibility(View.VISIBLE);
                }
            }
        }
        // A new chooser is added to the child manager on each init call, even when the host is not
        // CodeDevInstallActivity.
        CodeChooseUserFragment fragment = new CodeChooseUserFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.flFragment,fragment);
        transaction.commit();
    }

    private void initViews() {
    }

    @Override
    public CodeInstallUserPresenter createPresenter() {
        return new CodeInstallUserPresenter(this);
    }

    /**
     * Fills the form from an existing device record; hiding submit also locks the name chooser, as
     * in onClick.
     */
    public void showDevUser(CodeAddDevBean add, String address) {
        llDetail.setVisibility(View.VISIBLE);
        etUserName.setText(add.getCustomerName());
        etPhone.setText(add.getPhone());
        tvAddress.setText(address);
        btnSubmit.setVisibility(View.GONE);
    }
}
