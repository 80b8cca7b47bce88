/*
 * Creates a DownloadStatesWatcher for the download with the given id.
 */
package com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring


interface DownloadStatesWatcherFactory {
    fun create(downloadId: String): DownloadStatesWatcher
}
