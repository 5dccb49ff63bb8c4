/*
 * Shows the manual device-entry layout under a fixed title and supplies its presenter; no inputs
 * are bound or handled here.
 */
package com.melbemex.ikit.user.home.ui;

import android.os.Bundle;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;

import unnamed.UserAddDevInputPresenter;

/**
 * 添加设备 手动输入信息
 */
public class UserAddDevInputActivity extends BaseActivity<UserAddDevInputPresenter> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_add_dev_input);
        initView();
    }

    private void initView() {
        initTitleBar("添加设备");
    }

    @Override
    public UserAddDevInputPresenter createPresenter() {
        return new UserAddDevInputPresenter(this);
    }
}
