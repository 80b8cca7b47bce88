/*
 * Turns any id into the sanitized raw id that Novoda's DownloadBatchIdCreator produces, which is
 * what the DownloadIdSanitizer contract returns.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda

import com.novoda.downloadmanager.DownloadBatchIdCreator
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadIdSanitizer

internal class DownloadIdSanitizerImpl : DownloadIdSanitizer {
    override fun createSanitizedFrom(id: String): String {
        return DownloadBatchIdCreator.createSanitizedFrom(id).rawId()
    }
}
