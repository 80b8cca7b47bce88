/*
 * Clears a failed video game download by deleting that game's files and then, only when
 * deleteAllUnfinished is true, every unfinished download too.
 */
package com.ralleria.android.neutron.contentblocks.tiles.usecase

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import io.reactivex.Completable
import javax.inject.Inject

class ConsumeErrorVideoGameDownloadUseCase @Inject constructor(
    private val pavFilesManager: PavFilesManager,
) {
    fun execute(videoGameId: String, deleteAllUnfinished: Boolean = false): Completable {
        // concatWith starts the second step only after this delete completes, so if it errors
        // nothing else is deleted.
        return pavFilesManager.delete(listOf(videoGameId))
            .concatWith(
                if (deleteAllUnfinished) {
                    pavFilesManager.deleteAllUnfinished()
                } else {
                    Completable.complete()
                },
            )
    }
}
