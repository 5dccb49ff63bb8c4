package com.melbemex.ikit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    @Before
    public void initHttp() {
        HttpServiceFactory.init(RuntimeEnvironment.getApplication());
    }
}
