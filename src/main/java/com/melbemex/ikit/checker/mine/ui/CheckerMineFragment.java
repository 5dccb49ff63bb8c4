/*
 * Backs the checker's profile screen. One annotated click handler routes each bound row to its
 * screen or action. onResume shows the session user's name and asks the presenter to load the
 * avatar. logoutDialog stays null until init builds it, so a logout tap before init would throw.
 * finishTask clears the stored login and the session user, sets IS_FIRST to true and finishes the
 * task's activities. onResult puts the first picked image into the avatar.
 */
package com.melbemex.ikit.checker.mine.ui;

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

import unnamed.DeviceTypeUtil;
import unnamed.ImageLoader;
import unnamed.LoginStore;
import unnamed.MinePresenter;
import unnamed.MineView;
import unnamed.PictureSelectHelper;

public class CheckerMineFragment extends BaseFragment<MinePresenter> implements MineView, PictureSelectHelper.OnSelectListener {

    private LogoutDialog logoutDialog;

    @BindView(R.id.ivHead)
    RoundImageView ivHead;

    @BindView(R.id.tvUserName)
    TextView tvUserName;

    /**
     * A single handler serves all seven ids listed here. ivHead has no case of its own, so tapping
     * it reaches the empty default branch.
     */
    @OnClick({
            R.id.ivHead,R.id.llUserBook,R.id.rlCard,R.id.llChangePhone,R.id.llUserPrivate,R.id.llVersion,R.id.btnLoginOut
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlCard:// 名片
                UserEditInfoActivity.start(context);
                break;
            case R.id.llChangePhone:
                ChangePhoneActivity.launch(context);
                break;
            case R.id.llUserPrivate:
                UserPrivateActivity.start(context);
                break;
            case R.id.llVersion:
                VersionActivity.start(context);
                break;
            case R.id.llUserBook:
                presenter.showUserBook();
                break;
            case R.id.btnLoginOut:
                // Confirming in this dialog clears the login data on its own path, separate from
                // finishTask.
                logoutDialog.show();
                break;
            default:break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflateView(R.layout.fragment_checker_mine);
    }

    @Override
    public void init() {
        // The fragment's context is passed to LogoutDialog, which casts it to BaseActivity, so the
        // fragment must be hosted by one.
        logoutDialog = new LogoutDialog(context);
        new PictureSelectHelper(getActivity(), this);
    }

    @Override
    public void finishTask() {
        LoginStore.clear();
        SessionManager.getInstance().clearUser();
        DeviceTypeUtil.putBoolean("IS_FIRST", true);
        getActivity().finishAffinity();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Only the first picked item is used. A null or empty list leaves the current avatar as it
        // was.
        if (result != null  && result.size() > 0) {
            ImageLoader.loadUrl(result.get(0).getPath(), ivHead);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is read on every resume, not once, so returning from another screen shows the
        // current session user. With no user, the name keeps its previous text.
        User user = SessionManager.getInstance().getUser();
        if (user != null) {
            tvUserName.setText(user.getUserName());
        }
        presenter.loadHead(ivHead);
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(this);
    }
}
