/*
 * The metadata filter is asynchronous and returns a Single, while the download-items filter
 * returns its list at once.
 */
package com.ralleria.android.neutron.modulesapi.pav

import io.reactivex.Single

/**
 * Filters out the downloads the user didn't start and must not see in the downloads list.
 */
interface UserVisibleDownloadsProvider {
    fun visibleMetadataOnly(metadataList: List<DownloadItemMetadata>): Single<List<DownloadItemMetadata>>
    fun visibleDownloadItemsOnly(downloadItems: List<DownloadItem>): List<DownloadItem>
}
