/*
 * Contract for watching one series' episode sessions as a stream that emits again on every change.
 */
package com.sybenia.playplex.storage.integrationapi

import com.quadafen.playplex.session.SeriesSession
import io.reactivex.Observable

/** The stored episode sessions of one series, again each time they change. */
interface LoadSeriesSessionUseCase {
    fun execute(seriesId: String): Observable<SeriesSession>
}
