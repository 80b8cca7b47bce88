/*
 * Resolves the first episode of a series as a VideoItem. It follows the series' long-form link
 * into GetFirstEpisodeUseCase and converts a successful result with VideoItemCreator. A missing
 * link or a non-Success result both emit VideoItem.NONE instead of an error.
 */
package com.ralleria.android.neutron.player.internal.usecases

import com.ralleria.android.neutron.modulesapi.domain.usecase.GetFirstEpisodeUseCase
import com.ralleria.android.neutron.modulesapi.player.GetFirstEpisodeForSeriesUseCase
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.player.model.VideoItemCreator
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.util.OperationResult

import io.reactivex.Single

import javax.inject.Inject

internal class GetFirstEpisodeForSeriesUseCaseImpl @Inject constructor(
    private val getFirstEpisodeUseCase: GetFirstEpisodeUseCase,
    private val videoItemCreator: VideoItemCreator
) : GetFirstEpisodeForSeriesUseCase {

    /**
     * Calls GetFirstEpisodeUseCase and maps episodes to VideoItem data
     * On error result or missing long form link - returns VideoItem.NONE
     */
    override fun execute(seriesItem: SeriesItem): Single<VideoItem> =
        seriesItem.links?.longForm?.let {
            // Only the OperationResult inside the Single is inspected; an error raised by the
            // Single itself passes through unchanged.
            getFirstEpisodeUseCase.execute(it).map { result ->
                if (result is OperationResult.Success) {
                    // Reading result.data relies on the smart cast to Success from the check
                    // above.
                    videoItemCreator.create(result.data)
                } else {
                    VideoItem.NONE
                }
            }
        } ?: Single.just(VideoItem.NONE)
}
