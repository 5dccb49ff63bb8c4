/*
 * Exercises the AppDatabase singleton through its two DAOs. Draft checker orders are stored with
 * their nested area, controllers, detectors and photos, then found by a keyword in the unit or the
 * customer name, newest first; they are updated, deleted, and refused when a cacheId repeats.
 * Download records are found, saved twice and deleted by file path. Each order test expects the
 * table to start empty.
 */
package com.melbemex.ikit.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;

import com.melbemex.ikit.checker.home.model.CheckerAloneDetectorBean;
import com.melbemex.ikit.checker.home.model.CheckerControlBean;
import com.melbemex.ikit.checker.home.model.CheckerLocationBean;
import com.melbemex.ikit.checker.home.model.CheckerOrderBean;
import com.melbemex.ikit.user.home.model.DownModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.CheckerOrderDao;
import unnamed.DownloadRepository;

@RunWith(RobolectricTestRunner.class)
// The database needs only a Context, not the app's own Application.
@Config(application = Application.class)
public class AppDatabaseTest {
    /**
     * The context passed to getInstance on every call.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets only the fields that the search and its order use: key, unit, customer name and
     * creation time.
     */
    private static CheckerOrderBean draft(String cacheId, String unit, String customer, long date) {
        CheckerOrderBean order = new CheckerOrderBean();
        order.setCacheId(cacheId);
        order.setEntrustUnit(unit);
        order.setCustomerName(customer);
        order.setCreateCacheDate(date);
        return order;
    }

    /**
     * Fetched from the singleton on every call, so each step goes through the same database.
     */
    private CheckerOrderDao dao() {
        return AppDatabase.getInstance(context).checkerOrderDao();
    }

    @Test
    public void draftOrderIsInsertedFoundUpdatedAndDeleted() {
        CheckerOrderBean order = draft("c1", "长沙燃气公司", "张三", 1000L);
        CheckerLocationBean area = new CheckerLocationBean();
        area.setId("a1");
        area.setDetails("示例路1号");
        order.setVoArea(area);
        CheckerControlBean control = new CheckerControlBean();
        control.setEquipmentName("控制器1");
        // The list getters must return live, non-null lists, because the test adds to them
        // directly.
        order.getVoControllerList().add(control);
        CheckerAloneDetectorBean detector = new CheckerAloneDetectorBean();
        detector.setEquipmentName("探测器1");
        order.getVoIndependentDetectorList().add(detector);
        order.getVoStorePhotos().setDoorHeadUrl("door.jpg");
        order.getVoDocumentPhoto().setAgreementUrl("agreement.jpg");
        // The nested objects are stored along with the order and must come back intact on the next
        // read.
        dao().insertOrder(order);

        // The keyword is a substring of the entrust unit.
        List<CheckerOrderBean> found = dao().searchOrders("燃气");
        assertEquals(1, found.size());
        CheckerOrderBean stored = found.get(0);
        assertEquals("c1", stored.getCacheId());
        assertEquals("示例路1号", stored.getVoArea().getDetails());
        assertEquals("控制器1", stored.getVoControllerList().get(0).getEquipmentName());
        assertEquals("探测器1", stored.getVoIndependentDetectorList().get(0).getEquipmentName());
        assertEquals("door.jpg", stored.getVoStorePhotos().getDoorHeadUrl());
        assertEquals("agreement.jpg", stored.getVoDocumentPhoto().getAgreementUrl());

        stored.setEntrustUnit("株洲供水公司");
        // The update finds the row by its key, so the old keyword stops matching and the new one
        // finds the same cacheId.
        dao().updateOrder(stored);
        assertTrue(dao().searchOrders("燃气").isEmpty());
        assertEquals("c1", dao().searchOrders("供水").get(0).getCacheId());

        dao().deleteOrder(stored);
        // Deleting the only draft leaves the table empty.
        assertTrue(dao().getAllOrders().isEmpty());
    }

    @Test
    public void searchMatchesUnitOrCustomerNewestFirst() {
        // Worked case: the keyword matches "old" by its unit and "new" by its customer name, and
        // matches "other" not at all. Sorting by creation time newest first gives new (2000) and
        // then old (1000).
        dao().insertOrder(draft("old", "燃气公司", "李四", 1000L));
        dao().insertOrder(draft("new", "供水公司", "燃气用户", 2000L));
        dao().insertOrder(draft("other", "供水公司", "王五", 3000L));

        List<CheckerOrderBean> found = dao().searchOrders("燃气");
        assertEquals(2, found.size());
        assertEquals("new", found.get(0).getCacheId());
        assertEquals("old", found.get(1).getCacheId());
        // getAllOrders is also newest first, so "other" (3000) leads.
        assertEquals("other", dao().getAllOrders().get(0).getCacheId());
    }

    @Test
    public void secondDraftWithSameCacheIdIsRejected() {
        dao().insertOrder(draft("c1", "燃气公司", "张三", 1000L));
        try {
            // A second insert with the same cacheId must throw SQLiteConstraintException.
            dao().insertOrder(draft("c1", "供水公司", "李四", 2000L));
            fail("duplicate cacheId was stored");
        } catch (SQLiteConstraintException expected) {
            // the first draft stays as it was
        }
        // After the refused insert, the table holds only the first draft, unchanged.
        List<CheckerOrderBean> all = dao().getAllOrders();
        assertEquals(1, all.size());
        assertEquals("燃气公司", all.get(0).getEntrustUnit());
    }

    @Test
    public void downloadRecordIsFoundSavedAndDeletedByFilePath() {
        // downModelDao is typed as a DownloadRepository.
        DownloadRepository repository = AppDatabase.getInstance(context).downModelDao();
        String path = "/sdcard/Download/IKit.apk";
        // A path with no record gives null.
        assertNull(repository.findDownload(path));

        DownModel model = new DownModel();
        model.setFilePath(path);
        model.setUrl("http://127.0.0.1/IKit.apk");
        model.setDownState(2);
        model.setProgress(40);
        repository.saveDownload(model);

        model.setDownState(1);
        model.setProgress(100);
        model.setTotalLength(2048L);
        // The second save on the same path replaces the first record instead of adding another,
        // even through a new getInstance call.
        AppDatabase.getInstance(context).downModelDao().saveDownload(model);

        DownModel stored = AppDatabase.getInstance(context).downModelDao().findDownload(path);
        assertEquals(1, stored.getDownState());
        assertEquals(100, stored.getProgress());
        assertEquals(2048L, stored.getTotalLength());
        assertEquals("http://127.0.0.1/IKit.apk", stored.getUrl());

        repository.deleteDownload(stored);
        // Deleting the stored record makes the path unknown again.
        assertNull(repository.findDownload(path));
    }
}
