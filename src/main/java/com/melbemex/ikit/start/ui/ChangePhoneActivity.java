/*
 * Screen for moving an account to a new phone number from the old number, the new number and a
 * verification code. requestCode asks the presenter to send a code for the old number.
 * validateInputs checks both numbers. The submit click runs validateForm, which adds a non-empty
 * code check, before passing all three values to presenter.updatePhoneNumber. onChangeSuccess
 * reopens login with the saved role and closes this activity and those below it with the same
 * affinity.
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

import unnamed.ChangePhonePresenter;
import unnamed.ChangePhoneView;
import unnamed.CountdownHelper;
import unnamed.DeviceTypeUtil;
import unnamed.PhoneUtils;
import unnamed.SimpleTextWatcher;

public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenter> implements ChangePhoneView, CountdownHelper.Callback {
    @BindView(R.id.etNewPhone)
    EditText etNewPhone;
    @BindView(R.id.etOldPhone)
    EditText etOldPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;

    private void setupViews() {
        initTitleBar(getString(R.string.title_change_phone));
        // This activity is passed as the helper's callback, and the helper itself is not kept in a
        // field.
        new CountdownHelper(tvGetCode, this);

    }

    // 提交前校验表单
    private boolean validateForm() {
        // 验证
        if (!validateInputs()) {
            return false;
        }
        // The code is only checked for being non-empty; its length and format are not checked
        // here.
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            showToastMessage(getString(R.string.change_phone_code_hint));
            return false;
        }
        return true;
    }

    private void bindTextWatchers() {
        // The anonymous subclass overrides nothing, so the new-phone field gets only
        // SimpleTextWatcher's own behaviour. No watcher is added to the old phone or the code.
        etNewPhone.addTextChangedListener(new SimpleTextWatcher(etNewPhone) {
        });
    }

    public static void launch(final Context context) {
        context.startActivity(new Intent(context, ChangePhoneActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        setupViews();
        bindTextWatchers();
    }

    @Override
    public void requestCode() {
        // The code is requested for the old number, not the new one.
        presenter.sendCode(
                etOldPhone.getText().toString()
        );
    }

    @Override
    public boolean validateInputs() {
        // 验证

        String oldPhone = etOldPhone.getText().toString();
        // The checks run in a fixed order and stop at the first failure, so each attempt shows
        // only one toast: old number empty, old number format, new number empty, new number
        // format.
        if (TextUtils.isEmpty(oldPhone)) {
            showToastMessage(getString(R.string.change_phone_old_phone));
            return false;
        }
        if (!PhoneUtils.isPhoneValid(oldPhone)) {
            showToastMessage(getString(R.string.change_phone_error_old));
            return false;
        }

        String newPhone = etNewPhone.getText().toString();
        if (TextUtils.isEmpty(newPhone)) {
            showToastMessage(getString(R.string.change_phone_new_hint));
            return false;
        }
        if (!PhoneUtils.isPhoneValid(newPhone)) {
            showToastMessage(getString(R.string.change_phone_error_new));
            return false;
        }
        return true;
    }

    @Override
    public void onCodeSent() {
        showToastMessage(getString(R.string.public_get_code_success));
    }

    @Override
    public ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter(this);
    }

    @OnClick(R.id.btnSubmit)
    void onClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            if (!validateForm()) return;
            String oldPhone = etOldPhone.getText().toString();
            String newPhone = etNewPhone.getText().toString();
            String code = etCode.getText().toString();
            presenter.updatePhoneNumber(oldPhone, newPhone, code);
        }
    }

    @Override
    public void onCountdownEnd() {

    }

    @Override
    public void onChangeSuccess() {
        showToastMessage(getString(R.string.code_change_success));
        // Reads the saved login_role, or 0 when nothing is stored, and opens login with it before
        // finishAffinity closes this and earlier screens.
        int loginRole = DeviceTypeUtil.getInt("login_role", 0);
        LoginActivity.start(context, loginRole);
        finishAffinity();
    }

    /**
     * The server refused the change, or the request failed after its own message was shown.
     */
    @Override
    public void showError() {
        showToastMessage("手机号修改失败");
    }
}
