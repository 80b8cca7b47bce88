/*
 * Stores playback sessions in an SQLite table and keeps its schema current through a chain of
 * migrations. Callers go through withOpenRead or withOpenWrite, which hold one lock, wrap the
 * helper's database in OpenReadableTable or OpenWritableTable, run the lambda and then close the
 * wrapper. Readers run queries and turn each row into a SessionModel with one shared mapper, and
 * some of them filter the results with VideoSessionFilterRules. Writers update the row that has
 * the model's episode mgid, or insert a new one. The companion creates, drops and migrates the
 * table, and the V9 step rebuilds it by copying every row.
 */
package com.quadafen.playplex.session.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.sybenia.shared.android.util.database.CloseableTable
import com.quadafen.playplex.session.VideoSessionFilterRules
import com.quadafen.playplex.session.database.SessionTable.Columns.DATE
import com.quadafen.playplex.session.database.SessionTable.Columns.EPISODE_MGID
import com.quadafen.playplex.session.database.SessionTable.Columns.GROUP_ID
import com.quadafen.playplex.session.database.SessionTable.Columns.ID
import com.quadafen.playplex.session.database.SessionTable.Columns.PLAYER_CONTENT_SESSION
import com.quadafen.playplex.session.database.SessionTable.Columns.PLAYHEAD_POSITION
import com.quadafen.playplex.session.database.SessionTable.Columns.SERIES_ID
import com.quadafen.playplex.session.database.SessionTable.Columns.TYPE_NAME
import com.quadafen.playplex.session.database.SessionTable.Columns.VIDEO_LENGTH
import com.quadafen.playplex.session.database.SessionTable.Columns.WATCHED
import com.quadafen.playplex.session.database.SessionTable.Columns.WITH_ATTENTION

import timber.log.Timber

class SessionTable(private val openHelper: SQLiteOpenHelper) {
    /**
     * Both withOpenRead and withOpenWrite synchronize on this one object, so reads and writes
     * through the same SessionTable never overlap.
     */
    private val lock = Any()

    object Columns {
        const val ID = "id"
        const val DATE = "date"
        const val EPISODE_MGID = "episode_mgid"
        const val PLAYHEAD_POSITION = "playhead_position"
        const val VIDEO_LENGTH = "video_length"
        const val SERIES_ID = "series_id"
        const val GROUP_ID = "group_id"
        const val WATCHED = "watched"
        const val WITH_ATTENTION = "with_attention"
        const val TYPE_NAME = "type_name"
        const val PLAYER_CONTENT_SESSION = "player_content_session"
    }

    /**
     * Converts between SessionType and the string kept in the type_name column. toSessionType
     * throws IllegalArgumentException for any other stored string, for example "MOVIE".
     */
    object TypeName {
        const val EPISODE = "EPISODE"
        const val CLIP = "CLIP"

        fun fromSessionType(type: SessionType) =
            when (type) {
                SessionType.EPISODE -> EPISODE
                SessionType.CLIP -> CLIP
            }

        fun toSessionType(type: String) =
            when (type) {
                EPISODE -> SessionType.EPISODE
                CLIP -> SessionType.CLIP
                else -> throw IllegalArgumentException("Not supported type: $type")
            }
    }

    /**
     * Chooses which model field becomes the key in getSessionModelsMap.
     */
    private enum class Keys {
        EPISODE_MGID {
            override fun getMapKeyFromModel(sessionModel: SessionModel): String {
                return sessionModel.mgid
            }
        },
        SERIES_ID {
            override fun getMapKeyFromModel(sessionModel: SessionModel): String {
                return sessionModel.seriesID
            }
        };

        internal abstract fun getMapKeyFromModel(sessionModel: SessionModel): String
    }

    class OpenReadableTable(readableDatabase: SQLiteDatabase) : CloseableTable(readableDatabase) {

        /**
         * There is no selection or ORDER BY, so the rows come back in whatever order SQLite
         * returns them. A null cursor gives an empty list.
         */
        fun getAllSessions(): List<SessionModel> {
            return database.query(
                TABLE_NAME,
                ALL_COLUMNS,
                null, null, null, null, null
            )?.use { it.toSessionList() }
                ?: emptyList()
        }

        /**
         * Takes the first row that matches the mgid, or null when no row does.
         */
        fun getSessionForMgId(mgid: String): SessionModel? {
            return database.rawQuery(
                SQL_SELECT_BY_EPISODE_MGID_QUERY, arrayOf(mgid)
            )?.use { it.toSessionList() }?.firstOrNull()
        }

        //parenthesis needed to search trough in multiple IDs
        fun getSessionForMgIds(mgids: List<String>): List<SessionModel> {
            // Adds one placeholder for each id, so ["a","b"] becomes "IN (?,?)", and the ids are
            // bound as arguments rather than pasted into the SQL.
            return database.rawQuery(
                "SELECT * FROM $TABLE_NAME WHERE $EPISODE_MGID IN (${mgids.joinToString(",") { "?" }})",
                mgids.toTypedArray()
            )?.use { it.toSessionList() } ?: emptyList()
        }

        fun getSessionsForSeries(
            seriesId: String,
            sessionType: SessionType,
            filterRules: VideoSessionFilterRules
        ): List<SessionModel> {

            // Every row for the series and type is mapped first, and filterRules is applied to the
            // mapped list afterwards.
            return getSessionsForSeriesCursor(seriesId, sessionType)
                .use {
                    it.toSessionList().filter(filterRules)
                }
        }

        fun getMapForHomeScreen(
            sessionType: SessionType,
            filterRules: VideoSessionFilterRules
        ): Map<String, SessionModel> {
            // SQL_HOME_QUERY takes the type twice: once for the maximum date and once for the rows.
            return database.rawQuery(
                SQL_HOME_QUERY,
                arrayOf(TypeName.fromSessionType(sessionType), TypeName.fromSessionType(sessionType))
            )?.use {
                // Keyed by series ID, so the result holds at most one latest session per series.
                getSessionModelsMap(Keys.SERIES_ID, it, filterRules)
            } ?: emptyMap()
        }

        fun getMapForDetailsSeries(
            seriesId: String,
            sessionType: SessionType,
            filterRules: VideoSessionFilterRules
        ): Map<String, SessionModel> {

            // Keyed by episode mgid, giving one entry for each episode of the series that passes
            // the filter.
            return getSessionsForSeriesCursor(seriesId, sessionType)
                .use {
                    getSessionModelsMap(Keys.EPISODE_MGID, it, filterRules)
                }
        }

        fun getMostRecentSessions(
            sessionType: SessionType,
            filterRules: VideoSessionFilterRules
        ): List<SessionModel> {
            // The query already orders rows newest first, and filter keeps that order.
            return getSessionModelList(
                SQL_SELECT_ALL_SESSIONS_OF_TYPE_ORDERED_BY_DATE_DESCENDING,
                TypeName.fromSessionType(sessionType)
            ).filter(filterRules)
        }

        /**
         * Returns an open cursor that the caller must close. Both callers wrap it in use.
         */
        private fun getSessionsForSeriesCursor(
            seriesId: String,
            sessionType: SessionType
        ): Cursor {
            return database.rawQuery(
                SQL_SELECT_BY_SERIES_ID_AND_TYPE_QUERY,
                arrayOf(seriesId, TypeName.fromSessionType(sessionType))
            )
        }

        private fun Boolean.toQueryParam() = if (this) "1" else "0"

        /**
         * A null cursor, or one with no rows, gives an empty map. A row that fails filterRules is
         * skipped. When two rows share a key, the one read later replaces the earlier one, so of
         * two rows for series "s1" with the same max date only the second stays. HashMap gives no
         * order.
         */
        private fun getSessionModelsMap(
            key: Keys,
            cursor: Cursor?,
            filterRules: VideoSessionFilterRules
        ): Map<String, SessionModel> {
            val map: MutableMap<String, SessionModel> = HashMap()
            if (cursor?.moveToFirst() == true) {
                do {
                    val model = cursor.toSession()
                    if (filterRules(model)) {
                        map[key.getMapKeyFromModel(model)] = model
                    }
                } while (cursor.moveToNext())
            }
            return map
        }

        /**
         * Binds the vararg strings in order as the query's selection arguments. A null cursor
         * gives an empty list.
         */
        private fun getSessionModelList(
            rawQuery: String,
            vararg args: String
        ): List<SessionModel> {
            return database.rawQuery(
                rawQuery, args
            )?.use { it.toSessionList() }
                ?: emptyList()
        }
    }

    /**
     * Each public write catches any Exception and only logs it, so the caller never learns that a
     * write failed.
     */
    class OpenWritableTable(writableDatabase: SQLiteDatabase) : CloseableTable(writableDatabase) {

        fun insertOrUpdateEntry(model: SessionModel) {
            try {
                // The lookup cursor stays open while the update or insert runs and is closed
                // afterwards.
                model.withCursorForModel { tryInsertOrUpdate(model, it) }
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        }

        fun deleteEntries(models: Collection<SessionModel>) {
            try {
                // joinToString's default separator gives "episode_mgid IN (?, ?)" for two models,
                // with one bound mgid per model. The count of deleted rows is discarded.
                database.delete(
                    TABLE_NAME,
                    "$EPISODE_MGID IN (${models.joinToString { "?" }})",
                    models.map { it.mgid }.toTypedArray()
                )
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        }

        fun deleteAllEntries() {
            try {
                // Removes every row but keeps the table and its schema.
                database.delete(TABLE_NAME, null, null)
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        }

        private fun SessionModel.withCursorForModel(function: (Cursor) -> Unit) {
            database.rawQuery(
                SQL_SELECT_BY_EPISODE_MGID_QUERY,
                arrayOf(mgid)
            ).use { function(it) }
        }

        /**
         * If a row with this mgid already exists, it is updated, and so is every other row with
         * that mgid. Otherwise a row is inserted only when canInsertToDatabase holds. A model with
         * date 0 that is not watched and has no row is therefore never written, yet an existing
         * row is still overwritten by such a model.
         */
        private fun tryInsertOrUpdate(model: SessionModel, cursor: Cursor?) {

            val values = model.toContentValues()
            when {
                cursor.hasRecord() ->
                    database.update(
                        TABLE_NAME,
                        values,
                        "$EPISODE_MGID = ?",
                        arrayOf(model.mgid)
                    )

                model.canInsertToDatabase() ->
                    database.insert(TABLE_NAME, null, values)
            }
        }

        /**
         * A null cursor counts as having no record, which sends the model down the insert path.
         */
        private fun Cursor?.hasRecord(): Boolean {
            return this != null && this.count > 0
        }

        private fun SessionModel.canInsertToDatabase(): Boolean =
            this.date != 0L || this.isWatched
    }

    /**
     * The wrapper is closed by use even when doThis throws, and doThis's result is returned while
     * the lock is still held.
     */
    fun <R> withOpenRead(doThis: (OpenReadableTable) -> R): R {
        synchronized(lock) {
            return openHelper.readableDatabase
                .let(::OpenReadableTable)
                .use { doThis(it) }
        }
    }

    /**
     * Works like withOpenRead but opens the writable database, under the same lock.
     */
    fun <R> withOpenWrite(doThis: (OpenWritableTable) -> R): R {
        synchronized(lock) {
            return openHelper.writableDatabase
                .let(::OpenWritableTable)
                .use { doThis(it) }
        }
    }

    companion object {

        /**
         * The projection for getAllSessions. It lists the columns of SQL_CREATE_ENTRIES.
         */
        val ALL_COLUMNS = arrayOf(
            ID,
            DATE,
            EPISODE_MGID,
            PLAYHEAD_POSITION,
            VIDEO_LENGTH,
            SERIES_ID,
            GROUP_ID,
            WATCHED,
            TYPE_NAME,
            PLAYER_CONTENT_SESSION
        )

        private const val TABLE_NAME = "session_table"
        /**
         * The current schema, used by create. It is the V9 layout plus player_content_session.
         */
        private const val SQL_CREATE_ENTRIES =
            "CREATE TABLE $TABLE_NAME (" +
                    "$ID INTEGER PRIMARY KEY, " +
                    "$DATE TEXT, " +
                    "$PLAYHEAD_POSITION INTEGER, " +
                    "$VIDEO_LENGTH INTEGER, " +
                    "$EPISODE_MGID TEXT, " +
                    "$SERIES_ID TEXT, " +
                    "$GROUP_ID TEXT, " +
                    "$WATCHED INTEGER, " +
                    "$TYPE_NAME TEXT," +
                    "$PLAYER_CONTENT_SESSION TEXT" +
                    ")"
        /**
         * The V9 layout has no with_attention and no player_content_session. It is built only by
         * createV9 during the V9 migration, so that the V10 step can add player_content_session
         * with ALTER TABLE.
         */
        private const val SQL_CREATE_ENTRIES_V9 =
            "CREATE TABLE $TABLE_NAME (" +
                    "$ID INTEGER PRIMARY KEY, " +
                    "$DATE TEXT, " +
                    "$PLAYHEAD_POSITION INTEGER, " +
                    "$VIDEO_LENGTH INTEGER, " +
                    "$EPISODE_MGID TEXT, " +
                    "$SERIES_ID TEXT, " +
                    "$GROUP_ID TEXT, " +
                    "$WATCHED INTEGER, " +
                    "$TYPE_NAME TEXT" +
                    ")"

        private const val SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS $TABLE_NAME"

        /**
         * Returns every row of the given type whose date equals its series' maximum date for that
         * type, so two rows of one series
         * with the same date both come back. When the map is keyed by series ID, only one of them
         * is kept.
         */
        private const val SQL_HOME_QUERY =
            "SELECT * FROM " +
                    "(SELECT series_id,MAX(date) AS max_date FROM session_table WHERE type_name = ? GROUP BY series_id) sub_list " +
                    "JOIN session_table ON " +
                    "(sub_list.series_id=session_table.series_id " +
                    "AND " +
                    "sub_list.max_date=session_table.date " +
                    "AND session_table.type_name = ?) "

        private const val SQL_SELECT_BY_SERIES_ID_AND_TYPE_QUERY =
            "SELECT * FROM session_table WHERE series_id = ? AND type_name = ?"
        private const val SQL_SELECT_BY_EPISODE_MGID_QUERY =
            "SELECT * FROM session_table WHERE episode_mgid = ?"

        /**
         * Rows whose watched is NULL are left out as well, because NULL = 0 is not true in SQL.
         */
        private const val SQL_SELECT_ALL_SESSIONS_OF_TYPE_ORDERED_BY_DATE_DESCENDING =
            "SELECT * FROM session_table WHERE watched = 0 AND type_name = ? ORDER BY date DESC"

        /**
         * Every read, write and V9 migration conversion shares this one mapper.
         */
        private val mapper = SessionModelDatabaseMapper()

        fun create(db: SQLiteDatabase) {

            db.execSQL(SQL_CREATE_ENTRIES)
        }

        private fun createV9(db: SQLiteDatabase) {
            db.execSQL(SQL_CREATE_ENTRIES_V9)
        }

        /**
         * The new watched column is NULL in rows that already exist.
         */
        fun updateForV5AddWatchedColumn(db: SQLiteDatabase) {
            db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $WATCHED INTEGER")
        }

        fun updateForV6AddGroupID(db: SQLiteDatabase) {
            db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $GROUP_ID TEXT")
        }

        fun updateForV7AddTypeName(db: SQLiteDatabase) {
            // The default gives existing rows type EPISODE, a value that TypeName.toSessionType
            // can read back.
            db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $TYPE_NAME TEXT DEFAULT ${TypeName.EPISODE}")
        }

        fun updateForV8AddWithAttention(db: SQLiteDatabase) {
            // Existing rows get with_attention = 1 by default.
            db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $WITH_ATTENTION INTEGER DEFAULT 1")
        }

        fun updateForV9AddWithoutAttention(db: SQLiteDatabase) {
            // All of the V9 step runs in one transaction. If any step throws, endTransaction runs
            // without setTransactionSuccessful, so SQLite rolls the work back and the V8 table and
            // its rows stay.
            with(db) {
                beginTransaction()
                try {
                    // Every row is read with the V8 mapper into memory, and the cursor is closed,
                    // before the table is dropped. Dropping first would lose the data.
                    rawQuery("SELECT * FROM $TABLE_NAME", null)
                        .use { cursor ->
                            cursor.toList { mapper.mapFromV8Cursor(it) }
                        }.also {
                            // The table is dropped and recreated without the with_attention
                            // column, and then each saved row is inserted again through the V8
                            // value mapper.
                            delete(this)
                            createV9(this)
                            it.forEach { item ->
                                val values = ContentValues()
                                mapper.mapToValuesV8(values, item)
                                insert(TABLE_NAME, null, values)
                            }
                        }
                    setTransactionSuccessful()
                } finally {
                    endTransaction()
                }
            }
        }

        fun updateForV10AddPlayerSessionColumn(db: SQLiteDatabase) {
            // Existing rows get NULL in the new column.
            db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $PLAYER_CONTENT_SESSION TEXT")
        }

        fun delete(db: SQLiteDatabase) {
            // Drops the table if it exists, so calling it when there is no table does not fail.
            db.execSQL(SQL_DELETE_ENTRIES)
        }

        private fun Cursor?.toSessionList(): List<SessionModel> {
            // A null cursor gives an empty list, and the final toList copies the result into a new
            // list.
            return this?.toList { it.toSession() }?.toList() ?: emptyList()
        }

        /**
         * Reads from the first row to the last. If an IllegalStateException occurs partway, for
         * example at the third row, the whole result becomes an empty list rather than the two
         * rows already read. Any other exception propagates.
         */
        private fun <T> Cursor.toList(map: (Cursor) -> T): List<T> {
            return try {
                mutableListOf<T>().apply {
                    if (moveToFirst()) add(map(this@toList))
                    while (moveToNext()) add(map(this@toList))
                }
            } catch (exception: IllegalStateException) {
                emptyList()
            }
        }

        private fun Cursor.toSession(): SessionModel {
            return mapper.mapFromCursor(this)
        }

        /**
         * Makes a fresh ContentValues and lets the mapper fill it from this model.
         */
        private fun SessionModel.toContentValues() =
            ContentValues().also { mapper.mapToValues(it, this) }
    }
}
