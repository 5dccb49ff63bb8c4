/*
 * Drives the checker's main screen under Robolectric after Checker.login(). Its lists are checked
 * against rows put into the device's draft table and the test server's sheets table. Its update
 * offer is checked against the server's versions table, and its mine tab against the activities it
 * starts. The fields main and home are set only by openHome, so page, search and updateDialog work
 * only after it has run. Server-backed lists fill asynchronously, so their row counts are read
 * inside waitFor, and screens opened from main are mostly checked through the intents Robolectric
 * records rather than by running them.
 */
package com.melbemex.ikit.checker.home.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.idle;
import static com.melbemex.ikit.Screens.shownDialog;
import static com.melbemex.ikit.Screens.waitFor;
import static com.melbemex.ikit.checker.home.Checker.confirm;
import static com.melbemex.ikit.checker.home.Checker.fragment;
import static com.melbemex.ikit.checker.home.Checker.rows;
import static com.melbemex.ikit.checker.home.Checker.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.checker.home.Checker;
import com.melbemex.ikit.checker.home.model.CheckerOrderBean;
import com.melbemex.ikit.common.db.AppDatabase;
import com.melbemex.ikit.start.ui.ChangePhoneActivity;
import com.melbemex.ikit.start.ui.UserPrivateActivity;
import com.melbemex.ikit.start.ui.VersionActivity;
import com.melbemex.ikit.user.home.model.DownModel;
import com.melbemex.ikit.user.home.service.DownService;
import com.melbemex.ikit.user.mine.ui.UserEditInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.CheckerOrderDao;
import unnamed.DateUtils;
import unnamed.DeviceTypeUtil;
import unnamed.VersionUpdateDialog;

/**
 * The checker's main screen: the home page's drafts kept on the device and the server's submitted
 * and rejected orders searched by unit, the mine tab, and the update offer.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckerMainActivityTest extends ServerTest {
    private CheckerMainActivity main;
    /**
     * The home page fragment inside main, found by class in main's fragment manager; page and
     * search read their views from it.
     */
    private CheckerHomeNewFragment home;

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Creates the main screen, so a test that seeds drafts or server rows does so before this
     * call, as the first test does.
     */
    private void openHome() {
        main = Checker.login();
        home = fragment(main.getSupportFragmentManager(), CheckerHomeNewFragment.class);
    }

    /**
     * The device-side draft table behind tab 0; tests insert into it and read it back to see what
     * the screens kept.
     */
    private static CheckerOrderDao drafts() {
        return AppDatabase.getInstance(app()).checkerOrderDao();
    }

    /**
     * Switches the home pager by tapping a title and returns that page's list. Tab 0 is the single
     * CheckerOrderCacheFragment; tabs 1 and 2 are the first and second CheckerOrderListFragment,
     * so page(2) looks up the list fragment at index 1. Any tab outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException at the titles lookup.
     */
    private RecyclerView page(int tab) {
        int[] titles = {R.id.llTitle1, R.id.llTitle2, R.id.llTitle3};
        click(home.getView().findViewById(titles[tab]));
        // Checks that the tap really moved the pager before that page's fragment is read.
        assertEquals(tab, ((ViewPager2) home.getView().findViewById(R.id.vpPager)).getCurrentItem());
        View page = tab == 0
                ? fragment(home.getChildFragmentManager(), CheckerOrderCacheFragment.class).getView()
                : fragment(home.getChildFragmentManager(), CheckerOrderListFragment.class, tab - 1).getView();
        // Tests keep the returned list and count its rows again after later searches and results.
        return page.findViewById(R.id.rvData);
    }

    /**
     * Types into the home page's search box and taps the search button; the rejected-tab step
     * searches through the keyboard action instead.
     */
    private void search(String keyword) {
        ((EditText) home.getView().findViewById(R.id.etSearch)).setText(keyword);
        click(home.getView().findViewById(R.id.tvSearch));
    }

    @Test
    public void theTabsListDraftsSubmittedAndRejectedOrdersByUnit() {
        // Two drafts, each with its own cache id built from its unit, so the cached tab starts
        // with two rows.
        for (String unit : new String[]{"岳麓区好味餐馆", "雨花区便民食堂"}) {
            CheckerOrderBean draft = new CheckerOrderBean();
            draft.setCacheId("draft-" + unit);
            draft.setEntrustUnit(unit);
            drafts().insertOrder(draft);
        }
        // A submitted sheet with id 502 for the second unit, the one row the submitted tab is
        // expected to show.
        JsonObject submitted = JsonParser.parseString("{\"id\":502,\"entrustUnit\":\"雨花区便民食堂\","
                + "\"customerName\":\"周师傅\",\"state\":\"已提交\",\"createDate\":\"2024-06-01\"}").getAsJsonObject();
        // Added straight into the server's table; the test removes it again at its end.
        server.table("sheets").add(submitted);
        openHome();
        // The greeting is built from the logged-in checker's name.
        assertEquals("李检定，你好", ((TextView) home.getView().findViewById(R.id.tvName)).getText().toString());

        RecyclerView cached = page(0);
        assertEquals(2, rows(cached));
        // 雨花 matches only 雨花区便民食堂, so the cached list drops from 2 rows to 1.
        search("雨花");
        assertEquals(1, rows(cached));

        RecyclerView done = page(1);
        // The submitted tab's rows come from the server, so the count is awaited rather than read
        // at once.
        waitFor(() -> rows(done) == 1);
        tapRow(done, 0);
        // Tapping a submitted row opens the detail screen with the sheet's id passed as a string,
        // 502 here.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckerOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("502", detail.getStringExtra("id"));

        RecyclerView rejected = page(2);
        // Lets pending main-thread work from the tab switch run before the search box is changed.
        idle();
        EditText searchBox = home.getView().findViewById(R.id.etSearch);
        searchBox.setText("");
        // This search runs from the keyboard's search action with an empty keyword.
        searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(rejected) == 1);
        tapRow(rejected, 0);
        Intent update = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckerUpdateOrderActivity.class.getName(), update.getComponent().getClassName());
        // Sheet 501 is a rejected one already on the server; a rejected row opens the update
        // screen, not the detail screen.
        assertEquals("501", update.getStringExtra("id"));
        // Puts the sheets table back as it was for later tests.
        server.table("sheets").remove(submitted);
    }

    @Test
    public void aDraftIsKeptOpenedAgainAndDeleted() {
        DeviceTypeUtil.put("KEY_TODAY_TIME", DateUtils.getToday());
        openHome();
        RecyclerView cached = page(0);
        assertEquals(0, rows(cached));

        click(home.getView().findViewById(R.id.btnCheck));
        // peek leaves the intent queued for follow to build the screen from, and keeps it to hand
        // the result back to main later.
        Intent started = shadowOf(main).peekNextStartedActivity();
        CheckerOrderNewActivity order = follow(CheckerOrderNewActivity.class);
        ((EditText) order.findViewById(R.id.etSendUnit)).setText("雨花区便民食堂");
        // Backing out of a form with a unit typed asks before leaving; confirm answers yes and the
        // form finishes.
        order.onBackPressed();
        idle();
        confirm();
        assertTrue(order.isFinishing());
        // The finished form's result is passed to main by hand with result code 2; after idle the
        // cached list shows the new draft.
        shadowOf(main).receiveResult(started, 2, new Intent());
        idle();
        assertEquals(1, rows(cached));

        // The draft opens again with what was typed; a controller added to it is kept on 保存.
        tapRow(cached, 0);
        order = follow(CheckerOrderNewActivity.class);
        assertEquals("雨花区便民食堂", ((EditText) order.findViewById(R.id.etSendUnit)).getText().toString());
        click(order.findViewById(R.id.btnAddControl));
        // 取消 on the exit question keeps the screen open
        order.onBackPressed();
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvLeft));
        assertFalse(order.isFinishing());
        order.onBackPressed();
        idle();
        // The second back press is answered with confirm, which saves the draft and closes the
        // form.
        confirm();
        List<CheckerOrderBean> kept = drafts().getAllOrders();
        assertEquals(1, kept.size());
        // Still one draft, now holding the one added controller, so saving updated it rather than
        // adding a second draft.
        assertEquals(1, kept.get(0).getVoControllerList().size());

        // A long press on the draft asks whether to delete it; confirming removes it from both the
        // table and the list.
        cached.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        idle();
        confirm();
        assertTrue(drafts().getAllOrders().isEmpty());
        assertEquals(0, rows(cached));
    }

    /**
     * The update dialog shown over main, or null while none is showing, so waitFor can poll it.
     */
    private VersionUpdateDialog updateDialog() {
        return shownDialog(VersionUpdateDialog.class, main);
    }

    /**
     * Sends the broadcast the download service would send: action down_service_action with the
     * progress in a DownModel. A null success leaves the success extra out, which the offer shows
     * as progress; true or false reports the end. idle delivers it before returning.
     */
    private void broadcast(int progress, Boolean success) {
        DownModel model = new DownModel();
        model.setProgress(progress);
        Intent intent = new Intent("down_service_action").putExtra("model", model);
        if (success != null) {
            intent.putExtra("success", success.booleanValue());
        }
        app().sendBroadcast(intent);
        idle();
    }

    @Test
    public void aNewerVersionIsOfferedAndAFailedDownloadOfferedAgain() {
        openHome();
        // The offer depends on the server's versions table, so it is awaited after login.
        waitFor(() -> updateDialog() != null);
        VersionUpdateDialog offer = updateDialog();
        click(offer.findViewById(R.id.tvRight));
        Intent download = shadowOf(app()).getNextStartedService();
        assertEquals(DownService.class.getName(), download.getComponent().getClassName());
        // The expected url is the versions row's downUrl with its {base} placeholder replaced by
        // the test server's base url.
        assertEquals(server.table("versions").get(0).get("downUrl").getAsString().replace("{base}", server.baseUrl()),
                download.getStringExtra("url"));

        broadcast(40, null);
        assertEquals("40%", ((TextView) offer.findViewById(R.id.tvProgress)).getText().toString());
        // With success false the screen toasts 下载失败, closes the offer and stops DownService.
        broadcast(40, false);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(offer.isShowing());
        assertEquals(DownService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        // After the failure a new dialog is offered, not the closed one shown again.
        waitFor(() -> updateDialog() != null);
        assertNotSame(offer, updateDialog());
    }

    @Test
    public void theMineTabOpensTheAccountScreensAndTheAgreement() {
        openHome();
        RadioGroup bar = main.findViewById(R.id.rgBottom);
        // The second button of the bottom bar moves the main pager to the mine page.
        click(bar.getChildAt(1));
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.vpPager)).getCurrentItem());
        // rows and screens pair up by index: tapping rows[i] must start screens[i], and both
        // arrays hold four entries.
        int[] rows = {R.id.rlCard, R.id.llChangePhone, R.id.llUserPrivate, R.id.llVersion};
        Class<?>[] screens = {UserEditInfoActivity.class, ChangePhoneActivity.class, UserPrivateActivity.class, VersionActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
        // The agreement opens as a plain dialog over main, and its tvRight button closes it.
        click(main.findViewById(R.id.llUserBook));
        Dialog book = shownDialog(Dialog.class, main);
        assertTrue(book.isShowing());
        click(book.findViewById(R.id.tvRight));
        assertFalse(book.isShowing());

        // Leaving takes a second back press.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
