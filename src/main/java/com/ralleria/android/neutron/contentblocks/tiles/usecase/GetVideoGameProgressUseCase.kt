/*
 * Exposes a video game's progress as a stream of Ints, handing the game's id unchanged to the
 * content progress repository.
 */
package com.ralleria.android.neutron.contentblocks.tiles.usecase

import com.ralleria.android.neutron.modulesapi.pav.ContentProgressRepository
import com.quadafen.playplex.domain.model.VideoGame
import io.reactivex.Observable
import javax.inject.Inject

class GetVideoGameProgressUseCase @Inject constructor(
    private val repository: ContentProgressRepository,
) {
    fun execute(
        videoGame: VideoGame,
    ): Observable<Int> = repository.getProgressFor(videoGame.id)
}
