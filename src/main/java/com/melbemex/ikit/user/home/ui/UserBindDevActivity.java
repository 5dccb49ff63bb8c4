/*
 * Screen with two bound number inputs, two scan icons and a bind button under a title from a
 * string resource. Clicks on the three controls all arrive in one onClick, and the presenter is
 * supplied through createPresenter.
 */
package com.melbemex.ikit.user.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;

import unnamed.UserBindDevPresenter;

public class UserBindDevActivity extends BaseActivity<UserBindDevPresenter> {

    @BindView(R.id.etWaring)
    EditText etWaring;
    @BindView(R.id.etElectric)
    EditText etElectric;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_bind_dev);
        initView();
    }

    private void initView() {
        initTitleBar(getString(R.string.title_user_bind_dev));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ivOpenNo,R.id.ivOpenElectric, R.id.btnBind})
    void onClick(View v) {

        switch (v.getId()) {
            case R.id.ivOpenNo:
                // TODO: 告警器No 扫码
                break;
            case R.id.ivOpenElectric:
                // TODO: 电表No 扫码
                break;
            case R.id.btnBind:
                // TODO: 提交绑定
                break;
        }
    }


    @Override
    public UserBindDevPresenter createPresenter() {
        return new UserBindDevPresenter(this);
    }
}
