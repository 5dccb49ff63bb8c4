/*
 * Shows a confirm dialog with a title, a message and cancel and confirm buttons, about 85% of the
 * screen wide. The constructor inflates the layout and wires the buttons at once, so the chained
 * setters can be called straight after construction. Cancel closes the dialog. Confirm only calls
 * the registered OnDialogClickListener and passes it the dialog, so that listener decides whether
 * to close it.
 */
package com.melbemex.ikit.checker.home.wedget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melbemex.ikit.R;

public class CheckerMessageDialog extends Dialog implements DialogInterface.OnDismissListener {
    private TextView titleView;
    private TextView messageView;
    private TextView cancelView;
    private TextView sureView;
    private OnDialogClickListener listener;
    /**
     * Must be an Activity, because initView casts it to read the window size.
     */
    private Context context;

    public CheckerMessageDialog(Context context) {
        // Uses the CustomDialog style from the app's resources for the window's look.
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    private void bindListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm does not dismiss by itself; with no listener set, tapping it does nothing.
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDialogClick(v, CheckerMessageDialog.this);
                }
            }
        });
    }

    /**
     * Each setter returns this so calls can be chained, for example
     * setTitleText(...).setMessage(...).show().
     */
    public CheckerMessageDialog setSureText(String text) {
        sureView.setText(text);
        return this;
    }

    public CheckerMessageDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_checker_dialogutils, null, false);
        setContentView(view);
        titleView = view.findViewById(R.id.tvTitle);
        sureView = view.findViewById(R.id.tvSure);
        cancelView = view.findViewById(R.id.tvCancel);
        messageView = view.findViewById(R.id.tvMessage);

        // A non-Activity context fails here with a ClassCastException while the dialog is being
        // built.
        WindowManager wm = ((Activity) context).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // The width is 85% of the screen width, truncated: 1080 pixels gives 918.
        wl.width = (int) (width * 0.85);
        getWindow().setAttributes(wl);
        // Tapping outside does not close the dialog; the back key and the cancel button still do.
        setCanceledOnTouchOutside(false);

        // The dialog listens to its own dismissal, and onDismiss takes no action.
        setOnDismissListener(this);
        bindListeners();
    }

    public CheckerMessageDialog setMessage(String content) {
        messageView.setText(content);
        return this;
    }

    public CheckerMessageDialog setCancelText(String text) {
        cancelView.setText(text);
        return this;
    }

    public CheckerMessageDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }


    /**
     * Gets the confirm button and the dialog, so the callback can dismiss or keep the dialog open.
     */
    public interface OnDialogClickListener {
        void onDialogClick(View view, Dialog dialog);
    }
}
