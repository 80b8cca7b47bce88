/*
 * Turns start and cancel download events into download-manager calls and reports the results to
 * the Unity player. A start event looks up the video game by its url key and registers the
 * download with a config chosen from the event's priority. It then follows two streams for that
 * game, its download states and its download errors. Each item goes through
 * UnityPlayerEventMapper, and any resulting event is sent. A cancel event loads the item ids
 * stored for the url key and deletes them. Lookup failures are turned into error causes and sent
 * too, and the start subscriptions are kept in the shared SingletonDisposables.
 */
package com.ralleria.android.neutron.pav.internal.download

import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao
import com.ralleria.android.neutron.pav.internal.ipc.UnityPlayerEventsSender
import com.ralleria.android.neutron.pav.internal.ipc.event.PavEvent
import com.ralleria.android.neutron.pav.internal.ipc.event.UnityPlayerEvent
import com.ralleria.android.neutron.pav.internal.ipc.internal.UnityPlayerDownloadErrorCause
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

class PavDownloadHandler @Inject constructor(
    private val repository: PavPropertyRepository,
    private val pavFilesManager: PavFilesManager,
    private val downloadItemsMetadataDao: DownloadItemsMetadataDao,
    private val unityPlayerEventsSender: UnityPlayerEventsSender,
    private val unityPlayerEventMapper: UnityPlayerEventMapper,
    private val disposable: SingletonDisposables
) {

    /**
     * Returns true once a start or cancel event has been dispatched, so the caller knows it was
     * consumed. Any other event type returns false directly from the else branch. The let turns
     * the Unit result of either branch into true.
     */
    fun handle(event: PavEvent): Boolean {
        return when (event) {
            is PavEvent.StartDownloadEvent -> handleDownloadStart(event)
            is PavEvent.CancelDownloadEvent -> handleDownloadCancel(event)
            else -> return false
        }.let { true }
    }

    private fun handleDownloadStart(event: PavEvent.StartDownloadEvent) {
        val urlKey = event.url_key
        // cache() makes both subscriptions below share one lookup. The request, the error event
        // and the registerDownload call each run once, however many streams subscribe, and later
        // subscribers get the replayed game or error.
        val videoGame = repository.getVideoGame(urlKey)
            .doOnError { error ->
                Timber.e(error, "Error occurred while attempting to obtain a video game based on the url key '$urlKey'")
                send(error.toErrorCause().toEvent(urlKey))
            }
            .doOnSuccess { pavFilesManager.registerDownload(it, event.priority.toDownloadConfig()) }
            .cache()

        // Follows the game's download states, and only states the mapper turns into an event reach
        // the Unity player. If the lookup failed, this stream only logs the error, because the
        // error event was already sent once in doOnError.
        disposable += videoGame.flatMapObservable { pavFilesManager.getDownloadState(it.id) }
            .doOnNext { handleDownloadState(urlKey, it) }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { Timber.e(it, "Download '$urlKey' failed") },
                onComplete = { Timber.d("Download '$urlKey' initiated successfully") }
            )

        // A second stream on the same cached game, for download errors. Each item goes through the
        // same mapping as the states, so an Error item becomes an error-cause event.
        disposable += videoGame.flatMapObservable { pavFilesManager.getDownloadErrors(it.id) }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { Timber.e(it, "Attempting to handle start download event '$event' failed") },
                onNext = { handleDownloadState(urlKey, it) }
            )
    }

    /**
     * Maps TOP and NORMAL one to one. Because the when is used as an expression it must be
     * exhaustive, so adding a priority fails to compile until it is mapped here.
     */
    private fun PavEvent.StartDownloadEvent.Priority.toDownloadConfig(): DownloadConfig {
        return when (this) {
            PavEvent.StartDownloadEvent.Priority.TOP -> DownloadConfig.PavInitializedTop
            PavEvent.StartDownloadEvent.Priority.NORMAL -> DownloadConfig.PavInitializedNormal
        }
    }

    private fun handleDownloadCancel(event: PavEvent.CancelDownloadEvent) {
        // The ids are read on the io scheduler, and the whole list goes to a single delete call.
        // Errors from the lookup or the delete are only logged, and nothing is sent to the Unity
        // player for a cancellation.
        downloadItemsMetadataDao.getIdsByUrlKey(event.url_key)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { cancelDownload(it) }
            .subscribeBy(
                onError = { Timber.e(it, "Error occurred while attempting to cancel download '${event.url_key}'") },
                onComplete = { Timber.d("Download ${event.url_key} cancelled successfully") }
            )
    }

    /**
     * defer postpones the delete until subscription, so it runs on the chain's io thread. An empty
     * id list completes without calling delete at all.
     */
    private fun cancelDownload(uuidsList: List<String>): Completable {
        return Completable.defer {
            if (uuidsList.isNotEmpty()) {
                pavFilesManager.delete(uuidsList, false)
            } else Completable.complete()
        }
    }

    private fun handleDownloadState(urlKey: String, downloadState: DownloadState) {
        unityPlayerEventMapper.mapToEvent(urlKey, downloadState)?.let { send(it) }
    }

    /**
     * Null events are dropped, so a mapper result with no event can be passed straight in.
     */
    private fun send(event: UnityPlayerEvent?) {
        event?.let { unityPlayerEventsSender.sendEventToUnityPlayer(it) }
    }

    /**
     * HTTP failures keep their status code. A code that UrlKeyUnrecognized recognizes maps to that
     * cause, and any other code c becomes DownloadCannotBeCompleted(c). Any non-HTTP throwable
     * becomes Unknown.
     */
    private fun Throwable.toErrorCause(): UnityPlayerDownloadErrorCause {
        return when (this) {
            is HttpException -> when {
                UnityPlayerDownloadErrorCause.UrlKeyUnrecognized.recognizes(code()) ->
                    UnityPlayerDownloadErrorCause.UrlKeyUnrecognized
                else -> UnityPlayerDownloadErrorCause.DownloadCannotBeCompleted(code())
            }
            else -> UnityPlayerDownloadErrorCause.Unknown
        }
    }
}
