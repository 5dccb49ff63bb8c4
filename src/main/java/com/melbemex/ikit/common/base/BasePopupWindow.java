/*
 * Popup window that dims its host activity while it is shown. showAtLocation drops the window
 * alpha to 0.7 with the dim flag, and dismissal restores alpha 1, clears the flag and then calls
 * the onDismissed hook. The context must be an Activity, because its window is cast and changed.
 */
package com.melbemex.ikit.common.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {
    protected Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    public void setBackgroundAlpha(float f) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = f;
        // Only an alpha of exactly 1 clears the dim flag; any other value adds it.
        if (f == 1) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setBackgroundAlpha(0.7f);

        // Replaces any dismiss listener on every show, so subclasses should react to dismissal
        // through onDismissed rather than setOnDismissListener.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                onDismissed();
            }
        });
    }

    protected void onDismissed() {

    }

}
