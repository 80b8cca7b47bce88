/*
 * Builds the module's NeutronDownloadManager from its collaborators. One DownloadStateMapperImpl
 * is created and shared. A ScheduleDownloadManager is built around the holder's Novoda manager and
 * the DownloadScheduler, and both go into NeutronDownloadManagerImpl. Last, the storage rules are
 * given a way to ask the new manager for the size of downloaded files.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda

import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.commons.utils.FileWrapper
import com.ralleria.android.neutron.downloadmanager.internal.BatchErrorMonitor
import com.ralleria.android.neutron.downloadmanager.internal.FileDownloader
import com.ralleria.android.neutron.downloadmanager.internal.storage.NeutronDownloadsDirectory
import com.ralleria.android.neutron.downloadmanager.internal.storage.NeutronStorageRequirementRules
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadInitializationUseCase
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager

internal object NeutronDownloadManagerFactory {

    @Suppress("LongParameterList")
    fun create(
        downloadsDirectory: NeutronDownloadsDirectory,
        connectivityManager: NeutronConnectivityManager,
        storageRequirementRules: NeutronStorageRequirementRules,
        batchErrorMonitor: BatchErrorMonitor,
        downloadScheduler: DownloadScheduler,
        fileFactory: FileWrapper.Factory,
        disposables: SingletonDisposables,
        simpleFileDownloader: FileDownloader,
        novodaDownloadManagerHolder: NovodaDownloadManagerHolder,
        downloadInitializationUseCase: DownloadInitializationUseCase,
        storageRootHolder: StorageRootHolder,
    ): NeutronDownloadManager {
        // One mapper instance goes to both managers, so both turn Novoda statuses into states the
        // same way.
        val downloadStateMapper = DownloadStateMapperImpl()

        val scheduleDownloadManager =
            createScheduleDownloadManager(
                novodaDownloadManagerHolder,
                downloadStateMapper,
                downloadsDirectory,
                downloadScheduler,
                downloadInitializationUseCase,
                disposables,
            )

        // Gets the same Novoda manager instance from the holder as the schedule manager, along
        // with the holder's storage root.
        val neutronDownloadManager = NeutronDownloadManagerImpl(
            novodaDownloadManagerHolder.novodaDownloadManager,
            storageRootHolder.storageRoot,
            downloadStateMapper,
            batchErrorMonitor,
            fileFactory,
            simpleFileDownloader,
            scheduleDownloadManager,
            disposables,
            connectivityManager
        )

        // The lambda captures the manager and blocks the calling thread on each call until
        // getDownloadedFilesSize emits. The size is therefore computed fresh every time the rules
        // read it, not once at setup.
        storageRequirementRules.allDownloadedFilesSize = {
            neutronDownloadManager.getDownloadedFilesSize().blockingGet()
        }

        return neutronDownloadManager
    }

    /**
     * Unwraps the holder and passes the other arguments through in ScheduleDownloadManager's
     * constructor order.
     */
    private fun createScheduleDownloadManager(
        novodaDownloadManager: NovodaDownloadManagerHolder,
        downloadStateMapper: DownloadStateMapperImpl,
        downloadsDirectory: NeutronDownloadsDirectory,
        downloadScheduler: DownloadScheduler,
        downloadInitializationUseCase: DownloadInitializationUseCase,
        disposables: SingletonDisposables
    ): ScheduleDownloadManager = ScheduleDownloadManager(
            novodaDownloadManager.novodaDownloadManager,
            downloadInitializationUseCase,
            downloadsDirectory,
            downloadStateMapper,
            downloadScheduler,
            disposables
        )
}
