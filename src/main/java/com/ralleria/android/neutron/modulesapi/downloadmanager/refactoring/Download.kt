/*
 * Wraps one downloadable item and passes its start and delete calls, along with itself, to the
 * given download and delete strategies. The state streams of both strategies are merged into one
 * subject, so callers watch a single stream.
 */
package com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class Download<T>(
    val id: String,
    val title: String,
    val payload: T?,
    val stateDebug: String,
    val downloadConfig: DownloadConfig,
    private val downloadStrategy: DownloadStrategy<T>,
    private val deleteStrategy: DeleteStrategy<T>
) : StatesEmitter {

    /**
     * Replays the latest state to each new subscriber. An error from either strategy ends the
     * stream.
     */
    private val state = BehaviorSubject.create<DownloadState>()

    init {
        downloadStrategy.getStateUpdates()
            .mergeWith(deleteStrategy.getStateUpdates())
            .subscribe(state)
    }

    override fun getStateUpdates(): Observable<DownloadState> = state.hide()

    fun start(): Disposable = downloadStrategy.start(this)

    fun delete(userTriggered:Boolean): Disposable = deleteStrategy.delete(this, userTriggered)
}
