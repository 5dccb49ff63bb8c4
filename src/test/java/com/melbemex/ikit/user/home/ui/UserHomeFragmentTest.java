/*
 * Tests the home tab of the user main screen after a real login. fragment is given the main
 * screen's fragment manager to get UserHomeFragment, and row waits for a list row and lays it out
 * so that it can be tapped. One test walks from the per-type device counts to a detector's detail
 * screen, then through 我的设备 to a steam meter's screen. The other tests pass scanned codes to the
 * fragment's onScanResult. They check which type the certificate screen is given, or that any
 * other code only shows a toast.
 */
package com.melbemex.ikit.user.home.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.checker.home.Checker.fragment;
import static com.melbemex.ikit.user.UserScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.user.UserScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The home tab: the user's device counts per type leading to each type's devices and their
 * screens, and the certificate lookup, where the scanned code's prefix picks the device type the
 * certificates are asked for (BK a controller, BT a detector).
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeFragmentTest extends ServerTest {
    @Before
    public void setUp() {
        UserScreens.login();
    }

    private static UserHomeFragment home(UserMainActivity main) {
        return fragment(main.getSupportFragmentManager(), UserHomeFragment.class);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void deviceCountsOpenEachTypesDevicesAndTheirScreens() {
        UserMainActivity main = Robolectric.setupActivity(UserMainActivity.class);
        View home = home(main).getView();
        RecyclerView counts = home.findViewById(R.id.rvData);
        assertEquals("探测器", text(row(counts, 0), R.id.tvTitle));
        assertEquals(3, counts.getAdapter().getItemCount());
        // in use: all four of the user's devices, though three types are listed
        assertEquals("4", text(home, R.id.tvUseNumber));
        assertEquals("张用户", text(home, R.id.tvName));

        click(row(counts, 0));
        UserProductActivity detectors = follow(UserProductActivity.class);
        click(row(detectors.findViewById(R.id.rvData), 0));
        UserAlarmDetailActivity detail = follow(UserAlarmDetailActivity.class);
        assertEquals("BT20230001", text(detail.getWindow().getDecorView(), R.id.tvDevNo));
        assertEquals("探测器", text(detail.getWindow().getDecorView(), R.id.tvDevName));

        // 我的设备: one page per type, the title strip and the pages in step
        click(home.findViewById(R.id.rlDev));
        UserMyDevListActivity mine = follow(UserMyDevListActivity.class);
        RecyclerView titles = mine.findViewById(R.id.rvTitle);
        ViewPager2 pages = mine.findViewById(R.id.vpPager);
        assertEquals(4, titles.getAdapter().getItemCount());
        // Tapping the third title must move the pager to the same position, 2.
        click(row(titles, 2));
        assertEquals(2, pages.getCurrentItem());
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; the page at
        // position 2 is taken from there to reach that page's own device list.
        View meters = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView;
        click(row(meters.findViewById(R.id.rvData), 0));
        // The meter row only queues the next screen, so its intent is read from the application's
        // queue with the device id and number extras.
        Intent meter = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(UserSteamMeterActivity.class.getName(), meter.getComponent().getClassName());
        assertEquals("1005", meter.getStringExtra("id"));
        assertEquals("ZQ20230001", meter.getStringExtra("devNo"));
    }

    /** What the home tab opens after the scanner handed it the code. */
    private Intent scan(UserMainActivity main, String code) throws InterruptedException {
        UserHomeFragment home = home(main);
        home.onScanResult(code, 12);
        Intent next = null;
        // The loop polls up to 500 times, idling the main looper and sleeping 10 ms each round, so
        // for about 5 seconds at most. It stops once a toast appears or a UserQueryBookActivity
        // start is seen. Any other started screen is dropped, so the method returns null when only
        // a toast or nothing came.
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
        // Each pair holds a scanned code and the type, parsed as an int, that the certificate
        // screen must receive.
        for (String[] scanned : new String[][]{{"BK20230001", "10196"}, {"BT20230001", "10168"}}) {
            Intent books = scan(main, scanned[0]);
            assertEquals(Integer.parseInt(scanned[1]), books.getIntExtra("type", 0));
            List<?> list = (List<?>) books.getSerializableExtra("list");
            // Each scanned device must bring exactly one certificate in the list extra.
            assertEquals(1, list.size());
        }
    }

    @Test
    public void otherCodesAreNotLookedUp() throws Exception {
        UserMainActivity main = Robolectric.setupActivity(UserMainActivity.class);
        // Null means the loop stopped on the toast without any certificate screen being started.
        assertNull(scan(main, "QRC0001"));
        assertEquals("暂时只支持扫描控制器和报警探测器", ShadowToast.getTextOfLatestToast());
    }
}
