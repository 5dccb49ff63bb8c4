/*
 * Signs in for one of three roles, read from the "type" extra. Setup clears the cached session,
 * prefills the last phone, builds the agreement text through the presenter and restores the
 * agreement checkbox. The login button checks both fields and the checkbox before calling
 * presenter.login. The presenter answers with onLoginSuccess, which stores the login, configures
 * HttpServiceFactory for the role and opens that role's main screen.
 */
package com.melbemex.ikit.start.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.ui.CheckerMainActivity;
import com.melbemex.ikit.coder.home.ui.CoderMainActivity;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.model.User;
import com.melbemex.ikit.user.home.ui.UserMainActivity;

import unnamed.HttpServiceFactory;
import unnamed.LoginInfoStore;
import unnamed.LoginPresenter;
import unnamed.LoginView;
import unnamed.RoleServiceConfig;

/**
 *       Desc: 登录
 */
@SuppressLint("NonConstantResourceId")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.tvRole)
    TextView tvRole;
    @BindView(R.id.cbUserService)
    CheckBox cbUserService;
    @BindView(R.id.tvUserService)
    TextView tvUserService;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    /**
     * Role code from the "type" extra, 0 when absent: 0 user, 1 checker, 2 project title with
     * coder services.
     */
    private int loginType;


    private void initViews() {
        initDefaultTitleBar();
        //获取角色
        loginType = getIntent().getIntExtra("type", 0);
        // Only 0 and 2 set a title; for 1, tvRole keeps its text from the layout.
        if (loginType == 0) {
            tvRole.setText(R.string.login_title_user);
        } else if (loginType == 2) {
            tvRole.setText(R.string.login_title_project);
        }

        //设置沉浸式
        setStatusBarTransparent();
        // Pushes the top bar below the now transparent status bar. The cast needs rlTop's parent
        // to be a LinearLayout; with any other parent it throws ClassCastException.
        int statusBarHeight = BaseActivity.getStatusBarHeight(context);
        ((LinearLayout.LayoutParams) rlTop.getLayoutParams()).topMargin = statusBarHeight;

        //清除用户缓存
        SessionManager.getInstance().clearUser();
        //记住上次的手机号
        etPhone.setText(LoginInfoStore.getLastPhone());
        // LinkMovementMethod lets clickable spans in the agreement text respond to taps. presenter
        // must already exist here, since buildAgreementText is called on it.
        tvUserService.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder userServiceText = presenter.buildAgreementText(tvUserService.getText());
        tvUserService.setText(userServiceText);
        cbUserService.setChecked(LoginInfoStore.isAgreementAccepted());

    }

    private boolean checkLoginInput() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToastMessage(getString(R.string.login_hint_user));
            return false;
        }

        if (TextUtils.isEmpty(etPwd.getText().toString())) {
            showToastMessage(getString(R.string.login_hint_pwd));
            return false;
        }

        return true;
    }

    private void checkNotificationEnabled() {
        //判断是否开启通知
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        //没有开启通知，弹窗提示
        if (!enabled) {
            presenter.showNotificationDialog();
        }
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only when all three match: request 123, result 111 and non-null data. A user
        // (type 0) then sees a success toast, other roles get the presenter's audit dialog, and
        // the returned phone fills the phone field.
        if (requestCode == 123 && data != null && resultCode == 111) {
            if (loginType == 0) {
                //提示注册成功
                showToastMessage(getString(R.string.register_success));
            } else {
                presenter.showAuditDialog();
            }
            String phone = data.getStringExtra("phone");
            etPhone.setText(phone);
        }
    }

    @OnClick({R.id.tvForgetPwd, R.id.tvLogin, R.id.tvRegister, R.id.ivBack})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRegister:
                CheckerRegisterActivity.launch(context);
                break;
            case R.id.tvLogin:
                if (!checkLoginInput()) {
                    return;
                }
                // The checkbox is tested after the field checks, so an empty phone is reported
                // before an unticked box.
                if (!cbUserService.isChecked()) {
                    showToastMessage("请阅读并勾选用户协议和隐私政策");
                    return;
                }
                String phone = etPhone.getText().toString();
                String pwd = etPwd.getText().toString();
                presenter.login(phone, pwd, loginType);
                break;
            case R.id.tvForgetPwd:
                ForgetPwdActivity.start(context);
                break;
            // Opens role choice and finishes this screen so it is not left underneath.
            case R.id.ivBack:
                LoginChooseRoleActivity.start(context);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees false during its own setup.
        useStatusBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
        checkNotificationEnabled();
    }

    @Override
    public void onLoginSuccess(User user, int loginType) {
        //登录成功设置Jpush别名
        JPushInterface.setAlias(context, 0, user.getJgAlias());
        //缓存账号密码
        LoginInfoStore.saveLoginInfo(etPhone.getText().toString(),
                etPwd.getText().toString(),
                this.loginType);
        LoginInfoStore.markAgreementAccepted();

        // Branches on the field this.loginType, not the parameter: 1 checker, 2 coder, and 0 or
        // any other value user services, each before opening the matching main screen.
        if (this.loginType == 1) {
            HttpServiceFactory.setup(context.getApplicationContext(), RoleServiceConfig.checker());
            CheckerMainActivity.start(context);
        } else if (this.loginType == 2) {
            HttpServiceFactory.setup(context.getApplicationContext(), RoleServiceConfig.coder());
            CoderMainActivity.start(context);
        } else {
            HttpServiceFactory.setup(context.getApplicationContext(), RoleServiceConfig.user());
            UserMainActivity.start(context);
        }
        finish();
    }
}
