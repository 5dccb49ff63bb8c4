package com.melbemex.ikit.checker.home;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.idle;
import static com.melbemex.ikit.Screens.shownDialog;
import static com.melbemex.ikit.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.ui.CheckerMainActivity;
import com.melbemex.ikit.start.ui.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.VersionUpdateDialog;

/**
 * The checker's session and the screen parts the checker tests look at.
 */
public final class Checker {
    private Checker() {
    }

    /** Logs the seed checker in on the login screen and opens the main screen the app started. */
    public static CheckerMainActivity login() {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("type", 1)).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.etPwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cbUserService)).setChecked(true);
        click(login.findViewById(R.id.tvLogin));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        CheckerMainActivity main = follow(CheckerMainActivity.class);
        // its update offer (the seed's version is newer) is in before the test opens dialogs of its own
        waitFor(() -> shownDialog(VersionUpdateDialog.class, main) != null);
        return main;
    }

    /** The fragment of the given class that the manager holds (the n-th when several). */
    public static <T> T fragment(FragmentManager manager, Class<T> type, int n) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && n-- == 0) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static <T> T fragment(FragmentManager manager, Class<T> type) {
        return fragment(manager, type, 0);
    }

    public static int rows(RecyclerView list) {
        idle();
        return list.getAdapter().getItemCount();
    }

    /** The list's row at the position, the list laid out tall enough to hold it. */
    public static View row(RecyclerView list, int position) {
        idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the list's row at the position. */
    public static void tapRow(RecyclerView list, int position) {
        click(row(list, position));
    }

    /** Taps the first row of the list in the pop-up window on top. */
    public static void pickInPopup() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapRow(pop.getContentView().findViewById(R.id.rvData), 0);
    }

    /** Confirms the list picker on top with the item it opened on. */
    public static void pickShown() {
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The readings of the last record step: six-point test, response time, repeatability. */
    public static final int[] READINGS = {R.id.etConOne10, R.id.etConTwo10, R.id.etConThree10, R.id.etConOne40,
            R.id.etConTwo40, R.id.etConThree40, R.id.etConOne60, R.id.etConTwo60, R.id.etConThree60,
            R.id.etResponseOne, R.id.etResponseTwo, R.id.etResponseThree, R.id.etSetOne, R.id.etSetTwo,
            R.id.etSetThree, R.id.etSetFour, R.id.etSetFive, R.id.etSetSix};

    /** Types the text into each of the fields. */
    public static void type(View root, String text, int... ids) {
        for (int id : ids) {
            ((EditText) root.findViewById(id)).setText(text);
        }
    }

    /** Picks the first cylinder offered for each concentration row of the standard step. */
    public static void chooseCylinders(RecyclerView rows) {
        for (int i = 0; i < 4; i++) {
            click(row(rows, i).findViewById(R.id.tvChooseNo));
            pickInPopup();
        }
    }

    /** Fills the seven zero and range drift rows of the last record step, once they are there. */
    public static void fillDrift(View step) {
        for (int id : new int[]{R.id.rvZero, R.id.rvRange}) {
            RecyclerView drift = step.findViewById(id);
            waitFor(() -> drift.getAdapter().getItemCount() == 7);
            for (int i = 0; i < 7; i++) {
                ((EditText) row(drift, i).findViewById(R.id.etContent)).setText("1");
            }
        }
    }

    /** Taps the right-hand button of the dialog on top. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tvRight));
    }
}
