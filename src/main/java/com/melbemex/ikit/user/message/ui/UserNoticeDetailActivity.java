/*
 * Sets the title of a notice detail screen from the int extra "type": 0, also used when the extra
 * is missing, gives the booking title, 1 gives the check title, and for any other value
 * initTitleBar is not called. The book button handler is empty.
 */
package com.melbemex.ikit.user.message.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;

import unnamed.NoticeDetailPresenter;

public class UserNoticeDetailActivity extends BaseActivity<NoticeDetailPresenter> {


    private void initData() {
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            initTitleBar("预约通知");
        } else if (type == 1) {
            initTitleBar("检定通知");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notice_detail);
        initData();
    }

    @Override
    public NoticeDetailPresenter createPresenter() {
        return new NoticeDetailPresenter(this);
    }

    @OnClick(R.id.btnBook)
    void onBookClick(View v) {

    }
}
