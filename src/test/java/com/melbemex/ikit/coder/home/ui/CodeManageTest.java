/*
 * Drives the device-management screens against the seeded server data, checking what each screen
 * shows and where each tap leads. Two helpers open the first customer's device list and find the
 * page for one device type. The tests then filter the customer list by typing, walk from a
 * controller's detail to its related detectors and on to a detector's detail, and unbind and
 * rebind a detector. In the last test, each child screen's result is handed to the detector's
 * detail screen by hand, and only then does the test check that the detail shows the new state.
 */
package com.melbemex.ikit.coder.home.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.idle;
import static com.melbemex.ikit.Screens.waitFor;
import static com.melbemex.ikit.checker.home.Checker.confirm;
import static com.melbemex.ikit.checker.home.Checker.row;
import static com.melbemex.ikit.checker.home.Checker.rows;
import static com.melbemex.ikit.checker.home.Checker.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.CoderTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Device management: the customers, a customer's devices by type, a controller's detail and the
 * detectors related to it, a detector's detail, and binding it to a controller or unbinding it.
 */
public class CodeManageTest extends CoderTest {
    /**
     * The framework's content frame is the root of the whole layout, so a text lookup from it
     * reaches any view on the screen.
     */
    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** The first customer's devices of the type at that index, listed from device management. */
    private static CodeManageDevListActivity devices(int type) {
        // A fresh customer list each time; the seed holds three customers, and the first of them
        // is the one opened.
        CodeManageUserActivity customers = Robolectric.setupActivity(CodeManageUserActivity.class);
        RecyclerView list = customers.findViewById(R.id.rvData);
        waitFor(() -> rows(list) == 3);
        // Tapping the first customer's row starts the device list, which follow then picks up as
        // the activity under test.
        tapRow(list, 0);
        CodeManageDevListActivity screen = follow(CodeManageDevListActivity.class);
        RecyclerView titles = screen.findViewById(R.id.rvTitle);
        // The title strip has four device-type tabs, and type is an index into them: the tests use
        // 0 for the detector page and 3 for the controller page.
        waitFor(() -> rows(titles) == 4);
        tapRow(titles, type);
        return screen;
    }

    /** The list of the page shown, once its devices are in. */
    private static RecyclerView page(CodeManageDevListActivity screen, int type) {
        // Lets the tab tap settle so the fragment for the chosen page exists before the fragment
        // manager is searched.
        idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Pages are told apart by the "position" argument, which must equal the tab index that
            // was tapped.
            if (f instanceof CodeManageDevFragment && f.getArguments().getInt("position") == type) {
                RecyclerView list = f.getView().findViewById(R.id.rvData);
                // Waits for at least one row, so callers can tap row 0 right away.
                waitFor(() -> rows(list) > 0);
                return list;
            }
        }
        // Reached when no device-list fragment carries that position.
        throw new AssertionError("no page " + type);
    }

    @Test
    public void customersAreSearchedAsTyped() {
        CodeManageUserActivity customers = Robolectric.setupActivity(CodeManageUserActivity.class);
        RecyclerView list = customers.findViewById(R.id.rvData);
        waitFor(() -> rows(list) == 3);
        EditText search = customers.findViewById(R.id.etSearch);
        // Typing filters the list without a submit; with this text, one of the three customers
        // matches.
        search.setText("雨花");
        waitFor(() -> rows(list) == 1);
        assertEquals("雨花区便民食堂", text(row(list, 0), R.id.tvCompanyName));
        // Clearing the text brings back all three customers.
        search.setText("");
        waitFor(() -> rows(list) == 3);
    }

    @Test
    public void aControllersDetailLeadsToItsDetectorsAndTheirDetail() {
        // Tab 3 holds the controllers, and the seed has one for this customer.
        CodeManageDevListActivity screen = devices(3);
        RecyclerView controllers = page(screen, 3);
        assertEquals(1, rows(controllers));
        tapRow(controllers, 0);
        CodeManageControlDetailActivity control = follow(CodeManageControlDetailActivity.class);
        // The detail loads after the screen opens, so the test waits on the device number before
        // reading the other fields.
        waitFor(() -> "HD1001".equals(text(content(control), R.id.tvNo)));
        assertEquals("BK20230001", text(content(control), R.id.tvCodeOnly));
        assertEquals("岳麓区好味餐馆", text(content(control), R.id.tvUserName));
        assertEquals("1", text(content(control), R.id.tvDetectorNum));
        // The code image must have been drawn into the view.
        assertNotNull(((ImageView) control.findViewById(R.id.ivCode)).getDrawable());

        // The "go look" link opens the detectors related to this controller, and their header
        // repeats the controller's number.
        click(control.findViewById(R.id.tvGoLook));
        CodeRelationDetectorActivity related = follow(CodeRelationDetectorActivity.class);
        assertEquals("HD1001", text(content(related), R.id.tvControlNo));
        RecyclerView detectors = related.findViewById(R.id.rvData);
        waitFor(() -> rows(detectors) == 1);
        tapRow(detectors, 0);
        CodeManageDetectorDetailActivity detector = follow(CodeManageDetectorDetailActivity.class);
        waitFor(() -> "BT20230001".equals(text(content(detector), R.id.tvNo)));
        assertEquals("第7路探测器", text(content(detector), R.id.tvDevName));
        assertEquals("HD1001", text(content(detector), R.id.tvControlNo));
    }

    @Test
    public void aDetectorIsUnboundFromItsControllerAndBoundAgain() {
        CodeManageDevListActivity screen = devices(0);
        tapRow(page(screen, 0), 0);
        CodeManageDetectorDetailActivity detail = follow(CodeManageDetectorDetailActivity.class);
        // The detector on tab 0 starts bound to HD1001, so its bind button carries the unbind
        // label.
        waitFor(() -> "HD1001".equals(text(content(detail), R.id.tvControlNo)));
        assertEquals("解除绑定", text(content(detail), R.id.tvBind));

        click(detail.findViewById(R.id.tvBind));
        // The launch intent is peeked before follow so that it can be paired with the child's
        // result later.
        Intent opened = shadowOf(detail).peekNextStartedActivity();
        CodeManageUnBindActivity unbind = follow(CodeManageUnBindActivity.class);
        assertEquals("HD1001", text(content(unbind), R.id.tvControlNo));
        click(unbind.findViewById(R.id.btnSubmit));
        // The unbind asks for confirmation before its request is sent.
        confirm();
        waitFor(unbind::isFinishing);
        // On the server, the detector's record no longer has a parentId.
        assertFalse(device("BT20230001").has("parentId"));
        // Under Robolectric the finished child's result has to be handed back by hand; the detail
        // screen refreshes only after it receives that result.
        shadowOf(detail).receiveResult(opened, shadowOf(unbind).getResultCode(), shadowOf(unbind).getResultIntent());
        waitFor(() -> "添加绑定".equals(text(content(detail), R.id.tvBind)));
        // Once unbound, the controller number shows a placeholder and the button switches to the
        // add-binding label.
        assertEquals("无", text(content(detail), R.id.tvControlNo));

        click(detail.findViewById(R.id.tvBind));
        // A new intent is peeked for the bind screen, since the earlier one belonged to the unbind
        // screen.
        opened = shadowOf(detail).peekNextStartedActivity();
        CodeManageBindActivity bind = follow(CodeManageBindActivity.class);
        assertEquals("HD1002", text(content(bind), R.id.tvDetector));
        // only an installed controller can be bound to
        scan(bind, bind.findViewById(R.id.ivScanCode), "BT20230002");
        // This toast is asserted without waiting: a detector code is refused before any lookup can
        // answer.
        assertEquals("该设备不是控制器，请扫描控制器的二维码！", ShadowToast.getTextOfLatestToast());
        scan(bind, bind.findViewById(R.id.ivScanCode), "BK20230002");
        // A controller code that is not installed is refused only after a lookup, so the test
        // waits for this toast.
        waitFor(() -> "该设备未安装".equals(ShadowToast.getTextOfLatestToast()));
        click(bind.findViewById(R.id.btnSubmit));
        // Submitting before any controller has been accepted only raises a prompt to scan one.
        assertEquals("请扫描控制器二维码", ShadowToast.getTextOfLatestToast());
        scan(bind, bind.findViewById(R.id.ivScanCode), "BK20230001");
        // An accepted controller fills in its unique number and its device code.
        waitFor(() -> "BK20230001".equals(text(content(bind), R.id.tvOnlyNo)));
        assertEquals("HD1001", text(content(bind), R.id.tvDevCode));
        click(bind.findViewById(R.id.btnSubmit));
        waitFor(bind::isFinishing);
        // The server now stores the detector's parentId as 1001.
        assertEquals(1001, device("BT20230001").get("parentId").getAsInt());
        // The same hand-back as after the unbind; the detail then shows the bound state again.
        shadowOf(detail).receiveResult(opened, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        waitFor(() -> "解除绑定".equals(text(content(detail), R.id.tvBind)));
        assertEquals("HD1001", text(content(detail), R.id.tvControlNo));
    }
}
