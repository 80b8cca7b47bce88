/*
 * Read contract over stored watch sessions, with map, list, single-item and Observable forms. Most
 * queries take a SessionType to choose episode or clip sessions and VideoSessionFilterRules to
 * narrow the result. Writing goes through SessionSaver instead.
 */
package com.quadafen.playplex.session

import com.quadafen.playplex.session.database.SessionModel
import com.quadafen.playplex.session.database.SessionType
import io.reactivex.Observable

/**
 * Read side of the stored watch sessions (how far the user got in each episode or clip).
 */
interface VideoSessionRepository {

    /**
     * The latest session of each series, keyed by series id.
     */
    fun getSessionMapForHome(sessionType: SessionType, filterRules: VideoSessionFilterRules): Map<String, SessionModel>

    /**
     * The sessions of one series, keyed by content mgid.
     */
    fun getSessionMapForSeries(
        seriesId: String,
        sessionType: SessionType,
        filterRules: VideoSessionFilterRules
    ): Map<String, SessionModel>

    /**
     * List form of one series' sessions; this contract fixes no order.
     */
    fun getSessionsForSeries(
        seriesId: String,
        type: SessionType,
        filterRules: VideoSessionFilterRules
    ): List<SessionModel>

    /**
     * Observable form of the same query; when and how often it emits is left to the
     * implementation.
     */
    fun observeSessionsForSeries(
        seriesId: String,
        type: SessionType,
        filterRules: VideoSessionFilterRules
    ): Observable<List<SessionModel>>

    /**
     * includeWatched decides whether sessions counted as watched may be returned; the result is
     * null when no session qualifies.
     */
    fun getMostRecentSessionForSeries(
        seriesId: String,
        sessionType: SessionType,
        includeWatched: Boolean,
        filterRules: VideoSessionFilterRules
    ): SessionModel?

    fun getMostRecentSessions(sessionType: SessionType, filterRules: VideoSessionFilterRules): List<SessionModel>

    /**
     * Null when nothing is stored for that mgid.
     */
    fun getSessionForMgId(mgid: String): SessionModel?

    fun getSessionForMgIds(mgids: List<String>): List<SessionModel>

    /**
     * Observable form of getSessionForMgIds.
     */
    fun observeSessionForMgIds(mgids: List<String>): Observable<List<SessionModel>>

    /**
     * Looks up one content item within a series; null when the type and rules leave no match.
     */
    fun getSessionForContent(
        seriesId: String,
        sessionType: SessionType,
        contentId: String,
        filterRules: VideoSessionFilterRules
    ): SessionModel?
}
