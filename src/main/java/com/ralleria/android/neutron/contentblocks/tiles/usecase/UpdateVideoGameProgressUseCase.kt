/*
 * Fulfils the progress updater contract by asking the content progress repository to refresh
 * progress for the given game id; nothing is returned to the caller.
 */
package com.ralleria.android.neutron.contentblocks.tiles.usecase

import com.ralleria.android.neutron.modulesapi.contentblockscontainer.VideoGameProgressUpdater
import com.ralleria.android.neutron.modulesapi.pav.ContentProgressRepository
import javax.inject.Inject

class UpdateVideoGameProgressUseCase @Inject constructor(
    private val repository: ContentProgressRepository,
) : VideoGameProgressUpdater {
    override fun updateProgress(videoGameId: String) {
        repository.refreshProgressFor(videoGameId)
    }
}
