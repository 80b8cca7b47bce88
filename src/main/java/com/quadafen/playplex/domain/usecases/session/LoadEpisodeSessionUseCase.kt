/*
 * Maps each emission of the series session loader, for the seriesId fixed at construction, to the
 * session of one episode, and skips emissions that have no entry for that mgid.
 */
package com.quadafen.playplex.domain.usecases.session

import com.sybenia.playplex.storage.integrationapi.LoadSeriesSessionUseCase
import com.quadafen.playplex.session.database.SessionModel

import io.reactivex.Observable

class LoadEpisodeSessionUseCase(
    private val loadSeriesSessionUseCase: LoadSeriesSessionUseCase,
    private val seriesId: String,
) {
    fun execute(episodeMgid: String): Observable<SessionModel> {
        return loadSeriesSessionUseCase.execute(seriesId)
            .filter { it.get(episodeMgid) != null }
            .map { it.get(episodeMgid)!! }
    }
}
