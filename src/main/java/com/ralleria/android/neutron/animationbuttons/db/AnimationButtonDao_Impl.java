/*
 * Room DAO for the animation_buttons table, with every call wrapped in RxJava. insert and
 * removeByIds run inside a transaction when their Completable is subscribed, while the query
 * methods acquire a pooled RoomSQLiteQuery up front and run it in a Single on each subscription.
 * queryEntities is the shared reader that turns a cursor into AnimationButtonEntity lists. Nothing
 * touches the database until subscription, and the code picks no scheduler.
 */
package com.ralleria.android.neutron.animationbuttons.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnimationButtonDao_Impl implements AnimationButtonDao {
  private final RoomDatabase __db;

  // Built once per DAO and reused for every insert; it runs the statement from createQuery and
  // fills it through bind below.
  private final EntityInsertionAdapter<AnimationButtonEntity> __insertionAdapterOfAnimationButtonEntity;

  public AnimationButtonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnimationButtonEntity = new EntityInsertionAdapter<AnimationButtonEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row with the same id is overwritten. The column order fixes bind indexes 1 to 3.
        return "INSERT OR REPLACE INTO `animation_buttons` (`id`,`title`,`imageUri`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnimationButtonEntity value) {
        // Each field binds NULL when absent, since bindString does not take null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getImageUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUri());
        }
      }
    };
  }

  @Override
  public Completable insert(final AnimationButtonEntity item) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction makes the insert all-or-nothing: an exception skips
        // setTransactionSuccessful, so endTransaction rolls it back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAnimationButtonEntity.insert(item);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable removeByIds(final List<String> ids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One placeholder per id; the statement is compiled per call because its length varies.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from animation_buttons where id in (");
        // An empty list yields `in ()`, which SQLite accepts and which deletes nothing.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Built inside call, so the ids are read and bound at subscription, not when removeByIds
        // is called.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Indexes start at 1; for example ids [a, b] build `in (?,?)` and bind a to 1 and b to 2.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          // The deleted-row count it returns is dropped; the Completable only signals completion
          // or error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<AnimationButtonEntity>> getAll() {
    final String _sql = "select * from animation_buttons";
    // No arguments, so the pooled query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryEntities(_statement);
  }

  @Override
  public Single<List<AnimationButtonEntity>> getAllInRandomOrder() {
    // RANDOM() is evaluated per row, so each run gives a new order; AnimationButtonQueue draws
    // every round from this.
    final String _sql = "select * from animation_buttons order by RANDOM()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryEntities(_statement);
  }

  @Override
  public Single<List<AnimationButtonEntity>> getByIds(final List<String> ids) {
    // Unlike removeByIds, the SQL is built and the ids bound here, when getByIds is called, so
    // later changes to the list do not reach the query.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from animation_buttons where id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The slot count must equal the number of placeholders, one per id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return queryEntities(_statement);
  }

  @Override
  public Single<Boolean> containsId(final String id) {
    final String _sql = "select count(*) > 0 from animation_buttons where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `id = NULL` is never true in SQL, so the answer is then false.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Single.fromCallable(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The count comparison always gives one row, 0 or 1.
          _cursor.moveToFirst();
          return _cursor.getInt(0) != 0;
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

  /**
   * Reads every row of the query into entities; an empty result is an empty list. Each
   * subscription runs the query anew.
   */
  private Single<List<AnimationButtonEntity>> queryEntities(final RoomSQLiteQuery _statement) {
    return Single.fromCallable(new Callable<List<AnimationButtonEntity>>() {
      @Override
      public List<AnimationButtonEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because select * fixes no order in this code; a missing
          // column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          // Sized to the row count so the list never grows while it fills.
          final List<AnimationButtonEntity> _result = new ArrayList<AnimationButtonEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AnimationButtonEntity _item;
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            // Each row becomes one entity in cursor order, which for getAllInRandomOrder is the
            // shuffled order.
            _item = new AnimationButtonEntity(_tmpId, _tmpTitle, _tmpImageUri);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to the pool only when the callable is garbage collected,
        // because it must outlive every subscription.
        _statement.release();
      }
    });
  }
}
