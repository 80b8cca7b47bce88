/*
 * Assembles a DownloadInitializationUseCase from injected dependencies. Each create call builds a
 * fresh StorageRootFactory and DownloadBatchFactory and passes them on together with the shared
 * holder, downloader, URL processor and attempts filter.
 */
package com.ralleria.android.neutron.downloadmanager.internal

import android.content.Context
import com.ralleria.android.neutron.commons.downloads.DownloadAttemptsFilter
import com.ralleria.android.neutron.downloadmanager.internal.novoda.NovodaDownloadManagerHolder
import com.ralleria.android.neutron.downloadmanager.internal.novoda.StorageRootHolder
import com.ralleria.android.neutron.downloadmanager.internal.storage.StorageRootFactory
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadInitializationUseCase
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadUrlsProcessor
import javax.inject.Inject

class DownloadInitializationUseCaseFactory @Inject constructor(
    private val context: Context,
    private val novodaDownloadManagerHolder: NovodaDownloadManagerHolder,
    private val simpleFileDownloader: FileDownloader,
    private val downloadUrlsProcessor: DownloadUrlsProcessor,
    private val downloadAttemptsFilter: DownloadAttemptsFilter,
    private val storageRootHolder: StorageRootHolder
) {
    fun create(): DownloadInitializationUseCase {
        // The holder's storage root is read when create runs, so each use case is built with the
        // root the holder has at that moment.
        val storageRootFactory = StorageRootFactory(context, storageRootHolder.storageRoot)
        val downloadBatchFactory = DownloadBatchFactory(storageRootFactory)

        // The holder is passed whole, and the implementation reads the download manager from it
        // once, when it is constructed.
        return DownloadInitializationUseCaseImpl(
            novodaDownloadManagerHolder,
            downloadBatchFactory,
            simpleFileDownloader,
            downloadUrlsProcessor,
            downloadAttemptsFilter
        )
    }
}
