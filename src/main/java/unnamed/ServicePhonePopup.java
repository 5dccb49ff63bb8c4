/*
 * Builds the popup's view once, in the constructor, from pop_service_phone: full width, as tall as
 * its content, sliding with the pop_bot_style animation.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BasePopupWindow;

/**
 * Bottom popup with the service phone number: tapping it closes the popup and hands the number to
 * the listener; cancel only closes it.
 */
public class ServicePhonePopup extends BasePopupWindow {
    private final OnPhoneClickListener listener;

    public ServicePhonePopup(Context context, OnPhoneClickListener listener) {
        super(context);
        this.listener = listener;
        // Runs after super(context), since inflating reads the context the base class holds.
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_service_phone, null);
        final TextView phoneView = contentView.findViewById(R.id.tvPhone);
        TextView cancelView = contentView.findViewById(R.id.tvCancel);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Focusable and outside-touchable with a background drawable, here fully transparent, so a
        // tap outside the popup or the back key closes it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.pop_bot_style);

        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the listener runs, whatever the listener then does.
                dismiss();
                if (listener != null) {
                    // The number passed on is the service_phone string resource, not the text read
                    // back from the view; a null listener only closes the popup.
                    listener.onPhoneClick(context.getString(R.string.service_phone));
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnPhoneClickListener {
        void onPhoneClick(String phoneNumber);
    }
}
