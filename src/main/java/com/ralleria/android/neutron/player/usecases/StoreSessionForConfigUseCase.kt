/*
 * Gates session persistence on the video's type. Only types listed in the flavor config's
 * sessionSupportingTypes are passed to the shared store use case, keyed by the item's parentId.
 * Other types get an already-completed Completable, so callers can chain the result without
 * checking the type first.
 */
package com.ralleria.android.neutron.player.usecases

import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.quadafen.playplex.domain.model.VideoSessionInfo
import com.quadafen.playplex.domain.usecases.session.StoreSessionUseCase

import io.reactivex.Completable

import javax.inject.Inject

/**
 * Custom version of [StoreSessionUseCase] that can check if we should save session depending on
 * flavor config.
 */
class StoreSessionForConfigUseCase @Inject constructor(
    private val storeSessionUseCase: StoreSessionUseCase,
    private val playerConfig: PlayerFlavorConfig
) {

    fun execute(videoItem: VideoItem, sessionInfo: VideoSessionInfo): Completable {
        return if (playerConfig.sessionSupportingTypes.contains(videoItem.type)) {
            storeSessionUseCase.execute(videoItem.parentId, sessionInfo)
        } else {
            Completable.complete()
        }
    }

}
