/*
 * Shows live readings of one steam meter and keeps them refreshed while the screen is visible.
 * start passes the meter's id and devNo. onResume requests the data through the presenter, and
 * each answer to onUserInfoLoaded or onLoadFailed schedules refreshRunnable 3000 ms later, which
 * asks the presenter again. The paused flag, set in onStop and cleared in onResume, stops new
 * rounds from being scheduled while the screen is hidden, and onDestroy drops any pending round.
 */
package com.melbemex.ikit.user.home.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.user.home.model.UserSteamInfoModel;

import java.util.List;

import unnamed.SteamMeterPresenter;
import unnamed.UserInfoCallback;

@SuppressLint("NonConstantResourceId")
public class UserSteamMeterActivity extends BaseActivity<SteamMeterPresenter> implements UserInfoCallback {

    private String devId;
    private String devNo;
    /**
     * True between onStop and the next onResume; callbacks arriving then neither update views nor
     * schedule another refresh.
     */
    private boolean paused = false;
    /**
     * Created on the thread that builds the activity, so refreshRunnable runs on the main thread.
     */
    private Handler handler = new Handler();

    @BindView(R.id.tvDevName)
    TextView tvDevName;
    @BindView(R.id.tvDevNumber)
    TextView tvDevNumber;
    @BindView(R.id.tvDevModel)
    TextView tvDevModel;
    @BindView(R.id.tvInstallTime)
    TextView tvInstallTime;
    @BindView(R.id.tvFactory)
    TextView tvFactory;
    @BindView(R.id.tvAllFlow)
    TextView tvAllFlow;
    @BindView(R.id.tvMomentFlow)
    TextView tvMomentFlow;
    @BindView(R.id.tvTemperature)
    TextView tvTemperature;
    @BindView(R.id.tvPressure)
    TextView tvPressure;

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.refreshSteamInfo(devId);
        }
    };

    @OnClick({R.id.rlHistoryFlow, R.id.rlPlan})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlHistoryFlow:
                // 历史流量
                UserStreamHistoryFlowActivity.start(context, devId);
                break;
            case R.id.rlPlan:
                // 方案
                UserStreamPlanActivity.start(context, devId, devNo);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_steam_meter);
        initData();
    }

    private void initData() {
        initTitleBar("蒸汽表");
        Intent intent = getIntent();
        devId = intent.getStringExtra("id");
        devNo = intent.getStringExtra("devNo");
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Removing any pending refresh before the new load keeps only one polling chain alive
        // after returning to the screen.
        handler.removeCallbacks(refreshRunnable);
        presenter.loadSteamInfo(devId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        paused = true;
    }

    @Override
    public void onLoadFailed() {
        // Once paused, a failure ends the polling chain; onResume starts a new one.
        if (paused) {
            return;
        }
        handler.postDelayed(refreshRunnable, 3000);
    }

    public static void start(Context context, String id, String devNo) {
        Intent intent = new Intent(context, UserSteamMeterActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("devNo", devNo);
        context.startActivity(intent);
    }

    @Override
    public SteamMeterPresenter createPresenter() {
        return new SteamMeterPresenter(this);
    }

    @Override
    public void onUserInfoLoaded(UserSteamInfoModel infoModel) {
        if (paused) {
            return;
        }
        // devNo comes from the intent, not from the loaded model.
        tvDevNumber.setText(devNo);
        tvDevName.setText(infoModel.getClassName());
        tvDevModel.setText(infoModel.getModelName());
        tvInstallTime.setText(infoModel.getDataTime());
        tvFactory.setText(infoModel.getManufacture());

        List<UserSteamInfoModel.DataDTO> data = infoModel.getData();

        // Scheduled before the values are read, so the next refresh happens even when data is null
        // or empty.
        handler.postDelayed(refreshRunnable, 3000);
        if (data != null && data.size() > 0) {
            for (UserSteamInfoModel.DataDTO dataDTO : data) {
                // Each entry's id picks which of the four value labels it fills. Entries with
                // other ids are skipped, and a label whose id is absent keeps its previous text.
                if ("1184".equals(dataDTO.getId())) {
                    tvAllFlow.setText(dataDTO.getValue());
                }else if ("1182".equals(dataDTO.getId())){
                    tvMomentFlow.setText(dataDTO.getValue());
                }else if ("1205".equals(dataDTO.getId())){
                    tvTemperature.setText(dataDTO.getValue());
                }else if ("1206".equals(dataDTO.getId())){
                    tvPressure.setText(dataDTO.getValue());
                }
            }
        }
    }
}
