/*
 * Deletes one downloaded video game as a single sequential chain on the io scheduler. The download
 * manager removes the item, then its own directory is deleted and its history may be flagged as
 * deleted by the user. The shared root directory is removed once no downloads remain, orphan
 * cleanup runs, and the metadata row is deleted. Finally a Deleted state is pushed to
 * getStateUpdates subscribers. The subject is the only state shared between delete and the update
 * stream.
 */
package com.ralleria.android.neutron.pav.refactoring

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.DeleteStrategy
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.Download
import com.ralleria.android.neutron.modulesapi.pav.PavDirectoriesManager
import com.ralleria.android.neutron.modulesapi.pav.RemoveOrphanedCalsUseCase
import com.ralleria.android.neutron.modulesapi.pav.refactoring.RemainingDownloadsDetector
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadHistoryDao
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao
import com.quadafen.playplex.domain.model.VideoGame

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class PavDeleteStrategy @Inject constructor(
    private val downloadManager: NeutronDownloadManager,
    private val pavDirectoriesManager: PavDirectoriesManager,
    private val downloadHistoryDao: DownloadHistoryDao,
    private val remainingDownloadsDetector: RemainingDownloadsDetector,
    private val removeOrphanedCalsUseCase: RemoveOrphanedCalsUseCase,
    private val downloadItemsMetadataDao: DownloadItemsMetadataDao
) : DeleteStrategy<VideoGame> {

    /**
     * Hot subject with no replay, so an observer that subscribes after a deletion finishes misses
     * its state.
     */
    private val deletion = PublishSubject.create<DownloadState>()

    override fun getStateUpdates(): Observable<DownloadState> = deletion.hide()

    /**
     * Returns the Disposable of a subscription that has already started, and disposing it stops
     * any pending steps. onErrorComplete turns a failure at any step into plain completion. The
     * later steps and the Deleted emission are then skipped, and the caller sees no error.
     */
    override fun delete(download: Download<VideoGame>, userTriggered: Boolean): Disposable =
        download.id
            .let { id ->
                downloadManager.delete(listOf(id))
                    .andThen(deleteUserData(id))
                    .andThen(markDeleteAsUserTriggered(id, userTriggered))
                    .andDeleteRootDirectoryIfNeeded()
                    .andThen(removeOrphanedCalsUseCase.execute())
                    .andThen(deleteFromDatabase(id))
                    .andThen(emitDeleteState(id))
            }
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()

    private fun deleteUserData(id: String) =
        pavDirectoriesManager.deletePavDirectory(id)

    /**
     * Only user-triggered deletes touch the history table; other deletes pass through as an
     * already completed Completable.
     */
    private fun markDeleteAsUserTriggered(
        id: String,
        userTriggered: Boolean
    ) =
        if (userTriggered) downloadHistoryDao.markEntitiesAsDeletedByUser(listOf(id))
        else Completable.complete()

    private fun deleteFromDatabase(id: String) =
        Completable.fromAction { downloadItemsMetadataDao.deleteById(id) }

    /**
     * The detector is asked only after this item's removal and directory deletion. A true result
     * means other downloads still exist, so the root directory is kept.
     */
    private fun Completable.andDeleteRootDirectoryIfNeeded() =
        andThen(remainingDownloadsDetector.haveAnyDownloadsRemained()
            .flatMapCompletable { stillRemaining ->
                if (stillRemaining) Completable.complete()
                else pavDirectoriesManager.deleteGlobalDataRootDirectory()
            })

    private fun emitDeleteState(id: String): Completable = Completable.fromAction {
        deletion.onNext(DownloadState.Deleted(id, 0, 0, ""))
    }
}
