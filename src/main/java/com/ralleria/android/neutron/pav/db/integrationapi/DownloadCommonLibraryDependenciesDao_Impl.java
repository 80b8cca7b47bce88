/*
 * Keeps the links between a pavId and the name of a common library it needs, in
 * download_common_library_dependencies. saveDependency adds a link and getAll reads every link.
 * getNamesOfOrphanedCals checks the links against download_common_library and download_history to
 * find stored libraries that no id still in the history links to. Every method returns a deferred
 * Rx source whose database work runs on the subscribing thread.
 */
package com.ralleria.android.neutron.pav.db.integrationapi;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadCommonLibraryDependenciesDao_Impl implements DownloadCommonLibraryDependenciesDao {
  private final RoomDatabase __db;

  // Reused for every saveDependency; its query decides what happens to a link that is already
  // stored.
  private final EntityInsertionAdapter<DownloadCommonLibraryDependencyEntity> __insertionAdapterOfDownloadCommonLibraryDependencyEntity;

  public DownloadCommonLibraryDependenciesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadCommonLibraryDependencyEntity = new EntityInsertionAdapter<DownloadCommonLibraryDependencyEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: a pavId/calName pair already stored is left as it is.
        return "INSERT OR IGNORE INTO `download_common_library_dependencies` (`pavId`,`calName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadCommonLibraryDependencyEntity value) {
        // A null pavId or calName is stored as SQL NULL.
        if (value.getPavId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPavId());
        }
        if (value.getCalName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCalName());
        }
      }
    };
  }

  @Override
  public Completable saveDependency(final DownloadCommonLibraryDependencyEntity dependencyEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // A throwing insert skips setTransactionSuccessful, so endTransaction rolls it back and
        // the error goes to the subscriber.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDownloadCommonLibraryDependencyEntity.insert(dependencyEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<DownloadCommonLibraryDependencyEntity>> getAll() {
    final String _sql = "SELECT * FROM download_common_library_dependencies";
    // This query takes no arguments. The pooled query object is prepared once, when getAll is
    // called, and is released in finalize after the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DownloadCommonLibraryDependencyEntity>>() {
      @Override
      public List<DownloadCommonLibraryDependencyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPavId = CursorUtil.getColumnIndexOrThrow(_cursor, "pavId");
          final int _cursorIndexOfCalName = CursorUtil.getColumnIndexOrThrow(_cursor, "calName");
          // The list is sized to the row count. An empty table gives an empty list, which the
          // Single still emits as a success.
          final List<DownloadCommonLibraryDependencyEntity> _result = new ArrayList<DownloadCommonLibraryDependencyEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpPavId;
            _tmpPavId = _cursor.getString(_cursorIndexOfPavId);
            final String _tmpCalName;
            _tmpCalName = _cursor.getString(_cursorIndexOfCalName);
            _result.add(new DownloadCommonLibraryDependencyEntity(_tmpPavId,_tmpCalName));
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
  public Single<List<String>> getNamesOfOrphanedCals() {
    // Takes the names of stored libraries and removes every calName linked to an id that
    // download_history still holds. EXCEPT also drops duplicate names, and with no ORDER BY the
    // order of the result is not fixed. Example: libraries A and B, links (p1, A) and (p2, B),
    // history holding only p1, gives [B]. A link whose id is missing from the history keeps
    // nothing.
    final String _sql = "\n"
            + "        SELECT cl.name FROM download_common_library cl \n"
            + "        EXCEPT\n"
            + "        SELECT d.calName FROM download_common_library_dependencies d \n"
            + "        INNER JOIN download_history dh ON d.pavId=dh.id\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // The query selects one column, so it is read by position 0.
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
}
