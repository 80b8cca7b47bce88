/*
 * Downloads an animation button's assets and records the button in the local database once they
 * arrive. registerDownload asks the DAO whether the id is already stored and either logs and stops
 * or starts the download chain. That chain builds a package from the image URLs and optional
 * resource package, schedules it, and waits for the monitor to report Downloaded. It then derives
 * an image URI from the download directory and inserts an entity. Any error, including one from
 * the database lookup, is logged and reported to the monitor as a failure for that button id.
 */
package com.ralleria.android.neutron.animationbuttons.internal.download

import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.animationbuttons.db.AnimationButtonDao
import com.ralleria.android.neutron.animationbuttons.db.AnimationButtonEntity
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsDownloader
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadIdSanitizer
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadPackage
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadsMonitor
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.quadafen.playplex.domain.model.AnimationButton
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnimationButtonsDownloaderImpl @Inject constructor(
    private val downloadManager: NeutronDownloadManager,
    private val downloadIdSanitizer: DownloadIdSanitizer,
    private val singletonDisposables: SingletonDisposables,
    private val downloadsMonitor: DownloadsMonitor,
    private val animationButtonDao: AnimationButtonDao,
    private val imageUriExtractor: AnimationButtonImageUriExtractor
) : AnimationButtonsDownloader {

    override fun registerDownload(animationButton: AnimationButton) {
        // Runs on the io scheduler. Only onError is handled, so success ends silently and every
        // failure, from the lookup through the insert, reaches the same report.
        val disposable = isDownloadedAlready(animationButton)
            .flatMapCompletable { exists ->
                if (exists) ignoreAttempt(animationButton)
                else initiateDownload(animationButton)
            }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.e(it, "Animation download failed ${animationButton.id}")
                    downloadsMonitor.onDownloadFailed(
                        downloadItemId = animationButton.id,
                        error = toUnknownErrorState(animationButton)
                    )
                }
            )
        // Each call adds one subscription to the shared container, so its lifetime follows that
        // container and not the caller.
        singletonDisposables += disposable
    }

    private fun initiateDownload(animationButton: AnimationButton): Completable {
        // doOnSubscribe reports the download as initialized when this chain is subscribed. The
        // wait for completion starts only after scheduleDownload completes.
        return Single.fromCallable { toDownloadPackage(animationButton) }
            .flatMapCompletable { downloadManager.scheduleDownload(it) }
            .doOnSubscribe { downloadsMonitor.onAssetsDownloadInitialized(animationButton.id) }
            .andThen(listenForDownloadingFinish(animationButton.id))
            .flatMapCompletable { saveAnimationButton(animationButton, it.localDirectoryPath) }
    }

    /**
     * Only logs and completes, so the monitor receives no callbacks for a button that is already
     * stored.
     */
    private fun ignoreAttempt(animationButton: AnimationButton): Completable {
        return Completable.fromAction {
            Timber.d(
                "Not downloading animation button ${animationButton.id}, because it's already in the database." +
                        " It may likely be one of the hardcoded ones (that we don't want to duplicate)."
            )
        }
    }

    /**
     * Example: two image URLs plus package p give urls [url1, url2, p] and expected sizes {p: 0}: the
     * package goes in the download manager's batch, which unpacks it, and the images are fetched
     * beside it. Without resources, only the image URLs are sent, with no expected sizes.
     */
    private fun toDownloadPackage(animationButton: AnimationButton): DownloadPackage {
        val urls = animationButton.images.map { it.url }

        val resourcePackage = animationButton.resources?.resPackage

        // listOfNotNull drops the package when resources or resPackage is null, which leaves only
        // the image URLs.
        val urlsToDownload = listOfNotNull(*urls.toTypedArray(), resourcePackage)

        return DownloadPackage(
            id = downloadIdSanitizer.createSanitizedFrom(animationButton.id),
            config = DownloadConfig.AnimationButton,
            name = animationButton.title,
            urls = urlsToDownload,
            urlsToExpectedSizes = resourcePackage?.let { mapOf(it to 0L) } ?: emptyMap()
        )
    }

    /**
     * Takes the first Downloaded state for this id and ignores every earlier state.
     */
    private fun listenForDownloadingFinish(animationButtonId: String): Maybe<DownloadState> {
        return downloadsMonitor
            .getDownloadState(animationButtonId)
            .filter { it is DownloadState.Downloaded }
            .firstElement()
    }

    private fun saveAnimationButton(
        animationButton: AnimationButton,
        downloadDirectory: String
    ): Completable {
        // Both this extraction and the insert call run inside the caller's lambda, on the thread
        // that delivered the Downloaded state. subscribeOn applies only to the returned
        // Completable.
        val imageUri = imageUriExtractor.extract(downloadDirectory, animationButton.images)
        return saveToDatabase(animationButton, imageUri)
            .subscribeOn(Schedulers.io())
    }

    private fun saveToDatabase(animationButton: AnimationButton, imageUri: String): Completable {
        // Exceptions from the checks or from insert become Completable.error, so they reach the
        // onError report. A button with no package or no images is downloaded but never saved.
        return try {
            checkNotNull(animationButton.resources?.resPackage, { "resources?.resPackage can't be null" })
            check(animationButton.images.isNotEmpty(), { "images can't be empty" })
            animationButtonDao.insert(toDaoEntity(animationButton, imageUri))
        } catch (ex: Exception) {
            Completable.error(ex)
        }
    }

    /**
     * The same error, carrying only the button id, is used for every failure cause.
     */
    private fun toUnknownErrorState(animationButton: AnimationButton): DownloadState.Error =
        DownloadState.Error(animationButton.id, 0, 0, "")

    private fun isDownloadedAlready(animationButton: AnimationButton): Single<Boolean> {
        return animationButtonDao.containsId(animationButton.id)
    }

    /**
     * Only the id, the title and the local image URI are stored.
     */
    private fun toDaoEntity(animationButton: AnimationButton, imageUri: String): AnimationButtonEntity =
        AnimationButtonEntity(
            id = animationButton.id,
            title = animationButton.title,
            imageUri = imageUri
        )

}
