/*
 * Fetches the episode list at a URL, gated on the cached configuration, and falls back to a
 * default value instead of failing.
 */
package com.quadafen.playplex.domain.usecases.internal

import com.quadafen.playplex.domain.Repository
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Episodes
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodesFromUrlUseCase
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class GetEpisodesFromUrlUseCaseImpl @Inject constructor(
    private val repository: Repository
) : GetEpisodesFromUrlUseCase {

    override fun execute(url: String): Single<List<Episode>> {
        return repository.getCachedConfiguration()
            .filter { url.isNotBlank() }
            .flatMapObservable { repository.getEpisodes(url) }
            .onErrorRecover()
            .map { it.fullEpisodeList }
            .single(emptyList())
    }

    private fun Observable<Episodes>.onErrorRecover(): Observable<Episodes> =
        onErrorResumeNext(Observable.just(Episodes.NONE))
}
