/*
 * Opens a ListPickerDialog with three cities over a bare Robolectric activity, taps the wheel's
 * bottom edge, and lets the scroll run out on the main looper. It then clicks the confirm text and
 * checks that the listener got exactly one pick: the second item, with index 1. The chosen list is
 * the only state shared between the listener and the assertion.
 */
package com.melbemex.ikit.common.wedget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list picker hands the item at the wheel's centre, with its index, to its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ListPickerDialogTest {

    /**
     * Each listener call adds one "position:item" string, so one assertion checks the index, the
     * text and how often the listener fired.
     */
    private final List<String> chosen = new ArrayList<>();

    /**
     * Depth-first, pre-order search that returns the first view of the given type whose text
     * equals text, or any such view when text is null. The cast to TextView runs only when text is
     * non-null, so text must stay null unless type is TextView or a subclass.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Dialog open() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ListPickerDialog picker = new ListPickerDialog(activity, (item, position) -> chosen.add(position + ":" + item));
        picker.setItems(new ArrayList<>(Arrays.asList("长沙市", "株洲市", "湘潭市")));
        picker.show();
        // Runs the work that show() posted, so the dialog is laid out and registered before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void tapBelowTheCentreMovesToTheNextItem() {
        Dialog dialog = open();
        View root = dialog.getWindow().getDecorView();
        EasyPickerView wheel = find(root, EasyPickerView.class, null);
        // The last pixel row of the wheel, below its centre item, so a tap there should step one
        // item down.
        float y = wheel.getHeight() - 1;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        // One second of looper time lets the wheel's scroll animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the frame that finishes the wheel's scroll
        wheel.computeScroll();

        find(root, TextView.class, "确定").performClick();
        // Index 1 and the second city show that the tap moved the selection one item, from 0 to 1.
        assertEquals(Arrays.asList("1:株洲市"), chosen);
    }
}
