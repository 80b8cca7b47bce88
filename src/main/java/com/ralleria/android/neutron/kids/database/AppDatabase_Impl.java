/*
 * Defines the concrete Room database over seven tables: download item metadata, download history,
 * package priorities, common libraries, the links between items and libraries, animation buttons
 * and download updates. createOpenHelper gives RoomOpenHelper a delegate that creates, drops and
 * validates these tables and turns foreign keys on at every open, then builds the SQLite open
 * helper from the supplied configuration. createInvalidationTracker lists the same seven tables so
 * that observers learn of writes. clearAllTables empties all seven inside one transaction. Each
 * DAO accessor lazily builds one shared DAO bound to this database. Every execSQL call goes either
 * straight to the SupportSQLiteDatabase or through SQLiteInstrumentation, depending on whether the
 * handle is a platform SQLiteDatabase.
 */
package com.ralleria.android.neutron.kids.database;

import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.ralleria.android.neutron.animationbuttons.db.AnimationButtonDao;
import com.ralleria.android.neutron.animationbuttons.db.AnimationButtonDao_Impl;
import com.ralleria.android.neutron.downloadmanager.database.integrationapi.DownloadPackagePriorityDao;
import com.ralleria.android.neutron.downloadmanager.database.integrationapi.DownloadPackagePriorityDao_Impl;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDao;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDao_Impl;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDependenciesDao;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDependenciesDao_Impl;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadHistoryDao;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadHistoryDao_Impl;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao_Impl;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadUpdateDao;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadUpdateDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Supplies the abstract hooks and DAO accessors of AppDatabase. The table list must agree in four
 * places: createAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so
 * adding or renaming a table means editing each of them.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of the seven volatile DAO fields stays null until its accessor's first call and then
   * holds that one instance for the life of the database. volatile lets the unlocked null check in
   * the accessors see a fully constructed DAO published by another thread.
   */
  private volatile DownloadItemsMetadataDao _downloadItemsMetadataDao;

  private volatile DownloadHistoryDao _downloadHistoryDao;

  private volatile DownloadPackagePriorityDao _downloadPackagePriorityDao;

  private volatile DownloadCommonLibraryDao _downloadCommonLibraryDao;

  private volatile DownloadCommonLibraryDependenciesDao _downloadCommonLibraryDependenciesDao;

  private volatile AnimationButtonDao _animationButtonDao;

  private volatile DownloadUpdateDao _downloadUpdateDao;

  /**
   * Runs once when Room builds the database, before any DAO touches the connection. The returned
   * helper opens the file lazily, and the delegate's callbacks fire on that first open.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 16 is the schema version handed to the delegate. On upgrade, RoomOpenHelper compares it with
    // the stored version to choose migrations. The first trailing string is the identity hash that
    // RoomOpenHelper checks against the row written into room_master_table. Editing one copy
    // without the other makes opening fail with an identity mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      // Called by RoomOpenHelper only for a brand-new file, before onCreate. IF NOT EXISTS makes a
      // rerun on a partly built file harmless rather than an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Statements go through New Relic instrumentation when the database is a platform SQLiteDatabase
        final boolean _isNew = (Object) _db instanceof SQLiteDatabase;
        // The column list, nullability and the quoted defaults here must match the expectations
        // built in onValidateSchema. For example, downloadConfig defaults to 'UserInitialized'
        // here and at the downloadConfig entry there; any drift makes validation reject a freshly
        // created file.
        if (!_isNew) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `download_items_metadata` (`id` TEXT NOT NULL, `entityType` TEXT NOT NULL, `imageUrlRatio1To1` TEXT NOT NULL, `parentTitle` TEXT NOT NULL, `shortTitle` TEXT NOT NULL, `title` TEXT NOT NULL, `mgid` TEXT NOT NULL, `contentRatingName` TEXT NOT NULL, `contentRatingImageUrl` TEXT, `parentId` TEXT NOT NULL, `needUpdate` INTEGER NOT NULL, `downloadConfig` TEXT NOT NULL DEFAULT 'UserInitialized', `urlKey` TEXT, `markedForDelete` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `download_items_metadata` (`id` TEXT NOT NULL, `entityType` TEXT NOT NULL, `imageUrlRatio1To1` TEXT NOT NULL, `parentTitle` TEXT NOT NULL, `shortTitle` TEXT NOT NULL, `title` TEXT NOT NULL, `mgid` TEXT NOT NULL, `contentRatingName` TEXT NOT NULL, `contentRatingImageUrl` TEXT, `parentId` TEXT NOT NULL, `needUpdate` INTEGER NOT NULL, `downloadConfig` TEXT NOT NULL DEFAULT 'UserInitialized', `urlKey` TEXT, `markedForDelete` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        }
        // deletedByUser defaults to 0, so inserts that omit it still satisfy NOT NULL.
        if (!_isNew) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `download_history` (`id` TEXT NOT NULL, `downloadAttemptCounter` INTEGER NOT NULL, `deletedByUser` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `download_history` (`id` TEXT NOT NULL, `downloadAttemptCounter` INTEGER NOT NULL, `deletedByUser` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        }
        // Only directory is nullable in this table; config carries the same 'UserInitialized'
        // default as downloadConfig above.
        if (!_isNew) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `download_package_priority` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `urls` TEXT NOT NULL, `directory` TEXT, `urlsToExpectedSizes` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `config` TEXT NOT NULL DEFAULT 'UserInitialized', `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `download_package_priority` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `urls` TEXT NOT NULL, `directory` TEXT, `urlsToExpectedSizes` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `config` TEXT NOT NULL DEFAULT 'UserInitialized', `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        // Keyed by name alone, so a second row with the same name conflicts rather than adding a
        // second version.
        if (!_isNew) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `download_common_library` (`name` TEXT NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`name`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `download_common_library` (`name` TEXT NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`name`))");
        }
        if (!_isNew) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `download_common_library_dependencies` (`pavId` TEXT NOT NULL, `calName` TEXT NOT NULL, PRIMARY KEY(`pavId`, `calName`), FOREIGN KEY(`pavId`) REFERENCES `download_items_metadata`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`calName`) REFERENCES `download_common_library`(`name`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `download_common_library_dependencies` (`pavId` TEXT NOT NULL, `calName` TEXT NOT NULL, PRIMARY KEY(`pavId`, `calName`), FOREIGN KEY(`pavId`) REFERENCES `download_items_metadata`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`calName`) REFERENCES `download_common_library`(`name`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        // Three required text columns keyed by id; there are no foreign keys to other tables.
        if (!_isNew) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `animation_buttons` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `imageUri` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `animation_buttons` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `imageUri` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
        // Keyed by id; updateFilesTitles and removeFilesTitles are both NOT NULL text.
        if (!_isNew) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `download_update` (`id` TEXT NOT NULL, `manifestUrl` TEXT NOT NULL, `updateFilesTitles` TEXT NOT NULL, `removeFilesTitles` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `download_update` (`id` TEXT NOT NULL, `manifestUrl` TEXT NOT NULL, `updateFilesTitles` TEXT NOT NULL, `removeFilesTitles` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
        // Bookkeeping table that RoomOpenHelper reads on every later open to confirm that the file
        // matches this schema.
        if (!_isNew) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so rerunning creation
        // overwrites the hash instead of adding rows.
        if (!_isNew) {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '147765a07fef18b8a28106931849a817')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '147765a07fef18b8a28106931849a817')");
        }
      }

      // Used by destructive migration to discard user tables before createAllTables rebuilds them.
      // room_master_table is left in place, and createAllTables rewrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        final boolean _isNew = (Object) _db instanceof SQLiteDatabase;
        if (!_isNew) {
          _db.execSQL("DROP TABLE IF EXISTS `download_items_metadata`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `download_items_metadata`");
        }
        if (!_isNew) {
          _db.execSQL("DROP TABLE IF EXISTS `download_history`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `download_history`");
        }
        if (!_isNew) {
          _db.execSQL("DROP TABLE IF EXISTS `download_package_priority`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `download_package_priority`");
        }
        if (!_isNew) {
          _db.execSQL("DROP TABLE IF EXISTS `download_common_library`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `download_common_library`");
        }
        if (!_isNew) {
          _db.execSQL("DROP TABLE IF EXISTS `download_common_library_dependencies`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `download_common_library_dependencies`");
        }
        if (!_isNew) {
          _db.execSQL("DROP TABLE IF EXISTS `animation_buttons`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `animation_buttons`");
        }
        if (!_isNew) {
          _db.execSQL("DROP TABLE IF EXISTS `download_update`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `download_update`");
        }
        // Listeners run only after all seven drops have been issued, so they see the database
        // already emptied of these tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file only. It simply forwards to each registered
      // callback in registration order, and a null list means none were registered.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open handle on the base class for later queries and transactions.
        mDatabase = _db;
        final boolean _isNew = (Object) _db instanceof SQLiteDatabase;
        // SQLite keeps this setting per connection and starts with it off. Without this line, the
        // ON DELETE CASCADE rules of download_common_library_dependencies would not fire and
        // orphaned links could remain.
        if (!_isNew) {
          _db.execSQL("PRAGMA foreign_keys = ON");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA foreign_keys = ON");
        }
        // Sets up the invalidation tracker on this connection before user callbacks run, so
        // observers registered from onOpen are tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes FTS sync triggers before migrations run; this database registers no shadow tables
      // in createInvalidationTracker.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Called after creation or migration. For each table it builds the expected TableInfo, reads
      // the real one from the file, and stops at the first mismatch with an Expected/Found message
      // naming the table and entity. Tables are checked in a fixed order, so only the first broken
      // table is reported.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type affinity, notNull, primary key position (0 when not in
        // the key, otherwise its 1-based place), default SQL and origin. The map capacity matches
        // the column count, 14 here.
        final HashMap<String, TableInfo.Column> _columnsDownloadItemsMetadata = new HashMap<String, TableInfo.Column>(14);
        _columnsDownloadItemsMetadata.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadItemsMetadata.put("entityType", new TableInfo.Column("entityType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadItemsMetadata.put("imageUrlRatio1To1", new TableInfo.Column("imageUrlRatio1To1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadItemsMetadata.put("parentTitle", new TableInfo.Column("parentTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadItemsMetadata.put("shortTitle", new TableInfo.Column("shortTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadItemsMetadata.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadItemsMetadata.put("mgid", new TableInfo.Column("mgid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadItemsMetadata.put("contentRatingName", new TableInfo.Column("contentRatingName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false here and for urlKey, matching the two columns declared without NOT
        // NULL.
        _columnsDownloadItemsMetadata.put("contentRatingImageUrl", new TableInfo.Column("contentRatingImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadItemsMetadata.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadItemsMetadata.put("needUpdate", new TableInfo.Column("needUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Defaults are compared as SQL text, so the string keeps its single quotes; numeric
        // defaults such as markedForDelete's are written bare as "0".
        _columnsDownloadItemsMetadata.put("downloadConfig", new TableInfo.Column("downloadConfig", "TEXT", true, 0, "'UserInitialized'", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadItemsMetadata.put("urlKey", new TableInfo.Column("urlKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadItemsMetadata.put("markedForDelete", new TableInfo.Column("markedForDelete", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadItemsMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadItemsMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadItemsMetadata = new TableInfo("download_items_metadata", _columnsDownloadItemsMetadata, _foreignKeysDownloadItemsMetadata, _indicesDownloadItemsMetadata);
        // Reads the actual layout from the open file; a missing table yields columns that cannot
        // equal the expected ones.
        final TableInfo _existingDownloadItemsMetadata = TableInfo.read(_db, "download_items_metadata");
        // equals compares name, columns, foreign keys and indices together. A single wrong column
        // type, nullability or default fails the whole table.
        if (!_infoDownloadItemsMetadata.equals(_existingDownloadItemsMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "download_items_metadata(com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemMetadataEntity).\n"
                  + " Expected:\n" + _infoDownloadItemsMetadata + "\n"
                  + " Found:\n" + _existingDownloadItemsMetadata);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloadHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsDownloadHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadHistory.put("downloadAttemptCounter", new TableInfo.Column("downloadAttemptCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadHistory.put("deletedByUser", new TableInfo.Column("deletedByUser", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadHistory = new TableInfo("download_history", _columnsDownloadHistory, _foreignKeysDownloadHistory, _indicesDownloadHistory);
        final TableInfo _existingDownloadHistory = TableInfo.read(_db, "download_history");
        if (!_infoDownloadHistory.equals(_existingDownloadHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "download_history(com.ralleria.android.neutron.pav.db.integrationapi.DownloadHistoryEntity).\n"
                  + " Expected:\n" + _infoDownloadHistory + "\n"
                  + " Found:\n" + _existingDownloadHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloadPackagePriority = new HashMap<String, TableInfo.Column>(8);
        _columnsDownloadPackagePriority.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadPackagePriority.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadPackagePriority.put("urls", new TableInfo.Column("urls", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadPackagePriority.put("directory", new TableInfo.Column("directory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadPackagePriority.put("urlsToExpectedSizes", new TableInfo.Column("urlsToExpectedSizes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadPackagePriority.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadPackagePriority.put("config", new TableInfo.Column("config", "TEXT", true, 0, "'UserInitialized'", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadPackagePriority.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadPackagePriority = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadPackagePriority = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadPackagePriority = new TableInfo("download_package_priority", _columnsDownloadPackagePriority, _foreignKeysDownloadPackagePriority, _indicesDownloadPackagePriority);
        final TableInfo _existingDownloadPackagePriority = TableInfo.read(_db, "download_package_priority");
        if (!_infoDownloadPackagePriority.equals(_existingDownloadPackagePriority)) {
          return new RoomOpenHelper.ValidationResult(false, "download_package_priority(com.ralleria.android.neutron.downloadmanager.database.integrationapi.DownloadPackagePriorityEntity).\n"
                  + " Expected:\n" + _infoDownloadPackagePriority + "\n"
                  + " Found:\n" + _existingDownloadPackagePriority);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloadCommonLibrary = new HashMap<String, TableInfo.Column>(2);
        _columnsDownloadCommonLibrary.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadCommonLibrary.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadCommonLibrary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadCommonLibrary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadCommonLibrary = new TableInfo("download_common_library", _columnsDownloadCommonLibrary, _foreignKeysDownloadCommonLibrary, _indicesDownloadCommonLibrary);
        final TableInfo _existingDownloadCommonLibrary = TableInfo.read(_db, "download_common_library");
        if (!_infoDownloadCommonLibrary.equals(_existingDownloadCommonLibrary)) {
          return new RoomOpenHelper.ValidationResult(false, "download_common_library(com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryEntity).\n"
                  + " Expected:\n" + _infoDownloadCommonLibrary + "\n"
                  + " Found:\n" + _existingDownloadCommonLibrary);
        }
        // Two columns, both forming the key.
        final HashMap<String, TableInfo.Column> _columnsDownloadCommonLibraryDependencies = new HashMap<String, TableInfo.Column>(2);
        _columnsDownloadCommonLibraryDependencies.put("pavId", new TableInfo.Column("pavId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 places calName second in the composite key after pavId at position 1.
        // Swapping these numbers would fail against the PRIMARY KEY(`pavId`, `calName`) declared
        // in createAllTables.
        _columnsDownloadCommonLibraryDependencies.put("calName", new TableInfo.Column("calName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadCommonLibraryDependencies = new HashSet<TableInfo.ForeignKey>(2);
        // ForeignKey arguments are referenced table, onDelete, onUpdate, local columns, referenced
        // columns. They must mirror the CASCADE / NO ACTION clauses of the CREATE statement
        // exactly.
        _foreignKeysDownloadCommonLibraryDependencies.add(new TableInfo.ForeignKey("download_items_metadata", "CASCADE", "NO ACTION",Arrays.asList("pavId"), Arrays.asList("id")));
        _foreignKeysDownloadCommonLibraryDependencies.add(new TableInfo.ForeignKey("download_common_library", "CASCADE", "NO ACTION",Arrays.asList("calName"), Arrays.asList("name")));
        final HashSet<TableInfo.Index> _indicesDownloadCommonLibraryDependencies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadCommonLibraryDependencies = new TableInfo("download_common_library_dependencies", _columnsDownloadCommonLibraryDependencies, _foreignKeysDownloadCommonLibraryDependencies, _indicesDownloadCommonLibraryDependencies);
        final TableInfo _existingDownloadCommonLibraryDependencies = TableInfo.read(_db, "download_common_library_dependencies");
        if (!_infoDownloadCommonLibraryDependencies.equals(_existingDownloadCommonLibraryDependencies)) {
          return new RoomOpenHelper.ValidationResult(false, "download_common_library_dependencies(com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDependencyEntity).\n"
                  + " Expected:\n" + _infoDownloadCommonLibraryDependencies + "\n"
                  + " Found:\n" + _existingDownloadCommonLibraryDependencies);
        }
        final HashMap<String, TableInfo.Column> _columnsAnimationButtons = new HashMap<String, TableInfo.Column>(3);
        _columnsAnimationButtons.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimationButtons.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimationButtons.put("imageUri", new TableInfo.Column("imageUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnimationButtons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnimationButtons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnimationButtons = new TableInfo("animation_buttons", _columnsAnimationButtons, _foreignKeysAnimationButtons, _indicesAnimationButtons);
        final TableInfo _existingAnimationButtons = TableInfo.read(_db, "animation_buttons");
        if (!_infoAnimationButtons.equals(_existingAnimationButtons)) {
          return new RoomOpenHelper.ValidationResult(false, "animation_buttons(com.ralleria.android.neutron.animationbuttons.db.AnimationButtonEntity).\n"
                  + " Expected:\n" + _infoAnimationButtons + "\n"
                  + " Found:\n" + _existingAnimationButtons);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloadUpdate = new HashMap<String, TableInfo.Column>(4);
        _columnsDownloadUpdate.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadUpdate.put("manifestUrl", new TableInfo.Column("manifestUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadUpdate.put("updateFilesTitles", new TableInfo.Column("updateFilesTitles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadUpdate.put("removeFilesTitles", new TableInfo.Column("removeFilesTitles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadUpdate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadUpdate = new TableInfo("download_update", _columnsDownloadUpdate, _foreignKeysDownloadUpdate, _indicesDownloadUpdate);
        final TableInfo _existingDownloadUpdate = TableInfo.read(_db, "download_update");
        if (!_infoDownloadUpdate.equals(_existingDownloadUpdate)) {
          return new RoomOpenHelper.ValidationResult(false, "download_update(com.ralleria.android.neutron.pav.db.integrationapi.DownloadUpdateEntity).\n"
                  + " Expected:\n" + _infoDownloadUpdate + "\n"
                  + " Found:\n" + _existingDownloadUpdate);
        }
        // Reached only when all seven tables matched; null means no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: nothing needs recreating after migrations, since onPreMigrate dropped only FTS
      // triggers and no FTS tables are registered.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "147765a07fef18b8a28106931849a817", "73805d01bb6ae3b5022db27b3e88dce2");
    // Passes the context, file name and the callback above into the helper configuration. The
    // callback is what triggers create, migrate, validate and open on first access.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database configuration, so the caller chooses the SQLite
    // implementation. This method only supplies the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The shadow-table and view maps are empty because none of the seven tables is FTS-backed and no
   * views are declared.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to tables named here notify observers. A table added to createAllTables but left
    // out here would never trigger observer refreshes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download_items_metadata","download_history","download_package_priority","download_common_library","download_common_library_dependencies","animation_buttons","download_update");
  }

  /**
   * Deletes every row from the seven tables but keeps their structure and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and the VACUUM that follows can
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // defer_foreign_keys is used from Lollipop on; older releases fall back to switching foreign
    // keys off entirely for the duration.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        final boolean _isNew = (Object) _db instanceof SQLiteDatabase;
        if (!_isNew) {
          _db.execSQL("PRAGMA foreign_keys = FALSE");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA foreign_keys = FALSE");
        }
      }
      super.beginTransaction();
      // Inside the transaction, foreign key checks are postponed to commit. By then every table is
      // empty, so the delete order below cannot trip a constraint.
      if (_supportsDeferForeignKeys) {
        final boolean _isNew = (Object) _db instanceof SQLiteDatabase;
        if (!_isNew) {
          _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA defer_foreign_keys = TRUE");
        }
      }
      // The handle never changes, so each of these repeated instanceof checks gives the same
      // answer as the first.
      final boolean _isNew1 = (Object) _db instanceof SQLiteDatabase;
      if (!_isNew1) {
        _db.execSQL("DELETE FROM `download_items_metadata`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `download_items_metadata`");
      }
      final boolean _isNew2 = (Object) _db instanceof SQLiteDatabase;
      if (!_isNew2) {
        _db.execSQL("DELETE FROM `download_history`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `download_history`");
      }
      final boolean _isNew3 = (Object) _db instanceof SQLiteDatabase;
      if (!_isNew3) {
        _db.execSQL("DELETE FROM `download_package_priority`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `download_package_priority`");
      }
      final boolean _isNew4 = (Object) _db instanceof SQLiteDatabase;
      if (!_isNew4) {
        _db.execSQL("DELETE FROM `download_common_library`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `download_common_library`");
      }
      final boolean _isNew5 = (Object) _db instanceof SQLiteDatabase;
      if (!_isNew5) {
        _db.execSQL("DELETE FROM `download_common_library_dependencies`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `download_common_library_dependencies`");
      }
      final boolean _isNew6 = (Object) _db instanceof SQLiteDatabase;
      if (!_isNew6) {
        _db.execSQL("DELETE FROM `animation_buttons`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `animation_buttons`");
      }
      final boolean _isNew7 = (Object) _db instanceof SQLiteDatabase;
      if (!_isNew7) {
        _db.execSQL("DELETE FROM `download_update`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `download_update`");
      }
      // Without this mark, endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure. If any delete threw, the rows come back, and the
      // foreign-key restore and cleanup still happen.
      super.endTransaction();
      // Restores the per-connection setting turned off before the transaction; the deferred branch
      // needs no reset because defer_foreign_keys ends with the transaction.
      if (!_supportsDeferForeignKeys) {
        final boolean _isNew = (Object) _db instanceof SQLiteDatabase;
        if (!_isNew) {
          _db.execSQL("PRAGMA foreign_keys = TRUE");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA foreign_keys = TRUE");
        }
      }
      // Forces a full checkpoint so that the deletions reach the main database file; the cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when the caller holds an outer transaction
      // the space is not reclaimed here.
      if (!_db.inTransaction()) {
        final boolean _isNew8 = (Object) _db instanceof SQLiteDatabase;
        if (!_isNew8) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  /**
   * Returns the metadata DAO, building it on first use with double-checked locking so that every
   * caller gets the same instance.
   */
  @Override
  public DownloadItemsMetadataDao downloadItemsMetadataDao() {
    // Fast path without locking once the volatile field has been set.
    if (_downloadItemsMetadataDao != null) {
      return _downloadItemsMetadataDao;
    } else {
      // Locking on this database makes the second null check and the construction atomic, so two
      // racing threads cannot each build a DAO.
      synchronized(this) {
        if(_downloadItemsMetadataDao == null) {
          _downloadItemsMetadataDao = new DownloadItemsMetadataDao_Impl(this);
        }
        return _downloadItemsMetadataDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern for the history DAO.
   */
  @Override
  public DownloadHistoryDao downloadHistoryDao() {
    if (_downloadHistoryDao != null) {
      return _downloadHistoryDao;
    } else {
      synchronized(this) {
        if(_downloadHistoryDao == null) {
          _downloadHistoryDao = new DownloadHistoryDao_Impl(this);
        }
        return _downloadHistoryDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern for the package priority DAO.
   */
  @Override
  public DownloadPackagePriorityDao downloadPackagePriorityDao() {
    if (_downloadPackagePriorityDao != null) {
      return _downloadPackagePriorityDao;
    } else {
      synchronized(this) {
        if(_downloadPackagePriorityDao == null) {
          _downloadPackagePriorityDao = new DownloadPackagePriorityDao_Impl(this);
        }
        return _downloadPackagePriorityDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern for the common library DAO.
   */
  @Override
  public DownloadCommonLibraryDao downloadCommonLibraryDao() {
    if (_downloadCommonLibraryDao != null) {
      return _downloadCommonLibraryDao;
    } else {
      synchronized(this) {
        if(_downloadCommonLibraryDao == null) {
          _downloadCommonLibraryDao = new DownloadCommonLibraryDao_Impl(this);
        }
        return _downloadCommonLibraryDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern for the item–library link DAO.
   */
  @Override
  public DownloadCommonLibraryDependenciesDao downloadCommonLibraryDependenciesDao() {
    if (_downloadCommonLibraryDependenciesDao != null) {
      return _downloadCommonLibraryDependenciesDao;
    } else {
      synchronized(this) {
        if(_downloadCommonLibraryDependenciesDao == null) {
          _downloadCommonLibraryDependenciesDao = new DownloadCommonLibraryDependenciesDao_Impl(this);
        }
        return _downloadCommonLibraryDependenciesDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern for the animation button DAO.
   */
  @Override
  public AnimationButtonDao animationButtonDao() {
    if (_animationButtonDao != null) {
      return _animationButtonDao;
    } else {
      synchronized(this) {
        if(_animationButtonDao == null) {
          _animationButtonDao = new AnimationButtonDao_Impl(this);
        }
        return _animationButtonDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern for the download update DAO; every DAO shares the one lock
   * on this database.
   */
  @Override
  public DownloadUpdateDao downloadUpdateDao() {
    if (_downloadUpdateDao != null) {
      return _downloadUpdateDao;
    } else {
      synchronized(this) {
        if(_downloadUpdateDao == null) {
          _downloadUpdateDao = new DownloadUpdateDao_Impl(this);
        }
        return _downloadUpdateDao;
      }
    }
  }
}
