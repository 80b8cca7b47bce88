/*
 * Turns a video game's download state stream into UI download states, dropping Queued states that
 * belong to prefetch downloads. Each state waits for its own download config lookup before the
 * next is handled, so order holds and one slow lookup delays later states.
 */
package com.ralleria.android.neutron.contentblocks.tiles.usecase

import com.ralleria.android.neutron.contentblocks.tiles.usecase.state.DownloadState
import com.ralleria.android.neutron.contentblocks.tiles.usecase.state.DownloadStateMapper
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState as VideoGameDownloadState
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.quadafen.playplex.domain.model.VideoGame
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetVideoGameDownloadStateForUiUseCase @Inject constructor(
    private val pavFilesManager: PavFilesManager,
    private val downloadStateMapper: DownloadStateMapper,
) {
    /**
     * Filtering runs before mapping, so the mapper never receives a dropped state.
     */
    fun execute(videoGame: VideoGame): Observable<DownloadState> {
        return pavFilesManager.getDownloadState(videoGame.id)
            .withoutQueuedStateForPrefetch()
            .map(downloadStateMapper::mapState)
    }

    /**
     * Only a Queued state of a prefetch download is dropped. Every other state passes, in the order
     * it came, and each one triggers its own config lookup.
     */
    private fun Observable<VideoGameDownloadState>.withoutQueuedStateForPrefetch(): Observable<VideoGameDownloadState> =
        concatMapMaybe { state ->
            isPrefetchState(state)
                .filter { isPrefetch -> !isPrefetch || state !is VideoGameDownloadState.Queued }
                .map { state }
        }

    /**
     * A missing config counts as not prefetch, so such a Queued state still passes, while a Queued
     * state with a Prefetch config maps to true and is dropped.
     */
    private fun isPrefetchState(state: VideoGameDownloadState): Single<Boolean> =
        pavFilesManager.getDownloadConfig(state.id)
            .map { it is DownloadConfig.Prefetch }
            .defaultIfEmpty(false)
            .toSingle()
            .subscribeOn(Schedulers.io())
}
