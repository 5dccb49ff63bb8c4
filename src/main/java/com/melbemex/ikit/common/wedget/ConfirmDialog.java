/*
 * A confirmation dialog with a title, message and two buttons. Its content is inflated from a
 * layout, and the window is sized to 85% of the screen width. Touches outside the dialog do not
 * close it. Callers configure it through setters that return the dialog, so calls can be chained
 * before show(). A click on the left or right button calls the matching listener with the dialog;
 * if no listener is set, the click dismisses the dialog.
 */
package com.melbemex.ikit.common.wedget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;

public class ConfirmDialog extends Dialog implements DialogInterface.OnDismissListener{

    private TextView tvTitle,tvMessage,tvLeft,tvRight;

    private LinearLayout llTitle;
    private ImageView ivIcon;

    private Context mContext;

    /**
     * A null listener means the button only dismisses. A set listener gets the dialog and must
     * dismiss it itself if it should close.
     */
    private ConfirmListener rightListener;
    private LeftClickListener leftListener;

    public interface ConfirmListener{
         void onClick(View view, Dialog dialog);
    }

    public interface LeftClickListener{
        void onClick(View view, Dialog dialog);
    }

    /**
     * Views are built in the constructor, so every setter can be called right after construction
     * and before show().
     */
    public ConfirmDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initViews();
    }

    private void initViews() {
        // The view is inflated without a parent, so the width comes from the window attributes set
        // below, not from the layout root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_dialogutils, null, false);

        setContentView(view);

        tvTitle = view.findViewById(R.id.tvTitle);
        tvRight = view.findViewById(R.id.tvRight);
        tvLeft = view.findViewById(R.id.tvLeft);
        tvMessage = view.findViewById(R.id.tvMessage);
        llTitle = view.findViewById(R.id.llTitle);
        ivIcon = view.findViewById(R.id.ivIcon);

        // The context must be a BaseActivity, or this cast throws ClassCastException.
        WindowManager wm = ((BaseActivity) mContext).getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;//屏幕宽度

        WindowManager.LayoutParams lp = getWindow().getAttributes();//获取dialog的窗口属性

        // For example, a 1080 px wide screen gives a 918 px dialog.
        lp.width= (int) (width * 0.85);//将dialog窗口宽设置为屏幕宽*0.85

        getWindow().setAttributes(lp);

        // This only blocks closing by touches outside; the back key is not affected by this call.
        setCanceledOnTouchOutside(false);
        setOnDismissListener(this);

        bindButtons();
    }

    private void bindButtons() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null!=leftListener){
                    leftListener.onClick(view,ConfirmDialog.this);
                }else {
                    dismiss();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null!=rightListener){
                    rightListener.onClick(view,ConfirmDialog.this);
                }else {
                    dismiss();
                }
            }
        });
    }

    /**
     * 第一种样式
     */
    public ConfirmDialog applyPrimaryStyle() {
        // Right button gets the corners10 background with white text, left gets corners4 with
        // blue; applySecondaryStyle applies the same pair mirrored.
        tvRight.setBackgroundResource(R.drawable.shape_blue_corners10);
        tvLeft.setBackgroundResource(R.drawable.shape_blue_corners4);
        tvRight.setTextColor(mContext.getColor(R.color.white));
        tvLeft.setTextColor(mContext.getColor(R.color.blue));

        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 隐藏左边的按钮
     */
    public ConfirmDialog hideLeftButton() {
        // GONE removes the button from layout, and its listener can no longer be reached by
        // clicks.
        tvLeft.setVisibility(View.GONE);
        return this;
    }


    public ConfirmDialog applySecondaryStyle() {
        tvLeft.setBackgroundResource(R.drawable.shape_blue_corners10);
        tvRight.setBackgroundResource(R.drawable.shape_blue_corners4);
        tvLeft.setTextColor(mContext.getColor(R.color.white));
        tvRight.setTextColor(mContext.getColor(R.color.blue));

        return this;
    }

    public ConfirmDialog setLeftText(String text) {
        tvLeft.setText(text);

        return this;
    }

    public ConfirmDialog setRightListener(ConfirmListener l) {
        rightListener=l;
        return this;
    }

    public ConfirmDialog setLeftListener(LeftClickListener l) {
        leftListener=l;
        return this;
    }

    public ConfirmDialog setRightText(String text) {
        tvRight.setText(text);

        return this;
    }

    public ConfirmDialog setIconRes(int res) {
        // The icon replaces the title row: showing it hides llTitle, so any title set before or
        // after is not visible.
        this.ivIcon.setImageResource(res);
        this.ivIcon.setVisibility(View.VISIBLE);
        this.llTitle.setVisibility(View.GONE);

        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.tvMessage.setText(message);

        return this;
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) for String arguments and writes to tvTitle, not
     * to the window title.
     */
    public ConfirmDialog setTitle(String title) {
        this.tvTitle.setText(title);
        return this;
    }


    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }
}
