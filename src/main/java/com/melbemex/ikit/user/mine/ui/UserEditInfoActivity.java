/*
 * Screen for editing the signed-in user's name and profile picture. initViews fills the name field
 * from the session user, puts a Save button in the title bar and asks the presenter to load the
 * current picture into rivHead. Save checks the input and passes the name to the presenter. A
 * picked, cropped picture arrives in onResult, and its cut path is uploaded. The presenter reports
 * back through onNameUpdated and onHeadUpdated, which write the new value into the session user
 * and save it.
 */
package com.melbemex.ikit.user.mine.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.model.User;
import com.melbemex.ikit.common.wedget.RoundImageView;
import com.melbemex.ikit.start.ui.AccountCancellationActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.PictureSelectHelper;
import unnamed.SimpleTextWatcher;
import unnamed.UserEditInfoPresenter;
import unnamed.UserEditInfoView;

/**
 * 个人信息编辑页
 */
public class UserEditInfoActivity extends BaseActivity<UserEditInfoPresenter>
        implements UserEditInfoView, PictureSelectHelper.OnSelectListener {

    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.rivHead)
    RoundImageView rivHead;
    private PictureSelectHelper picSelector;

    /**
     * 保存按钮点击事件回调
     */
    private View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // If checkInputs rejects the field, this returns early and no update request reaches
            // the presenter.
            if (!checkInputs(etUserName)) return;
            String userName = etUserName.getText().toString();
            presenter.updateUserName(userName);
        }
    };

    /**
     * 初始化控件
     */
    private void initViews() {
        initTitleBar(getString(R.string.title_edit_info));
        // The helper gets this activity as both its host and its OnSelectListener, so picks come
        // back to onResult or onCancel here.
        picSelector = new PictureSelectHelper(this, this);
        setMenuButton("保存", saveClickListener);
        User user = SessionManager.getInstance().getUser();
        // When no session user is stored, the field is left empty rather than failing.
        if (user != null) {
            etUserName.setText(user.getUserName());
        }
        presenter.loadHead(rivHead);
    }

    /**
     * 监听输入框文本变化
     */
    private void initTextWatcher() {
        etUserName.addTextChangedListener(new SimpleTextWatcher(etUserName));
    }

    @Override
    public UserEditInfoPresenter createPresenter() {
        return new UserEditInfoPresenter(this);
    }

    /**
     * 启动页面
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserEditInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onNameUpdated(String username) {
        showToastMessage(getString(R.string.public_update_success));
        // The cached session user is changed and saved so that other screens reading
        // SessionManager see the new name; finish() then closes the editor.
        User user = SessionManager.getInstance().getUser();
        user.setUserName(username);
        SessionManager.getInstance().saveUser(user);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews and initTextWatcher use etUserName and rivHead, so the layout has to be set
        // before they run.
        setContentView(R.layout.activity_user_edite_info);
        initViews();
        initTextWatcher();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ivClear, R.id.flUpdate, R.id.btnWithdraw})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClear:
                // This only empties the field; nothing is saved until Save is tapped.
                etUserName.setText("");
                break;
            case R.id.flUpdate:
                picSelector.selectCroppedPicture();
                break;
            case R.id.btnWithdraw:
                AccountCancellationActivity.launch(context);
                break;
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Only the first selected item is used, and its cropped file path, not the original, is
        // sent for upload.
        LocalMedia media = result.get(0);
        presenter.uploadHead(media.getCutPath());
    }

    @Override
    public void onHeadUpdated(String absolutePath, String url) {
        // The local file is shown at once, while the server URL returned by the upload is stored
        // in the user's remark field and saved.
        ImageLoader.loadUrl(absolutePath, rivHead);
        User user = SessionManager.getInstance().getUser();
        user.setRemark(url);
        SessionManager.getInstance().saveUser(user);
    }
}
