/*
 * Screen where a user cancels their account by entering a phone number and a verification code.
 * Text watchers on both fields call updateSubmitState after every edit, so the submit button is
 * enabled only while the form looks complete. The activity passes itself to a CountdownHelper as
 * its callback. Its requestCode override hands the phone number to the presenter. Submitting
 * validates the phone and then passes phone and code to presenter.showCancelDialog. On success,
 * onCancellationSuccess closes the screens below and opens the role chooser.
 */
package com.melbemex.ikit.start.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;

import unnamed.AccountCancellationView;
import unnamed.AccountPresenter;
import unnamed.CountdownHelper;
import unnamed.PhoneUtils;
import unnamed.SimpleTextWatcher;

public class AccountCancellationActivity extends BaseActivity<AccountPresenter> implements AccountCancellationView , CountdownHelper.Callback {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;



    private void setupViews() {
        initTitleBar(getString(R.string.title_account_cancellation));
        // The helper is created without keeping a reference, and this activity is passed as its
        // CountdownHelper.Callback.
        new CountdownHelper(tvGetCode,this);
    }

    private void bindTextWatchers() {
        etPhone.addTextChangedListener(new SimpleTextWatcher(etPhone) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateSubmitState();
            }
        });

        etCode.addTextChangedListener(new SimpleTextWatcher(etCode) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateSubmitState();
            }
        });
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AccountCancellationActivity.class));
    }

    @Override
    public void onCancellationSuccess() {
        showToastMessage(getString(R.string.cancellation_success));
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, before the role chooser is started.
        finishAffinity();
        LoginChooseRoleActivity.start(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_concellation);
        setupViews();
        bindTextWatchers();
    }

    @Override
    public void requestCode() {
        presenter.requestCode(
                etPhone.getText().toString()
        );
    }

    @Override
    public boolean validateInputs() {
        // 验证
        if (!checkInputs(new EditText[]{etPhone})) {
            return false;
        }
        if (!PhoneUtils.isPhoneValid(etPhone.getText().toString())) {
            showToastMessage(getString(R.string.public_error_phone));
            return false;
        }

        return true;
    }

    public void updateSubmitState() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        // Both fields must be non-empty and the code longer than three characters. With a phone
        // filled in, code "1234" enables the button and code "123" leaves it disabled.
        boolean state = !TextUtils.isEmpty(code) && !TextUtils.isEmpty(phone) && code.length() > 3;
        btnSubmit.setEnabled(state);
    }

    @Override
    public void onCodeSent() {
        showToastMessage(getString(R.string.public_get_code_success));
    }

    @OnClick({R.id.btnSubmit, R.id.ivClear})
    void onClick(View view){
        switch (view.getId()) {
            case R.id.ivClear:
                // Clearing the text fires the phone watcher, so updateSubmitState runs and
                // disables submit because the phone is now empty.
                etPhone.setText("");
                break;
            case R.id.btnSubmit:
                if (!validateInputs()) {
                    return;
                }
                // Only the phone is checked by validateInputs; the code length was already
                // enforced by updateSubmitState before submit could be enabled.
                presenter.showCancelDialog(etPhone.getText().toString(),etCode.getText().toString());
                break;
        }
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

}
