/*
 * Finds the oldest season of a series, meaning the one with the lowest seasonNumber among those
 * returned by the seasons use case.
 */
package com.quadafen.playplex.domain.usecases.internal

import com.quadafen.playplex.domain.model.Season
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetOldestSeasonUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetSeasonsForLongFormUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetOldestSeasonUseCaseImpl @Inject constructor(
    private val getSeasonsForLongFormUseCase: GetSeasonsForLongFormUseCase
) : GetOldestSeasonUseCase {

    override fun execute(seriesItem: SeriesItem): Single<Season> {
        return getSeasonsForLongFormUseCase.execute(getSeasonsEndpoint(seriesItem))
            .map { seasons -> seasons.minByOrNull { it.seasonNumber } ?: Season.NONE }
    }

    private fun getSeasonsEndpoint(seriesItem: SeriesItem): String {
        // A missing links object or season link passes an empty string to the seasons use case.
        return seriesItem.links?.season ?: ""
    }
}
