/*
 * Bottom-sheet picker built in code: a bar with 取消 and 确定 above an EasyPickerView wheel. setItems
 * fills both the copy the dialog keeps and the wheel. On 确定, the wheel's current index is looked
 * up in that copy and handed to the listener.
 */
package com.melbemex.ikit.common.wedget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbemex.ikit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet with a wheel of text items: 确定 hands the item at the wheel's centre and its
 * index to the listener, 取消 closes it. The wheel starts at the first item. With no items the
 * sheet does not open.
 */
public class ListPickerDialog extends Dialog {

    public interface ItemSelectListener {
        void onItemSelected(String item, int position);
    }

    private final ItemSelectListener listener;
    private final EasyPickerView pickerView;
    /**
     * The dialog's own copy of the items: later changes to the caller's list do not show until
     * setItems is called again.
     */
    private final ArrayList<String> items = new ArrayList<>();

    public ListPickerDialog(Context context, ItemSelectListener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, "取消", context.getColor(R.color.tv_color_65));
        TextView sure = button(context, "确定", context.getColor(R.color.blue));
        View gap = new View(context);
        bar.addView(cancel);
        // A zero-width view with weight 1 pushes 取消 to the left edge and 确定 to the right.
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(sure);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        pickerView = new EasyPickerView(context);
        root.addView(pickerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the callback. An index outside the copied items calls
                // nothing, so 确定 closes the sheet silently.
                dismiss();
                int index = pickerView.getCurIndex();
                if (index >= 0 && index < items.size()) {
                    ListPickerDialog.this.listener.onItemSelected(items.get(index), index);
                }
            }
        });
    }

    private static TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 16 dp converted to px and truncated, e.g. 24 px at density 1.5 or 32 px at density 2.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /**
     * A null or empty list leaves the items empty, so show() then does nothing.
     */
    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        pickerView.setDataList(items);
    }

    /**
     * Another name for setItems, with the same behaviour.
     */
    public void setData(List<String> list) {
        setItems(list);
    }

    @Override
    public void show() {
        // With no items the sheet does not open and the listener is never called.
        if (items.isEmpty()) {
            return;
        }
        super.show();
        // Applied on each show: the window is pinned to the bottom edge, full width, and as tall
        // as its content.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
