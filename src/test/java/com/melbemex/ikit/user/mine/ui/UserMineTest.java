/*
 * Robolectric tests open the mine tab inside the main activity, with the fixture's first account
 * logged in. The first test edits the name, including the empty-name refusal, and checks the saved
 * account and the refreshed tab. It then calls the head image screen's picker callback with a
 * cropped file and checks that the uploaded bytes reach the server. The second test taps each
 * entry and checks the activity started, the agreement dialog, and the help screen's feedback and
 * phone actions.
 */
package com.melbemex.ikit.user.mine.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.shownDialog;
import static com.melbemex.ikit.Screens.waitFor;
import static com.melbemex.ikit.checker.home.Checker.fragment;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.start.ui.ChangePhoneActivity;
import com.melbemex.ikit.start.ui.FeedBackActivity;
import com.melbemex.ikit.start.ui.UserPrivateActivity;
import com.melbemex.ikit.start.ui.VersionActivity;
import com.melbemex.ikit.user.UserScreens;
import com.melbemex.ikit.user.home.ui.UserBookListActivity;
import com.melbemex.ikit.user.home.ui.UserMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * 我的: the user's name and head image edited and shown, and the tab's entries.
 */
@RunWith(RobolectricTestRunner.class)
public class UserMineTest extends ServerTest {
    private Application app;
    /**
     * The controller is kept so a test can pause and resume main and make the tab show changed
     * account data.
     */
    private ActivityController<UserMainActivity> main;
    private View mine;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UserScreens.login();
        main = Robolectric.buildActivity(UserMainActivity.class).setup();
        click(main.get().findViewById(R.id.rbMine));
        // The mine tab's view exists only after rbMine is clicked, so it is looked up afterwards.
        mine = fragment(main.get().getSupportFragmentManager(), UserMineFragment.class).getView();
    }

    private static JsonObject account() {
        // The logged-in user is the first row of the accounts table, and saved edits are read back
        // from that row.
        return server.table("accounts").get(0);
    }

    private String userName() {
        return ((TextView) mine.findViewById(R.id.tvUserName)).getText().toString();
    }

    @Test
    public void nameAndHeadImageAreSavedToTheAccount() throws Exception {
        assertEquals("张用户", userName());
        click(mine.findViewById(R.id.rlCard));
        UserEditInfoActivity edit = follow(UserEditInfoActivity.class);
        EditText name = edit.findViewById(R.id.etUserName);
        assertEquals("张用户", name.getText().toString());
        click(edit.findViewById(R.id.ivClear));
        click(edit.findViewById(R.id.tvMenu));
        // With the name cleared, saving is refused and the field's hint is shown as the toast.
        assertEquals(name.getHint().toString(), ShadowToast.getTextOfLatestToast());

        name.setText("张新名");
        click(edit.findViewById(R.id.tvMenu));
        waitFor(edit::isFinishing);
        assertEquals("张新名", account().get("userName").getAsString());
        // Resuming main makes the tab show the new name, which it read after the edit screen saved
        // it.
        main.pause().resume();
        assertEquals("张新名", userName());

        // the head image: the picker opens, and the picture it hands back (cropped) is uploaded
        UserEditInfoActivity head = Robolectric.setupActivity(UserEditInfoActivity.class);
        click(head.findViewById(R.id.flUpdate));
        // The image picker is an activity from the picture library, so only its package prefix is
        // checked.
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture.lib"));
        File picture = new File(app.getCacheDir(), "head.png");
        // The file only needs bytes to upload: the PNG signature's first byte and letters,
        // followed by a few arbitrary bytes.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        // The cut path marks the picture as the cropped result, and the screen is checked on the
        // upload of that file.
        media.setCutPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calling the picker's result callback directly stands in for a real pick, which
        // Robolectric cannot perform.
        head.onResult(picked);
        // The session user's remark is set to the image URL once the upload answers, so its
        // appearance marks the end.
        waitFor(() -> SessionManager.getInstance().getUser().getRemark() != null);
        String url = SessionManager.getInstance().getUser().getRemark();
        assertEquals(url, account().get("remark").getAsString());
        // The last segment of the URL names the stored file on the server, and its bytes must
        // equal the picture that was sent.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.file(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void entriesOpenTheirScreens() {
        // Each pair maps an entry's view id to the activity class its tap should start.
        Object[][] entries = {{R.id.llVersion, VersionActivity.class}, {R.id.llDown, UserBookListActivity.class},
                {R.id.llUserPrivate, UserPrivateActivity.class}, {R.id.llChangePhone, ChangePhoneActivity.class}};
        for (Object[] entry : entries) {
            click(mine.findViewById((Integer) entry[0]));
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }

        // 用户手册: the user agreement, as on the other roles' mine tabs
        click(mine.findViewById(R.id.llUserBook));
        // The agreement is shown as a dialog on main rather than as an activity.
        Dialog book = shownDialog(Dialog.class, main.get());
        assertTrue(book.isShowing());
        assertEquals("IKit用户协议", ((TextView) book.findViewById(R.id.tvTitle)).getText().toString());
        // tvRight closes the agreement dialog.
        click(book.findViewById(R.id.tvRight));
        assertFalse(book.isShowing());

        click(mine.findViewById(R.id.llHelp));
        UserHelpActivity help = follow(UserHelpActivity.class);
        click(help.findViewById(R.id.tvFeedBack));
        assertEquals(FeedBackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(help.findViewById(R.id.llService));
        // The service entry opens a popup, and its phone item dials the service_phone string
        // resource.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvPhone));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + app.getString(R.string.service_phone), dial.getDataString());
    }
}
