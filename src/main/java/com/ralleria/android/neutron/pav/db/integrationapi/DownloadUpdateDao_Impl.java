/*
 * Persists and looks up download_update rows through Room: save writes one entity with
 * insert-or-replace, removeById deletes by id, and getById reads one row back into a
 * DownloadUpdateEntity. All three use the RoomDatabase passed to the constructor. The two
 * string-list columns pass through one shared ListTypeConverter on the way in and on the way out.
 * Each method returns an RxJava Completable or Maybe whose write or query runs only when it is
 * subscribed, on the subscribing thread.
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

import com.ralleria.android.neutron.modulesapi.database.ListTypeConverter;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadUpdateDao_Impl implements DownloadUpdateDao {
  private final RoomDatabase __db;

  // Created once per DAO. insert binds the entity's four columns into the INSERT OR REPLACE
  // statement, so a row that collides on a unique key is replaced instead of failing.
  private final EntityInsertionAdapter<DownloadUpdateEntity> __insertionAdapterOfDownloadUpdateEntity;

  // Reusable DELETE statement. acquire hands out the cached compiled statement, and every acquire
  // must be matched by release so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfRemoveById;

  // Shared by bind and by the read path, so stored text and parsed lists go through the same
  // converter.
  private final ListTypeConverter __listTypeConverter = new ListTypeConverter();

  public DownloadUpdateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadUpdateEntity = new EntityInsertionAdapter<DownloadUpdateEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder indexes 1 to 4, which bind below must follow.
        return "INSERT OR REPLACE INTO `download_update` (`id`,`manifestUrl`,`updateFilesTitles`,`removeFilesTitles`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadUpdateEntity value) {
        // A null field becomes SQL NULL through bindNull; only non-null values go through
        // bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getManifestUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getManifestUrl());
        }
        final String _tmp;
        // List columns are stored as text. The converter's string is bound, or NULL when the
        // converter returns null.
        _tmp = __listTypeConverter.convertToString(value.getUpdateFilesTitles());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __listTypeConverter.convertToString(value.getRemoveFilesTitles());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfRemoveById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM download_update WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public Completable save(final DownloadUpdateEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The insert runs inside a transaction. If insert throws, setTransactionSuccessful is
        // skipped, endTransaction rolls back, and the error reaches the Completable's subscriber.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDownloadUpdateEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable removeById(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The id is bound on each subscription, not at the moment removeById is called.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveById.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // Deleting an id that has no row is not an error, and the Completable still completes.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // The statement is released after endTransaction inside finally, so the shared statement
          // is freed on failure as well.
          __preparedStmtOfRemoveById.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<DownloadUpdateEntity> getById(String id) {
    final String _sql = "SELECT * FROM download_update WHERE id=?";
    // The query and its argument are bound once, at call time. Every subscription to the returned
    // Maybe reuses this same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<DownloadUpdateEntity>() {
      @Override
      public DownloadUpdateEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so a result without one of these columns
          // throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfManifestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "manifestUrl");
          final int _cursorIndexOfUpdateFilesTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "updateFilesTitles");
          final int _cursorIndexOfRemoveFilesTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "removeFilesTitles");
          final DownloadUpdateEntity _result;
          // Only the first row is read. With no row, null is returned and Maybe.fromCallable
          // completes empty instead of emitting.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpManifestUrl;
            _tmpManifestUrl = _cursor.getString(_cursorIndexOfManifestUrl);
            final List<String> _tmpUpdateFilesTitles;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfUpdateFilesTitles);
            _tmpUpdateFilesTitles = __listTypeConverter.covertToList(_tmp);
            final List<String> _tmpRemoveFilesTitles;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfRemoveFilesTitles);
            _tmpRemoveFilesTitles = __listTypeConverter.covertToList(_tmp_1);
            _result = new DownloadUpdateEntity(_tmpId,_tmpManifestUrl,_tmpUpdateFilesTitles,_tmpRemoveFilesTitles);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is handed back only when this callable is finalized, so repeated
        // subscriptions can still use it.
        _statement.release();
      }
    });
  }
}
