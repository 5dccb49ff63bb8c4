/*
 * Shows a logout confirmation dialog. The constructor inflates the layout, sets the window width
 * and wires two text buttons. Cancel only dismisses the dialog. Confirm clears LoginStore and the
 * SessionManager user, dismisses, then finishes every activity in the task affinity. The context
 * passed in must be a BaseActivity, because it is cast both for the screen width and for
 * finishAffinity.
 */
package com.melbemex.ikit.checker.home.wedget;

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
import com.melbemex.ikit.common.base.SessionManager;

import unnamed.LoginStore;

public class LogoutDialog extends Dialog implements DialogInterface.OnDismissListener{
    private TextView titleView;
    private TextView sureView;
    private TextView cancelView;
    private TextView messageView;
    /**
     * Kept for inflation and for the later casts to BaseActivity, so it must outlive the dialog's
     * use.
     */
    private Context context;

    public LogoutDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_login_out, null, false);
        setContentView(rootView);

        titleView = rootView.findViewById(R.id.tvTitle);
        sureView = rootView.findViewById(R.id.tvSure);
        cancelView = rootView.findViewById(R.id.tvCancel);
        messageView = rootView.findViewById(R.id.tvMessage);

        // Throws ClassCastException if the dialog was built from any context that is not a
        // BaseActivity, such as an application context.
        BaseActivity activity = (BaseActivity)context;
        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        // The width is 80% of the screen width in pixels, truncated: a 1080-pixel-wide screen
        // gives 864.
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = (int) (width * 0.8);
        // The changed params only reach the window once they are handed back through
        // setAttributes.
        this.getWindow().setAttributes(layoutParams);
        // 设置Dialog以外的区域点击无效
        setCanceledOnTouchOutside(false);
        this.setOnDismissListener(this);
        
        setClickListeners();
    }

    private void setClickListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogoutDialog.this.dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the stored login and the in-memory session user are cleared before any
                // activity finishes.
                LoginStore.clear();
                SessionManager.getInstance().clearUser();
                LogoutDialog.this.dismiss();
                ((BaseActivity)context).finishAffinity();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }
}
