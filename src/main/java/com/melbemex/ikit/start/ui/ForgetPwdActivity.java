/*
 * Resets a password from a phone number, a verification code and a new password typed twice. A
 * VerifyCodeHelper receives tvGetCode and this activity as its Callback, so it reaches checkPhone
 * and requestCode through the activity. requestCode passes the phone text to the presenter's
 * sendVerificationCode. The tvRegister click runs checkRegisterInput and, when the input passes,
 * calls resetPassword. The presenter reports back through onGetCodeSuccess, onUpdatePwdSuccess or
 * onUpdatePwdFail.
 */
package com.melbemex.ikit.start.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;

import unnamed.ForgetPasswordPresenter;
import unnamed.ForgetPasswordView;
import unnamed.PhoneUtils;
import unnamed.VerifyCodeHelper;

/**
 *       Desc: 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity<ForgetPasswordPresenter> implements ForgetPasswordView, VerifyCodeHelper.Callback {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etRePwd)
    EditText etRePwd;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvRegister)
    TextView tvRegister;

    private void initViews() {
        initDefaultTitleBar();
        setStatusBarTransparent();
        new VerifyCodeHelper(tvGetCode, this);

    }

    /**
     * Checks the fields top to bottom and stops at the first failure with one toast, in this
     * order: phone, empty code, empty or invalid password, empty confirmation, mismatch. Example:
     * a valid phone with an empty code shows register_input_code and returns false before the
     * passwords are read.
     */
    private boolean checkRegisterInput() {
        if (!checkPhone()) {
            return false;
        }

        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast(R.string.register_input_code);
            return false;
        }

        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showToast(R.string.error_no_pwd);
            return false;
        }

        if (!PhoneUtils.isValidPassword(pwd)) {
            showToast(R.string.error_pwd);
            return false;
        }

        if (!PhoneUtils.isValidPassword(pwd)) {
            showToast(R.string.error_pwd);
            return false;
        }

        String rePwd = etRePwd.getText().toString();
        if (TextUtils.isEmpty(rePwd)) {
            showToast(R.string.register_input_repwd);
            return false;
        }

        // Compared exactly with equals, so a confirmation that differs only by case or a trailing
        // space is rejected.
        if (!rePwd.equals(pwd)) {
            showToast(R.string.error_pwd_diff);
            return false;
        }
        return true;
    }

    @Override
    public ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPwdActivity.class));
    }


    @Override
    public void requestCode() {
        presenter.sendVerificationCode(etPhone.getText().toString());
    }

    /**
     * Serves both the VerifyCodeHelper.Callback contract and the first step of checkRegisterInput.
     * An empty phone gets register_input_phone, and a phone rejected by PhoneUtils gets
     * error_phone.
     */
    @Override
    public boolean checkPhone() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.register_input_phone);
            return false;
        }

        if (!PhoneUtils.isPhoneNumber(phone)) {
            showToastMessage(getString(R.string.error_phone));
            return false;
        }

        return true;
    }

    @Override
    public void onGetCodeSuccess() {
        showToastMessage(getString(R.string.public_get_code_success));
    }

    @Override
    public void onUpdatePwdSuccess() {
        showToastMessage(getString(R.string.update_pwd_success));
        // Closes only on success; after a failure the screen stays open with the entered values.
        finish();
    }

    @Override
    public void onUpdatePwdFail() {
        showToastMessage(getString(R.string.update_pwd_fail));
    }

    @OnClick({R.id.tvRegister})
    void onClick(View view) {
        int id = view.getId();

        // tvRegister is the only id bound to this handler, so any other id does nothing.
        if (id == R.id.tvRegister) {
            if (!checkRegisterInput()) {
                return;
            }
            String phone = etPhone.getText().toString();
            String pwd = etPwd.getText().toString();
            String code = etCode.getText().toString();
            // Argument order is phone, code, password; the confirmation field is not sent.
            presenter.resetPassword(phone, code, pwd);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        initViews();
    }
}
