/*
 * Stores and reads download_common_library rows, each a name with a version. Every method returns
 * a deferred Rx source: nothing touches the database until it is subscribed, and the work then
 * runs on the subscribing thread. Writes run inside a transaction, so a failing statement is
 * rolled back and reaches the subscriber as an error. getByName yields the first row whose name
 * matches, or completes empty.
 */
package com.ralleria.android.neutron.pav.db.integrationapi;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadCommonLibraryDao_Impl implements DownloadCommonLibraryDao {
  private final RoomDatabase __db;

  // Built once and reused for every save; its query and bind below decide how one entity becomes a
  // row.
  private final EntityInsertionAdapter<DownloadCommonLibraryEntity> __insertionAdapterOfDownloadCommonLibraryEntity;

  // One compiled DELETE shared by all removeByName calls; it is taken with acquire and given back
  // with release.
  private final SharedSQLiteStatement __preparedStmtOfRemoveByName;

  public DownloadCommonLibraryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadCommonLibraryEntity = new EntityInsertionAdapter<DownloadCommonLibraryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: a library already stored under the name keeps its row.
        return "INSERT OR IGNORE INTO `download_common_library` (`name`,`version`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadCommonLibraryEntity value) {
        // A null name or version is stored as SQL NULL rather than failing the insert.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersion());
        }
      }
    };
    this.__preparedStmtOfRemoveByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM download_common_library where name LIKE ? ";
        return _query;
      }
    };
  }

  @Override
  public Completable save(final DownloadCommonLibraryEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back; the exception then ends the Completable with an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDownloadCommonLibraryEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable removeByName(final String name) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveByName.acquire();
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Release sits in the finally, after the transaction ends, so the shared statement is
          // handed back even when the delete throws; otherwise the next call has to compile a
          // fresh one.
          __preparedStmtOfRemoveByName.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<DownloadCommonLibraryEntity> getByName(final String name) {
    final String _sql = "\n"
            + "            SELECT * FROM download_common_library\n"
            + "            WHERE name LIKE ?\n"
            + "            ";
    // Unlike the writes, the query and its argument are prepared when getByName is called, not at
    // subscription; the pooled query object is sized for one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return Maybe.fromCallable(new Callable<DownloadCommonLibraryEntity>() {
      @Override
      public DownloadCommonLibraryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final DownloadCommonLibraryEntity _result;
          // No row makes the callable return null, so the Maybe completes empty.
          if(_cursor.moveToFirst()) {
            // Only the first matching row is read, and any further matches are ignored; a NULL
            // column comes back from getString as null.
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            _result = new DownloadCommonLibraryEntity(_tmpName,_tmpVersion);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in the finally frees the cursor even when getColumnIndexOrThrow throws for a
          // missing column.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object goes back to Room's pool only when this callable is collected, so the
        // Maybe can be subscribed again and again, with the same name, while it is alive.
        _statement.release();
      }
    });
  }
}
