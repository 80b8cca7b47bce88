/*
 * Contract for loading one episode as an Observable from an id that may be null.
 */
package com.quadafen.playplex.tv.modulesapi.domainusecases

import com.quadafen.playplex.domain.model.Episode
import io.reactivex.Observable

interface GetEpisodeUseCase {
    /**
     * Loads the episode with this mgid.
     */
    fun execute(param: String?): Observable<Episode>
}
