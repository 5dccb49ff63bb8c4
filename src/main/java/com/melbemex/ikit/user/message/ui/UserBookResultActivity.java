/*
 * Shows the text of one booking message passed in through the launching intent under "model" and
 * asks the presenter to mark it read as soon as the screen opens. onCreate inflates the layout
 * before initData runs, so the bound TextView exists when it is filled. setResultData hands the
 * same model back to the caller with RESULT_OK.
 */
package com.melbemex.ikit.user.message.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.user.message.model.UserMessageModel;

import unnamed.BookResultPresenter;
import unnamed.BookResultView;

public class UserBookResultActivity extends BaseActivity<BookResultPresenter> implements BookResultView {

    @BindView(R.id.tvContent)
    TextView tvContent;

    private UserMessageModel model;

    private void initData() {
        initTitleBar("预约通知");
        model = (UserMessageModel) getIntent().getSerializableExtra("model");
        // finish only schedules closing, so the return is what keeps getMessageContent and getId
        // below from running on a null model.
        if (model == null) {
            finish();
            return;
        }
        tvContent.setText(model.getMessageContent());
        presenter.markRead(model.getId());
    }

    @Override
    public void setResultData() {
        if (null != model) {
            Intent i = new Intent();
            i.putExtra("model", model);
            setResult(RESULT_OK, i);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_book_result);
        initData();
    }

    @Override
    public BookResultPresenter createPresenter() {
        return new BookResultPresenter(this);
    }
}
