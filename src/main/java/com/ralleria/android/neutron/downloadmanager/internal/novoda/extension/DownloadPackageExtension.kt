/*
 * Extension functions that turn a DownloadPackage into other module types. One builds a priority
 * entity from the package's fields plus a timestamp supplied by the caller, and the others build
 * initial queued or error states keyed by the package id.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda.extension

import com.ralleria.android.neutron.downloadmanager.database.integrationapi.DownloadPackagePriorityEntity
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadPackage
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState

internal fun DownloadPackage.toDownloadPackagePriorityEntity(timestamp: Long) =
    DownloadPackagePriorityEntity(
        id = id,
        name = name,
        urls = urls,
        directory = directory,
        urlsToExpectedSizes = urlsToExpectedSizes,
        timestamp = timestamp,
        config = config
    )

internal fun DownloadPackage.toQueuedDownloadState(): DownloadState = DownloadState.Queued.initial(id)

/**
 * Builds the error state from the package id alone, with zero numeric fields.
 */
internal fun DownloadPackage.toErrorDownloadState(): DownloadState = DownloadState.Error(id, 0L, 0, "")
