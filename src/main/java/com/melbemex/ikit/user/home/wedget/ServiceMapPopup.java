/*
 * Shows a full-width popup with two choices and a cancel entry, all inflated once in the
 * constructor. Picking a choice first dismisses the popup and then reports index 0 or 1 to the
 * listener given at construction. Cancel only dismisses and reports nothing. The listener may be
 * null, and then a choice just closes the popup.
 */
package com.melbemex.ikit.user.home.wedget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BasePopupWindow;

public class ServiceMapPopup extends BasePopupWindow {
    private ServiceMapPopupListener listener;
    private TextView baiduView;
    private TextView gaodeView;
    private TextView cancelView;
    private View contentView;

    public ServiceMapPopup(Context context, ServiceMapPopupListener listener) {
        super(context);
        this.listener = listener;
        initViews();
        bindListeners();
    }

    /**
     * Uses the context kept by the base popup class. The layout is inflated with no parent, so the
     * width and height set below decide its size.
     */
    private void initViews() {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = mLayoutInflater.inflate(R.layout.pop_service_map, null);
        cancelView = contentView.findViewById(R.id.tvCancel);
        baiduView = contentView.findViewById(R.id.tvBaidu);
        gaodeView = contentView.findViewById(R.id.tvGaode);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Being focusable and touchable outside, together with the background drawable set next,
        // lets a tap outside the popup close it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.pop_bot_style);
    }

    private void bindListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This view reports index 0 and the next view reports 1. dismiss runs before the callback,
        // so the listener is called after the popup has begun to close.
        baiduView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onServiceSelected(0);
                }
            }
        });
        gaodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onServiceSelected(1);
                }
            }
        });
    }

    public interface ServiceMapPopupListener {
        void onServiceSelected(int selectedIndex);
    }
}
