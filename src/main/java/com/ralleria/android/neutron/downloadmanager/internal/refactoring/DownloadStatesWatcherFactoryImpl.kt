/*
 * Builds a DownloadStatesWatcher for one download id by asking the injected listener factory for a
 * listener tied to that id, then wrapping it.
 */
package com.ralleria.android.neutron.downloadmanager.internal.refactoring

import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.DownloadStatesWatcher
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.DownloadStatesWatcherFactory

import javax.inject.Inject

class DownloadStatesWatcherFactoryImpl @Inject constructor(
    private val novodaDownloadStateListenerFactory: NovodaDownloadStatesListenerFactory
) : DownloadStatesWatcherFactory {

    override fun create(downloadId: String): DownloadStatesWatcher {
        // Each call gets its own listener, which adds itself as a download manager callback when
        // it is constructed.
        val novodaStateListener = novodaDownloadStateListenerFactory.create(downloadId)
        return DownloadStatesWatcherImpl(novodaStateListener)
    }
}
