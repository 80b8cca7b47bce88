/*
 * Contract for finding the oldest season of a series, emitted as a Single.
 */
package com.quadafen.playplex.tv.modulesapi.domainusecases

import com.quadafen.playplex.domain.model.Season
import com.quadafen.playplex.domain.model.SeriesItem
import io.reactivex.Single

interface GetOldestSeasonUseCase {
    fun execute(seriesItem: SeriesItem): Single<Season>
}
