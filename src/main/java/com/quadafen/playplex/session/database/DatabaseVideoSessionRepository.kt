/*
 * Serves video sessions from a SQLite-backed SessionTable: reads go through withOpenRead and
 * writes through withOpenWrite. A SQLiteException is caught and logged with Timber. A failed read
 * returns an empty map, an empty list or null, and a failed write only logs. Each successful write
 * pushes Unit into sessionsChanges. The observe methods turn every such signal into a fresh query,
 * so subscribers get re-read results after each change. The companion holds the table creation and
 * versioned upgrade hooks.
 */
package com.quadafen.playplex.session.database

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import com.quadafen.playplex.session.VideoSessionFilterRules
import com.quadafen.playplex.session.VideoSessionRepository
import com.quadafen.playplex.session.VideoSessionRepositoryWriter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.JvmStatic
import timber.log.Timber

@Singleton
class DatabaseVideoSessionRepository @Inject constructor(
    openHelper: DatabaseHelper
) : VideoSessionRepository, VideoSessionRepositoryWriter {

    private val sessionTable = SessionTable(openHelper)
    /**
     * Only a change signal, with no payload. A PublishSubject does not replay, so a new subscriber
     * sees nothing here until the next write. That is why the observe methods prepend a first
     * query with startWith.
     */
    private val sessionsChanges: PublishSubject<Unit> = PublishSubject.create()

    override fun getSessionMapForHome(sessionType: SessionType, filterRules: VideoSessionFilterRules): Map<String, SessionModel> = try {
        sessionTable.withOpenRead { it.getMapForHomeScreen(sessionType, filterRules) }
    } catch (e: SQLiteException) {
        emptyMapOnSqlException(e)
    }

    override fun getSessionMapForSeries(
        seriesId: String,
        sessionType: SessionType,
        filterRules: VideoSessionFilterRules
    ): Map<String, SessionModel> = try {
        sessionTable.withOpenRead { it.getMapForDetailsSeries(seriesId, sessionType, filterRules) }
    } catch (e: SQLiteException) {
        emptyMapOnSqlException(e)
    }

    override fun getSessionsForSeries(
        seriesId: String,
        type: SessionType, filterRules: VideoSessionFilterRules
    ): List<SessionModel> = try {
        sessionTable.withOpenRead { it.getSessionsForSeries(seriesId, type, filterRules) }
    } catch (e: SQLiteException) {
        emptyListOnSqlException(e)
    }

    /**
     * The startWith argument runs when this method is called, not when it is subscribed to. Later
     * lists are queried inside map on whichever thread called onNext, which is the writing thread.
     */
    override fun observeSessionsForSeries(
        seriesId: String,
        type: SessionType,
        filterRules: VideoSessionFilterRules
    ): Observable<List<SessionModel>> = sessionsChanges
        .map { getSessionsForSeries(seriesId, type, filterRules) }
        .startWith(getSessionsForSeries(seriesId, type, filterRules))

    /**
     * Filtering happens in memory over the values of the series map, using the extension function
     * declared alongside this class. Watched sessions count only when includeWatched is true. If
     * no session qualifies, the result is null.
     */
    override fun getMostRecentSessionForSeries(
        seriesId: String,
        sessionType: SessionType,
        includeWatched: Boolean, filterRules: VideoSessionFilterRules
    ): SessionModel? =
        getSessionMapForSeries(seriesId, sessionType, filterRules)
            .values
            .getMostRecentSession(includeWatched)

    override fun getMostRecentSessions(
        sessionType: SessionType, filterRules: VideoSessionFilterRules
    ): List<SessionModel> =
        try {
            sessionTable.withOpenRead { it.getMostRecentSessions(sessionType, filterRules) }
        } catch (e: SQLiteException) {
            emptyListOnSqlException(e)
        }

    /**
     * Unlike the list variants, a read failure here yields null, so callers cannot tell it apart
     * from a missing session.
     */
    override fun getSessionForMgId(mgid: String): SessionModel? = try {
        sessionTable.withOpenRead { it.getSessionForMgId(mgid) }
    } catch (e: SQLiteException) {
        Timber.e(e, "could not read database")
        null
    }

    override fun getSessionForMgIds(mgids: List<String>): List<SessionModel> = try {
        sessionTable.withOpenRead { it.getSessionForMgIds(mgids) }
    } catch (e: SQLiteException) {
        emptyListOnSqlException(e)
    }

    /**
     * Behaves like observeSessionsForSeries: the first list is read eagerly, and a new list
     * follows every write signal.
     */
    override fun observeSessionForMgIds(mgids: List<String>): Observable<List<SessionModel>> = sessionsChanges
        .map { getSessionForMgIds(mgids) }
        .startWith(getSessionForMgIds(mgids))

    override fun putSessionEntry(model: SessionModel) {
        try {
            sessionTable.withOpenWrite { it.insertOrUpdateEntry(model) }
            // This is reached only when the write did not throw, so a failed write never notifies
            // observers.
            sessionsChanges.onNext(Unit)
        } catch (e: SQLiteException) {
            Timber.e(e, "could not write database")
        }
    }

    fun putSessionEntries(models: List<SessionModel>) {
        try {
            // Each model gets its own withOpenWrite call. If one throws partway, the models
            // written before it stay stored, and the single change signal below is skipped.
            models.forEach { model -> sessionTable.withOpenWrite { it.insertOrUpdateEntry(model) } }
            sessionsChanges.onNext(Unit)
        } catch (e: SQLiteException) {
            Timber.e(e, "could not write database")
        }
    }

    override fun deleteSessionEntries(sessions: Collection<SessionModel>) {
        try {
            // The whole collection is handed to the table in one write call.
            sessionTable.withOpenWrite { it.deleteEntries(sessions) }
            sessionsChanges.onNext(Unit)
        } catch (e: SQLiteException) {
            Timber.e(e, "could not write database")
        }
    }

    override fun getSessionForContent(
        seriesId: String,
        sessionType: SessionType,
        contentId: String, filterRules: VideoSessionFilterRules
    ): SessionModel? {
        // This is a plain key lookup in the series map. It returns null when contentId is absent
        // or when the read failed and the map is empty.
        return getSessionMapForSeries(seriesId, sessionType, filterRules)[contentId]
    }

    /**
     * Gives read failures one log message and an empty result, so callers never see the exception.
     */
    private fun emptyMapOnSqlException(e: SQLiteException): Map<String, SessionModel> {
        Timber.e(e, "could not read database")
        return emptyMap()
    }

    private fun emptyListOnSqlException(e: SQLiteException): List<SessionModel> {
        Timber.e(e, "could not read database")
        return emptyList()
    }

    fun getAllSessions(): List<SessionModel> = try {
        sessionTable.withOpenRead { it.getAllSessions() }
    } catch (e: SQLiteException) {
        emptyListOnSqlException(e)
    }

    /**
     * After a successful clear, observers receive a signal and re-query, getting empty lists.
     */
    fun deleteAllSessions() {
        try {
            sessionTable.withOpenWrite { it.deleteAllEntries() }
            sessionsChanges.onNext(Unit)
        } catch (e: SQLiteException) {
            Timber.e(e, "could not write database")
        }
    }

    companion object {

        // Applies the session table schema changes one database version at a time.
        @JvmStatic
        val updater: Updater = object : Updater {
            override fun updateSingleStep(db: SQLiteDatabase, toVersion: Int) {
                // The when has no else branch, so any toVersion not listed, such as 4 or 11,
                // changes nothing. For example, toVersion 8 runs only the V8 step.
                when (toVersion) {
                    5 -> SessionTable.updateForV5AddWatchedColumn(db)
                    6 -> SessionTable.updateForV6AddGroupID(db)
                    7 -> SessionTable.updateForV7AddTypeName(db)
                    8 -> SessionTable.updateForV8AddWithAttention(db)
                    9 -> SessionTable.updateForV9AddWithoutAttention(db)
                    10 -> SessionTable.updateForV10AddPlayerSessionColumn(db)
                }
            }

            // Drops the session table and recreates it through onCreate, discarding every stored
            // session rather than attempting a partial upgrade.
            override fun rebuildOnFailedUpdate(db: SQLiteDatabase) {
                SessionTable.delete(db)
                onCreate(db)
            }
        }

        @JvmStatic
        fun onCreate(db: SQLiteDatabase) {
            SessionTable.create(db)
        }
    }
}
