package com.melbemex.ikit;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.utils.DoubleUtils;
import com.melbemex.ikit.common.base.SessionManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import stubserver.StubServer;
import unnamed.HttpServiceFactory;

/**
 * Tests of jobs that talk to the backend: the replacement server runs in-process on the port of the
 * app's server_url setting, and the app's HTTP layer is set up as MyApplication does once the
 * privacy terms were agreed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each test starts as a new process of the app would: no session user in memory, no file roots
     * cached by FileProvider (each test has folders of its own), no recent tap remembered by the
     * picture selector; then the HTTP layer is set up.
     */
    @Before
    public void startApp() throws ReflectiveOperationException {
        SessionManager.getInstance().clearUser();
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
        HttpServiceFactory.init(RuntimeEnvironment.getApplication());
    }
}
