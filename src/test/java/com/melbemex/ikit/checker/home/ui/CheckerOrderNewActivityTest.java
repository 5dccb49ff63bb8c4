package com.melbemex.ikit.checker.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.Records;
import com.melbemex.ikit.checker.home.model.CheckerDetectorBean;
import com.melbemex.ikit.checker.home.model.CheckerNewRecordBean;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.db.AppDatabase;
import com.melbemex.ikit.common.model.User;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;
import unnamed.HttpServiceFactory;
import unnamed.JsonUtils;

/**
 * A new order: its controller and detector cards, the detector's verification record and the
 * checks before a record is started and before the order is submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckerOrderNewActivityTest {
    private static StubServer server;
    private CheckerOrderNewActivity activity;
    private CheckerControlFragment control;
    private CheckerDetectorFragment detector;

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
        SessionManager.getInstance().saveUser(JsonUtils.fromJson(
                "{\"userId\":\"10002\",\"realName\":\"李检定\",\"userName\":\"李检定\",\"token\":\"checker-test\"}", User.class));
        activity = Robolectric.setupActivity(CheckerOrderNewActivity.class);
        click(activity.findViewById(R.id.btnAddControl));
        control = only(activity.getSupportFragmentManager().getFragments(), CheckerControlFragment.class);
        click(control.getView().findViewById(R.id.tvAddDetector));
        detector = only(control.getChildFragmentManager().getFragments(), CheckerDetectorFragment.class);
    }

    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T only(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private CheckerDetectorBean detectorBean() {
        return activity.getOrder().getVoControllerList().get(0).getVoDetectorList().get(0);
    }

    private void returnRecord(CheckerNewRecordBean record) {
        detector.onChildResult(123, new Intent().putExtra("model", record));
    }

    @Test
    public void theDraftIsKeptAndTheRecordSetsTheDetectorState() {
        // The new order is a draft on the device from the start.
        assertEquals(1, AppDatabase.getInstance(activity).checkerOrderDao().getAllOrders().size());

        CheckerNewRecordBean unfinished = Records.complete(2);
        unfinished.getAppBasicInformation().setTemperature("");
        returnRecord(unfinished);
        assertEquals(1, detectorBean().getCheckerState());

        returnRecord(Records.complete(2));
        assertEquals(2, detectorBean().getCheckerState());
    }

    @Test
    public void aRecordStartsOnlyWithTheUnitAndBothFactoryNumbers() {
        View start = detector.getView().findViewById(R.id.tvStartCheck);
        click(start);
        assertEquals("请输入或者选择客户单位", ShadowToast.getTextOfLatestToast());

        type(R.id.etSendUnit, "长沙市天心区美食城");
        click(start);
        assertEquals("请扫描所属控制器的二维码或者填写出厂编号", ShadowToast.getTextOfLatestToast());

        ((EditText) control.getView().findViewById(R.id.etDevNo)).setText("BK20230001");
        click(start);
        assertEquals("请扫描该探测器的二维码或者填写出厂编号", ShadowToast.getTextOfLatestToast());

        ((EditText) detector.getView().findViewById(R.id.etDevNo)).setText("BT20230001");
        click(start);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckerAddRecordNewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("parentPosition", -1));
    }

    @Test
    public void submitChecksTheFormAndTheRecordsFirst() {
        View submit = activity.findViewById(R.id.btnSubmit);
        click(submit);
        assertEquals("请输入委托单位", ShadowToast.getTextOfLatestToast());

        type(R.id.etPhone, "12345");
        click(submit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        type(R.id.etPhone, "13900001111");
        type(R.id.etSendUnit, "长沙市天心区美食城");
        type(R.id.tvPersonAddress, "长沙市天心区");
        type(R.id.tvChooseTick, "不开票");
        CheckerNewRecordBean unfinished = Records.complete(2);
        unfinished.getErrorAndTime().getAppResponseTime().setIndicationTwo(null);
        returnRecord(unfinished);
        click(submit);
        assertEquals("探测器1-1的检定记录未填写完", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        returnRecord(Records.complete(2));
        click(submit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        click(confirm.findViewById(R.id.tvRight));
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertTrue(activity.isFinishing());
        List<JsonObject> sheets = server.table("sheets");
        assertEquals("长沙市天心区美食城", sheets.get(sheets.size() - 1).get("entrustUnit").getAsString());
        // The submitted order is no longer a draft.
        assertTrue(AppDatabase.getInstance(activity).checkerOrderDao().getAllOrders().isEmpty());
        assertFalse(activity.getOrder().getVoControllerList().isEmpty());
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
