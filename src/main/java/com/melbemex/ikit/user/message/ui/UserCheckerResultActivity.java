/*
 * Shows a passed check result and lets the user download its file or, once the file exists
 * locally, open it. The downloaded flag ties the pieces together: the presenter sets it in
 * initData, onDownloadSuccess sets it again, and onDown branches on it. Downloading runs through
 * the presenter, which reports back through onDownloadSuccess or onDownloadFailed and owns the
 * progress display that those callbacks dismiss.
 */
package com.melbemex.ikit.user.message.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.user.message.model.UserMessageModel;

import java.io.File;

import unnamed.FileUtils;
import unnamed.MessageDownloadPresenter;
import unnamed.MessageView;

public class UserCheckerResultActivity extends BaseActivity<MessageDownloadPresenter> implements MessageView {

    @BindView(R.id.btnDown)
    Button btnDown;

    private UserMessageModel model;
    private boolean downloaded;


    /**
     * The model must be present. downloaded is read here and set again after a successful download;
     * it decides both the button label and the branch taken in onDown.
     */
    private void initData() {
        initTitleBar(getString(R.string.title_checker_result));
        model = (UserMessageModel) getIntent().getSerializableExtra("model");
        // The return after finish keeps isDownloaded and updateStatus from getting a null model.
        if (model == null) {
            finish();
            return;
        }

        downloaded = presenter.isDownloaded(model);
        if (downloaded) {
            btnDown.setText("已下载，点击查看");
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

        setContentView(R.layout.activity_user_checker_result);
        initData();
    }

    @OnClick(R.id.btnDown)
    void onDown(View v) {
        if (downloaded) {
            // 打开
            String filePath = presenter.getFilePath(model);
            FileUtils.openFile(context, filePath);
        } else {
            // An empty or null download address is caught here with a toast instead of being
            // passed to the presenter.
            if (TextUtils.isEmpty(model.getDownloadAddress())) {
                showToastMessage("无法获取下载地址");
                return;
            }
            presenter.download(model);
        }
    }

    @Override
    public void onDownloadFailed() {
        // runOnUiThread moves the progress dismissal and the toast onto the main thread whatever
        // thread the presenter calls back from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.dismissProgress();
                showToastMessage("下载失败");
            }
        });
    }

    @Override
    public MessageDownloadPresenter createPresenter() {
        return new MessageDownloadPresenter(this);
    }

    @Override
    public void onDownloadSuccess(File file, String path, long fileSize) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.dismissProgress();
                // Setting the flag means the next tap on btnDown opens the file at the presenter's
                // path instead of downloading again.
                downloaded = true;
                btnDown.setText("已下载，点击查看");
                presenter.showSaveNotice(file);
            }
        });
    }
}
