/*
 * Creates a states listener for one id, bound to the download manager that the injected holder
 * provides.
 */
package com.ralleria.android.neutron.downloadmanager.internal.refactoring

import com.ralleria.android.neutron.downloadmanager.internal.novoda.DownloadStateMapperImpl
import com.ralleria.android.neutron.downloadmanager.internal.novoda.NovodaDownloadManagerHolder

import javax.inject.Inject

class NovodaDownloadStatesListenerFactory @Inject constructor(
    private val novodaDownloadManagerHolder: NovodaDownloadManagerHolder
) {

    fun create(id: String): NovodaDownloadStatesListener {
        // A new mapper is built for each listener rather than injected.
        val downloadStateMapper = DownloadStateMapperImpl()

        return NovodaDownloadStatesListener(
            id,
            novodaDownloadManagerHolder.novodaDownloadManager,
            downloadStateMapper
        )
    }
}
