/*
 * Backs AppDatabase with two tables, CheckerOrderBean and DownModel, at schema version 9.
 * createOpenHelper hands RoomOpenHelper a delegate that creates, drops and validates those tables
 * and forwards lifecycle events to registered callbacks. The DAO accessors create their
 * implementations once on demand with double-checked locking. The invalidation tracker watches
 * both tables, and clearAllTables empties them inside one transaction.
 */
package com.melbemex.ikit.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.CheckerOrderDao;
import unnamed.CheckerOrderDaoImpl;
import unnamed.DownloadRepository;
import unnamed.DownloadRepositoryImpl;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Stays null until checkerOrderDao() first runs; volatile so the unlocked read there sees a
   * fully built object.
   */
  private volatile CheckerOrderDao checkerOrderDao;

  private volatile DownloadRepository downModelDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 9 is compared with the version stored in the file. The two hash strings after the
    // delegate are the schema hashes that RoomOpenHelper checks against the one written to
    // room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // cacheId is the primary key, and it and createCacheDate are the only NOT NULL columns;
        // every other column is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CheckerOrderBean` (`cacheId` TEXT NOT NULL, `agreementAmount` TEXT, `collectionStatus` TEXT, `creator` TEXT, `region` TEXT, `customerId` TEXT, `customerName` TEXT, `entrustUnit` TEXT, `id` TEXT, `invoiceSelection` TEXT, `phone` TEXT, `state` TEXT, `createCacheTime` TEXT, `createCacheDate` INTEGER NOT NULL, `valveSwitch` TEXT, `problemDescription` TEXT, `verificationQuantity` TEXT, `voArea` TEXT, `voDocumentPhoto` TEXT, `voIndependentDetectorList` TEXT, `voStorePhotos` TEXT, `voControllerList` TEXT, PRIMARY KEY(`cacheId`))");
        // filePath is the primary key; the INTEGER columns are all NOT NULL, while the TEXT
        // columns other than filePath allow null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownModel` (`fileName` TEXT, `fileSize` TEXT, `filePath` TEXT NOT NULL, `state` INTEGER NOT NULL, `nowSum` INTEGER NOT NULL, `totalLength` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `url` TEXT, `minType` TEXT, `downState` INTEGER NOT NULL, `nowDownSize` TEXT, `totalSize` TEXT, `downTime` INTEGER NOT NULL, PRIMARY KEY(`filePath`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema hash that later opens compare against to detect a changed schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47d6c80e50692929f41ab4442c5b2e04')");
      }

      // Runs on the destructive migration path, so every row in both tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both tables are dropped before the callbacks in mCallbacks, if any, are run.
        _db.execSQL("DROP TABLE IF EXISTS `CheckerOrderBean`");
        _db.execSQL("DROP TABLE IF EXISTS `DownModel`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the database file is first created, after createAllTables, and just
      // forwards the event to any registered callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored in mDatabase before anything else runs, so the calls that follow can
        // reach it through this instance.
        AppDatabase_Impl.this.mDatabase = _db;
        // Attaches the invalidation tracker to this connection so writes to either table can
        // notify observers.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing has to run after a migration for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file. It returns at the first mismatch, so DownModel is not checked when
      // CheckerOrderBean differs. Success is returned only when both tables match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCheckerOrderBean = new HashMap<String, TableInfo.Column>(22);
        // Column arguments are name, SQL type, not-null flag, primary-key position, default value
        // and created-from flag. Here cacheId is not null with key position 1, while position 0 on
        // the other columns means they are not part of the key.
        _columnsCheckerOrderBean.put("cacheId", new TableInfo.Column("cacheId", "TEXT", true, 1, null, 1));
        _columnsCheckerOrderBean.put("agreementAmount", new TableInfo.Column("agreementAmount", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("collectionStatus", new TableInfo.Column("collectionStatus", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("entrustUnit", new TableInfo.Column("entrustUnit", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("invoiceSelection", new TableInfo.Column("invoiceSelection", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("createCacheTime", new TableInfo.Column("createCacheTime", "TEXT", false, 0, null, 1));
        // This not-null flag must agree with the NOT NULL in the CREATE statement, or the check
        // below fails on every fresh install.
        _columnsCheckerOrderBean.put("createCacheDate", new TableInfo.Column("createCacheDate", "INTEGER", true, 0, null, 1));
        _columnsCheckerOrderBean.put("valveSwitch", new TableInfo.Column("valveSwitch", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("problemDescription", new TableInfo.Column("problemDescription", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("verificationQuantity", new TableInfo.Column("verificationQuantity", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("voArea", new TableInfo.Column("voArea", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("voDocumentPhoto", new TableInfo.Column("voDocumentPhoto", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("voIndependentDetectorList", new TableInfo.Column("voIndependentDetectorList", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("voStorePhotos", new TableInfo.Column("voStorePhotos", "TEXT", false, 0, null, 1));
        _columnsCheckerOrderBean.put("voControllerList", new TableInfo.Column("voControllerList", "TEXT", false, 0, null, 1));
        // The foreign-key and index sets are empty, so a foreign key or index present in the file
        // but not here makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckerOrderBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckerOrderBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckerOrderBean = new TableInfo("CheckerOrderBean", _columnsCheckerOrderBean, _foreignKeysCheckerOrderBean, _indicesCheckerOrderBean);
        final TableInfo _existingCheckerOrderBean = TableInfo.read(_db, "CheckerOrderBean");
        if (! _infoCheckerOrderBean.equals(_existingCheckerOrderBean)) {
          // The message names the table and its entity class and dumps both expected and found
          // layouts to make the difference visible.
          return new RoomOpenHelper.ValidationResult(false, "CheckerOrderBean(com.melbemex.ikit.checker.home.model.CheckerOrderBean).\n"
                  + " Expected:\n" + _infoCheckerOrderBean + "\n"
                  + " Found:\n" + _existingCheckerOrderBean);
        }
        final HashMap<String, TableInfo.Column> _columnsDownModel = new HashMap<String, TableInfo.Column>(13);
        _columnsDownModel.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
        _columnsDownModel.put("fileSize", new TableInfo.Column("fileSize", "TEXT", false, 0, null, 1));
        // filePath is the only key column of DownModel, at position 1.
        _columnsDownModel.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 1, null, 1));
        _columnsDownModel.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsDownModel.put("nowSum", new TableInfo.Column("nowSum", "INTEGER", true, 0, null, 1));
        _columnsDownModel.put("totalLength", new TableInfo.Column("totalLength", "INTEGER", true, 0, null, 1));
        _columnsDownModel.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        _columnsDownModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsDownModel.put("minType", new TableInfo.Column("minType", "TEXT", false, 0, null, 1));
        _columnsDownModel.put("downState", new TableInfo.Column("downState", "INTEGER", true, 0, null, 1));
        _columnsDownModel.put("nowDownSize", new TableInfo.Column("nowDownSize", "TEXT", false, 0, null, 1));
        _columnsDownModel.put("totalSize", new TableInfo.Column("totalSize", "TEXT", false, 0, null, 1));
        _columnsDownModel.put("downTime", new TableInfo.Column("downTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownModel = new TableInfo("DownModel", _columnsDownModel, _foreignKeysDownModel, _indicesDownModel);
        final TableInfo _existingDownModel = TableInfo.read(_db, "DownModel");
        if (! _infoDownModel.equals(_existingDownModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DownModel(com.melbemex.ikit.user.home.model.DownModel).\n"
                  + " Expected:\n" + _infoDownModel + "\n"
                  + " Found:\n" + _existingDownModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "47d6c80e50692929f41ab4442c5b2e04", "3ba9a1eeb689fdbec7b589a2ea22764c");
    // Wraps the open callback in a configuration with the database name, then builds the helper
    // through whichever factory the configuration supplies.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Checks without the lock first, then locks on this database and checks again, so two racing
   * threads still create only one CheckerOrderDaoImpl.
   */
  @Override
  public CheckerOrderDao checkerOrderDao() {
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

  /**
   * Same double-checked creation as checkerOrderDao, for the DownloadRepositoryImpl.
   */
  @Override
  public DownloadRepository downModelDao() {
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
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are observed; no shadow tables or views are mapped.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CheckerOrderBean","DownModel");
  }

  /**
   * Deletes every row in both tables but keeps the tables themselves.
   */
  @Override
  public void clearAllTables() {
    // The writable database is fetched before the transaction starts, outside the try block.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CheckerOrderBean`");
      _db.execSQL("DELETE FROM `DownModel`");
      // If either DELETE throws, this line is skipped and endTransaction in the finally block
      // rolls back both deletes.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }
}
