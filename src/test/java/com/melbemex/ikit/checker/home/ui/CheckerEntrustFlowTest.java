/*
 * Runs the entrust screens after a real login against the ServerTest server, whose rows the tests
 * read and change through server.table. The tests cover the verifier's own entrust list with its
 * search, an entrust's alarm records, a record added in four steps, and choosing or creating an
 * entrust. Results between screens are handed back with receiveResult, and the list screens are
 * expected to reload from the server when that happens. One test appends an alarm record to the
 * seeded entrust and removes it again at its end.
 */
package com.melbemex.ikit.checker.home.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.idle;
import static com.melbemex.ikit.Screens.waitFor;
import static com.melbemex.ikit.checker.home.Checker.fragment;
import static com.melbemex.ikit.checker.home.Checker.READINGS;
import static com.melbemex.ikit.checker.home.Checker.chooseCylinders;
import static com.melbemex.ikit.checker.home.Checker.fillDrift;
import static com.melbemex.ikit.checker.home.Checker.pickShown;
import static com.melbemex.ikit.checker.home.Checker.row;
import static com.melbemex.ikit.checker.home.Checker.rows;
import static com.melbemex.ikit.checker.home.Checker.tapRow;
import static com.melbemex.ikit.checker.home.Checker.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.checker.home.Checker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The entrust (委托书) flow: the verifier's entrusts, an entrust's alarm records, a new record in
 * four steps, choosing an entrust and creating one.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckerEntrustFlowTest extends ServerTest {
    /**
     * The main screen left by login, used as the context for each screen's start method.
     */
    private CheckerMainActivity main;

    @Before
    public void setUp() {
        main = Checker.login();
    }

    /**
     * Reads a text view's text as a String.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void myEntrustsAreSearchedAndOpenTheirRecords() {
        CheckerMyOrderListActivity.start(main);
        CheckerMyOrderListActivity mine = follow(CheckerMyOrderListActivity.class);
        RecyclerView list = mine.findViewById(R.id.rvData);
        // The verifier has one entrust. "WT9" matches none of them, and "0601" matches it again.
        waitFor(() -> rows(list) == 1);
        type(mine.getWindow().getDecorView(), "WT9", R.id.etSearch);
        waitFor(() -> rows(list) == 0);
        type(mine.getWindow().getDecorView(), "0601", R.id.etSearch);
        waitFor(() -> rows(list) == 1);

        // Tapping the entrust opens its alarm record list.
        tapRow(list, 0);
        CheckerRecordListActivity records = follow(CheckerRecordListActivity.class);
        View screen = records.getWindow().getDecorView();
        // The header arrives from the server. Waiting for the order number makes the later reads
        // see loaded data.
        waitFor(() -> "WT202403150601".equals(text(screen, R.id.tvOrderNo)));
        assertEquals("岳麓区好味餐馆", text(screen, R.id.tvUnitName));
        // The seeded entrust has two alarm records.
        assertEquals(2, rows(records.findViewById(R.id.rvData)));

        // The menu starts the add screen for a result, passing the entrust's id, order number and
        // unit name as extras.
        click(records.findViewById(R.id.tvMenu));
        Intent add = shadowOf(records).getNextStartedActivityForResult().intent;
        assertEquals(CheckerAddRecordActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(601, add.getIntExtra("id", 0));
        assertEquals("WT202403150601", add.getStringExtra("orderNo"));
        assertEquals("岳麓区好味餐馆", add.getStringExtra("unitName"));

        // a record submitted there shows in the list on return
        JsonArray alarms = server.table("entrusts").get(0).getAsJsonArray("voGasAlarmRecords");
        JsonObject added = new JsonObject();
        added.addProperty("id", 699);
        alarms.add(added);
        shadowOf(records).receiveResult(add, 111, new Intent());
        waitFor(() -> rows(records.findViewById(R.id.rvData)) == 3);
        alarms.remove(added);
    }

    @Test
    public void aRecordIsAddedToTheEntrustInFourSteps() {
        // Opens the add screen straight from main with the seeded entrust's order number, id and
        // unit.
        CheckerAddRecordActivity.start(main, "WT202403150601", 601, "岳麓区好味餐馆");
        CheckerAddRecordActivity record = follow(CheckerAddRecordActivity.class);
        ViewPager2 pager = record.findViewById(R.id.vpPager);

        // 1: the factory number picked from the entrust's fills the alarm's information.
        View one = fragment(record.getSupportFragmentManager(), CheckerAddRecordOneFragment.class).getView();
        // Without a factory number the step refuses to advance and shows a toast.
        click(one.findViewById(R.id.btnNextStep));
        assertEquals("请输入出厂编号", ShadowToast.getTextOfLatestToast());
        // Tapping the picker shows a toast until the entrust's factory numbers have loaded, so the
        // tap is retried until no toast appears. pickShown then confirms the first number.
        waitFor(() -> {
            ShadowToast.reset();
            click(one.findViewById(R.id.ivOutNo));
            return ShadowToast.shownToastCount() == 0;
        });
        pickShown();
        // Picking a number fills the model and the maker from that alarm and sets alarmId to
        // "611".
        waitFor(() -> "JB-TB-AEC2252".equals(text(one, R.id.etNorms)));
        assertEquals("汉威科技", text(one, R.id.etFactory));
        assertEquals("611", record.alarmId);
        type(one, "0", R.id.etRange);
        type(one, "20", R.id.etTemperature);
        type(one, "55", R.id.etHumidity);
        type(one, "麓山路12号后厨", R.id.etAddress);
        // a number not on the entrust is refused and cleared
        type(one, "BT20990000", R.id.etOutNo);
        click(one.findViewById(R.id.btnNextStep));
        waitFor(() -> text(one, R.id.etOutNo).isEmpty());
        assertEquals("该出厂编号不在此委托单中", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager.getCurrentItem());
        click(one.findViewById(R.id.ivOutNo));
        pickShown();
        waitFor(() -> "611".equals(record.alarmId));
        click(one.findViewById(R.id.btnNextStep));
        // The step only advances after its server check completes, so the pager index is waited
        // for.
        waitFor(() -> pager.getCurrentItem() == 1);

        // 2: a cylinder for each concentration.
        View two = fragment(record.getSupportFragmentManager(), CheckerAddRecordTwoFragment.class).getView();
        // Without cylinders, the step names the first concentration row it is missing.
        click(two.findViewById(R.id.btnNextStep));
        assertEquals("请选择0%LEL的气瓶", ShadowToast.getTextOfLatestToast());
        RecyclerView cylinders = two.findViewById(R.id.rvData);
        waitFor(() -> "BZ-2023-001".equals(text(two, R.id.tvStandBook)));
        chooseCylinders(cylinders);
        click(two.findViewById(R.id.btnNextStep));
        assertEquals(2, pager.getCurrentItem());

        // 3: the results.
        View three = fragment(record.getSupportFragmentManager(), CheckerAddRecordThreeFragment.class).getView();
        click(three.findViewById(R.id.tvAllChange));
        // Unlike step three of the new-record screen, this step also has a warning-value field.
        type(three, "20", R.id.etOne, R.id.etTwo, R.id.etThree, R.id.etWaringValue, R.id.etElectric);
        click(three.findViewById(R.id.btnNextStep));
        assertEquals(3, pager.getCurrentItem());

        // 4: the readings, then the submit.
        View four = fragment(record.getSupportFragmentManager(), CheckerAddRecordFourFragment.class).getView();
        type(four, "10", READINGS);
        // Readings without the drift rows are refused, with a toast about the zero drift.
        click(four.findViewById(R.id.btnNextStep));
        assertEquals("请完善零点漂移的数据", ShadowToast.getTextOfLatestToast());
        fillDrift(four);
        // The record count before the submit, to show exactly one record is stored.
        int stored = server.table("records").size();
        click(four.findViewById(R.id.btnNextStep));
        // The submit opens a confirm dialog, and tvSure sends the record.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        waitFor(record::isFinishing);
        // 111 is the same code on which the record list reloads, as the first test shows.
        assertEquals(111, shadowOf(record).getResultCode());
        assertEquals(stored + 1, server.table("records").size());
        // The entrust's first alarm now has the logged-in verifier and type 1.
        JsonObject alarm = server.table("entrusts").get(0).getAsJsonArray("voGasAlarmRecords").get(0).getAsJsonObject();
        assertEquals("李检定", alarm.get("verifier").getAsString());
        assertEquals(1, alarm.get("type").getAsInt());
    }

    @Test
    public void anEntrustIsChosenOrCreatedBeforeARecord() {
        CheckerChooseOrderActivity.start(main);
        CheckerChooseOrderActivity choose = follow(CheckerChooseOrderActivity.class);
        RecyclerView list = choose.findViewById(R.id.rvData);
        waitFor(() -> rows(list) == 1);
        // The entrust's date is shown on its row.
        assertEquals("2024-03-15", text(row(list, 0), R.id.tvTime));
        // Choosing with no row selected gives a toast and starts nothing.
        click(choose.findViewById(R.id.btnChoose));
        assertEquals("请先选择委托单", ShadowToast.getTextOfLatestToast());
        tapRow(list, 0);
        idle();
        click(choose.findViewById(R.id.btnChoose));
        // getNextStartedActivity removes the intent, so the assertNull at the end only sees starts
        // that come after it.
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheckerAddRecordActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("WT202403150601", add.getStringExtra("orderNo"));

        // The menu opens the create screen. Its intent is peeked and kept for receiveResult.
        click(choose.findViewById(R.id.tvMenu));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        CheckCreateOrderActivity create = follow(CheckCreateOrderActivity.class);
        View form = create.getWindow().getDecorView();
        click(create.findViewById(R.id.btnSubmit));
        // An empty submit shows the unit field's own hint text as the toast.
        assertEquals(((TextView) create.findViewById(R.id.etSendUnit)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        type(form, "雨花区便民食堂", R.id.etSendUnit);
        type(form, "周师傅", R.id.etContacts);
        type(form, "13900000003", R.id.etPhone);
        type(form, "湖南省长沙市雨花区劳动路35号", R.id.etAddress);
        type(form, "3", R.id.etDevNum);
        click(create.findViewById(R.id.btnSubmit));
        // The new entrust is the table's last row and carries the session user's id as verifierId.
        waitFor(create::isFinishing);
        List<JsonObject> entrusts = server.table("entrusts");
        JsonObject created = entrusts.get(entrusts.size() - 1);
        assertEquals("雨花区便民食堂", created.get("entrustUnit").getAsString());
        assertEquals("10002", created.get("verifierId").getAsString());

        // The create screen's own result code and intent are handed back, and the list reloads
        // from 1 row to 2.
        shadowOf(choose).receiveResult(started, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        waitFor(() -> rows(list) == 2);
        // The reloaded list has no choice yet.
        click(choose.findViewById(R.id.btnChoose));
        assertEquals("请先选择委托单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
