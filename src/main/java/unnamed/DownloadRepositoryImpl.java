/*
 * Saves, finds and deletes download records in the DownModel table through Room, matching rows by
 * file path. Both adapters are built once in the constructor and reused on every call.
 * saveDownload and deleteDownload each run their adapter inside a transaction of their own.
 * findDownload reads at most one row and copies each column by name into a new DownModel.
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

import com.melbemex.ikit.user.home.model.DownModel;

/**
 * Room DAO for the DownModel table; a record's uid is its filePath, the table's key.
 */
public final class DownloadRepositoryImpl implements DownloadRepository {
  /**
   * The database that both adapters and the lookup query run against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownModel> __insertionAdapterOfDownModel;

  private final EntityDeletionOrUpdateAdapter<DownModel> __deletionAdapterOfDownModel;

  public DownloadRepositoryImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownModel = new EntityInsertionAdapter<DownModel>(__db) {
      @Override
      public String createQuery() {
        // A record for a path already stored replaces it.
        return "INSERT OR REPLACE INTO `DownModel` (`fileName`,`fileSize`,`filePath`,`state`,`nowSum`,`totalLength`,`progress`,`url`,`minType`,`downState`,`nowDownSize`,`totalSize`,`downTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownModel value) {
        // Each String field binds NULL when it is null, because bindString does not accept null;
        // the thirteen slots follow the column order of the INSERT.
        if (value.getFileName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileName());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileSize());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilePath());
        }
        // Numeric fields always go through bindLong, so these columns are never written as NULL.
        stmt.bindLong(4, value.getState());
        stmt.bindLong(5, value.getNowSum());
        stmt.bindLong(6, value.getTotalLength());
        stmt.bindLong(7, value.getProgress());
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getMinType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMinType());
        }
        stmt.bindLong(10, value.getDownState());
        if (value.getNowDownSize() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNowDownSize());
        }
        if (value.getTotalSize() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTotalSize());
        }
        stmt.bindLong(13, value.getDownTime());
      }
    };
    // Rows are matched by filePath alone, so any other fields of the model passed in do not affect
    // which row is removed.
    this.__deletionAdapterOfDownModel = new EntityDeletionOrUpdateAdapter<DownModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DownModel` WHERE `filePath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownModel value) {
        // A null path binds NULL, and in SQL `filePath = NULL` matches no row, so nothing is
        // deleted.
        if (value.getFilePath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFilePath());
        }
      }
    };
  }

  /**
   * The record stored for this file path, or null when there is none.
   */
  @Override
  public DownModel findDownload(String uid) {
    // The query has one argument slot; the statement is handed back with release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DownModel WHERE filePath = ?", 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No matching row gives null; only the first row is read.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final DownModel _item = new DownModel();
      // Columns are looked up by name, so the order that SELECT * returns them in does not matter;
      // a column missing from the table makes getColumnIndexOrThrow throw.
      _item.setFileName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fileName")));
      _item.setFileSize(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize")));
      _item.setFilePath(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "filePath")));
      _item.setState(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "state")));
      _item.setNowSum(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "nowSum")));
      _item.setTotalLength(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength")));
      _item.setProgress(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "progress")));
      _item.setUrl(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "url")));
      _item.setMinType(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "minType")));
      _item.setDownState(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "downState")));
      _item.setNowDownSize(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "nowDownSize")));
      _item.setTotalSize(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize")));
      _item.setDownTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "downTime")));
      return _item;
    } finally {
      // This runs on every exit, the early null return included, so the cursor is closed and the
      // statement released each time.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveDownload(DownModel download) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert does not throw; otherwise
      // endTransaction rolls the write back.
      __insertionAdapterOfDownModel.insert(download);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDownload(DownModel download) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The DELETE runs through the adapter; a path with no stored row removes nothing and does
      // not throw.
      __deletionAdapterOfDownModel.handle(download);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
