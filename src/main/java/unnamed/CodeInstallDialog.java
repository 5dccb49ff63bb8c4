/*
 * Shows a dialog with three choices after a code install: bind a detector, save and finish, or
 * continue adding. The constructor inflates the layout, sizes the window to 85% of the screen
 * width and wires up each button. Every button dismisses the dialog first and then calls the
 * matching listener method, if a listener was given. The back key and taps outside do not close
 * the dialog, so one of the three buttons must be pressed.
 */
package unnamed;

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

/**
 * 检测码安装弹窗
 */
public class CodeInstallDialog extends Dialog implements DialogInterface.OnDismissListener {

    private Context context;

    private TextView bindDetectorButton;
    private TextView saveAndFinishButton;
    private TextView continueButton;

    private CodeInstallListener listener;

    /**
     * context must be a BaseActivity, because initView() casts it to get the window manager. Any
     * other Context throws ClassCastException.
     */
    public CodeInstallDialog(Context context, CodeInstallListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        initView();
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // 绑定检测器按钮
        bindDetectorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the listener always runs
                // with the dialog already closed.
                dismiss();
                // A null listener is allowed: the button then only closes the dialog.
                if (listener != null) {
                    listener.onBindDetector();
                }
            }
        });

        // 保存并完成按钮
        saveAndFinishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onSaveAndFinish();
                }
            }
        });

        // 继续添加按钮
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onContinue();
                }
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_code_install, null, false);
        setContentView(view);

        // 初始化控件
        bindDetectorButton = view.findViewById(R.id.tvBindDetector);
        saveAndFinishButton = view.findViewById(R.id.tvSaveAndFinish);
        continueButton = view.findViewById(R.id.tvContinue);

        // 设置弹窗宽度
        WindowManager wm = ((BaseActivity) context).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a screen 1080 pixels wide gives a dialog 918 pixels wide.
        params.width = (int) (width * 0.85);
        getWindow().setAttributes(params);

        // 设置弹窗不可取消
        setCanceledOnTouchOutside(false);
        // With both flags off, only dismiss() in the button handlers closes the dialog.
        setCancelable(false);
        // The dialog listens to its own dismissal, and the handler below does nothing.
        setOnDismissListener(this);

        // 绑定点击事件
        bindClickListeners();
    }

    /**
     * Runs on every dismissal, including the one that each button triggers.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // 弹窗消失回调
    }

    /**
     * 检测码安装监听接口
     */
    public interface CodeInstallListener {
        /** 绑定检测器 */
        void onBindDetector();
        /** 保存并完成 */
        void onSaveAndFinish();
        /** 继续添加 */
        void onContinue();
    }
}
