/*
 * Account tab fragment that shows the session user's name and picture and routes taps to
 * account-related screens. init creates the logout dialog and the picture helper. onResume reloads
 * the name from SessionManager and asks the presenter to load the picture, so changes made in
 * UserEditInfoActivity appear on return. onClick maps each bound view id to a screen, popup,
 * dialog or presenter call. onLogout clears the stored session data and finishes the host
 * activity's task.
 */
package com.melbemex.ikit.user.mine.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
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
import com.melbemex.ikit.user.home.ui.UserBookListActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import unnamed.DeviceTypeUtil;
import unnamed.ImageLoader;
import unnamed.PictureSelectHelper;
import unnamed.ServicePhonePopup;
import unnamed.SessionCleaner;
import unnamed.UserMinePresenter;
import unnamed.UserMineView;

public class UserMineFragment extends BaseFragment<UserMinePresenter>
        implements UserMineView, PictureSelectHelper.OnSelectListener {
    @BindView(R.id.ivHead)
    RoundImageView ivHead;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    /**
     * Created in init; onClick uses it for btnLoginOut, so init has to run before any tap.
     */
    private LogoutDialog logoutDialog;
    private PictureSelectHelper picSelector;

    @Override
    public UserMinePresenter createPresenter() {
        return new UserMinePresenter(this);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ivHead, R.id.llUserPrivate, R.id.llVersion, R.id.llDown, R.id.btnLoginOut
            , R.id.llService, R.id.llHelp, R.id.llUserBook, R.id.llChangePhone, R.id.rlCard})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivHead:
                // This opens a plain picture pick without cropping. The result is only shown
                // locally in onResult and is not uploaded or stored.
                picSelector.selectPicture();
                break;
            case R.id.llUserPrivate:
                UserPrivateActivity.start(context);
                break;
            case R.id.llVersion:
                VersionActivity.start(context);
                break;
            case R.id.llDown:
                UserBookListActivity.start(context);
                break;
            case R.id.btnLoginOut:
                logoutDialog.show();
                break;
            case R.id.llHelp:
                UserHelpActivity.start(context);
                break;
            case R.id.llUserBook:
                // Opening the user book is left to the presenter rather than done here.
                presenter.openUserBook();
                break;
            case R.id.llService:
                ServicePhonePopup dialog = new ServicePhonePopup(context, new ServicePhonePopup.OnPhoneClickListener() {
                    @Override
                    public void onPhoneClick(String phoneNumber) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                        startActivity(dialIntent);
                    }
                });
                // The popup is anchored to the host activity's decor view, because a fragment has
                // no window of its own.
                dialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.llChangePhone:
                ChangePhoneActivity.launch(context);
                break;
            case R.id.rlCard:
                UserEditInfoActivity.start(context);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_user_mine);
    }

    @Override
    public void init() {
        logoutDialog = new LogoutDialog(context);
        picSelector = new PictureSelectHelper(getActivity(), this);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        LocalMedia media = result.get(0);
        // Only the first pick's original path is displayed; nothing is saved.
        ImageLoader.loadUrl(media.getPath(), ivHead);
    }

    @Override
    public void onResume() {
        super.onResume();
        User user = SessionManager.getInstance().getUser();
        // A missing session user leaves whatever text the view already had.
        if (user != null) {
            tvUserName.setText(user.getUserName());
        }
        presenter.loadHead(ivHead);
    }

    @Override
    public void onLogout() {
        // The stored session is cleared and the "IS_FIRST" flag is set before finishAffinity
        // closes this activity and the ones below it in the task that share its affinity.
        SessionCleaner.clear();
        SessionManager.getInstance().clearUser();
        DeviceTypeUtil.putBoolean("IS_FIRST", true);
        getActivity().finishAffinity();
    }
}
