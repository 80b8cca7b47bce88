/*
 * Contract for loading one series item as an Observable from an id that may be null.
 */
package com.quadafen.playplex.tv.modulesapi.domainusecases

import com.quadafen.playplex.domain.model.SeriesItem
import io.reactivex.Observable

interface GetSeriesUseCase {
    /**
     * Loads the series with this mgid.
     */
    fun execute(mgid: String?): Observable<SeriesItem>
}
