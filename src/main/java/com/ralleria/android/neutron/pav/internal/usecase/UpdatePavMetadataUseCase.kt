/*
 * Requests all downloads from PavFilesManager with COMPLETE_DATA_ONLY and a true flag, then
 * discards the list, so the Completable only reports whether that request succeeded.
 */
package com.ralleria.android.neutron.pav.internal.usecase

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import io.reactivex.Completable
import javax.inject.Inject

class UpdatePavMetadataUseCase @Inject constructor(
    private val pavFilesManager: PavFilesManager
) {

    fun execute(): Completable {
        return pavFilesManager.getAllDownloads(PavFilesManager.DownloadItemSearchCriteria.COMPLETE_DATA_ONLY, true)
            .ignoreElement()
    }
}
