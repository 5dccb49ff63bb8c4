/*
 * Drives the login screen's dialogs and its network login for a LoginView. login posts the
 * account, password and a shifted type through LoginService, saves the returned User in
 * SessionManager and reports it to the view, while server code 205 becomes either a toast or the
 * pending-review dialog. buildAgreementText makes the privacy-policy and user-agreement titles in
 * a consent text blue and clickable, opening UserPrivateActivity or the agreement dialog.
 * showNotificationDialog explains where notifications are switched on and, on confirm, calls
 * openNotificationSettings, which picks a settings intent by Android version.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.LoginService;
import com.melbemex.ikit.common.model.User;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.melbemex.ikit.start.model.LoginRequest;
import com.melbemex.ikit.start.ui.UserPrivateActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginPresenter extends MvpView<LoginView> {

    public LoginPresenter(Context context) {
        super(context);
    }

    // Opens the system settings page where the app's notifications can be enabled
    public void openNotificationSettings() {
        // Each branch fills this one empty intent, and the single startActivity at the end
        // launches it. Levels are matched top down: 26 and up, 21 to 25, exactly 19, then
        // everything else. So level 20 lands in the last branch and, being at least 9, opens the
        // app details page.
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {
            // 8.0 以后
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= 21) {
            // 5.0-7.1 之间
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // On 21 to 25 the package name and uid are passed to the notification screen as the
            // "app_package" and "app_uid" extras.
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT == 19) {
            // 4.4
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        } else {
            // 4.4 以下
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 9) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= 8) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
            }
        }
        context.startActivity(intent);
    }


    /**
     * Shows a one-button notice that the submission awaits administrator review; the left button
     * is hidden and the right one only dismisses. login calls it for a 205 failure whose message
     * mentions review.
     */
    public void showAuditDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle("审核中...");
        confirmDialog.setMessage("提交成功，请等待管理员审核！");

        confirmDialog.hideLeftButton();
        confirmDialog.applyPrimaryStyle();
        confirmDialog.setRightText("我知道啦");
        confirmDialog.setRightListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onClick(View view, Dialog dialog) {
                dialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    public void showNotificationDialog() {

        // The path hint uses the same API 26 cutoff as openNotificationSettings, so the steps shown match the
        // screen that opens.
        String s = Build.VERSION.SDK_INT >= 26 ?
                "\n应用信息->通知管理->允许通知"
                : "\n设置->应用列表->IKit->通知管理->允许通知";

        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle(getString(R.string.dialog_title_hint));
        confirmDialog.applyPrimaryStyle();
        confirmDialog.setLeftText(getString(R.string.dialog_no_set));
        confirmDialog.setRightText(getString(R.string.dialog_go_set));
        confirmDialog.setMessage(getString(R.string.public_message_permission_notif)
                + s);
        // Confirming dismisses the dialog first, then opens the page chosen by
        // openNotificationSettings; no left-button listener is set here.
        confirmDialog.setRightListener((confirmDialog1, dialog) -> {
            dialog.dismiss();
            openNotificationSettings();
        });
        confirmDialog.show();
    }

    /**
     * Shows the user-agreement dialog from dialog_user_service. Back and outside touches are
     * disabled, so the dialog closes only through one of its two buttons.
     */
    public void showAgreementDialog() {
        Dialog dialog = new Dialog(context);
        View contentView= LayoutInflater.from(context).inflate(R.layout.dialog_user_service,null,false);
        dialog.setContentView(contentView);
        TextView tvTitle=contentView.findViewById(R.id.tvTitle);
        TextView tvRight=contentView.findViewById(R.id.tvRight);
        TextView tvLeft=contentView.findViewById(R.id.tvLeft);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tvMessage=contentView.findViewById(R.id.tvMessage);


        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the dialog and finishes this activity and every activity below
                // it with the same affinity; the cast requires context to be a BaseActivity.
                dialog.dismiss();
                ((BaseActivity)context).finishAffinity();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * The caller's type is sent one higher as a string, so type 0 goes out as "1". The call is
     * bound to the activity's lifecycle, observed on the main thread and passed through
     * LoadingTransformer with RequestType.login.
     */
    public void login(String account, String password,int type) {
        LoginService service = HttpServiceFactory.create(LoginService.class);
        LoginRequest request = new LoginRequest();
        request.setAccount(account);
        request.setType(String.valueOf(type + 1));
        request.setPassword(password);
        service.onLogin(new JsonBody(request))
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.login))
                .subscribe(new ResponseObserver<User>(context) {
                    @Override
                    public void onSuccess(User data) {
                        // The user is saved before the view is told, so the session already holds
                        // it when onLoginSuccess runs.
                        SessionManager.getInstance().saveUser(data);
                        view.onLoginSuccess(data,type);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Keep this order: a message containing "审核失败" also contains "审核", so
                        // testing the shorter text first would show the pending-review dialog for
                        // a rejection. Any other 205, including an empty message, becomes a toast,
                        // and all other codes go to ResponseObserver's default handling.
                        if (code == 205&&!TextUtils.isEmpty(message)&&message.contains("审核失败")){
                            showToast(message);
                        }else if (code == 205&&!TextUtils.isEmpty(message)&&message.contains("审核")) {
                            showAuditDialog();
                        } else if (code == 205) {
                            showToast(message);
                        } else {
                            super.onFailure(code, message);
                        }
                    }
                });
    }


    /**
     * The text is returned unstyled when the privacy-policy title is absent, even if the agreement
     * title is present. Each span covers 10 characters from the title's first match, which is the
     * full length of either bracketed title; for example, a title at index 5 is spanned from 5 to
     * 15. The TextView showing the result needs LinkMovementMethod for the ClickableSpans to get
     * taps.
     */
    public SpannableStringBuilder buildAgreementText(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        String s = text.toString();
        int start = s.indexOf("《IKit隐私政策》");
        if (start < 0) {
            return builder;
        }
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserPrivateActivity.start(context);
            }
        }, start, start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置颜色
        builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.blue)), start, start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);




        // Only the first occurrence of the agreement title is linked, and a tap opens the in-app
        // agreement dialog.
        if (s.contains("《IKit用户协议》")){
            start=s.indexOf("《IKit用户协议》");
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showAgreementDialog();
                }
            }, start, start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置颜色
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.blue)), start, start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }


        return builder;
    }


}
