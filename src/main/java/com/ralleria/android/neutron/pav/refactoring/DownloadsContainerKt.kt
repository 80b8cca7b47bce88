/*
 * No-op strategies for Download entries that must not act, plus a helper that renders a
 * DownloadState as text. start and delete subscribe to an empty Observable and return its
 * Disposable, which is already completed. Their state updates never emit and never complete, so
 * observers simply wait.
 */
@file:JvmName("DownloadsContainerKt")

package com.ralleria.android.neutron.pav.refactoring

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.DeleteStrategy
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.Download
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.DownloadStrategy
import com.quadafen.playplex.domain.model.VideoGame
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

internal val emptyDownloadStrategy = object : DownloadStrategy<VideoGame> {
    override fun start(download: Download<VideoGame>): Disposable =
        Observable.empty<Unit>().subscribe()

    override fun getStateUpdates(): Observable<DownloadState> = Observable.never()
}

internal val emptyDeleteStrategy = object : DeleteStrategy<VideoGame> {
    override fun delete(download: Download<VideoGame>, userTriggered: Boolean): Disposable =
        Observable.empty<Unit>().subscribe()

    override fun getStateUpdates(): Observable<DownloadState> = Observable.never()
}

/**
 * Gives the runtime class's simple name, plus the percentage while downloading; for example,
 * Downloading at 42 gives "Downloading (42%)" and Downloaded gives "Downloaded".
 */
fun DownloadState.asString() = javaClass.simpleName + (if (this is DownloadState.Downloading) " (" + percentageDownloaded + "%)" else "")
