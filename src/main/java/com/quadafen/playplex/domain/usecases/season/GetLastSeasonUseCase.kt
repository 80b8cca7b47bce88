/*
 * Emits the highest-numbered season of a series by passing its collection link to the injected
 * seasons use case, and emits Season.NONE when the link is blank or no seasons come back.
 */
package com.quadafen.playplex.domain.usecases.season

import com.quadafen.playplex.domain.model.Season
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetSeasonsForLongFormUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetLastSeasonUseCase @Inject constructor(private val getSeasonsForLongFormUseCase: GetSeasonsForLongFormUseCase) {

    fun execute(seriesItem: SeriesItem): Single<Season> = Single.just(getSeasonsEndpoint(seriesItem))
        .filter {
            it.isNotBlank()
        }
        .flatMap {
            getSeasonsForLongFormUseCase.execute(it).toMaybe()
        }
        .filter {
            it.isNotEmpty()
        }
        .map {
            // Sorting ascending puts the largest seasonNumber last, so seasons 3, 1 and 2 yield
            // season 3.
            val sortedSeasons = it.sortedBy { season -> season.seasonNumber }
            sortedSeasons.last()
        }
        .toSingle(Season.NONE)

    private fun getSeasonsEndpoint(seriesItem: SeriesItem): String {
        return seriesItem.links?.collection ?: ""
    }
}
