/*
 * Help screen with two actions. llService opens a bottom popup of service phone numbers, and a
 * tapped number goes to the dialer as a tel: URI. tvFeedBack opens the feedback screen. The screen
 * uses no presenter.
 */
package com.melbemex.ikit.user.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.start.ui.FeedBackActivity;

import unnamed.ServicePhonePopup;

public class UserHelpActivity extends BaseActivity {
    private void initViews() {
        initTitleBar(getString(R.string.user_mine_help));
    }

    /**
     * 启动页面
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserHelpActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.llService, R.id.tvFeedBack})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.llService:
                ServicePhonePopup dialog = new ServicePhonePopup(context, new ServicePhonePopup.OnPhoneClickListener() {
                    @Override
                    public void onPhoneClick(String phoneNumber) {
                        // ACTION_DIAL only fills in the dialer, so the user still confirms the
                        // call and no call permission is needed.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                        startActivity(dialIntent);
                    }
                });
                // The popup is anchored to this window's decor view at the bottom edge with zero
                // offsets.
                dialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvFeedBack:
                FeedBackActivity.start(context);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_help);
        initViews();
    }

    @Override
    public MvpView createPresenter() {
        // No presenter is used here, so null is returned.
        return null;
    }
}
