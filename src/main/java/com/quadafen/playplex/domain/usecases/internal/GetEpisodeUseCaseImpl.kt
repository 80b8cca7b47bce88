/*
 * Loads one episode by putting its identifier into the property feed URL template from the cached
 * configuration, then requesting that URL from Repository.
 */
package com.quadafen.playplex.domain.usecases.internal

import com.quadafen.playplex.domain.Repository
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodeUseCase

import io.reactivex.Observable

import javax.inject.Inject

class GetEpisodeUseCaseImpl @Inject constructor(
    private val repository: Repository
) : GetEpisodeUseCase {
    override fun execute(param: String?): Observable<Episode> {
        return repository.getCachedConfiguration()
            .map {
                it.propertyFeedUrl
            }
            .flatMapObservable {
                repository.getEpisode(buildEpisodePropertyFeedUrl(it, param))
            }
    }

    /**
     * Replaces every {id} occurrence, and a null identifier becomes an empty string: for example,
     * "feed/{id}" with null gives "feed/".
     */
    private fun buildEpisodePropertyFeedUrl(propertyFeedUrl: String, episodeMgid: String?) =
        propertyFeedUrl.replace("{id}", episodeMgid.orEmpty())
}
