/*
 * Implements the download package queue on SQLite through Room. The insert adapter and two shared
 * delete statements are set up once in the constructor. Each interface method wraps its work in a
 * Callable that runs only when the returned Completable or Single is subscribed. Writes run inside
 * a transaction that commits only when the statement finished, so a thrown exception leaves the
 * table as it was. Three type converters turn the list, map and config fields into strings on
 * insert and back on read, and the read maps each cursor row to a DownloadPackagePriorityEntity.
 */
package com.ralleria.android.neutron.downloadmanager.database.integrationapi;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralleria.android.neutron.modulesapi.database.ListTypeConverter;
import com.ralleria.android.neutron.modulesapi.database.MapTypeConverter;
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig;
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfigTypeConverter;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadPackagePriorityDao_Impl implements DownloadPackagePriorityDao {
  // Every statement and transaction in this class runs against this database.
  private final RoomDatabase __db;

  // Binds one entity into the INSERT OR REPLACE statement and is shared by every save call.
  private final EntityInsertionAdapter<DownloadPackagePriorityEntity> __insertionAdapterOfDownloadPackagePriorityEntity;

  // Reusable compiled DELETE by id: acquire it before use and release it afterwards so the next
  // call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfRemoveItemById;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  // The same converter instances serialize on insert and parse on read, so the two directions must
  // stay matched.
  private final ListTypeConverter __listTypeConverter = new ListTypeConverter();

  private final MapTypeConverter __mapTypeConverter = new MapTypeConverter();

  private final DownloadConfigTypeConverter __downloadConfigTypeConverter = new DownloadConfigTypeConverter();

  // Only builds the statement holders here; each SQL string is compiled when its statement is
  // first acquired.
  public DownloadPackagePriorityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadPackagePriorityEntity = new EntityInsertionAdapter<DownloadPackagePriorityEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: queueing a package again replaces its row. The column order fixes bind
        // indexes 1 to 8 below.
        return "INSERT OR REPLACE INTO `download_package_priority` (`id`,`name`,`urls`,`directory`,`urlsToExpectedSizes`,`timestamp`,`config`,`priority`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadPackagePriorityEntity value) {
        // A nullable text field binds SQL NULL rather than passing null to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp;
        // The urls list is stored as one text value from the list converter; a null result becomes
        // NULL.
        _tmp = __listTypeConverter.convertToString(value.getUrls());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDirectory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDirectory());
        }
        final String _tmp_1;
        // The URL-to-expected-size map is stored as a single string in the same way.
        _tmp_1 = __mapTypeConverter.convertToString(value.getUrlsToExpectedSizes());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // Timestamp and priority are primitives, so they always bind as integers and never as
        // NULL.
        stmt.bindLong(6, value.getTimestamp());
        final String _tmp_2;
        // The download config becomes a string through its own converter; a null result binds
        // NULL.
        _tmp_2 = __downloadConfigTypeConverter.convertToString(value.getConfig());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        stmt.bindLong(8, value.getPriority());
      }
    };
    this.__preparedStmtOfRemoveItemById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM download_package_priority WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM download_package_priority";
        return _query;
      }
    };
  }

  // Each save gets its own transaction, and a key conflict replaces the existing row, so saving
  // the same package again updates its priority and timestamp.
  @Override
  public Completable save(final DownloadPackagePriorityEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // endTransaction in finally commits only if setTransactionSuccessful ran; if insert
        // throws, the write rolls back and the subscriber gets onError.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDownloadPackagePriorityEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable removeItemById(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is bound before the transaction starts, and the finally block
        // releases it even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveItemById.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and id = NULL matches no row in SQL, so nothing is deleted.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveItemById.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable removeAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // With no arguments to bind, the whole table is cleared inside one transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable removeItemByIds(final List<String> ids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Example: for ids [a, b, c] the SQL becomes "... WHERE id IN (?,?,?)", and the loop binds
        // a, b and c at indexes 1 to 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM download_package_priority WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled per call, because the placeholder count follows the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
          // A null entry binds NULL, which matches no row, so that entry deletes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // All matching rows go in one transaction, so either every listed id is removed or none
        // is.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The query is acquired once, when this method is called. Every subscription runs the callable
  // again on it and reads the table as it stands at that moment.
  @Override
  public Single<List<DownloadPackagePriorityEntity>> getItemsInPriorityOrder() {
    final String _sql = "SELECT * FROM download_package_priority ORDER BY priority DESC, timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DownloadPackagePriorityEntity>>() {
      @Override
      public List<DownloadPackagePriorityEntity> call() throws Exception {
        // The finally block closes the cursor whatever the row mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, so the column order of SELECT *
          // does not matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
          final int _cursorIndexOfDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "directory");
          final int _cursorIndexOfUrlsToExpectedSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "urlsToExpectedSizes");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          // The list is sized to the row count, and an empty table yields an empty list, not an
          // error.
          final List<DownloadPackagePriorityEntity> _result = new ArrayList<DownloadPackagePriorityEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final List<String> _tmpUrls;
            // The converters parse the stored strings back into the list, the map and the config.
            _tmpUrls = __listTypeConverter.covertToList(_cursor.getString(_cursorIndexOfUrls));
            final String _tmpDirectory;
            _tmpDirectory = _cursor.getString(_cursorIndexOfDirectory);
            final Map<String, Long> _tmpUrlsToExpectedSizes;
            _tmpUrlsToExpectedSizes = __mapTypeConverter.covertToMap(_cursor.getString(_cursorIndexOfUrlsToExpectedSizes));
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final DownloadConfig _tmpConfig;
            _tmpConfig = __downloadConfigTypeConverter.convertToEntityType(_cursor.getString(_cursorIndexOfConfig));
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            // Constructor arguments are positional and must stay in entity field order.
            _result.add(new DownloadPackagePriorityEntity(_tmpId,_tmpName,_tmpUrls,_tmpDirectory,_tmpUrlsToExpectedSizes,_tmpTimestamp,_tmpConfig,_tmpPriority));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when this callable is finalized, because
      // repeated subscriptions keep reusing it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
