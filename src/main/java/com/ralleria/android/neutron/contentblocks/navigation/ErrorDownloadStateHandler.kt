/*
 * Converts download errors reported by the files manager into DownloadState.Error values and hands
 * them to one consumer at a time, on the Android main thread. The subject subscribes to the error
 * stream once, at construction, so errors raised while no consumer is attached are dropped.
 */
package com.ralleria.android.neutron.contentblocks.navigation

import com.ralleria.android.neutron.contentblocks.tiles.usecase.state.DownloadState
import com.ralleria.android.neutron.contentblocks.tiles.usecase.state.DownloadStateMapper
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ErrorDownloadStateHandler @Inject constructor(
    downloadStateMapper: DownloadStateMapper,
    pavFilesManager: PavFilesManager
) {

    private var disposable: Disposable? = null
    private val eventPublisher = PublishSubject.create<DownloadState.Error>()

    init {
        pavFilesManager.observeErrors()
            .map { downloadStateMapper.mapState(it) }
            .map { it as DownloadState.Error }
            .subscribe(eventPublisher)
    }

    @Synchronized
    fun replaceDownloadEventConsumer(consumer: (DownloadState.Error) -> Unit): Disposable {
        // Disposing the previous subscription keeps at most one consumer attached, so the newest
        // caller replaces the last.
        disposable?.dispose()
        disposable = eventPublisher.observeOn(AndroidSchedulers.mainThread()).subscribe { consumer(it) }
        return requireNotNull(disposable)
    }

}
