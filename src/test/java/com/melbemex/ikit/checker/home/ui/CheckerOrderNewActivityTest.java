/*
 * Drives CheckerOrderNewActivity under Robolectric, starting each test from one controller card
 * holding one detector card. It checks the toasts that block starting a record or submitting, and
 * the form being filled from the unit search, the region list and scanned codes. It also checks
 * the draft kept on the device. Results from screens the form opens are handed back by hand,
 * through receiveResult or the detector card's onChildResult, so only the form itself runs.
 * Lookups of codes, units and regions go to the test server, so their effects are awaited with
 * waitFor.
 */
package com.melbemex.ikit.checker.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.idle;
import static com.melbemex.ikit.Screens.waitFor;
import static com.melbemex.ikit.checker.home.Checker.fragment;
import static com.melbemex.ikit.checker.home.Checker.pickShown;
import static com.melbemex.ikit.checker.home.Checker.rows;
import static com.melbemex.ikit.checker.home.Checker.tapRow;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;
import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.checker.home.Records;
import com.melbemex.ikit.checker.home.model.CheckerDetectorBean;
import com.melbemex.ikit.checker.home.model.CheckerNewRecordBean;
import com.melbemex.ikit.checker.home.model.CheckerOrderBean;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.db.AppDatabase;
import com.melbemex.ikit.common.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.JsonUtils;

/**
 * A new order: its controller and detector cards, the detector's verification record and the
 * checks before a record is started and before the order is submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckerOrderNewActivityTest extends ServerTest {
    private CheckerOrderNewActivity activity;
    /**
     * The one controller card, in the activity's fragment manager.
     */
    private CheckerControlFragment control;
    /**
     * The detector card, found in control's child fragment manager rather than the activity's.
     */
    private CheckerDetectorFragment detector;

    /**
     * Saves a checker session before the activity is built. Then it adds a controller and, through
     * that card's own button, a detector under it, so the controller card has to exist before the
     * detector can be added.
     */
    @Before
    public void setUp() {
        SessionManager.getInstance().saveUser(JsonUtils.fromJson(
                "{\"userId\":\"10002\",\"realName\":\"李检定\",\"userName\":\"李检定\",\"token\":\"checker-test\"}", User.class));
        activity = Robolectric.setupActivity(CheckerOrderNewActivity.class);
        click(activity.findViewById(R.id.btnAddControl));
        control = fragment(activity.getSupportFragmentManager(), CheckerControlFragment.class);
        click(control.getView().findViewById(R.id.tvAddDetector));
        detector = fragment(control.getChildFragmentManager(), CheckerDetectorFragment.class);
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The model behind the detector card: the order's first controller's first detector.
     */
    private CheckerDetectorBean detectorBean() {
        return activity.getOrder().getVoControllerList().get(0).getVoDetectorList().get(0);
    }

    /**
     * Hands a verification record to the detector card as the record screen's result would, under
     * request code 123 and the extra named model.
     */
    private void returnRecord(CheckerNewRecordBean record) {
        detector.onChildResult(123, new Intent().putExtra("model", record));
    }

    @Test
    public void aRecordStartsOnlyWithTheUnitAndBothFactoryNumbers() {
        // Each tap is refused with the first missing item, in this order: customer unit,
        // controller factory number, detector factory number.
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
        // With all three filled, the record screen starts with parentPosition 0, the only
        // controller's index.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckerAddRecordNewActivity.class.getName(), started.getComponent().getClassName());
        // -1 as the default makes a missing extra fail the check.
        assertEquals(0, started.getIntExtra("parentPosition", -1));
    }

    @Test
    public void submitChecksTheFormAndTheRecordsFirst() {
        View submit = activity.findViewById(R.id.btnSubmit);
        // An empty form is refused for its missing unit.
        click(submit);
        assertEquals("请输入委托单位", ShadowToast.getTextOfLatestToast());

        type(R.id.etPhone, "12345");
        // The unit is still empty here, yet the malformed phone number 12345 is what gets
        // reported.
        click(submit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        type(R.id.etPhone, "13900001111");
        type(R.id.etSendUnit, "长沙市天心区美食城");
        type(R.id.tvPersonAddress, "长沙市天心区");
        type(R.id.tvChooseTick, "不开票");
        // A record from Records.complete(2) with the response time's indicationTwo cleared, so it
        // counts as unfinished.
        CheckerNewRecordBean unfinished = Records.complete(2);
        unfinished.getErrorAndTime().getAppResponseTime().setIndicationTwo(null);
        returnRecord(unfinished);
        click(submit);
        // The refusal names the detector as 1-1, and no confirm dialog opens.
        assertEquals("探测器1-1的检定记录未填写完", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // A full record replaces the unfinished one, so this submit asks for confirmation and its
        // tvRight sends the order.
        returnRecord(Records.complete(2));
        click(submit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        click(confirm.findViewById(R.id.tvRight));
        // Submitting goes through the server, so the finish is awaited.
        waitFor(activity::isFinishing);
        List<JsonObject> sheets = server.table("sheets");
        // The new sheet is the last row of the server's table.
        assertEquals("长沙市天心区美食城", sheets.get(sheets.size() - 1).get("entrustUnit").getAsString());
        // The submitted order is no longer a draft.
        assertTrue(AppDatabase.getInstance(activity).checkerOrderDao().getAllOrders().isEmpty());
        // The in-memory order keeps its controllers; only the device draft is removed.
        assertFalse(activity.getOrder().getVoControllerList().isEmpty());
    }

    @Test
    public void theUnitAndTheRegionArePickedFromTheServersLists() {
        click(activity.findViewById(R.id.ivChooseUnit));
        // peek keeps the intent queued for follow and at hand for receiveResult.
        Intent search = shadowOf(activity).peekNextStartedActivity();
        CheckerSearchUnitActivity units = follow(CheckerSearchUnitActivity.class);
        RecyclerView list = units.findViewById(R.id.rvData);
        // The unit list comes from the server: three units, then one after searching 幸福.
        waitFor(() -> rows(list) == 3);
        EditText keyword = units.findViewById(R.id.etSearch);
        keyword.setText("幸福");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(list) == 1);
        tapRow(list, 0);
        assertTrue(units.isFinishing());
        // The search screen's result is forwarded to the form by hand, with its own result code
        // and data.
        shadowOf(activity).receiveResult(search, shadowOf(units).getResultCode(), shadowOf(units).getResultIntent());
        assertEquals("天心区幸福酒店", text(activity.getWindow().getDecorView(), R.id.etSendUnit));
        assertEquals("孙经理", text(activity.getWindow().getDecorView(), R.id.etContacts));
        // The customer id lands on the order model, not on the form.
        assertEquals("202", activity.getOrder().getCustomerId());

        // Taps tvArea until a dialog shows, clearing ShadowDialog before each try so that an
        // earlier dialog is not taken for a new one.
        waitFor(() -> {
            ShadowDialog.reset();
            click(activity.findViewById(R.id.tvArea));
            return ShadowDialog.getLatestDialog() != null;
        });
        // Confirms the picker's current item, 岳麓区.
        pickShown();
        assertEquals("岳麓区", activity.getOrder().getRegion());
        // The draft on the device follows the form.
        CheckerOrderBean draft = AppDatabase.getInstance(activity).checkerOrderDao().getAllOrders().get(0);
        assertEquals("天心区幸福酒店", draft.getEntrustUnit());
        assertEquals("岳麓区", draft.getRegion());
    }

    /** Answers the scanner the tapped icon opened, as the camera screen would. */
    private void scan(View icon, String code) {
        // Granting the camera lets the tap go straight to the scanner instead of a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(icon);
        Intent scanner = shadowOf(activity).getNextStartedActivity();
        // A null code answers RESULT_CANCELED with no data; any other code is returned with
        // RESULT_OK under Intents.Scan.RESULT.
        shadowOf(activity).receiveResult(scanner, code == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                code == null ? null : new Intent().putExtra(Intents.Scan.RESULT, code));
        idle();
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void scannedCodesFillTheCardsFromTheServerAndACancelledScanChangesNothing() {
        // A detector's code scanned on the controller card is refused with a toast.
        scan(control.getView().findViewById(R.id.ivScanCode), "BT20230001");
        assertEquals("请扫描控制器二维码", ShadowToast.getTextOfLatestToast());

        scan(control.getView().findViewById(R.id.ivScanCode), "BK20230001");
        // The controller's code is looked up on the server, which fills factory number HD1001,
        // service id 202 and the model; etDevNo does not show the scanned code itself.
        waitFor(() -> "HD1001".equals(text(control.getView(), R.id.etDevNo)));
        assertEquals("202", text(control.getView(), R.id.etServiceId));
        assertEquals("JB-QB-AEC2301", activity.getOrder().getVoControllerList().get(0).getModel());

        // The detector's scan fills its card and model from the server: road number 7,
        // manufacturer and location.
        scan(detector.getView().findViewById(R.id.ivScanCode), "BT20230001");
        waitFor(() -> "7".equals(text(detector.getView(), R.id.etRoadNum)));
        assertEquals("汉威科技", detectorBean().getManufacturer());
        assertEquals("灶台上方", detectorBean().getLocation());

        // Closing the camera without a code leaves the first controller's service id.
        scan(control.getView().findViewById(R.id.ivScanCode), null);
        // Both the card and the model still hold 202.
        assertEquals("202", text(control.getView(), R.id.etServiceId));
        assertEquals("202", activity.getOrder().getVoControllerList().get(0).getCommunication());
    }
}
