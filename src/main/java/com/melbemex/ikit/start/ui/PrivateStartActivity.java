/*
 * Shows the first-launch privacy consent screen and records the user's answer. On creation, the
 * layout's two text views are rewritten so that the bracketed privacy-policy title opens
 * UserPrivateActivity and the bracketed user-agreement title opens a non-cancelable dialog, both
 * drawn in blue. Agreeing starts the application's third-party SDKs and stores IS_FIRST as false
 * so StartActivity stops routing here, then opens the role chooser and closes. Declining, or
 * pressing the dialog's left button, finishes every activity of the task.
 */
package com.melbemex.ikit.start.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.application.MyApplication;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.MvpView;

import unnamed.DeviceTypeUtil;

public class PrivateStartActivity extends BaseActivity {
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvAccount)
    TextView tvAccount;

    /**
     * Both text views get the same treatment. The movement method must be set, or the clickable
     * spans are drawn but never receive taps.
     */
    private void initSpannableText() {
        initTitleBar("隐私协议");

        CharSequence text = tvStart.getText();

        tvStart.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder span = buildClickableText(text.toString());
        tvStart.setText(span);



        // The account text is processed on its own, so either view may hold one title, both, or
        // neither.
        CharSequence  text1 = tvAccount.getText();
        tvAccount.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder span1 = buildClickableText(text1.toString());
        tvAccount.setText(span1);
    }


    /**
     * Returns a copy of the text with the first occurrence of each title turned into a blue
     * clickable span. The privacy title gates everything: if it is missing, the text comes back
     * unstyled even when the user-agreement title is present.
     */
    private SpannableStringBuilder buildClickableText(CharSequence text) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

        String textString = text.toString();
        int startIndexUmm = textString.indexOf("《IKit隐私政策》");
        if (startIndexUmm < 0){
            return spannableString;
        }
        ClickableSpan privateProtocol = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                UserPrivateActivity.start(context);
            }
        };
        // The end offset of 10 is the length of the bracketed title, brackets included, so the
        // span runs from the opening bracket to the closing one; changing the title text means
        // changing this number. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text
        // inserted at its edges.
        spannableString.setSpan(privateProtocol,startIndexUmm,startIndexUmm+10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置文字颜色样式
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getColor(R.color.blue));
        spannableString.setSpan(colorSpan,startIndexUmm,startIndexUmm+10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Only the earliest match is linked, since indexOf returns the first index; for example, a
        // title found at index 12 is spanned from 12 to 22.
        if(textString.contains("《IKit用户协议》")){
            int IKitIndex = textString.indexOf("《IKit用户协议》");
            ClickableSpan IKitProtocol = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    showServiceDialog();
                }
            };
            spannableString.setSpan(IKitProtocol,IKitIndex,IKitIndex+10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置文字颜色样式
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getColor(R.color.blue));
            spannableString.setSpan(colorSpan2,IKitIndex,IKitIndex+10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        return spannableString;
    }

    /**
     * 启动方法 - 其他Activity使用此类启动
     *
     * @param context 用于发起Intent
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PrivateStartActivity.class);
        context.startActivity(intent);
    }
    /**
     * Builds a fresh dialog from dialog_user_service on each call. Back and outside touches cannot
     * dismiss it, so the user must press one of its two buttons.
     */
    public void showServiceDialog() {
        Dialog dialog = new Dialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_user_service, null, false);

        dialog.setContentView(view);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvRight = view.findViewById(R.id.tvRight);
        TextView tvLeft = view.findViewById(R.id.tvLeft);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView textView = view.findViewById(R.id.tvMessage);

        // The left button dismisses the dialog and then finishes the task's activities, which has
        // the same result as pressing btnNo.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finishAffinity();
            }
        });

        // The right button only closes the dialog and leaves the consent screen open.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });


        dialog.show();
    }

    @OnClick({R.id.btnNo, R.id.btnAgree})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNo: {
                finishAffinity();
                break;
            }
            // The order matters: SDKs start only after consent, and the flag is written before
            // leaving so the next launch skips this screen.
            case R.id.btnAgree: {
                MyApplication.getInstance().initThirdPartySdks();
                DeviceTypeUtil.putBoolean("IS_FIRST", false);
                LoginChooseRoleActivity.start(context);
                finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_start);

        // Reads the views' layout text, so it has to run after setContentView has inflated the
        // layout.
        initSpannableText();
    }

    @Override
    public MvpView createPresenter() {
        return null;
    }
}
