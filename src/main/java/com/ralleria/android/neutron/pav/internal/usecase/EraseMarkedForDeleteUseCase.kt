/*
 * Deletes the files of download items that the metadata DAO reports as marked for delete, mapping
 * them to ids on the IO scheduler and handing each list to the files manager in one batch.
 */
package com.ralleria.android.neutron.pav.internal.usecase

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class EraseMarkedForDeleteUseCase @Inject constructor(
    private val pavFilesManager: Lazy<PavFilesManager>,
    private val downloadItemsMetadataDao: DownloadItemsMetadataDao,
) {
    /**
     * An empty id list completes at once, without resolving the Lazy files manager.
     */
    fun execute(): Completable =
        getIdsMarkedForDelete()
            .flatMapCompletable { itemIds ->
                if (itemIds.isNotEmpty()) pavFilesManager.get().delete(itemIds) else Completable.complete()
            }

    private fun getIdsMarkedForDelete() =
        downloadItemsMetadataDao
            .getMarkedForDelete()
            .map { items -> items.map { it.id } }
            .subscribeOn(Schedulers.io())
}
