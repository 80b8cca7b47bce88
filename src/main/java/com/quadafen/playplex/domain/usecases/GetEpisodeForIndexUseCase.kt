/*
 * Picks the episode at a given position from the list loaded for a URL, and completes empty when
 * the list is too short.
 */
package com.quadafen.playplex.domain.usecases

import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodesFromUrlUseCase

import io.reactivex.Maybe

import javax.inject.Inject

class GetEpisodeForIndexUseCase @Inject constructor(private val getEpisodesFromUrlUseCase: GetEpisodesFromUrlUseCase) {
    /**
     * With index 2, a three-item list passes the filter and yields its third episode, while a
     * two-item list yields an empty Maybe.
     */
    fun execute(index: Int, url: String): Maybe<Episode> =
            getEpisodesFromUrlUseCase.execute(url)
                .filter { it.size > index }
                .map { it[index] }
}
