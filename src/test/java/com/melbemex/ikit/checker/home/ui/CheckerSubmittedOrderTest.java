/*
 * Opens orders already on the test server by id, under Robolectric, after a checker login before
 * each test. CheckerOrderDetailActivity shows a submitted sheet's form, device cards and
 * verification record without editing, and finishes with a toast for an unknown id.
 * CheckerUpdateOrderActivity loads rejected sheet 501, refuses a bad phone number and resubmits
 * the sheet, which the test reads back from the server's table. Each screen's first field is
 * awaited before the rest is read, since loading goes through the server.
 */
package com.melbemex.ikit.checker.home.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.waitFor;
import static com.melbemex.ikit.checker.home.Checker.confirm;
import static com.melbemex.ikit.checker.home.Checker.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.checker.home.Checker;
import com.melbemex.ikit.checker.home.Records;
import com.melbemex.ikit.checker.home.model.CheckerAloneDetectorBean;
import com.melbemex.ikit.checker.home.model.CheckerControlBean;
import com.melbemex.ikit.checker.home.model.CheckerDetectorBean;
import com.melbemex.ikit.checker.home.model.CheckerOrderBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.JsonUtils;

/**
 * Orders on the server: a submitted one read back, a rejected one corrected and sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckerSubmittedOrderTest extends ServerTest {
    @Before
    public void setUp() {
        // Every test starts logged in as the checker.
        Checker.login();
    }

    /**
     * Builds the screen through create, start and resume, with the sheet id as a String extra
     * named id.
     */
    private static <T extends Activity> T open(Class<T> screen, String id) {
        return Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id)).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aSubmittedOrderShowsItsDevicesAndItsRecordsReadOnly() {
        // Builds the sheet from the app's own models: one controller holding one detector with a
        // complete record, plus one independent detector.
        CheckerOrderBean sheet = new CheckerOrderBean();
        sheet.setEntrustUnit("雨花区便民食堂");
        sheet.setPhone("13900000003");
        sheet.setRegion("雨花区");
        CheckerControlBean control = new CheckerControlBean();
        control.setStartNumber("HD1001");
        CheckerDetectorBean detector = new CheckerDetectorBean();
        detector.setStartNumber("HD1002");
        detector.setVerification(Records.complete(2));
        detector.getVerification().getErrorAndTime().setVerifier("王检定");
        control.getVoDetectorList().add(detector);
        sheet.getVoControllerList().add(control);
        CheckerAloneDetectorBean alone = new CheckerAloneDetectorBean();
        alone.setStartNumber("BT20230002");
        sheet.getVoIndependentDetectorList().add(alone);
        // Serialized with JsonUtils, so the row uses the field names the app writes for these
        // models; it then gets the id and state a stored sheet carries.
        JsonObject row = JsonParser.parseString(JsonUtils.toJson(sheet)).getAsJsonObject();
        row.addProperty("id", 503);
        row.addProperty("state", "已提交");
        server.table("sheets").add(row);

        CheckerOrderDetailActivity detail = open(CheckerOrderDetailActivity.class, "503");
        // The form fills once the sheet arrives from the server.
        waitFor(() -> "雨花区便民食堂".equals(text(detail.getWindow().getDecorView(), R.id.etSendUnit)));
        assertEquals("13900000003", text(detail.getWindow().getDecorView(), R.id.etPhone));
        assertEquals("雨花区", text(detail.getWindow().getDecorView(), R.id.tvArea));
        CheckerControlDetailFragment controlCard = fragment(detail.getSupportFragmentManager(), CheckerControlDetailFragment.class);
        assertEquals("HD1001", text(controlCard.getView(), R.id.etDevNo));
        View aloneCard = fragment(detail.getSupportFragmentManager(), CheckerAloneDetectorDetailFragment.class).getView();
        assertEquals("BT20230002", text(aloneCard, R.id.etDevNo));
        // On a submitted sheet the independent detector's card hides its record button.
        assertEquals(View.GONE, aloneCard.findViewById(R.id.tvStartCheck).getVisibility());

        // The detector's record opens for reading only: no 保存, no last step's button.
        View detectorCard = fragment(controlCard.getChildFragmentManager(), CheckerDetectorDetailFragment.class).getView();
        // The detector card's record button still opens the record screen, for reading.
        click(detectorCard.findViewById(R.id.tvStartCheck));
        CheckerAddRecordNewActivity record = follow(CheckerAddRecordNewActivity.class);
        assertEquals("", text(record.getWindow().getDecorView(), R.id.tvMenu));
        View one = fragment(record.getSupportFragmentManager(), CheckerNewRecordOneFragment.class).getView();
        // 20 is the temperature held in the record from Records.complete, shown on the first step.
        assertEquals("20", text(one, R.id.etTemperature));
        View four = fragment(record.getSupportFragmentManager(), CheckerNewRecordFourFragment.class).getView();
        assertEquals(View.GONE, four.findViewById(R.id.btnNextStep).getVisibility());
        // The verifier set on the record above shows on the last step.
        assertEquals("王检定", text(four, R.id.tvChecker));
        // Removes the sheet before the missing-id case and for later tests.
        server.table("sheets").remove(row);

        // No sheet 999 exists, so the screen toasts 查询数据失败 and finishes.
        CheckerOrderDetailActivity missing = open(CheckerOrderDetailActivity.class, "999");
        waitFor(missing::isFinishing);
        assertEquals("查询数据失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRejectedOrderIsCorrectedAndSubmittedAgain() {
        // Sheet 501 is a rejected sheet already on the test server.
        CheckerUpdateOrderActivity update = open(CheckerUpdateOrderActivity.class, "501");
        View form = update.getWindow().getDecorView();
        // Awaits the sheet's unit, then checks its address and its independent detector.
        waitFor(() -> "天心区幸福酒店".equals(text(form, R.id.etSendUnit)));
        assertEquals("书院路88号", text(form, R.id.tvPersonAddress));
        View aloneCard = fragment(update.getSupportFragmentManager(), CheckerAloneDetectorFragment.class).getView();
        assertEquals("BT20230002", text(aloneCard, R.id.etDevNo));
        // 取消 on the exit question keeps the screen open
        update.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvLeft));
        assertFalse(update.isFinishing());

        ((EditText) form.findViewById(R.id.etPhone)).setText("1390000");
        click(form.findViewById(R.id.btnSubmit));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.etPhone)).setText("13900000022");
        ((EditText) form.findViewById(R.id.etContent)).setText("门头照片已重拍");
        click(form.findViewById(R.id.btnSubmit));
        // confirm() answers the submit question.
        confirm();
        waitFor(update::isFinishing);
        // Sheet 501 is expected at index 0 of the table, which the id check below confirms.
        JsonObject stored = server.table("sheets").get(0);
        // Resubmitting sets the state to 已提交 and keeps the independent detector loaded when the
        // screen opened.
        assertEquals("已提交", stored.get("state").getAsString());
        assertEquals("13900000022", stored.get("phone").getAsString());
        assertEquals("门头照片已重拍", stored.get("problemDescription").getAsString());
        assertEquals("BT20230002", stored.getAsJsonArray("voIndependentDetectorList").get(0)
                .getAsJsonObject().get("startNumber").getAsString());
        assertTrue(stored.get("id").getAsInt() == 501);
    }
}
