/*
 * Robolectric tests open the messages tab inside the main activity and read its list of three
 * unread messages, 803, 802 and 801 in that order. The open helper taps a row, checks which
 * activity the tab started for a result, and builds that activity from the recorded intent. isRead
 * looks up a message's flag in the server fixture. One test checks that opening a message updates
 * the fixture and that returning the result clears the row's unread dot. The other downloads a
 * passed check's report and then opens the saved file.
 */
package com.melbemex.ikit.user.message.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.idle;
import static com.melbemex.ikit.Screens.shownDialog;
import static com.melbemex.ikit.Screens.waitFor;
import static com.melbemex.ikit.checker.home.Checker.fragment;
import static com.melbemex.ikit.user.UserScreens.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.melbemex.ikit.user.UserScreens;
import com.melbemex.ikit.user.home.ui.UserMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import unnamed.FileUtils;

/**
 * 消息: the user's messages, newest first, each opening its screen by type and state and marked
 * read once opened; a passed check's report is downloaded, then opened.
 */
@RunWith(RobolectricTestRunner.class)
public class UserMessagesTest extends ServerTest {
    private Application app;
    /**
     * The main activity that hosts the messages tab; results from opened messages have to be
     * delivered back to it.
     */
    private UserMainActivity main;
    /**
     * The message fragment's list. Its rows are read again after results arrive, because the
     * adapter rebinds them.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        UserScreens.login();
        main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        // Selecting the messages tab creates the message fragment, so its view exists only after
        // this click.
        click(main.findViewById(R.id.rbMsg));
        list = fragment(main.getSupportFragmentManager(), UserMessageFragment.class).getView().findViewById(R.id.rvData);
    }

    /**
     * Returns the fixture's isRead value for the message with the given id, and throws an
     * AssertionError for an unknown id.
     */
    private static int isRead(int id) {
        for (JsonObject message : server.table("messages")) {
            if (message.get("id").getAsInt() == id) return message.get("isRead").getAsInt();
        }
        throw new AssertionError("no message " + id);
    }

    /** Taps the message's row and opens the screen the tab asked for, which must be of that class. */
    private <T extends Activity> T open(int position, Class<T> screen) {
        click(row(list, position));
        // The tab starts message screens for a result, so the intent is recorded on main's shadow
        // and not on the application's.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs pending main-looper work so the new screen's first load has been handled.
        idle();
        return activity;
    }

    @Test
    public void openedMessagesAreMarkedRead() {
        // rows 803 (failed check), 802 (passed check), 801 (expiry notice), all unread
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        View notice = row(list, 2);
        assertEquals("检定到期通知", ((TextView) notice.findViewById(R.id.tvTitle)).getText().toString());
        // tvPoint is the unread mark; here it is shown before the message is opened.
        assertEquals(View.VISIBLE, notice.findViewById(R.id.tvPoint).getVisibility());

        UserBookResultActivity result = open(2, UserBookResultActivity.class);
        assertEquals(server.table("messages").get(0).get("messageContent").getAsString(),
                ((TextView) result.findViewById(R.id.tvContent)).getText().toString());
        // The screen sets its result once the message has been reported as read, which is why the
        // fixture is checked only after that.
        waitFor(() -> shadowOf(result).getResultIntent() != null);
        assertEquals(0, isRead(801));
        result.finish();
        // Robolectric does not route results back between activities, so the finished screen's
        // code and data are handed to main here. main then updates the row and hides its unread
        // mark.
        shadowOf(main).receiveResult(result.getIntent(), shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        idle();
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.tvPoint).getVisibility());

        UserCheckerFailActivity failed = open(0, UserCheckerFailActivity.class);
        waitFor(() -> shadowOf(failed).getResultIntent() != null);
        assertEquals(0, isRead(803));
    }

    @Test
    public void passedChecksReportIsDownloadedThenOpened() throws Exception {
        UserCheckerResultActivity result = open(1, UserCheckerResultActivity.class);
        waitFor(() -> isRead(802) == 0);
        click(result.findViewById(R.id.btnDown));
        waitFor(() -> shownDialog(ConfirmDialog.class, result) != null);
        Dialog notice = shownDialog(ConfirmDialog.class, result);
        // The report is saved in the app's checkerFile directory, and the notice shows that
        // absolute path.
        File report = new File(FileUtils.getDirPath(app, "checkerFile"), "80210196证书2024-03-15.pdf");
        assertEquals("手机存放：" + report.getAbsolutePath(),
                ((TextView) notice.findViewById(R.id.tvMessage)).getText().toString());
        assertArrayEquals(server.file("report-802.pdf"), Files.readAllBytes(report.toPath()));
        // the same screen now opens the report instead of fetching it again
        click(result.findViewById(R.id.btnDown));
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());

        // A new screen for the same message also finds the saved file on disk, and offers it as a
        // PDF to view.
        UserCheckerResultActivity again = open(1, UserCheckerResultActivity.class);
        click(again.findViewById(R.id.btnDown));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }
}
