/*
 * Robolectric tests cover the user's service screens. The first test sets a fixed location through
 * the ikit.location system property and grants the location permissions. It then opens the repair
 * point list, dials the first point, opens that point on the map and starts route apps from the
 * map's popup. The second test reads the nested lists of the service record screen. The tearDown
 * step removes the location property so that it does not carry over into other tests.
 */
package com.melbemex.ikit.user.home.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.idle;
import static com.melbemex.ikit.user.UserScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.mapapi.map.MapView;
import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The home tab's services: the repair points with their phone, map and navigation, and the
 * user's verification service records.
 */
@RunWith(RobolectricTestRunner.class)
public class UserServicesTest extends ServerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UserScreens.login();
    }

    @After
    public void tearDown() {
        // The property is set in only one test, and it is cleared after every test so a fixed
        // location never leaks into others.
        System.clearProperty("ikit.location");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * This reads a route URI's query parameter as a number. A missing parameter throws, and that
     * fails the test.
     */
    private static double param(Uri uri, String name) {
        return Double.parseDouble(uri.getQueryParameter(name));
    }

    @Test
    public void repairPointIsDialledAndNavigatedTo() {
        // The located position, given as latitude and longitude, is 28.2, 112.95. It comes back
        // below as the route's start.
        System.setProperty("ikit.location", "28.2000,112.9500");
        // Granting both location permissions lets the list screen locate without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        UserServiceListActivity list = Robolectric.setupActivity(UserServiceListActivity.class);
        View first = row(list.findViewById(R.id.rvData), 0);
        assertEquals("示例服务机构甲", text(first, R.id.tvCompanyName));
        click(first.findViewById(R.id.ivPhone));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent only fills in the number and leaves the call to the dialer.
        assertEquals("tel:4000000000", dial.getDataString());

        click(first);
        // Tapping the row starts the map activity, and follow builds that recorded start.
        UserServiceMapActivity map = follow(UserServiceMapActivity.class);
        MapView mapView = map.findViewById(R.id.mapView);
        // A tolerance of 1e-9 means the map has to center exactly on the point's stored 28.1,
        // 112.8, with no coordinate conversion.
        assertEquals(28.1, mapView.getCenter().latitude, 1e-9);
        assertEquals(112.8, mapView.getCenter().longitude, 1e-9);
        // Runs the map's pending main-looper work before the popup is opened.
        idle();

        // 高德: from the located position to the point, both turned from BD-09 into GCJ-02
        click(map.findViewById(R.id.ivLocation));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvGaode));
        Uri route = shadowOf(app).getNextStartedActivity().getData();
        assertEquals("androidamap", route.getScheme());
        // The expected values follow the usual BD-09 to GCJ-02 offset of about −0.006 in latitude
        // and −0.0065 in longitude, so the start is near 28.194, 112.9435 and the end near 28.094,
        // 112.7935. The 0.001 tolerance allows for the small extra correction that the full
        // conversion applies.
        assertEquals(28.2 - 0.006, param(route, "slat"), 0.001);
        assertEquals(112.95 - 0.0065, param(route, "slon"), 0.001);
        assertEquals(28.1 - 0.006, param(route, "dlat"), 0.001);
        assertEquals(112.8 - 0.0065, param(route, "dlon"), 0.001);

        // 百度: its app is not installed here
        click(map.findViewById(R.id.ivLocation));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvBaidu));
        // No such map app is installed in the test environment, so the screen shows a toast
        // instead of starting an activity.
        assertEquals("您尚未安装百度地图app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceRecordsAreTheUsers() {
        UserServiceRecordActivity records = Robolectric.setupActivity(UserServiceRecordActivity.class);
        ViewPager2 pager = records.findViewById(R.id.vpPager);
        // Child 0 of a ViewPager2 is its internal RecyclerView, so its row 0 is the first page.
        // That page holds its own rvData list of records.
        RecyclerView list = row((RecyclerView) pager.getChildAt(0), 0).findViewById(R.id.rvData);
        View first = row(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        // Either a K or a T may follow the B, so the check does not depend on which record type
        // sorts first.
        assertTrue(text(first, R.id.tvDevOnlyNo).matches("B[KT]20230001"));
    }
}
