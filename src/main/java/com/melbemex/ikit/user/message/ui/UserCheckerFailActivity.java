/*
 * Marks a failed check message as handled and offers a book button, using the download presenter
 * only for its status update; the download callbacks and the click handler do nothing. The message
 * model arrives in the intent under "model" and is returned to the caller with RESULT_OK from
 * setResultData.
 */
package com.melbemex.ikit.user.message.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.user.message.model.UserMessageModel;

import java.io.File;

import unnamed.MessageDownloadPresenter;
import unnamed.MessageView;

public class UserCheckerFailActivity extends BaseActivity<MessageDownloadPresenter> implements MessageView {

    private UserMessageModel model;

    private void initData() {
        initTitleBar(getString(R.string.title_checker_result));
        model = (UserMessageModel) getIntent().getSerializableExtra("model");
        // Without a model there is nothing to update, and the return stops updateStatus from
        // reading a null id after finish.
        if (model == null) {
            finish();
            return;
        }
        presenter.updateStatus(model.getId());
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

        setContentView(R.layout.activity_user_checker_fail);
        initData();
    }

    /**
     * Reached through the binding's debounced listener on btnBook.
     */
    @OnClick(R.id.btnBook)
    void onBookClick(View v) {

    }

    @Override
    public MessageDownloadPresenter createPresenter() {
        return new MessageDownloadPresenter(this);
    }

    @Override
    public void onDownloadSuccess(File file, String path, long fileSize) {

    }

    @Override
    public void onDownloadFailed() {

    }
}
