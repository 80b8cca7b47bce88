/*
 * Loads a series' first episode as a VideoItem; unlike GetFirstEpisodeUseCase, no OperationResult
 * wraps failures.
 */
package com.ralleria.android.neutron.modulesapi.player

import com.quadafen.playplex.domain.model.SeriesItem
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import io.reactivex.Single

interface GetFirstEpisodeForSeriesUseCase {
    fun execute(seriesItem: SeriesItem): Single<VideoItem>
}
