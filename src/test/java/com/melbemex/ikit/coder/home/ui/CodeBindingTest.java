/*
 * Drives the coder's code-binding screens under Robolectric and checks both the views and the
 * records in the fake server's tables. The screens covered are the customer list, a customer's
 * device list paged by type, the device detail where a QR code is bound, changed or scrapped, and
 * the bind screen that looks a device up by number. The helpers chain into one path: companies
 * opens the list, devices taps a customer row and a type tab, page finds the list on the current
 * pager page, and query opens the bind screen from that device list's menu. The customers table is
 * counted before each test and trimmed back afterwards, so rows a test appends do not reach later
 * tests.
 */
package com.melbemex.ikit.coder.home.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.idle;
import static com.melbemex.ikit.Screens.settle;
import static com.melbemex.ikit.Screens.waitFor;
import static com.melbemex.ikit.checker.home.Checker.confirm;
import static com.melbemex.ikit.checker.home.Checker.fragment;
import static com.melbemex.ikit.checker.home.Checker.row;
import static com.melbemex.ikit.checker.home.Checker.rows;
import static com.melbemex.ikit.checker.home.Checker.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.CoderTest;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Code binding: the customers, a customer's devices by type, a device's QR code bound, changed
 * or scrapped from its detail, and a code assigned by device number, an unknown device registered
 * first.
 */
public class CodeBindingTest extends CoderTest {
    /**
     * Size of the customers table before the test runs, used as the cut point when the table is
     * restored.
     */
    private int customers;

    @Before
    public void countCustomers() {
        customers = server.table("customers").size();
    }

    @After
    public void putCustomersBack() {
        List<JsonObject> table = server.table("customers");
        // Drops only the rows appended after the count, so this relies on tests only adding
        // customers at the end. For example, a seed of 3 plus the 12 added by the paging test
        // gives subList(3, 15), which is cleared.
        table.subList(customers, table.size()).clear();
    }

    /** The customer list, as the menu opens it. */
    private static CodeHomeFragment companies() {
        // setupActivity drives the activity to the resumed state, so the fragment is attached and
        // has a view before it is looked up.
        CodeUserListActivity list = Robolectric.setupActivity(CodeUserListActivity.class);
        return fragment(list.getSupportFragmentManager(), CodeHomeFragment.class);
    }

    /** The devices of the customer in that row of the list, on the page of the type at that index. */
    private static CodeDevListActivity devices(int customer, int type) {
        RecyclerView list = companies().getView().findViewById(R.id.rvData);
        // The helper expects exactly the three seeded customers, which is why tests that go
        // through it add none.
        waitFor(() -> rows(list) == 3);
        tapRow(list, customer);
        CodeDevListActivity screen = follow(CodeDevListActivity.class);
        RecyclerView titles = screen.findViewById(R.id.rvTitle);
        // Four type tabs. The assertion below checks that tapping a tab moved the pager to the
        // page with the same index.
        waitFor(() -> rows(titles) == 4);
        tapRow(titles, type);
        assertEquals(type, ((ViewPager2) screen.findViewById(R.id.vpPager)).getCurrentItem());
        return screen;
    }

    /** The list of the page shown, once its devices are in. */
    private static RecyclerView page(CodeDevListActivity screen) {
        // The pager index is read first; idling then lets the pager create its page fragments
        // before they are searched.
        int shown = ((ViewPager2) screen.findViewById(R.id.vpPager)).getCurrentItem();
        idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // ViewPager2 can hold several CodeUserDevFragment pages at once, so the "position"
            // argument is what picks the page that is shown.
            if (f instanceof CodeUserDevFragment && f.getArguments().getInt("position") == shown) {
                return f.getView().findViewById(R.id.rvData);
            }
        }
        // Fails the test rather than returning null when no fragment matches the shown page.
        throw new AssertionError("no page " + shown);
    }

    private static void search(Activity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.etSearch)).setText(keyword);
        // The search button runs the lookup with the text just typed.
        click(screen.findViewById(R.id.tvSearch));
    }

    @Test
    public void customersAreSearchedAndPagedAndADevicesListShownByType() {
        // Twelve customers with ids 301 to 312 for coder 10003; with the three seeded ones that
        // gives 15 rows.
        for (int i = 1; i <= 12; i++) {
            JsonObject customer = new JsonObject();
            customer.addProperty("id", 300 + i);
            customer.addProperty("name", "新客户" + i);
            customer.addProperty("coderId", "10003");
            server.table("customers").add(customer);
        }
        CodeHomeFragment home = companies();
        RecyclerView list = home.getView().findViewById(R.id.rvData);
        // The first page holds 10 rows, and loading more brings in the remaining 5, for 15.
        waitFor(() -> rows(list) == 10);
        ((SmartRefreshLayout) home.getView().findViewById(R.id.srlRefresh)).autoLoadMore();
        // Advances the main looper's clock by two seconds so the load-more work that is posted
        // with a delay actually runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> rows(list) == 15);

        // typing only sets the filter; the search button looks it up
        ((EditText) home.getView().findViewById(R.id.etSearch)).setText("天心");
        // Still 15, because typing alone has not filtered the list.
        assertEquals(15, rows(list));
        click(home.getView().findViewById(R.id.tvSearch));
        waitFor(() -> rows(list) == 1);
        tapRow(list, 0);
        CodeDevListActivity screen = follow(CodeDevListActivity.class);
        RecyclerView titles = screen.findViewById(R.id.rvTitle);
        waitFor(() -> rows(titles) == 4);
        assertEquals("探测器", text(row(titles, 0), R.id.tvName));
        // This customer has no detectors, so the first page is empty.
        waitFor(() -> rows(page(screen)) == 0);
        // Tab 2 holds this customer's one meter, which has no code yet.
        tapRow(titles, 2);
        RecyclerView meters = page(screen);
        waitFor(() -> rows(meters) == 1);
        assertEquals("ZQ20230001", text(row(meters, 0), R.id.tvOnlyNo));
        assertEquals("未赋码", text(row(meters, 0), R.id.tvStatus));

        // Lets pending work finish before searching, so the result counts waited on below come
        // from the searches.
        settle();
        // A prefix that no number matches empties the page, and a matching prefix brings the meter
        // back.
        search(screen, "ZQ2099");
        waitFor(() -> rows(meters) == 0);
        search(screen, "ZQ2023");
        waitFor(() -> rows(meters) == 1);
    }

    @Test
    public void aDevicesCodeIsBoundFromItsDetailAndTheListShowsIt() {
        // First customer, detector tab.
        CodeDevListActivity screen = devices(0, 0);
        RecyclerView detectors = page(screen);
        waitFor(() -> rows(detectors) == 1);
        tapRow(detectors, 0);
        // The intent that opened the detail is kept so the detail's result can be delivered back
        // against it later.
        Intent opened = shadowOf(screen).peekNextStartedActivity();
        CodeWatchDetailActivity detail = follow(CodeWatchDetailActivity.class);
        // The detail loads over the network, so the test waits for the customer name before
        // reading the other fields.
        waitFor(() -> "岳麓区好味餐馆".equals(text(detail.findViewById(android.R.id.content), R.id.tvUserName)));
        View root = detail.findViewById(android.R.id.content);
        assertEquals("BT20230001", text(root, R.id.tvNo));
        assertEquals("麓山路12号后厨", text(root, R.id.tvSetAddress));
        // An unbound device offers "添加" on its submit button.
        assertEquals("添加", text(root, R.id.btnSubmit));

        scan(detail, root.findViewById(R.id.ivOpenCode), "QRC0002");
        assertEquals("QRC0002", text(root, R.id.tvScanCode));
        click(root.findViewById(R.id.btnSubmit));
        // Binding asks for confirmation first, and the detail finishes once the bind succeeds.
        confirm();
        waitFor(detail::isFinishing);
        JsonObject bound = device("BT20230001");
        assertEquals("QRC0002", bound.get("code").getAsString());
        // The bind also records the device's customer, 201.
        assertEquals(201, bound.get("customerId").getAsInt());

        // the list page shows it bound once the detail hands back its result
        shadowOf(screen).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor(() -> "已赋码".equals(text(row(detectors, 0), R.id.tvStatus)));
    }

    /** The detail of the customer's controller, BK20230001 (bound to QRC0001 in the seed). */
    private static CodeWatchDetailActivity controllerDetail() {
        // Tab 3 is the controller tab. The wait for "报废" marks the bound controller's detail as
        // loaded, because a device with a code offers scrapping.
        RecyclerView controllers = page(devices(0, 3));
        waitFor(() -> rows(controllers) == 1);
        tapRow(controllers, 0);
        CodeWatchDetailActivity detail = follow(CodeWatchDetailActivity.class);
        waitFor(() -> "报废".equals(text(detail.findViewById(android.R.id.content), R.id.btnSubmit)));
        return detail;
    }

    @Test
    public void aBoundCodeIsChangedOrScrapped() {
        CodeWatchDetailActivity detail = controllerDetail();
        View root = detail.findViewById(android.R.id.content);
        // A bound device shows its code as an image.
        assertNotNull(((ImageView) root.findViewById(R.id.ivCode)).getDrawable());
        // Scanning a different code switches the action from scrapping to changing the code.
        scan(detail, root.findViewById(R.id.ivOpenCode), "QRC0009");
        assertEquals("修改赋码", text(root, R.id.btnSubmit));
        click(root.findViewById(R.id.btnSubmit));
        waitFor(detail::isFinishing);
        assertEquals("QRC0009", device("BK20230001").get("code").getAsString());
        // The replaced code is kept in oldCode.
        assertEquals("QRC0001", device("BK20230001").get("oldCode").getAsString());

        // Reopened from scratch: the device still has a code, so the button offers "报废" again.
        CodeWatchDetailActivity again = controllerDetail();
        // Submitting without a new scan scraps the code; the detail finishes with result code 111
        // and the device loses its code field.
        click(again.findViewById(R.id.btnSubmit));
        waitFor(again::isFinishing);
        assertEquals(111, shadowOf(again).getResultCode());
        assertFalse(device("BK20230001").has("code"));
    }

    /** The code assigning screen opened from the list, the device of that type and number queried. */
    private static CodeBindActivity query(CodeDevListActivity screen, int type, String number) {
        // The menu on the device list opens the bind screen. The type is picked by index, and
        // btnSure starts the lookup. The method returns without waiting, so callers wait for the
        // answer themselves.
        click(screen.findViewById(R.id.tvMenu));
        CodeBindActivity bind = follow(CodeBindActivity.class);
        pick(bind.findViewById(R.id.ivDevType), type);
        ((EditText) bind.findViewById(R.id.etWatchNo)).setText(number);
        click(bind.findViewById(R.id.btnSure));
        return bind;
    }

    @Test
    public void aBoundDeviceFoundByNumberHasItsCodeChangedOrScrapped() {
        CodeDevListActivity screen = devices(0, 3);
        CodeBindActivity change = query(screen, 3, "BK20230001");
        View root = change.findViewById(android.R.id.content);
        waitFor(() -> "报废".equals(text(root, R.id.btnSubmit)));
        assertEquals("控制器", text(root, R.id.tvType));
        assertEquals("麓山路12号", text(root, R.id.tvSetAddress));
        // On the bind screen the scanner is opened from tvOpenCode, where the detail used
        // ivOpenCode.
        scan(change, root.findViewById(R.id.tvOpenCode), "QRC0008");
        assertEquals("修改赋码", text(root, R.id.btnSubmit));
        click(root.findViewById(R.id.btnSubmit));
        waitFor(change::isFinishing);
        JsonObject changed = device("BK20230001");
        assertEquals("QRC0008", changed.get("code").getAsString());
        assertEquals("QRC0001", changed.get("oldCode").getAsString());
        // Changing the code keeps the device with its customer, 201.
        assertEquals(201, changed.get("customerId").getAsInt());

        // A second query from the same device list, now on the changed record.
        CodeBindActivity scrap = query(screen, 3, "BK20230001");
        waitFor(() -> "报废".equals(text(scrap.findViewById(android.R.id.content), R.id.btnSubmit)));
        click(scrap.findViewById(R.id.btnSubmit));
        waitFor(scrap::isFinishing);
        assertFalse(device("BK20230001").has("code"));
    }

    @Test
    public void aCodeIsAssignedByDeviceNumberAndAnUnknownDeviceRegisteredFirst() {
        CodeDevListActivity screen = devices(0, 0);
        CodeBindActivity bind = query(screen, 0, "BT20230002");
        // The type name comes from the index picked in query, 0 being the detector.
        assertEquals("探测器", text(bind.findViewById(android.R.id.content), R.id.tvDevType));
        waitFor(() -> "BT20230002".equals(text(bind.findViewById(android.R.id.content), R.id.tvDevOnlyNo)));
        assertEquals(View.VISIBLE, bind.findViewById(R.id.llInfo).getVisibility());
        assertEquals("添加", text(bind.findViewById(android.R.id.content), R.id.btnSubmit));
        // a new code is needed first
        click(bind.findViewById(R.id.btnSubmit));
        assertFalse(bind.isFinishing());
        scan(bind, bind.findViewById(R.id.tvOpenCode), "QRC0003");
        chooseAddress(bind, bind.findViewById(R.id.tvChooseAddress), "麓山路18号");
        click(bind.findViewById(R.id.btnSubmit));
        confirm();
        waitFor(bind::isFinishing);
        JsonObject bound = device("BT20230002");
        assertEquals("QRC0003", bound.get("code").getAsString());
        assertEquals(201, bound.get("customerId").getAsInt());
        // The chosen address is saved in the device record under address.location.
        assertEquals("麓山路18号", bound.getAsJsonObject("address").get("location").getAsString());

        // a number no device has: the device is registered first, then found
        CodeBindActivity next = query(screen, 0, "BT20990009");
        // A number that no device has makes the bind screen offer to register it through a
        // ConfirmDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        confirm();
        // Kept for feeding the registration result back to the bind screen at the end of the test.
        Intent register = shadowOf(next).peekNextStartedActivity();
        CodePutDevInfoActivity put = follow(CodePutDevInfoActivity.class);
        View form = put.findViewById(android.R.id.content);
        // The registration form opens with the queried number and type already filled in.
        assertEquals("BT20990009", text(form, R.id.etDevOnlyNo));
        assertEquals("探测器", text(form, R.id.tvDevType));
        // Model index 0 on this form is stored as devModelId 301.
        pick(put.findViewById(R.id.ivDevTypeNo), 0);
        ((EditText) put.findViewById(R.id.etDevName)).setText("可燃气体探测器");
        ((EditText) put.findViewById(R.id.etFactory)).setText("汉威科技");
        click(put.findViewById(R.id.ivTime));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 2 is March: the form shows 2023年03月20日 and the
        // record stores 2023-03-20.
        date.updateDate(2023, 2, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date callback write the chosen date into the form.
        idle();
        assertEquals("2023年03月20日", text(form, R.id.tvDevTime));
        chooseAddress(put, put.findViewById(R.id.ivLocation), "麓山路20号");
        click(put.findViewById(R.id.btnSubmit));
        confirm();
        waitFor(put::isFinishing);
        JsonObject added = device("BT20990009");
        assertEquals(201, added.get("customerId").getAsInt());
        assertEquals(301, added.get("devModelId").getAsInt());
        assertEquals("2023-03-20", added.get("manufactureTime").getAsString());
        assertEquals("麓山路20号", added.getAsJsonObject("address").get("location").getAsString());

        // With the registration result handed back, the bind screen queries again and now finds
        // the new device with the name it was given.
        shadowOf(next).receiveResult(register, shadowOf(put).getResultCode(), shadowOf(put).getResultIntent());
        waitFor(() -> "BT20990009".equals(text(next.findViewById(android.R.id.content), R.id.tvDevOnlyNo)));
        assertEquals("可燃气体探测器", text(next.findViewById(android.R.id.content), R.id.tvDevName));
        assertTrue(next.findViewById(R.id.llInfo).isShown() || next.findViewById(R.id.llInfo).getVisibility() == View.VISIBLE);
    }
}
