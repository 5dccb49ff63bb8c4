/*
 * Serves as the "mine" profile tab. Each time it resumes, it shows the session user's name and
 * loads the avatar, and clicks on its rows open the matching activity, dialog or presenter action.
 * init creates the logout dialog and the AvatarPicker that onClick uses, and a picked image is
 * shown in the head view. refresh clears the cache and the session user, sets the IS_FIRST flag
 * and closes the task.
 */
package com.melbemex.ikit.coder.mine.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.wedget.LogoutDialog;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.model.User;
import com.melbemex.ikit.common.wedget.RoundImageView;
import com.melbemex.ikit.start.ui.ChangePhoneActivity;
import com.melbemex.ikit.start.ui.UserPrivateActivity;
import com.melbemex.ikit.start.ui.VersionActivity;
import com.melbemex.ikit.user.mine.ui.UserEditInfoActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import unnamed.AvatarPicker;
import unnamed.CacheUtil;
import unnamed.CodeMinePresenter;
import unnamed.DeviceTypeUtil;
import unnamed.ImageLoader;
import unnamed.Refreshable;

/**
 * @desc: 我的
 */

public class CodeMineFragment extends BaseFragment<CodeMinePresenter> implements Refreshable, AvatarPicker.Callback {

    /**
     * Bound in CodeMineFragment_ViewBinding, both as a field and as a click target.
     */
    @BindView(R.id.ivHead)
    RoundImageView ivHead;

    @BindView(R.id.tvUserName)
    TextView tvUserName;
    private LogoutDialog logoutDialog;

    @Override
    public void onCancel() {}

    @Override
    public void refresh() {
        // The cache and the session are cleared before finishAffinity, so nothing from the old
        // user is left when the task closes.
        CacheUtil.clearCache();
        SessionManager.getInstance().clearUser();
        DeviceTypeUtil.putBoolean("IS_FIRST", true);
        getActivity().finishAffinity();
    }

    @OnClick({
            R.id.ivHead,
            R.id.llChangePhone,
            R.id.llUserPrivate,
            R.id.btnLoginOut,
            R.id.llVersion,
            R.id.rlCard,
            R.id.llUserBook
    })
    void onClick(View v) {
        // Each id here matches one bound in CodeMineFragment_ViewBinding. An id with no case does
        // nothing.
        switch (v.getId()) {
            case R.id.ivHead:
                // avatarPicker and logoutDialog are null until init runs.
                avatarPicker.show();
                break;
            case R.id.llChangePhone:
                ChangePhoneActivity.launch(context);
                break;
            case R.id.llUserPrivate:
                UserPrivateActivity.start(context);
                break;
            case R.id.btnLoginOut:
                logoutDialog.show();
                break;
            case R.id.llVersion:
                VersionActivity.start(context);
                break;
            case R.id.rlCard:
                UserEditInfoActivity.start(context);
                break;
            case R.id.llUserBook:
                presenter.showUserBook();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_code_mine);
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A null or empty result is ignored, and only the first picked item is used.
        if (result == null || result.size() <= 0) {
            return;
        }
        String head = result.get(0).getPath();
        // Shows the picked image from its local path in the head view.
        ImageLoader.loadUrl(head, ivHead);

    }

    @Override
    public void onResume() {
        super.onResume();

        User user = SessionManager.getInstance().getUser();
        // With no session user, the name view keeps its earlier text.
        if (user != null) {
            tvUserName.setText(user.getUserName());
        }

        // The avatar reloads on every resume, even when there is no session user.
        presenter.loadHead(ivHead);
    }

    @Override
    public void init() {
        // Both objects are created here because onClick calls show on them.
        logoutDialog = new LogoutDialog(context);
        avatarPicker = new AvatarPicker(getActivity(), this);
    }

    @Override
    public CodeMinePresenter createPresenter() {
        return new CodeMinePresenter(this);
    }

    private AvatarPicker avatarPicker;
}
