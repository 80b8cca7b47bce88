/*
 * Starts the downloads for a package. The URLs first go through the URL processor and then through
 * the attempts filter. The list that is left is split by whether an expected size is known.
 * Unsized URLs are fetched directly with the file downloader, and only after all of them complete
 * is the batch of sized URLs handed to the download manager. If no sized URL is left, the
 * Completable fails.
 */
package com.ralleria.android.neutron.downloadmanager.internal

import com.novoda.downloadmanager.DownloadManager
import com.ralleria.android.neutron.commons.downloads.DownloadAttemptsFilter
import com.ralleria.android.neutron.downloadmanager.internal.novoda.NovodaDownloadManagerHolder
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadInitializationUseCase
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadPackage
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadUrlsProcessor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

class DownloadInitializationUseCaseImpl(
    novodaDownloadManagerHolder: NovodaDownloadManagerHolder,
    private val downloadBatchFactory: DownloadBatchFactory,
    private val simpleFileDownloader: FileDownloader,
    private val downloadUrlsProcessor: DownloadUrlsProcessor,
    private val downloadAttemptsFilter: DownloadAttemptsFilter
) :
    DownloadInitializationUseCase {

    /**
     * Captured once at construction; this instance keeps using this manager afterwards.
     */
    private val downloadManager: DownloadManager = novodaDownloadManagerHolder.novodaDownloadManager

    override fun execute(downloadPackage: DownloadPackage): Completable =
        processUrlsFor(downloadPackage.urls.toSingle(), downloadPackage)
            .onlyEligibleUrls()
            .flatMapCompletable { initializeDownload(downloadPackage, it) }

    private fun processUrlsFor(
        it: Single<List<String>>,
        downloadPackage: DownloadPackage
    ): Single<List<String>> =
        it.flatMap { urlsList ->
            downloadUrlsProcessor.process(downloadPackage.id, urlsList).andThen(urlsList.toSingle())
        }


    // Urls with a known expected size go through the download manager batch,
    // the rest are fetched directly before the batch is started.
    private fun initializeDownload(downloadPackage: DownloadPackage, urlsList: List<String>): Completable {
        // Membership is by exact string: with sizes known for a and b, the URLs [a, c] split into
        // [a] and [c].
        val (urlsWithSize, urlsWithoutSize) = urlsList.partition { url ->
            downloadPackage.urlsToExpectedSizes.keys.contains(url)
        }

        val downloadPackageUrlsWithSize = downloadPackage.copy(urls = urlsWithSize)
        val downloadPackageUrlsWithoutSize = downloadPackage.copy(urls = urlsWithoutSize)

        val batchWithSize = downloadBatchFactory.create(downloadPackage.id, downloadPackageUrlsWithSize)
        // This check runs before any direct download starts, so a list with no sized URL fails
        // without fetching anything.
        if (batchWithSize.batchFiles().isEmpty()) {
            return Completable.error(Exception("No files to download in batch '$batchWithSize'"))
        }

        // Unsized URLs go through the same factory only to get their file paths and batch-id URLs.
        // A failure in any of them stops the chain before the batch is started.
        return Observable.fromIterable(
            downloadBatchFactory.create(downloadPackage.id, downloadPackageUrlsWithoutSize).batchFiles()
        )
            .flatMapCompletable { simpleFileDownloader.download(it.networkAddress(), it.path()) }
            .doOnComplete { downloadManager.download(batchWithSize) }
    }

    /**
     * The filter returns a Single itself, so map followed by flatMap unwraps it into a single
     * level.
     */
    private fun Single<List<String>>.onlyEligibleUrls(): Single<List<String>> =
        map { eligibleForDownloadUrls ->
            downloadAttemptsFilter.onlyEligibleUrls(eligibleForDownloadUrls)
        }.flatMap { it }
}
