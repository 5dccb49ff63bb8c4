package com.melbemex.ikit.user.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.model.User;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;
import unnamed.HttpServiceFactory;

/**
 * The home tab's certificate lookup: the scanned code's prefix picks the device type the
 * certificates are asked for (BK a controller, BT a detector).
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeFragmentTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        HttpServiceFactory.init(RuntimeEnvironment.getApplication());
        SessionManager.getInstance().saveUser(new Gson().fromJson(
                "{\"userId\":\"10001\",\"account\":\"13800000001\",\"userName\":\"张用户\",\"role\":1,"
                        + "\"token\":\"home-test\"}", User.class));
    }

    /** What the home tab opens after the scanner handed it the code. */
    private Intent scan(UserMainActivity main, String code) throws InterruptedException {
        UserHomeFragment home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserHomeFragment) home = (UserHomeFragment) fragment;
        }
        home.onResult2(code, 12);
        Intent next = null;
        for (int i = 0; i < 500 && next == null && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            next = shadowOf(main).getNextStartedActivity();
            if (next != null && !UserQueryBookActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = null;
            }
        }
        return next;
    }

    @Test
    public void bkAndBtCodesFindTheirDevicesCertificates() throws Exception {
        UserMainActivity main = Robolectric.setupActivity(UserMainActivity.class);
        for (String[] scanned : new String[][]{{"BK20230001", "10196"}, {"BT20230001", "10168"}}) {
            Intent books = scan(main, scanned[0]);
            assertEquals(Integer.parseInt(scanned[1]), books.getIntExtra("type", 0));
            List<?> list = (List<?>) books.getSerializableExtra("list");
            assertEquals(1, list.size());
        }
    }

    @Test
    public void otherCodesAreNotLookedUp() throws Exception {
        UserMainActivity main = Robolectric.setupActivity(UserMainActivity.class);
        assertNull(scan(main, "QRC0001"));
        assertEquals("暂时只支持扫描控制器和报警探测器", ShadowToast.getTextOfLatestToast());
    }
}
