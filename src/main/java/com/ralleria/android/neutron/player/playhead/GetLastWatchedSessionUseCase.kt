/*
 * Resolves the content session used to resume a video. A positive fallback position wins and is
 * wrapped with no stored session; otherwise the last position info is fetched for the item. A
 * stored session is returned as is, and without one a new session is built from the item, the app
 * name and the resolved position.
 */
package com.ralleria.android.neutron.player.playhead

import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.player.mediator.wrapper.PlayerContextWrapper
import com.ralleria.android.neutron.player.usecases.GetLastPlayingPositionInfoUseCase
import com.ralleria.android.neutron.player.usecases.LastPlayingPositionInfo
import com.quadafen.android.player.model.VMNContentSession
import com.quadafen.playplex.domain.model.AppConfiguration
import io.reactivex.Single
import javax.inject.Inject

class GetLastWatchedSessionUseCase @Inject constructor(
    private val contextWrapper: PlayerContextWrapper,
    private val appConfiguration: AppConfiguration,
    private val getLastPlayingPositionInfoUseCase: GetLastPlayingPositionInfoUseCase
) {
    fun execute(videoItem: VideoItem, fallbackPlayingPosition: Long): Single<VMNContentSession> {
        return getLastPlayingPositionInfo(videoItem, fallbackPlayingPosition)
            .map {
                // The stored session takes precedence, so the time is used only when building a
                // new one.
                it.contentSession ?: contextWrapper.buildSession(
                    videoItem,
                    appConfiguration.appName,
                    it.timeInMs
                )
            }
    }

    private fun getLastPlayingPositionInfo(
        videoItem: VideoItem,
        fallbackPlayingPosition: Long
    ): Single<LastPlayingPositionInfo> {
        // A fallback of 0 or below, for example 0, falls through to the stored lookup.
        return if (fallbackPlayingPosition > 0) Single.just(
            LastPlayingPositionInfo(
                fallbackPlayingPosition, null
            )
        )
        else getLastPlayingPositionInfoUseCase.execute(videoItem)
    }
}
