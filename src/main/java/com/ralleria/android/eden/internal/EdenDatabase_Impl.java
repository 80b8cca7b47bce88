/*
 * Room's implementation of EdenDatabase over a single table, PersistentItem. createOpenHelper
 * builds the SQLite helper whose callback creates, drops, opens and validates that table.
 * createInvalidationTracker watches the same table for changes, and clearAllTables empties it.
 * persistentItemsRepository hands out the one ItemsRepository_Impl bound to this database.
 */
package com.ralleria.android.eden.internal;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ralleria.android.eden.internal.queue.repository.ItemsRepository;
import com.ralleria.android.eden.internal.queue.repository.ItemsRepository_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database implementation holding the events queue table. The DAO is created lazily, at most
 * once per database instance.
 */
public final class EdenDatabase_Impl extends EdenDatabase {
  /**
   * volatile, so a thread on the unlocked fast path of persistentItemsRepository sees a fully
   * built repository, never a half-constructed one.
   */
  private volatile ItemsRepository _itemsRepository;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version. The two strings after the delegate are the schema's
    // identity hash and legacy hash, checked against room_master_table when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT never reuses a key, so orderId keeps growing and sorting by it gives
        // insertion order even after rows were deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PersistentItem` (`orderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the identity hash passed to RoomOpenHelper below, or Room refuses
        // to open the database.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '17078f5c3c0dcb96908fb83e230861fb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped. Afterwards every registered callback hears of the
        // destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `PersistentItem`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before the user callbacks run, so a
        // callback that queries or observes finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears full-text-search sync triggers before any migration; this schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected table with the live schema, naming the entity class on a mismatch.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPersistentItem = new HashMap<String, TableInfo.Column>(2);
        // Arguments are name, type, NOT NULL, position in the primary key (1 for the first key
        // column, 0 for none) and no default value.
        _columnsPersistentItem.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistentItem.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersistentItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersistentItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersistentItem = new TableInfo("PersistentItem", _columnsPersistentItem, _foreignKeysPersistentItem, _indicesPersistentItem);
        final TableInfo _existingPersistentItem = TableInfo.read(_db, "PersistentItem");
        if (!_infoPersistentItem.equals(_existingPersistentItem)) {
          return new RoomOpenHelper.ValidationResult(false, "PersistentItem(com.ralleria.android.eden.internal.PersistentItem).\n"
                  + " Expected:\n" + _infoPersistentItem + "\n"
                  + " Found:\n" + _existingPersistentItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "17078f5c3c0dcb96908fb83e230861fb", "da956a15d8d3bbe76624efc4b6777db7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only PersistentItem
    // is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PersistentItem");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PersistentItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes the deletion into the main
      // file and VACUUM shrinks it. VACUUM cannot run inside a transaction, so it is skipped while
      // a caller still holds one open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ItemsRepository persistentItemsRepository() {
    // Unlocked fast path once the repository is built. Otherwise the null check is repeated under
    // the lock, so two racing threads cannot both construct one.
    if (_itemsRepository != null) {
      return _itemsRepository;
    } else {
      synchronized(this) {
        if(_itemsRepository == null) {
          _itemsRepository = new ItemsRepository_Impl(this);
        }
        return _itemsRepository;
      }
    }
  }
}
