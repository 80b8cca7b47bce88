/*
 * Builds a download manager Batch from a DownloadPackage. The storage root comes from the package
 * config, and the batch id is a sanitized form of the package id. Each package URL becomes one
 * batch file: its expected size (when known) and the batch id are appended as query parameters,
 * and it is saved under the package's default directory when there is one.
 */
package com.ralleria.android.neutron.downloadmanager.internal

import com.novoda.downloadmanager.Batch
import com.novoda.downloadmanager.BatchFileBuilder
import com.novoda.downloadmanager.DownloadBatchId
import com.novoda.downloadmanager.DownloadBatchIdCreator
import com.novoda.downloadmanager.StorageRoot
import com.ralleria.android.neutron.downloadmanager.internal.novoda.defaultDirectory
import com.ralleria.android.neutron.downloadmanager.internal.novoda.fileNameFromUrl
import com.ralleria.android.neutron.downloadmanager.internal.storage.StorageRootFactory
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadPackage

class DownloadBatchFactory(
    private val storageRootFactory: StorageRootFactory
) {

    fun create(
        packageId: String,
        downloadPackage: DownloadPackage
    ): Batch {
        val batchBuilder =
            Batch.with(getStorageRoot(downloadPackage), createBatchId(packageId), downloadPackage.name)
        // The id is recreated from the same packageId, so the URLs carry the same sanitized id as
        // the batch itself.
        getUrlsWithAdditionalParams(downloadPackage, createBatchId(packageId))
            .forEach { url ->
                batchBuilder.downloadFrom(url)
                    .saveToIfPresent(downloadPackage.defaultDirectory(), fileNameFromUrl(url))
                    .apply()
            }
        return batchBuilder.build()
    }

    private fun getStorageRoot(downloadPackage: DownloadPackage): StorageRoot {
        return storageRootFactory.createStorageRootForConfig(downloadPackage.config)
    }

    // Appends the expected size (when known) and the batch id as query parameters.
    private fun getUrlsWithAdditionalParams(
        downloadPackage: DownloadPackage,
        batchId: DownloadBatchId
    ): List<String> =
        downloadPackage.urls.map {
            // The lookup uses the original URL, before any parameter is appended. A URL with no
            // entry gets only the batch id, so url with size 10 becomes url plus expectedSize=10
            // plus batchid.
            val expectedSize = downloadPackage.urlsToExpectedSizes[it]
            val sizedUrl = if (expectedSize != null) it.encodeSizeInUrl(expectedSize) else it
            sizedUrl.encodeBatchIdInUrl(batchId.rawId())
        }

    /**
     * With a null directory, saveTo is skipped and fileName goes unused, so the file keeps the
     * builder's default location.
     */
    private fun BatchFileBuilder.saveToIfPresent(directory: String?, fileName: String): BatchFileBuilder =
        directory?.let { saveTo(it, fileName) } ?: this

    /**
     * The parameter receives the package id; the library creator turns that raw string into a
     * sanitized DownloadBatchId.
     */
    private fun createBatchId(batchId: String) =
        DownloadBatchIdCreator.createSanitizedFrom(batchId)
}
