/*
 * Erases all downloaded files through the files manager, then clears the deleted-by-user flag in
 * download history; the flag is cleared only if the file deletion completes without error.
 */
package com.ralleria.android.neutron.pav.internal.usecase

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadHistoryDao
import io.reactivex.Completable
import javax.inject.Inject

class ErasePavUseCase @Inject constructor(
    private val pavFilesManager: PavFilesManager,
    private val downloadHistoryDao: DownloadHistoryDao,
) {
    fun execute(): Completable =
        pavFilesManager
            .deleteAll()
            .andThen(downloadHistoryDao.clearDeletedByUserFlag())
}
