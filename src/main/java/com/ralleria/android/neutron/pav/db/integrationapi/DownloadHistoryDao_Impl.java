/*
 * Tracks, per id, how many download attempts were made and whether the user deleted the download,
 * in download_history. save writes a whole row and getEntity reads one. The deletedByUser flag is
 * set for a list of ids, listed, and cleared for all rows at once. Every method returns a deferred
 * Rx source whose database work runs on the subscribing thread, and writes run in a transaction,
 * so a failure rolls back and reaches the subscriber as an error.
 */
package com.ralleria.android.neutron.pav.db.integrationapi;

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

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadHistoryDao_Impl implements DownloadHistoryDao {
  private final RoomDatabase __db;

  // Reused for every save; because it replaces, the row stored afterwards is exactly the entity
  // passed in.
  private final EntityInsertionAdapter<DownloadHistoryEntity> __insertionAdapterOfDownloadHistoryEntity;

  // One compiled UPDATE shared by all clearDeletedByUserFlag calls, taken with acquire and handed
  // back with release.
  private final SharedSQLiteStatement __preparedStmtOfClearDeletedByUserFlag;

  public DownloadHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadHistoryEntity = new EntityInsertionAdapter<DownloadHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: saving an id again overwrites its counter and flag.
        return "INSERT OR REPLACE INTO `download_history` (`id`,`downloadAttemptCounter`,`deletedByUser`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadHistoryEntity value) {
        // A null id is stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getDownloadAttemptCounter());
        // The flag is stored as 1 or 0.
        stmt.bindLong(3, value.getDeletedByUser() ? 1 : 0);
      }
    };
    this.__preparedStmtOfClearDeletedByUserFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row's flag is reset to 0, not only the rows that were
        // set.
        final String _query = "UPDATE download_history SET deletedByUser = 0 ";
        return _query;
      }
    };
  }

  @Override
  public Completable save(final DownloadHistoryEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDownloadHistoryEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<DownloadHistoryEntity> getEntity(final String id) {
    final String _sql = "SELECT * FROM download_history WHERE id LIKE ? ";
    // The id is bound now, when getEntity is called, so each subscription reads with that id. The
    // pooled query is released in finalize after the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<DownloadHistoryEntity>() {
      @Override
      public DownloadHistoryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDownloadAttemptCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadAttemptCounter");
          final int _cursorIndexOfDeletedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedByUser");
          final DownloadHistoryEntity _result;
          // No row makes the callable return null, so the Maybe completes empty.
          if(_cursor.moveToFirst()) {
            // Only the first matching row is read. Example: a stored deletedByUser of 1 reads back
            // as true, and 0 as false.
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpDownloadAttemptCounter;
            _tmpDownloadAttemptCounter = _cursor.getInt(_cursorIndexOfDownloadAttemptCounter);
            final boolean _tmpDeletedByUser;
            _tmpDeletedByUser = _cursor.getInt(_cursorIndexOfDeletedByUser) != 0;
            _result = new DownloadHistoryEntity(_tmpId,_tmpDownloadAttemptCounter,_tmpDeletedByUser);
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
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<String>> getEntityIdsDeletedByUser() {
    // Matches only rows whose flag is exactly 1, as save and markEntitiesAsDeletedByUser write it.
    // No match still succeeds, with an empty list.
    final String _sql = "SELECT id FROM download_history WHERE deletedByUser = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable clearDeletedByUserFlag() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDeletedByUserFlag.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Release sits in the finally, after the transaction ends, so the shared statement is
          // handed back even when the update throws; otherwise the next call has to compile a
          // fresh one.
          __preparedStmtOfClearDeletedByUserFlag.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable markEntitiesAsDeletedByUser(final List<String> ids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The SQL is built when the Completable is subscribed, so it uses the list's contents and
        // size at that moment. Example: ids [a, b, c] give IN (?,?,?), with a, b and c bound to
        // arguments 1 to 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE download_history SET  deletedByUser = 1 WHERE id in (");
        final int _inputSize = ids.size();
        // An empty list gives IN (), which SQLite accepts and which matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled per call, because the placeholder count follows the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
          // A null id is bound as NULL, which IN never matches.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // Ids with no row are passed over without notice; the Completable succeeds either way.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
