package com.melbemex.ikit.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.CheckerOrderDao;
import unnamed.CheckerOrderDaoImpl;
import unnamed.DownloadRepository;
import unnamed.DownloadRepositoryImpl;
import unnamed.a7;
import unnamed.c7;
import unnamed.d7;
import unnamed.y6;

/**
 * Holds two tables, CheckerOrderBean and DownModel. The table definitions, the validation below
 * and the tracked table names must all agree.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so the double-checked creation in the getter hands other threads a fully built
   * instance.
   */
  private volatile CheckerOrderDao checkerOrderDao;

  private volatile DownloadRepository downModelDao;

  @Override
  protected d7 a(DatabaseConfiguration configuration) {
    // The delegate is created with 9. The hash written into room_master_table must stay equal to
    // the first hash passed after the delegate.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void a(c7 _db) {
        // cacheId is the primary key, and createCacheDate is the only other NOT NULL column; the
        // validation below expects exactly these flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CheckerOrderBean` (`cacheId` TEXT NOT NULL, `agreementAmount` TEXT, `collectionStatus` TEXT, `creator` TEXT, `region` TEXT, `customerId` TEXT, `customerName` TEXT, `entrustUnit` TEXT, `id` TEXT, `invoiceSelection` TEXT, `phone` TEXT, `state` TEXT, `createCacheTime` TEXT, `createCacheDate` INTEGER NOT NULL, `valveSwitch` TEXT, `problemDescription` TEXT, `verificationQuantity` TEXT, `voArea` TEXT, `voDocumentPhoto` TEXT, `voIndependentDetectorList` TEXT, `voStorePhotos` TEXT, `voControllerList` TEXT, PRIMARY KEY(`cacheId`))");
        // filePath is the primary key, so there is at most one row per file path.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownModel` (`fileName` TEXT, `fileSize` TEXT, `filePath` TEXT NOT NULL, `state` INTEGER NOT NULL, `nowSum` INTEGER NOT NULL, `totalLength` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `url` TEXT, `minType` TEXT, `downState` INTEGER NOT NULL, `nowDownSize` TEXT, `totalSize` TEXT, `downTime` INTEGER NOT NULL, PRIMARY KEY(`filePath`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47d6c80e50692929f41ab4442c5b2e04')");
      }

      @Override
      public void b(c7 _db) {
        // Both tables are dropped before the entries of g, if any, are run.
        _db.execSQL("DROP TABLE IF EXISTS `CheckerOrderBean`");
        _db.execSQL("DROP TABLE IF EXISTS `DownModel`");
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(c7 _db) {
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(c7 _db) {
        // The database is stored in a before anything else runs, so the calls that follow can
        // reach it through this instance.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.a(_db);
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(c7 _db) {
      }

      @Override
      public void f(c7 _db) {
        y6.a(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(c7 _db) {
        // The capacity of 22 matches the column count. The true flag marks the NOT NULL columns,
        // and 1 marks the primary-key column cacheId.
        final HashMap<String, a7.a> _columnsCheckerOrderBean = new HashMap<String, a7.a>(22);
        _columnsCheckerOrderBean.put("cacheId", new a7.a("cacheId", "TEXT", true, 1, null, 1));
        _columnsCheckerOrderBean.put("agreementAmount", new a7.a("agreementAmount", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("collectionStatus", new a7.a("collectionStatus", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("creator", new a7.a("creator", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("region", new a7.a("region", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("customerId", new a7.a("customerId", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("customerName", new a7.a("customerName", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("entrustUnit", new a7.a("entrustUnit", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("id", new a7.a("id", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("invoiceSelection", new a7.a("invoiceSelection", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("phone", new a7.a("phone", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("state", new a7.a("state", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("createCacheTime", new a7.a("createCacheTime", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("createCacheDate", new a7.a("createCacheDate", "INTEGER", true, 0, null, 1));
        _columnsCheckerOrderBean.put("valveSwitch", new a7.a("valveSwitch", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("problemDescription", new a7.a("problemDescription", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("verificationQuantity", new a7.a("verificationQuantity", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("voArea", new a7.a("voArea", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("voDocumentPhoto", new a7.a("voDocumentPhoto", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("voIndependentDetectorList", new a7.a("voIndependentDetectorList", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("voStorePhotos", new a7.a("voStorePhotos", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("voControllerList", new a7.a("voControllerList", "TEXT", false, 0, null, 1));
        final HashSet<a7.b> _foreignKeysCheckerOrderBean = new HashSet<a7.b>(0);
        final HashSet<a7.d> _indicesCheckerOrderBean = new HashSet<a7.d>(0);
        final a7 _infoCheckerOrderBean = new a7("CheckerOrderBean", _columnsCheckerOrderBean, _foreignKeysCheckerOrderBean, _indicesCheckerOrderBean);
        final a7 _existingCheckerOrderBean = a7.a(_db, "CheckerOrderBean");
        // Any difference returns a failed result that carries both the expected and the found
        // layout, and DownModel is not checked.
        if (! _infoCheckerOrderBean.equals(_existingCheckerOrderBean)) {
          return new RoomOpenHelper.ValidationResult(false, "CheckerOrderBean(com.melbemex.ikit.checker.home.model.CheckerOrderBean).\n"
                  + " Expected:\n" + _infoCheckerOrderBean + "\n"
                  + " Found:\n" + _existingCheckerOrderBean);
        }
        // There are 13 columns. filePath is the only key column, and every INTEGER column is NOT
        // NULL, as in the CREATE statement.
        final HashMap<String, a7.a> _columnsDownModel = new HashMap<String, a7.a>(13);
        _columnsDownModel.put("fileName", new a7.a("fileName", "TEXT", false, 0, null, 1));
        _columnsDownModel.put("fileSize", new a7.a("fileSize", "TEXT", false, 0, null, 1));
        _columnsDownModel.put("filePath", new a7.a("filePath", "TEXT", true, 1, null, 1));
        _columnsDownModel.put("state", new a7.a("state", "INTEGER", true, 0, null, 1));
        _columnsDownModel.put("nowSum", new a7.a("nowSum", "INTEGER", true, 0, null, 1));
        _columnsDownModel.put("totalLength", new a7.a("totalLength", "INTEGER", true, 0, null, 1));
        _columnsDownModel.put("progress", new a7.a("progress", "INTEGER", true, 0, null, 1));
        _columnsDownModel.put("url", new a7.a("url", "TEXT", false, 0, null, 1));
        _columnsDownModel.put("minType", new a7.a("minType", "TEXT", false, 0, null, 1));
        _columnsDownModel.put("downState", new a7.a("downState", "INTEGER", true, 0, null, 1));
        _columnsDownModel.put("nowDownSize", new a7.a("nowDownSize", "TEXT", false, 0, null, 1));
        _columnsDownModel.put("totalSize", new a7.a("totalSize", "TEXT", false, 0, null, 1));
        _columnsDownModel.put("downTime", new a7.a("downTime", "INTEGER", true, 0, null, 1));
        final HashSet<a7.b> _foreignKeysDownModel = new HashSet<a7.b>(0);
        final HashSet<a7.d> _indicesDownModel = new HashSet<a7.d>(0);
        final a7 _infoDownModel = new a7("DownModel", _columnsDownModel, _foreignKeysDownModel, _indicesDownModel);
        final a7 _existingDownModel = a7.a(_db, "DownModel");
        if (! _infoDownModel.equals(_existingDownModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DownModel(com.melbemex.ikit.user.home.model.DownModel).\n"
                  + " Expected:\n" + _infoDownModel + "\n"
                  + " Found:\n" + _existingDownModel);
        }
        // Reached only when both tables match what the code expects.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "47d6c80e50692929f41ab4442c5b2e04", "3ba9a1eeb689fdbec7b589a2ea22764c");
    final d7.b.a _sqliteConfigBuilder = d7.b.a(configuration.b);
    _sqliteConfigBuilder.a(configuration.c);
    _sqliteConfigBuilder.a(_openCallback);
    final d7.b _sqliteConfig = _sqliteConfigBuilder.a();
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public CheckerOrderDao checkerOrderDao() {
    // The unlocked read skips the lock once the DAO exists. The second check inside the lock stops
    // two threads from each building one.
    if (checkerOrderDao != null) {
      return checkerOrderDao;
    } else {
      synchronized(this) {
        if(checkerOrderDao == null) {
          checkerOrderDao = new CheckerOrderDaoImpl(this);
        }
        return checkerOrderDao;
      }
    }
  }

  @Override
  public DownloadRepository downModelDao() {
    // Same double-checked pattern, giving one DownloadRepositoryImpl per database instance.
    if (downModelDao != null) {
      return downModelDao;
    } else {
      synchronized(this) {
        if(downModelDao == null) {
          downModelDao = new DownloadRepositoryImpl(this);
        }
        return downModelDao;
      }
    }
  }

  @Override
  protected InvalidationTracker d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are tracked; there are no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CheckerOrderBean","DownModel");
  }
}
