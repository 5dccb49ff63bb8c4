package com.melbemex.ikit.coder.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melbemex.ikit.R;
import com.melbemex.ikit.Screens;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.service.LoginService;
import com.melbemex.ikit.common.model.User;
import com.melbemex.ikit.start.model.LoginRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.HttpServiceFactory;

/**
 * The install wizard's first step: a scanned BK code is a controller (10196), a BT code a
 * detector (10168); only those two types can be installed, and an installed detector is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeDevInstallActivityTest {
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
        // the seeded coder signs in; the main screen makes its user id the customer id
        LoginRequest request = new LoginRequest();
        request.setAccount("13800000003");
        request.setPassword("123456");
        request.setType("3");
        User user = HttpServiceFactory.create(LoginService.class).onLogin(new JsonBody(request)).blockingFirst().getData();
        user.setCustomerId(user.getUserId());
        SessionManager.getInstance().saveUser(user);
        ShadowToast.reset();
    }

    private static <T extends Fragment> T fragment(CodeDevInstallActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static int step(CodeDevInstallActivity activity) {
        return ((ViewPager2) activity.findViewById(R.id.vpPager)).getCurrentItem();
    }

    /** The wizard, once its first step is shown. */
    private static CodeDevInstallActivity open() {
        CodeDevInstallActivity activity = Robolectric.setupActivity(CodeDevInstallActivity.class);
        Screens.waitFor(() -> fragment(activity, CodeInstallChooseTypeFragment.class) != null);
        return activity;
    }

    /** The wizard after the scanner handed it the code, once the lookup has been answered. */
    private CodeDevInstallActivity scan(String code) {
        CodeDevInstallActivity activity = open();
        activity.onResult2(code, 1);
        Screens.waitFor(() -> step(activity) == 2 || ShadowToast.getLatestToast() != null);
        Screens.idle();
        return activity;
    }

    @Test
    public void bkCodeInstallsAControllerAndBtCodeADetector() {
        CodeDevInstallActivity controller = scan("BK20230002");
        assertEquals("10196", controller.getAddDevBean().getDeviceType());
        assertEquals(2, step(controller));
        CodeInstallControlFragment controlForm = fragment(controller, CodeInstallControlFragment.class);
        assertNotNull(controlForm);
        assertNotNull(controlForm.getArguments().getSerializable("model"));

        CodeDevInstallActivity detector = scan("BT20230002");
        assertEquals("10168", detector.getAddDevBean().getDeviceType());
        assertEquals(2, step(detector));
        assertNotNull(fragment(detector, CodeInstallDetectorFragment.class));
        assertNull(fragment(detector, CodeInstallControlFragment.class));
    }

    @Test
    public void otherCodesAreNotLookedUp() {
        CodeDevInstallActivity activity = scan("QRC0001");
        assertEquals("暂时只支持扫描控制器和报警探测器", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getAddDevBean().getDeviceType());
        assertEquals(0, step(activity));
    }

    @Test
    public void anInstalledDetectorIsRefused() {
        CodeDevInstallActivity activity = scan("BT20230001");
        assertEquals("该设备已安装", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getAddDevBean().getDeviceType());
        assertEquals(0, step(activity));
        CodeInstallChooseTypeFragment chooser = fragment(activity, CodeInstallChooseTypeFragment.class);
        assertEquals(View.VISIBLE, chooser.getView().findViewById(R.id.llScan).getVisibility());
    }

    /** Picks the type of that name in the first step's grid and presses submit. */
    private CodeDevInstallActivity choose(String typeName) {
        CodeDevInstallActivity activity = open();
        CodeInstallChooseTypeFragment chooser = fragment(activity, CodeInstallChooseTypeFragment.class);
        RecyclerView grid = chooser.getView().findViewById(R.id.rvData);
        Screens.waitFor(() -> grid.getChildCount() >= 4);
        View item = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.tvTypeName);
            if (typeName.equals(name.getText().toString())) {
                item = grid.getChildAt(i);
            }
        }
        assertNotNull(typeName, item);
        Screens.click(item);
        Screens.click(chooser.getView().findViewById(R.id.btnSubmit));
        return activity;
    }

    @Test
    public void onlyAControllerOrADetectorTypeCanBeInstalled() {
        CodeDevInstallActivity meter = choose("蒸汽流量计");
        assertEquals("暂只支持控制器和探测器的安装", ShadowToast.getTextOfLatestToast());
        assertNull(meter.getAddDevBean().getDeviceType());
        assertEquals(0, step(meter));

        CodeDevInstallActivity detector = choose("探测器");
        assertEquals("10168", detector.getAddDevBean().getDeviceType());
        assertEquals(1, step(detector));
    }
}
