/*
 * Filters download items and their metadata down to those a user should see, hiding queued
 * downloads whose config is Prefetch or PavInitialized. Metadata filtering first fetches all
 * downloads, incomplete data included, from the files manager. It then keeps only metadata whose
 * matching item exists and is not hidden. Item filtering applies the same hidden test directly,
 * with no fetch.
 */
package com.ralleria.android.neutron.pav.internal.files

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.ralleria.android.neutron.modulesapi.pav.DownloadItem
import com.ralleria.android.neutron.modulesapi.pav.DownloadItemMetadata
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.modulesapi.pav.UserVisibleDownloadsProvider
import io.reactivex.Single
import javax.inject.Inject

class UserVisibleDownloadsProviderImpl @Inject constructor(
    private val pavFilesManager: PavFilesManager
) : UserVisibleDownloadsProvider {

    /**
     * Each predicate marks a config as hidden, but isInvisible consults them only for queued
     * items.
     */
    private val invisibilityCriteria: Set<(DownloadConfig) -> Boolean> = setOf(
        { downloadConfig -> downloadConfig == DownloadConfig.Prefetch },
        { downloadConfig -> downloadConfig is DownloadConfig.PavInitialized }
    )

    /**
     * A getter, not a stored value, so every access calls getAllDownloads again and yields a fresh
     * Single.
     */
    private val allDownloadItems: Single<List<DownloadItem>>
        get() = pavFilesManager.getAllDownloads(
            PavFilesManager.DownloadItemSearchCriteria.INCLUDE_INCOMPLETE_DATA,
            false
        )

    override fun visibleMetadataOnly(metadataList: List<DownloadItemMetadata>): Single<List<DownloadItemMetadata>> =
        allDownloadItems.map { downloadItemList ->
            metadataList.withoutNotReadyPrefetchMetadata(downloadItemList)
        }

    override fun visibleDownloadItemsOnly(downloadItems: List<DownloadItem>) = downloadItems.filterNot { isInvisible(it) }

    /**
     * Metadata with no matching download item is dropped by the ?: false branch, so an unknown id
     * counts as not visible.
     */
    private fun List<DownloadItemMetadata>.withoutNotReadyPrefetchMetadata(downloadItemStateList: List<DownloadItem>) =
        filter { metadata ->
            downloadItemStateList
                .findDownloadItemForMetadata(metadata)
                ?.let { downloadItem -> !isInvisible(downloadItem) }
                ?: false
        }

    /**
     * Walks the list from the end, so when several items share an id the last one wins; returns
     * null on an empty list or no match.
     */
    private fun List<DownloadItem>.findDownloadItemForMetadata(metadata: DownloadItemMetadata) =
        listIterator(size).run {
            while (hasPrevious()) {
                previous().takeIf { it.metadata.id == metadata.id }?.let { return@run it }
            }
            return@run null
        }

    private fun isInvisible(downloadItem: DownloadItem) : Boolean {
        // Items in any other state stay visible, e.g. a completed Prefetch download passes even
        // though its config matches a criterion.
        return if (downloadItem.state is DownloadState.Queued)
            invisibilityCriteria.any { invisibilityCriteria -> invisibilityCriteria(downloadItem.metadata.downloadConfig) }
        else false
    }
}
