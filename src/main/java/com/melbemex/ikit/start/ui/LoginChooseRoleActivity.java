/*
 * Shows three role buttons, highlighted at setup by the presenter's highlightRole. A tap stores a
 * role code under "login_role", opens LoginActivity with the same code, and finishes this screen.
 */
package com.melbemex.ikit.start.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;

import unnamed.DeviceTypeUtil;
import unnamed.LoginRoleHighlighter;

/**
 *       Desc: 登录角色选择
 */
public class LoginChooseRoleActivity extends BaseActivity<LoginRoleHighlighter> {

    @BindView(R.id.tvUserLogin)
    TextView tvUserLogin;
    @BindView(R.id.tvCheckerLogin)
    TextView tvCheckerLogin;
    @BindView(R.id.tvProjectLogin)
    TextView tvProjectLogin;

    private void initViews() {
        initDefaultTitleBar();
        setStatusBarTransparent();
        //调用高亮
        presenter.highlightRole(tvUserLogin, tvCheckerLogin, tvProjectLogin);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        useStatusBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_choose_role);
        initViews();
    }

    @Override
    public LoginRoleHighlighter createPresenter() {
        return new LoginRoleHighlighter(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginChooseRoleActivity.class));
    }

    @OnClick({R.id.tvProjectLogin, R.id.tvUserLogin, R.id.tvCheckerLogin})
    void onClick(View view) {
        // Codes are user 0, project 2 and checker 1. The same number is both stored and passed as
        // the "type" extra that LoginActivity reads for its title and services.
        switch (view.getId()) {
            case R.id.tvUserLogin:
                //缓存角色
                DeviceTypeUtil.putInt("login_role", 0);
                LoginActivity.start(context, 0);
                break;
            case R.id.tvProjectLogin:
                DeviceTypeUtil.putInt("login_role", 2);
                LoginActivity.start(context, 2);
                break;
            case R.id.tvCheckerLogin:
                DeviceTypeUtil.putInt("login_role", 1);
                LoginActivity.start(context, 1);
                break;
            default:
                break;

        }
        // Runs for every id, default included, so this screen closes after any click that reaches
        // onClick.
        finish();
    }
}
