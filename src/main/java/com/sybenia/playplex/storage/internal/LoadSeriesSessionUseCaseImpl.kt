/*
 * Maps each list the session repository emits for the series into one SeriesSession, so
 * subscribers get a fresh map on every change.
 */
package com.sybenia.playplex.storage.internal

import com.quadafen.playplex.session.SeriesSession
import com.quadafen.playplex.session.VideoSessionFilterRules
import com.quadafen.playplex.session.VideoSessionRepository
import com.quadafen.playplex.session.database.SessionType
import com.sybenia.playplex.storage.integrationapi.LoadSeriesSessionUseCase
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Every stored episode session of the series, whatever its playhead, keyed by episode mgid; a
 * series without sessions gives [SeriesSession.EMPTY].
 */
internal class LoadSeriesSessionUseCaseImpl @Inject constructor(
    private val sessionRepository: VideoSessionRepository
) : LoadSeriesSessionUseCase {

    /**
     * associateBy keeps the last session for a repeated mgid: sessions A then B, both with mgid m,
     * give the map {m: B}. An empty list skips the map and gives the shared EMPTY value.
     */
    override fun execute(seriesId: String): Observable<SeriesSession> =
        sessionRepository
            .observeSessionsForSeries(seriesId, SessionType.EPISODE, VideoSessionFilterRules.SessionWithNoFilterRule)
            .map { sessions ->
                if (sessions.isEmpty()) SeriesSession.EMPTY else SeriesSession(sessions.associateBy { it.mgid })
            }
}
