/*
 * Stores CheckerOrderBean rows in a SQLite table through a RoomDatabase. Plain fields are bound as
 * strings, createCacheDate is bound as a long, and five nested values are turned into JSON text by
 * converter objects on the way in and parsed back on the way out. The constructor builds three
 * statement adapters (insert, delete by cacheId, and full update by cacheId) that share these
 * converters. Each write method runs one adapter inside its own transaction. The two read methods
 * build beans row by row from a cursor, newest createCacheDate first: one reads the whole table
 * and one filters it by a keyword.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melbemex.ikit.checker.home.model.CheckerOrderBean;

import java.util.ArrayList;
import java.util.List;

public final class CheckerOrderDaoImpl implements CheckerOrderDao {
  /**
   * Database handle used to open transactions and run queries; all three adapters are created
   * against it in the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CheckerOrderBean> __insertionAdapterOfCheckerOrderBean;

  private final EntityDeletionOrUpdateAdapter<CheckerOrderBean> __deletionAdapterOfCheckerOrderBean;

  private final EntityDeletionOrUpdateAdapter<CheckerOrderBean> __updateAdapterOfCheckerOrderBean;

  /**
   * The five converters are shared by the insert binder, the update binder and both readers. If
   * the text one converter writes changes, rows already stored must still be readable by its
   * matching read method.
   */
  private final CheckerLocationJson areaConverter = new CheckerLocationJson();

  private final DocumentPhotoModelType documentPhotoConverter = new DocumentPhotoModelType();

  private final DetectorListConverter detectorListConverter = new DetectorListConverter();

  private final StorePhotosAdapter storePhotosConverter = new StorePhotosAdapter();

  /**
   * Written with toJson but read back with parseControls rather than fromJson, so these two
   * methods must agree on the text format.
   */
  private final ControlBeanConverter controllerListConverter = new ControlBeanConverter();

  public CheckerOrderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insert statement: bind fills the 22 placeholders in the same order as the column list in
    // createQuery, so adding or moving a column means changing both together.
    this.__insertionAdapterOfCheckerOrderBean = new EntityInsertionAdapter<CheckerOrderBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a row that clashes with an existing key,
        // fail the statement. The exception then leaves insertOrder before the transaction is
        // marked successful, so nothing is kept.
        return "INSERT OR ABORT INTO `CheckerOrderBean` (`cacheId`,`agreementAmount`,`collectionStatus`,`creator`,`region`,`customerId`,`customerName`,`entrustUnit`,`id`,`invoiceSelection`,`phone`,`state`,`createCacheTime`,`createCacheDate`,`valveSwitch`,`problemDescription`,`verificationQuantity`,`voArea`,`voDocumentPhoto`,`voIndependentDetectorList`,`voStorePhotos`,`voControllerList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckerOrderBean value) {
        // Each nullable string getter maps a Java null to SQL NULL through bindNull. Non-null
        // values, including empty strings, are stored as they are.
        if (value.getCacheId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCacheId());
        }
        if (value.getAgreementAmount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAgreementAmount());
        }
        if (value.getCollectionStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCollectionStatus());
        }
        if (value.getCreator() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreator());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRegion());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomerId());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustomerName());
        }
        if (value.getEntrustUnit() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEntrustUnit());
        }
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
        if (value.getInvoiceSelection() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInvoiceSelection());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPhone());
        }
        if (value.getState() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getState());
        }
        if (value.getCreateCacheTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreateCacheTime());
        }
        // createCacheDate is bound with bindLong and has no null branch because its getter returns
        // a primitive number; the readers sort on this column.
        stmt.bindLong(14, value.getCreateCacheDate());
        if (value.getValveSwitch() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getValveSwitch());
        }
        if (value.getProblemDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProblemDescription());
        }
        if (value.getVerificationQuantity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVerificationQuantity());
        }
        // Each nested value goes through its converter first; if the converter returns null, the
        // column gets NULL rather than any JSON text.
        final String _tmp = areaConverter.toJson(value.getVoArea());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp);
        }
        final String _tmp_1 = documentPhotoConverter.toJson(value.getVoDocumentPhoto());
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_1);
        }
        final String _tmp_2 = detectorListConverter.toJson(value.getVoIndependentDetectorList());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        final String _tmp_3 = storePhotosConverter.toJson(value.getVoStorePhotos());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        final String _tmp_4 = controllerListConverter.toJson(value.getVoControllerList());
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_4);
        }
      }
    };
    // Delete binds only cacheId. A null cacheId binds NULL, and because cacheId = NULL is never
    // true in SQL, such an order deletes no row.
    this.__deletionAdapterOfCheckerOrderBean = new EntityDeletionOrUpdateAdapter<CheckerOrderBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CheckerOrderBean` WHERE `cacheId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckerOrderBean value) {
        if (value.getCacheId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCacheId());
        }
      }
    };
    // Update rewrites all 22 columns and finds the row through a 23rd parameter. Because positions
    // 1 and 23 both get cacheId, this statement never changes the key itself.
    this.__updateAdapterOfCheckerOrderBean = new EntityDeletionOrUpdateAdapter<CheckerOrderBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CheckerOrderBean` SET `cacheId` = ?,`agreementAmount` = ?,`collectionStatus` = ?,`creator` = ?,`region` = ?,`customerId` = ?,`customerName` = ?,`entrustUnit` = ?,`id` = ?,`invoiceSelection` = ?,`phone` = ?,`state` = ?,`createCacheTime` = ?,`createCacheDate` = ?,`valveSwitch` = ?,`problemDescription` = ?,`verificationQuantity` = ?,`voArea` = ?,`voDocumentPhoto` = ?,`voIndependentDetectorList` = ?,`voStorePhotos` = ?,`voControllerList` = ? WHERE `cacheId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckerOrderBean value) {
        if (value.getCacheId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCacheId());
        }
        if (value.getAgreementAmount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAgreementAmount());
        }
        if (value.getCollectionStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCollectionStatus());
        }
        if (value.getCreator() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreator());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRegion());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomerId());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustomerName());
        }
        if (value.getEntrustUnit() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEntrustUnit());
        }
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
        if (value.getInvoiceSelection() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInvoiceSelection());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPhone());
        }
        if (value.getState() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getState());
        }
        if (value.getCreateCacheTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreateCacheTime());
        }
        stmt.bindLong(14, value.getCreateCacheDate());
        if (value.getValveSwitch() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getValveSwitch());
        }
        if (value.getProblemDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProblemDescription());
        }
        if (value.getVerificationQuantity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVerificationQuantity());
        }
        final String _tmp = areaConverter.toJson(value.getVoArea());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp);
        }
        final String _tmp_1 = documentPhotoConverter.toJson(value.getVoDocumentPhoto());
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_1);
        }
        final String _tmp_2 = detectorListConverter.toJson(value.getVoIndependentDetectorList());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        final String _tmp_3 = storePhotosConverter.toJson(value.getVoStorePhotos());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        final String _tmp_4 = controllerListConverter.toJson(value.getVoControllerList());
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_4);
        }
        // The WHERE value comes from the same getter as position 1. A row changes only if one with
        // the bean's current cacheId already exists; otherwise nothing is updated and no error is
        // raised.
        if (value.getCacheId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCacheId());
        }
      }
    };
  }

  /**
   * Wraps the single insert in a transaction. setTransactionSuccessful runs only if insert returns
   * normally. endTransaction in the finally block then commits, or rolls back when an exception
   * skipped the success flag.
   */
  @Override
  public void insertOrder(CheckerOrderBean order) {
    // Checks that the calling thread is not inside a suspending transaction before this blocking
    // one begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCheckerOrderBean.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOrder(CheckerOrderBean order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but the count is dropped here, so callers get
      // no sign of whether any row matched.
      __deletionAdapterOfCheckerOrderBean.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOrder(CheckerOrderBean order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insertOrder. A zero row count (no matching cacheId) passes
      // silently, while an OR ABORT constraint failure throws and rolls back.
      __updateAdapterOfCheckerOrderBean.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CheckerOrderBean> getAllOrders() {
    // DESC puts the largest createCacheDate first; rows with equal values come back in no fixed
    // order. For example, dates 100, 300 and 200 are returned as 300, 200, 100.
    final String _sql = "SELECT * FROM CheckerOrderBean ORDER BY createCacheDate DESC";
    // Borrows a pooled query object with zero bind arguments; release in the finally block hands
    // it back so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The open cursor
    // must be closed, and the finally block does so even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, because SELECT * returns
      // columns in table order. A missing column throws here instead of letting a wrong field be
      // read.
      final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
      final int _cursorIndexOfAgreementAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "agreementAmount");
      final int _cursorIndexOfCollectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStatus");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfEntrustUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "entrustUnit");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInvoiceSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceSelection");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCreateCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createCacheTime");
      final int _cursorIndexOfCreateCacheDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createCacheDate");
      final int _cursorIndexOfValveSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "valveSwitch");
      final int _cursorIndexOfProblemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "problemDescription");
      final int _cursorIndexOfVerificationQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationQuantity");
      final int _cursorIndexOfVoArea = CursorUtil.getColumnIndexOrThrow(_cursor, "voArea");
      final int _cursorIndexOfVoDocumentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "voDocumentPhoto");
      final int _cursorIndexOfVoIndependentDetectorList = CursorUtil.getColumnIndexOrThrow(_cursor, "voIndependentDetectorList");
      final int _cursorIndexOfVoStorePhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "voStorePhotos");
      final int _cursorIndexOfVoControllerList = CursorUtil.getColumnIndexOrThrow(_cursor, "voControllerList");
      // Pre-sized to the row count; an empty table gives an empty list, never null.
      final List<CheckerOrderBean> _result = new ArrayList<CheckerOrderBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckerOrderBean _item;
        _item = new CheckerOrderBean();
        final String _tmpCacheId;
        // getString returns null for a NULL column, so fields the binder stored as NULL come back
        // as null on the bean.
        _tmpCacheId = _cursor.getString(_cursorIndexOfCacheId);
        _item.setCacheId(_tmpCacheId);
        final String _tmpAgreementAmount;
        _tmpAgreementAmount = _cursor.getString(_cursorIndexOfAgreementAmount);
        _item.setAgreementAmount(_tmpAgreementAmount);
        final String _tmpCollectionStatus;
        _tmpCollectionStatus = _cursor.getString(_cursorIndexOfCollectionStatus);
        _item.setCollectionStatus(_tmpCollectionStatus);
        final String _tmpCreator;
        _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
        _item.setCreator(_tmpCreator);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final String _tmpCustomerId;
        _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.setCustomerId(_tmpCustomerId);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item.setCustomerName(_tmpCustomerName);
        final String _tmpEntrustUnit;
        _tmpEntrustUnit = _cursor.getString(_cursorIndexOfEntrustUnit);
        _item.setEntrustUnit(_tmpEntrustUnit);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpInvoiceSelection;
        _tmpInvoiceSelection = _cursor.getString(_cursorIndexOfInvoiceSelection);
        _item.setInvoiceSelection(_tmpInvoiceSelection);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpCreateCacheTime;
        _tmpCreateCacheTime = _cursor.getString(_cursorIndexOfCreateCacheTime);
        _item.setCreateCacheTime(_tmpCreateCacheTime);
        final long _tmpCreateCacheDate;
        // getLong reads a NULL value as 0, so createCacheDate never comes back as null.
        _tmpCreateCacheDate = _cursor.getLong(_cursorIndexOfCreateCacheDate);
        _item.setCreateCacheDate(_tmpCreateCacheDate);
        final String _tmpValveSwitch;
        _tmpValveSwitch = _cursor.getString(_cursorIndexOfValveSwitch);
        _item.setValveSwitch(_tmpValveSwitch);
        final String _tmpProblemDescription;
        _tmpProblemDescription = _cursor.getString(_cursorIndexOfProblemDescription);
        _item.setProblemDescription(_tmpProblemDescription);
        final String _tmpVerificationQuantity;
        _tmpVerificationQuantity = _cursor.getString(_cursorIndexOfVerificationQuantity);
        _item.setVerificationQuantity(_tmpVerificationQuantity);
        final String _tmp;
        // The raw JSON text, which may be null, is passed to each converter, and the converter
        // decides what a missing value becomes on the bean.
        _tmp = _cursor.getString(_cursorIndexOfVoArea);
        _item.setVoArea(areaConverter.fromJson(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfVoDocumentPhoto);
        _item.setVoDocumentPhoto(documentPhotoConverter.fromJson(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfVoIndependentDetectorList);
        _item.setVoIndependentDetectorList(detectorListConverter.fromJson(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfVoStorePhotos);
        _item.setVoStorePhotos(storePhotosConverter.fromJson(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVoControllerList);
        // The controller list is read with parseControls, unlike the other four nested fields,
        // which use fromJson.
        _item.setVoControllerList(controllerListConverter.parseControls(_tmp_4));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CheckerOrderBean> searchOrders(String keyword) {
    // The keyword is wrapped in % on both sides, so it matches anywhere inside entrustUnit or
    // customerName: keyword abc becomes %abc% and matches xabcy. A % or _ inside the keyword also
    // acts as a wildcard. SQLite LIKE ignores letter case only for ASCII letters.
    final String _sql = "SELECT * FROM CheckerOrderBean where (entrustUnit like '%' || ? || '%' or customerName like '%' || ? || '%') ORDER BY createCacheDate DESC";
    // Two bind arguments, because the same keyword fills the placeholder in each LIKE.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null keyword binds NULL. Then '%' || NULL || '%' is NULL, and LIKE NULL is never true, so
    // the search returns an empty list. An empty keyword instead becomes %% and matches every row
    // where either column is non-null.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The second placeholder gets the same value, so both columns are tested against one pattern.
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    // The mapping below copies getAllOrders column for column, so a change to the schema or to a
    // converter must be made in both readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
      final int _cursorIndexOfAgreementAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "agreementAmount");
      final int _cursorIndexOfCollectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStatus");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfEntrustUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "entrustUnit");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInvoiceSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceSelection");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCreateCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createCacheTime");
      final int _cursorIndexOfCreateCacheDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createCacheDate");
      final int _cursorIndexOfValveSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "valveSwitch");
      final int _cursorIndexOfProblemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "problemDescription");
      final int _cursorIndexOfVerificationQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationQuantity");
      final int _cursorIndexOfVoArea = CursorUtil.getColumnIndexOrThrow(_cursor, "voArea");
      final int _cursorIndexOfVoDocumentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "voDocumentPhoto");
      final int _cursorIndexOfVoIndependentDetectorList = CursorUtil.getColumnIndexOrThrow(_cursor, "voIndependentDetectorList");
      final int _cursorIndexOfVoStorePhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "voStorePhotos");
      final int _cursorIndexOfVoControllerList = CursorUtil.getColumnIndexOrThrow(_cursor, "voControllerList");
      // Rows come back in the same newest-first order as getAllOrders; no matches give an empty
      // list.
      final List<CheckerOrderBean> _result = new ArrayList<CheckerOrderBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckerOrderBean _item;
        _item = new CheckerOrderBean();
        final String _tmpCacheId;
        _tmpCacheId = _cursor.getString(_cursorIndexOfCacheId);
        _item.setCacheId(_tmpCacheId);
        final String _tmpAgreementAmount;
        _tmpAgreementAmount = _cursor.getString(_cursorIndexOfAgreementAmount);
        _item.setAgreementAmount(_tmpAgreementAmount);
        final String _tmpCollectionStatus;
        _tmpCollectionStatus = _cursor.getString(_cursorIndexOfCollectionStatus);
        _item.setCollectionStatus(_tmpCollectionStatus);
        final String _tmpCreator;
        _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
        _item.setCreator(_tmpCreator);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final String _tmpCustomerId;
        _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.setCustomerId(_tmpCustomerId);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item.setCustomerName(_tmpCustomerName);
        final String _tmpEntrustUnit;
        _tmpEntrustUnit = _cursor.getString(_cursorIndexOfEntrustUnit);
        _item.setEntrustUnit(_tmpEntrustUnit);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpInvoiceSelection;
        _tmpInvoiceSelection = _cursor.getString(_cursorIndexOfInvoiceSelection);
        _item.setInvoiceSelection(_tmpInvoiceSelection);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpCreateCacheTime;
        _tmpCreateCacheTime = _cursor.getString(_cursorIndexOfCreateCacheTime);
        _item.setCreateCacheTime(_tmpCreateCacheTime);
        final long _tmpCreateCacheDate;
        _tmpCreateCacheDate = _cursor.getLong(_cursorIndexOfCreateCacheDate);
        _item.setCreateCacheDate(_tmpCreateCacheDate);
        final String _tmpValveSwitch;
        _tmpValveSwitch = _cursor.getString(_cursorIndexOfValveSwitch);
        _item.setValveSwitch(_tmpValveSwitch);
        final String _tmpProblemDescription;
        _tmpProblemDescription = _cursor.getString(_cursorIndexOfProblemDescription);
        _item.setProblemDescription(_tmpProblemDescription);
        final String _tmpVerificationQuantity;
        _tmpVerificationQuantity = _cursor.getString(_cursorIndexOfVerificationQuantity);
        _item.setVerificationQuantity(_tmpVerificationQuantity);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfVoArea);
        _item.setVoArea(areaConverter.fromJson(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfVoDocumentPhoto);
        _item.setVoDocumentPhoto(documentPhotoConverter.fromJson(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfVoIndependentDetectorList);
        _item.setVoIndependentDetectorList(detectorListConverter.fromJson(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfVoStorePhotos);
        _item.setVoStorePhotos(storePhotosConverter.fromJson(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVoControllerList);
        // The controller list again goes through parseControls, matching the other reader.
        _item.setVoControllerList(controllerListConverter.parseControls(_tmp_4));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
