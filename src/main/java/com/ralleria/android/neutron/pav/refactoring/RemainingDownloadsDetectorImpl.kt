/*
 * Answers whether any download items remain by loading all downloads from the repository and
 * checking whether the list has at least one element.
 */
package com.ralleria.android.neutron.pav.refactoring

import com.ralleria.android.neutron.modulesapi.pav.refactoring.RemainingDownloadsDetector
import com.ralleria.android.neutron.pav.internal.files.DownloadItemsRepository
import io.reactivex.Single
import javax.inject.Inject

class RemainingDownloadsDetectorImpl @Inject internal constructor(
    private val downloadItemsRepository: DownloadItemsRepository
) : RemainingDownloadsDetector {

    /**
     * An empty list yields false; an error from getAllDownloads reaches the subscriber through the
     * Single.
     */
    override fun haveAnyDownloadsRemained(): Single<Boolean> =
        downloadItemsRepository.getAllDownloads().map { it.any() }
}
