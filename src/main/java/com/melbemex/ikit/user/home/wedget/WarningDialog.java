/*
 * Builds a dialog with a title, a message and a single confirm view, sized to 85% of the screen
 * width when it is constructed. A confirm click goes to the listener when one is set; otherwise it
 * just dismisses the dialog.
 */
package com.melbemex.ikit.user.home.wedget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;

public class WarningDialog extends Dialog implements DialogInterface.OnDismissListener {
    private Context context;
    private TextView titleView;
    private TextView messageView;
    private TextView confirmView;
    private WarningDialogListener listener;

    /**
     * The context must be a BaseActivity, because initViews casts it to read the display size; any
     * other context throws a ClassCastException.
     */
    public WarningDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initViews();
    }

    public interface WarningDialogListener {
        void onConfirm(View view, Dialog dialog);
    }

    private void bindListeners() {
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, closing is left to onConfirm, which receives this dialog so it
                // can dismiss it.
                if (listener != null) {
                    listener.onConfirm(v, WarningDialog.this);
                } else {
                    dismiss();
                }
            }
        });
    }


    @Override
    public void show() {
        super.show();
    }

    private void initViews() {
        View parent = LayoutInflater.from(context).inflate(R.layout.dialog_waring, null, false);
        setContentView(parent);
        titleView = parent.findViewById(R.id.tvTitle);
        confirmView = parent.findViewById(R.id.tvRight);
        messageView = parent.findViewById(R.id.tvMessage);
        // 获取屏幕的宽度
        android.view.Display display = ((BaseActivity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        display.getMetrics(localDisplayMetrics);
        int displayWidth = localDisplayMetrics.widthPixels;
        // 获取对话框当前的参数值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // 宽度设置为屏幕宽度的85%
        p.width = (int) (0.85 * displayWidth);
        getWindow().setAttributes(p);
        // A touch outside the dialog does not close it; the confirm view or a call to dismiss
        // does.
        setCanceledOnTouchOutside(false);
        setOnDismissListener(this);
        bindListeners();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
