/*
 * Fetches episodes from the given URL and returns the first entry of fullEpisodeList as a success
 * result.
 */
package com.ralleria.android.neutron.domain.usecase.internal

import com.ralleria.android.neutron.modulesapi.domain.usecase.GetFirstEpisodeUseCase
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single

class GetFirstEpisodeUseCaseImpl(
    private val repository: StaticEndpointRepository
) : GetFirstEpisodeUseCase {

    override fun execute(episodesUrl: String): Single<OperationResult<Episode, Throwable>> {
        return repository.getEpisodes(episodesUrl)
            .singleOrError()
            .map { it.fullEpisodeList.first().toOperationSuccess<Episode, Throwable>() }
            .onErrorReturn { it.toOperationError() }
    }
}
