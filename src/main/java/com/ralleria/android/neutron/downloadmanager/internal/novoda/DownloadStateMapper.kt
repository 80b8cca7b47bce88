/*
 * Declares the single conversion the download code needs from library batch statuses to app
 * states; each implementation decides the mapping for every status.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda

import com.novoda.downloadmanager.DownloadBatchStatus
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState

/**
 * Turns the download library's batch status into the app's download state.
 */
interface DownloadStateMapper {
    fun mapToState(status: DownloadBatchStatus): DownloadState
}
