/*
 * Room's implementation of the ItemsRepository DAO. Two adapters, built once with the database,
 * hold the SQL and parameter binding for insert and delete. add and delete each run their adapter
 * inside a transaction on the shared RoomDatabase. getAll maps a cursor over the ordered table
 * into SavedItemEntity objects.
 */
package com.ralleria.android.eden.internal.queue.repository;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemsRepository_Impl implements ItemsRepository {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SavedItemEntity> __insertionAdapterOfSavedItemEntityAsPersistentItem;

  private final EntityDeletionOrUpdateAdapter<SavedItemEntity> __deletionAdapterOfSavedItemEntityAsPersistentItem;

  public ItemsRepository_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedItemEntityAsPersistentItem = new EntityInsertionAdapter<SavedItemEntity>(__db) {
      // With OR ABORT, inserting a non-zero orderId that is already in the table fails the
      // statement, and add throws.
      @Override
      public String createQuery() {
        // An orderId of 0 becomes NULL, so SQLite generates the next key.
        return "INSERT OR ABORT INTO `PersistentItem` (`orderId`,`data`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedItemEntity value) {
        stmt.bindLong(1, value.getOrderId());
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
      }
    };
    this.__deletionAdapterOfSavedItemEntityAsPersistentItem = new EntityDeletionOrUpdateAdapter<SavedItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by key alone, so an item whose orderId is not in the table deletes
        // nothing.
        return "DELETE FROM `PersistentItem` WHERE `orderId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedItemEntity value) {
        stmt.bindLong(1, value.getOrderId());
      }
    };
  }

  @Override
  public void add(final SavedItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction commits only if the insert returns. On an exception endTransaction rolls
      // it back and the exception reaches the caller.
      __insertionAdapterOfSavedItemEntityAsPersistentItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<SavedItemEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One statement per item inside one transaction: for orderIds 5 and 7 both rows go, or
      // neither does if either delete throws. An empty list commits nothing.
      __deletionAdapterOfSavedItemEntityAsPersistentItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SavedItemEntity> getAll() {
    final String _sql = "SELECT * FROM PersistentItem ORDER BY orderId";
    // A pooled statement with no arguments; the release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied first. With no cancellation signal the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // Sized from the row count, so an empty table yields an empty list, never null.
      final List<SavedItemEntity> _result = new ArrayList<SavedItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SavedItemEntity _item;
        final String _tmpData = _cursor.getString(_cursorIndexOfData);
        final long _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        // The constructor takes data before orderId, the reverse of the column order.
        _item = new SavedItemEntity(_tmpData, _tmpOrderId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
