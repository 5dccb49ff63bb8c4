/*
 * Registration screen: it reads a stored role to decide which fields apply, loads a company list
 * through the presenter into a picker dialog, and checks the form field by field. Each accepted
 * value is copied into one RegisterBean, which is then handed to the presenter to register. Three
 * places fill that bean: the company picker callback, checkPhone (also used before an SMS code is
 * sent) and checkInput. Whatever was accepted last is what gets submitted. The finishing callback
 * returns the entered phone to the launching activity and closes.
 */
package com.melbemex.ikit.start.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.wedget.ListPickerDialog;
import com.melbemex.ikit.start.model.RegisterBean;

import java.util.ArrayList;

import unnamed.CodeTimer;
import unnamed.DeviceTypeUtil;
import unnamed.ListCallback;
import unnamed.PhoneUtils;
import unnamed.RegisterPresenter;

/**
 * 注册界面
 */

public class CheckerRegisterActivity extends BaseActivity<RegisterPresenter> implements ListCallback, CodeTimer.Callback {

    @BindView(R.id.tvChooseCompany)
    TextView tvChooseCompany;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etRePwd)
    EditText etRePwd;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvRole)
    TextView tvRole;
    @BindView(R.id.llCompany)
    LinearLayout llCompany;
    @BindView(R.id.vCompany)
    View vCompany;

    /**
     * One bean shared by every validation step and never reset, so a value accepted on an earlier
     * attempt stays in it even when a later attempt fails before reaching that field.
     */
    private RegisterBean registerBean = new RegisterBean();
    private CodeTimer codeTimer;

    private ListPickerDialog companyDialog;
    /**
     * Role read from preferences in setupRole; 0 means the company row is hidden and not required.
     */
    private int role;

    /**
     * The role defaults to 0 and is stored in the bean as role plus one, so role 1 is sent as type
     * "2". Only role 0 hides the company row and divider; a role outside 0 to 2 leaves the label
     * unchanged and the company row visible.
     */
    private void setupRole() {
        int type = DeviceTypeUtil.getInt("login_role", 0);
        role = type;
        registerBean.setType(String.valueOf(type + 1));
        switch (role) {
            case 0:
                tvRole.setText(getString(R.string.register_user));
                vCompany.setVisibility(View.GONE);
                llCompany.setVisibility(View.GONE);
                break;
            case 1:
                tvRole.setText(getString(R.string.register_checker));
                break;
            case 2:
                tvRole.setText(getString(R.string.register_code));
                break;
        }
    }

    private void initView() {
        initDefaultTitleBar();

        setStatusBarTransparent();

        setupRole();

        // The timer drives the get-code text view and calls back into this activity for sendCode
        // and checkPhone.
        codeTimer = new CodeTimer(tvGetCode, this);
        // Companies arrive asynchronously in onItemsLoaded; until then companyDialog is null and
        // tapping the company field does nothing.
        presenter.loadCompanies();
    }

    /**
     * Stops at the first failing field with a toast, in screen order. For example, with a valid
     * phone and an empty code, the phone is stored but code, password and name are not touched.
     */
    private boolean checkInput() {
        String company;
        // Company is required for every role except 0.
        if (role != 0) {
            company = tvChooseCompany.getText().toString();
            if (TextUtils.isEmpty(company)) {
                showToast(R.string.register_choose_company);
                return false;
            } else {
                registerBean.setCompany(company);
            }
        }

        if (!checkPhone()) {
            return false;
        }

        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast(R.string.register_input_code);
            return false;
        } else {
            registerBean.setCode(code);
        }

        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showToast(R.string.error_no_pwd);
            return false;
        } else {
            if (!PhoneUtils.isPassword(pwd)) {
                showToast(R.string.error_pwd);
                return false;
            }
        }

        String rePwd = etRePwd.getText().toString();
        if (TextUtils.isEmpty(rePwd)) {
            showToast(R.string.register_input_repwd);
            return false;
        } else {
            // The password is stored as soon as the confirmation is non-empty; whether the two
            // match is checked only at the end, after the name.
            registerBean.setPassword(pwd);
        }

        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.register_input_name);
            return false;
        } else {
            registerBean.setRealName(name);
        }

        // Checked last, so a mismatch is reported only once every field is filled.
        if (!rePwd.equals(pwd)) {
            showToast(R.string.error_pwd_diff);
            return false;
        }
        return true;
    }

    @OnClick({R.id.tvChooseCompany, R.id.tvRegister})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvChooseCompany:
                //展示公司列表
                if (companyDialog != null) {
                    companyDialog.show();
                }
                break;
            case R.id.tvRegister:
                if (checkInput()) {
                    presenter.register(registerBean);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees it during its own setup.
        useStatusBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checker_register);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        codeTimer.cancel();
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void onRefresh() {
        showToastMessage(getString(R.string.public_get_code_success));
    }

    @Override
    public void onItemsLoaded(ArrayList<String> items) {
        // Each load builds a new dialog that replaces any earlier one; a pick updates both the
        // label and the bean.
        companyDialog = new ListPickerDialog(context, new ListPickerDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(String serviceModel, int position) {
                tvChooseCompany.setText(serviceModel);
                registerBean.setCompany(serviceModel);
            }
        });
        companyDialog.setItems(items);
    }

    @Override
    public void onDeleted() {
    }

    @Override
    public void sendCode() {
        // Sends the raw phone text; any format check is left to checkPhone.
        presenter.sendSmsCode(etPhone.getText().toString());
    }

    @Override
    public void onInitialized() {
        String phone = etPhone.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("phone", phone);
        // Result code 111 carries the phone back to whoever started this screen with request 123.
        setResult(111, intent);
        finish();
    }

    /**
     * An empty phone and a badly formatted one show different messages; only a valid number is
     * stored in the bean.
     */
    @Override
    public boolean checkPhone() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.register_input_phone);
            return false;
        } else {
            if (!PhoneUtils.isPhone(phone)) {
                showToastMessage(getString(R.string.error_phone));
                return false;
            } else {
                registerBean.setPhone(phone);
            }
        }
        return true;
    }

    /**
     * The context must be an Activity because it is cast to start this screen for a result.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, CheckerRegisterActivity.class);
        ((Activity) context).startActivityForResult(intent, 123);
    }

}
