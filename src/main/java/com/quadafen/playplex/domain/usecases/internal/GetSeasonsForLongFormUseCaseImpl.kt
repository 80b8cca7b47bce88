/*
 * Loads the seasons for a link from the repository and keeps only those that have a long-form
 * link.
 */
package com.quadafen.playplex.domain.usecases.internal

import com.quadafen.playplex.domain.Repository
import com.quadafen.playplex.domain.model.Season
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetSeasonsForLongFormUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetSeasonsForLongFormUseCaseImpl @Inject constructor(
    val repository: Repository
) : GetSeasonsForLongFormUseCase {

    override fun execute(seasonsLink: String): Single<List<Season>>{
        // A blank or whitespace-only link yields an empty list without any repository call.
        return if (seasonsLink.isNotBlank()) repository.getSeasons(seasonsLink).map{ it.filter{ it.longformLink != null } }
        else Single.just(emptyList())
    }
}
