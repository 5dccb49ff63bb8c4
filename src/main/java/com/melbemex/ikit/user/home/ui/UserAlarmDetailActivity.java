/*
 * Detail screen for a device passed in as a serialized UserDevListModel. initView reads the model
 * from the intent and titles the screen with the device type name, or the alarm title string as
 * fallback. It fills in the name, serial number, add time and manufacturer, then asks the
 * presenter to query the device by serial number and type. The presenter answers through
 * onDeviceLoaded or onDeviceNotFound.
 */
package com.melbemex.ikit.user.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.user.home.model.UserDevListModel;
import com.melbemex.ikit.user.home.model.UserQueryDetailModel;

import unnamed.DeviceTypeUtil;
import unnamed.UserAlarmDetailPresenter;
import unnamed.UserAlarmDetailView;

/**
 * 燃气警报设备详情
 */
public class UserAlarmDetailActivity extends BaseActivity<UserAlarmDetailPresenter> implements UserAlarmDetailView {


    @BindView(R.id.tvDevName)
    TextView tvDevName;
    @BindView(R.id.tvDevNo)
    TextView tvDevNo;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvBrand)
    TextView tvBrand;
    @BindView(R.id.tvSurplusDay)
    TextView tvSurplusDay;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    /**
     * Holds the model from the launching intent; set once in initView.
     */
    private UserDevListModel devModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_alarm_detail);
        initView();
    }

    private void initView() {
        // Relies on the "model" extra that launch adds; the screen has no other source for the
        // device.
        devModel = (UserDevListModel) getIntent().getSerializableExtra("model");
        String devName = DeviceTypeUtil.getTypeName(String.valueOf(devModel.getDeviceType()), getString(R.string.title_user_ranqi_waring));
        initTitleBar(devName);

        tvDevName.setText(devName);
        tvDevNo.setText(devModel.getSerialno());
        tvTime.setText(devModel.getAddTime());
        tvBrand.setText(devModel.getManufacture());

        // Appending "" turns the serial number into a String, so a null serial is sent as the text
        // "null".
        presenter.queryDevice(devModel.getSerialno()+"", devModel.getDeviceType());
    }

    /**
     * The model must be Serializable for this extra, since initView reads it back with
     * getSerializableExtra and casts it.
     */
    public static void launch(Context context, UserDevListModel model) {
        Intent intent = new Intent(context, UserAlarmDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @OnClick({R.id.tvGoBind, R.id.tvUnBind})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGoBind:
                // TODO: 绑定燃气警报器

                break;
            case R.id.tvUnBind:
                // TODO: 解绑燃气警报器

                break;
        }
    }

    @Override
    public UserAlarmDetailPresenter createPresenter() {
        return new UserAlarmDetailPresenter(this);
    }

    @Override
    public void onDeviceLoaded(UserQueryDetailModel detailModel) {

    }

    @Override
    public void onDeviceNotFound() {

    }
}
