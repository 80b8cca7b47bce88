/*
 * Stores and reads rows of the download_items_metadata table on top of a RoomDatabase, converting
 * between SQLite columns and DownloadItemMetadataEntity objects. Writes (insert, delete by id, the
 * config downgrade, marking for delete) run inside a database transaction that commits only when
 * the statement finishes without throwing. Reads return RxJava types whose callables open a cursor
 * only when subscribed, map every column by name, and close the cursor before returning.
 * EntityType and DownloadConfig are turned into and back from text by the two converter fields,
 * and the booleans are stored as 1 or 0.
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

import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig;
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfigTypeConverter;
import com.ralleria.android.neutron.pav.db.internal.EntityTypeConverter;
import com.quadafen.playplex.domain.model.EntityType;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DownloadItemsMetadataDao_Impl extends DownloadItemsMetadataDao {
  /**
   * Database all statements run against; also supplies transactions and statement compilation.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the fourteen-column insert used by insert(); reuses one compiled statement
   * across calls.
   */
  private final EntityInsertionAdapter<DownloadItemMetadataEntity> __insertionAdapterOfDownloadItemMetadataEntity;

  /**
   * Reusable compiled delete statement; acquire() and release() must be paired so the next caller
   * can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable compiled update statement with no arguments, paired acquire()/release() like the
   * delete statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDowngradePreviousTopPavPrioritiesToNormal;

  /**
   * Turns EntityType values into the stored text and back; used by the insert binding and by every
   * read that builds an entity.
   */
  private final EntityTypeConverter __entityTypeConverter = new EntityTypeConverter();

  /**
   * Turns DownloadConfig values into the stored text and back, so the downgrade query matches
   * whatever text this converter writes.
   */
  private final DownloadConfigTypeConverter __downloadConfigTypeConverter = new DownloadConfigTypeConverter();

  /**
   * Creates the insert adapter and both shared statements eagerly; their SQL is compiled lazily by
   * the shared-statement machinery.
   */
  public DownloadItemsMetadataDao_Impl(RoomDatabase __db) {
    super(__db);
    this.__db = __db;
    // Binding order must match the column list in createQuery: placeholder n receives the nth
    // listed column.
    this.__insertionAdapterOfDownloadItemMetadataEntity = new EntityInsertionAdapter<DownloadItemMetadataEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting row be removed and the new row written in its place, so
        // re-inserting an existing item overwrites all fourteen columns instead of failing.
        return "INSERT OR REPLACE INTO `download_items_metadata` (`id`,`entityType`,`imageUrlRatio1To1`,`parentTitle`,`shortTitle`,`title`,`mgid`,`contentRatingName`,`contentRatingImageUrl`,`parentId`,`needUpdate`,`downloadConfig`,`urlKey`,`markedForDelete`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each nullable string as SQL NULL when absent, since binding a null string directly
      // is not allowed; booleans always get a value.
      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadItemMetadataEntity value) {
        // Placeholder 1 is id; a null id is written as NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The converter's text output is what gets stored; if it yields null the column is stored
        // as NULL.
        final String _tmp = __entityTypeConverter.convertToString(value.getEntityType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getImageUrlRatio1To1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrlRatio1To1());
        }
        if (value.getParentTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentTitle());
        }
        if (value.getShortTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShortTitle());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getMgid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMgid());
        }
        if (value.getContentRatingName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContentRatingName());
        }
        if (value.getContentRatingImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContentRatingImageUrl());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getParentId());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; reads treat any
        // nonzero value as true.
        final int _tmp_1 = value.getNeedUpdate() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // DownloadConfig is stored as converter text in column 12; this is the text the downgrade
        // statement compares against.
        final String _tmp_2 = __downloadConfigTypeConverter.convertToString(value.getDownloadConfig());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getUrlKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUrlKey());
        }
        // getMarkedToDelete feeds the markedForDelete column, the same 1/0 flag that
        // getMarkedForDelete and markForDelete query and set.
        final int _tmp_3 = value.getMarkedToDelete() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
      }
    };
    // With a null or unknown id the WHERE clause matches nothing, so the delete reports 0 rows.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM download_items_metadata WHERE id = ?";
        return _query;
      }
    };
    // Rewrites every row whose stored downloadConfig text is exactly the top value to the normal
    // value, regardless of id.
    this.__preparedStmtOfDowngradePreviousTopPavPrioritiesToNormal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the literal stored text, so only rows whose converter output equals
        // 'PavInitializedTop' are changed; for example three such rows become three
        // 'PavInitializedNormal' rows.
        final String _query = "UPDATE download_items_metadata SET downloadConfig = 'PavInitializedNormal' WHERE downloadConfig = 'PavInitializedTop'";
        return _query;
      }
    };
  }

  /**
   * Wraps the single insert in a transaction; if binding or executing throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back.
   */
  @Override
  protected void insert(final DownloadItemMetadataEntity entity) {
    // Refuses to run this blocking write from inside a suspending transaction held elsewhere,
    // failing fast instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadItemMetadataEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed: 0 when no row has that id, otherwise the count deleted.
   */
  @Override
  public int deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only in finally, so it
    // is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL; since id = NULL is never true in SQL, the call then deletes
    // nothing and returns 0.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The result is captured before commit so it can be returned after endTransaction in finally
    // has run.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not handed to another caller while
      // this transaction is still open.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Applies the top-to-normal rewrite in one transaction; the affected row count is ignored.
   */
  @Override
  protected void downgradePreviousTopPavPrioritiesToNormal() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDowngradePreviousTopPavPrioritiesToNormal.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDowngradePreviousTopPavPrioritiesToNormal.release(_stmt);
    }
  }

  /**
   * Binds the id now, but the query runs only when the returned Maybe is subscribed, and it can
   * run again on each subscription.
   */
  @Override
  public Maybe<DownloadItemMetadataEntity> getById(final String id) {
    // SELECT * makes the cursor carry all columns, which are then located by name rather than by
    // position.
    final String _sql = "SELECT * FROM download_items_metadata WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Maybe.fromCallable completes empty when the callable returns null, so a missing row gives an
    // empty Maybe instead of an error.
    return Maybe.fromCallable(new Callable<DownloadItemMetadataEntity>() {
      @Override
      public DownloadItemMetadataEntity call() throws Exception {
        // The cursor is opened on the subscribing thread; the finally block closes it even if
        // column lookup or conversion throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once before reading, and the lookup throws if the table
          // lacks a column the entity needs.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
          final int _cursorIndexOfImageUrlRatio1To1 = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrlRatio1To1");
          final int _cursorIndexOfParentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "parentTitle");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMgid = CursorUtil.getColumnIndexOrThrow(_cursor, "mgid");
          final int _cursorIndexOfContentRatingName = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRatingName");
          final int _cursorIndexOfContentRatingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRatingImageUrl");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
          final int _cursorIndexOfDownloadConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadConfig");
          final int _cursorIndexOfUrlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "urlKey");
          final int _cursorIndexOfMarkedForDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "markedForDelete");
          final DownloadItemMetadataEntity _result;
          // Only the first row is read; id equality usually yields at most one row, and any extra
          // rows would be ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final EntityType _tmpEntityType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfEntityType);
            _tmpEntityType = __entityTypeConverter.toEntityType(_tmp);
            final String _tmpImageUrlRatio1To1;
            _tmpImageUrlRatio1To1 = _cursor.getString(_cursorIndexOfImageUrlRatio1To1);
            final String _tmpParentTitle;
            _tmpParentTitle = _cursor.getString(_cursorIndexOfParentTitle);
            final String _tmpShortTitle;
            _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpMgid;
            _tmpMgid = _cursor.getString(_cursorIndexOfMgid);
            final String _tmpContentRatingName;
            _tmpContentRatingName = _cursor.getString(_cursorIndexOfContentRatingName);
            final String _tmpContentRatingImageUrl;
            _tmpContentRatingImageUrl = _cursor.getString(_cursorIndexOfContentRatingImageUrl);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            final boolean _tmpNeedUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNeedUpdate);
            // Reverses the 1/0 storage: 1 becomes true, 0 false, and any other nonzero value such
            // as 2 also reads as true.
            _tmpNeedUpdate = _tmp_1 != 0;
            final DownloadConfig _tmpDownloadConfig;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDownloadConfig);
            // Converts the stored text back to a DownloadConfig using the same converter that
            // wrote it in the insert binding.
            _tmpDownloadConfig = __downloadConfigTypeConverter.convertToEntityType(_tmp_2);
            final String _tmpUrlKey;
            _tmpUrlKey = _cursor.getString(_cursorIndexOfUrlKey);
            final boolean _tmpMarkedForDelete;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMarkedForDelete);
            _tmpMarkedForDelete = _tmp_3 != 0;
            // Constructor arguments follow the table's column order, the same order as the
            // insert's placeholder list.
            _result = new DownloadItemMetadataEntity(_tmpId,_tmpEntityType,_tmpImageUrlRatio1To1,_tmpParentTitle,_tmpShortTitle,_tmpTitle,_tmpMgid,_tmpContentRatingName,_tmpContentRatingImageUrl,_tmpParentId,_tmpNeedUpdate,_tmpDownloadConfig,_tmpUrlKey,_tmpMarkedForDelete);
          } else {
            // No row found leads to a null result, which the Maybe turns into completion without a
            // value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, which keeps it
      // bound and reusable for every subscription until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Collects the ids of all rows sharing one urlKey; a null urlKey binds NULL and so yields an
   * empty list.
   */
  @Override
  public Single<List<String>> getIdsByUrlKey(final String urlKey) {
    final String _sql = "SELECT id FROM download_items_metadata WHERE urlKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (urlKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, urlKey);
    }
    // The Single runs the callable per subscription; the returned list is never null, so an empty
    // match gives an empty list.
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presizing to the cursor row count avoids regrowth while copying; with zero rows the
          // list stays empty.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Column 0 is used directly because the query selects only id.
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

  /**
   * Builds one IN query with a placeholder per requested id; duplicate ids in the input still
   * return each matching row once.
   */
  @Override
  public Single<List<DownloadItemMetadataEntity>> getByIds(final List<String> ids) {
    // The SQL text depends on the list length, so it is rebuilt on every call instead of being a
    // constant.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM download_items_metadata WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends one comma-separated ? per id; for three ids the clause becomes IN (?,?,?), and for
    // zero ids nothing is appended or bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size since the query has no other placeholders; it sizes
    // the pooled query's bind slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in list order to placeholders 1..n; null elements bind NULL and never match
    // any row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Ids are bound now, at call time, while the query runs later on subscription; changing the
    // list afterwards does not change the query.
    return RxRoom.createSingle(new Callable<List<DownloadItemMetadataEntity>>() {
      @Override
      public List<DownloadItemMetadataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
          final int _cursorIndexOfImageUrlRatio1To1 = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrlRatio1To1");
          final int _cursorIndexOfParentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "parentTitle");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMgid = CursorUtil.getColumnIndexOrThrow(_cursor, "mgid");
          final int _cursorIndexOfContentRatingName = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRatingName");
          final int _cursorIndexOfContentRatingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRatingImageUrl");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
          final int _cursorIndexOfDownloadConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadConfig");
          final int _cursorIndexOfUrlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "urlKey");
          final int _cursorIndexOfMarkedForDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "markedForDelete");
          // Rows come back in the order SQLite returns them, which need not follow the order of
          // the input ids.
          final List<DownloadItemMetadataEntity> _result = new ArrayList<DownloadItemMetadataEntity>(_cursor.getCount());
          // Each row is mapped column by column into a new entity, with the same conversions as
          // getById.
          while(_cursor.moveToNext()) {
            final DownloadItemMetadataEntity _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final EntityType _tmpEntityType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfEntityType);
            _tmpEntityType = __entityTypeConverter.toEntityType(_tmp);
            final String _tmpImageUrlRatio1To1;
            _tmpImageUrlRatio1To1 = _cursor.getString(_cursorIndexOfImageUrlRatio1To1);
            final String _tmpParentTitle;
            _tmpParentTitle = _cursor.getString(_cursorIndexOfParentTitle);
            final String _tmpShortTitle;
            _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpMgid;
            _tmpMgid = _cursor.getString(_cursorIndexOfMgid);
            final String _tmpContentRatingName;
            _tmpContentRatingName = _cursor.getString(_cursorIndexOfContentRatingName);
            final String _tmpContentRatingImageUrl;
            _tmpContentRatingImageUrl = _cursor.getString(_cursorIndexOfContentRatingImageUrl);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            final boolean _tmpNeedUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNeedUpdate);
            _tmpNeedUpdate = _tmp_1 != 0;
            final DownloadConfig _tmpDownloadConfig;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDownloadConfig);
            _tmpDownloadConfig = __downloadConfigTypeConverter.convertToEntityType(_tmp_2);
            final String _tmpUrlKey;
            _tmpUrlKey = _cursor.getString(_cursorIndexOfUrlKey);
            final boolean _tmpMarkedForDelete;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMarkedForDelete);
            _tmpMarkedForDelete = _tmp_3 != 0;
            _item_1 = new DownloadItemMetadataEntity(_tmpId,_tmpEntityType,_tmpImageUrlRatio1To1,_tmpParentTitle,_tmpShortTitle,_tmpTitle,_tmpMgid,_tmpContentRatingName,_tmpContentRatingImageUrl,_tmpParentId,_tmpNeedUpdate,_tmpDownloadConfig,_tmpUrlKey,_tmpMarkedForDelete);
            _result.add(_item_1);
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

  /**
   * Returns every row whose markedForDelete flag is stored as exactly 1.
   */
  @Override
  public Single<List<DownloadItemMetadataEntity>> getMarkedForDelete() {
    // The filter compares with 1 exactly, while reads treat any nonzero as true; rows written by
    // the insert binding or markForDelete always hold 0 or 1.
    final String _sql = "SELECT * FROM download_items_metadata WHERE markedForDelete=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No arguments are bound, so the pooled query is acquired with zero bind slots.
    return RxRoom.createSingle(new Callable<List<DownloadItemMetadataEntity>>() {
      @Override
      public List<DownloadItemMetadataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
          final int _cursorIndexOfImageUrlRatio1To1 = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrlRatio1To1");
          final int _cursorIndexOfParentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "parentTitle");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMgid = CursorUtil.getColumnIndexOrThrow(_cursor, "mgid");
          final int _cursorIndexOfContentRatingName = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRatingName");
          final int _cursorIndexOfContentRatingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRatingImageUrl");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
          final int _cursorIndexOfDownloadConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadConfig");
          final int _cursorIndexOfUrlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "urlKey");
          final int _cursorIndexOfMarkedForDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "markedForDelete");
          final List<DownloadItemMetadataEntity> _result = new ArrayList<DownloadItemMetadataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadItemMetadataEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final EntityType _tmpEntityType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfEntityType);
            _tmpEntityType = __entityTypeConverter.toEntityType(_tmp);
            final String _tmpImageUrlRatio1To1;
            _tmpImageUrlRatio1To1 = _cursor.getString(_cursorIndexOfImageUrlRatio1To1);
            final String _tmpParentTitle;
            _tmpParentTitle = _cursor.getString(_cursorIndexOfParentTitle);
            final String _tmpShortTitle;
            _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpMgid;
            _tmpMgid = _cursor.getString(_cursorIndexOfMgid);
            final String _tmpContentRatingName;
            _tmpContentRatingName = _cursor.getString(_cursorIndexOfContentRatingName);
            final String _tmpContentRatingImageUrl;
            _tmpContentRatingImageUrl = _cursor.getString(_cursorIndexOfContentRatingImageUrl);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            final boolean _tmpNeedUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNeedUpdate);
            _tmpNeedUpdate = _tmp_1 != 0;
            final DownloadConfig _tmpDownloadConfig;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDownloadConfig);
            _tmpDownloadConfig = __downloadConfigTypeConverter.convertToEntityType(_tmp_2);
            final String _tmpUrlKey;
            _tmpUrlKey = _cursor.getString(_cursorIndexOfUrlKey);
            final boolean _tmpMarkedForDelete;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMarkedForDelete);
            _tmpMarkedForDelete = _tmp_3 != 0;
            _item = new DownloadItemMetadataEntity(_tmpId,_tmpEntityType,_tmpImageUrlRatio1To1,_tmpParentTitle,_tmpShortTitle,_tmpTitle,_tmpMgid,_tmpContentRatingName,_tmpContentRatingImageUrl,_tmpParentId,_tmpNeedUpdate,_tmpDownloadConfig,_tmpUrlKey,_tmpMarkedForDelete);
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

  /**
   * Sets markedForDelete to 1 for each listed id without deleting anything; getMarkedForDelete
   * later returns those rows.
   */
  @Override
  public Completable markForDelete(final List<String> ids) {
    // Unlike the other write methods, all work, including building the SQL and reading the list,
    // happens when the Completable is subscribed, so it reflects the list contents at that moment.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One placeholder per id as in getByIds; for ids [a, b] the statement becomes IN (?,?)
        // with a bound to 1 and b to 2.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE download_items_metadata SET markedForDelete=1 WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh each time because the placeholder count varies with the list size, so it
        // cannot be a shared statement.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The update runs in a transaction so that all listed rows are flagged together or none
        // are if it throws; ids with no matching row are skipped silently.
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
}
