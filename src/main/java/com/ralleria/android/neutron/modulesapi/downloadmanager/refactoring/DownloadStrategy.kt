/*
 * Generic over the Download payload T, like DeleteStrategy; start hands back a Disposable.
 */
package com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring

import io.reactivex.disposables.Disposable

/**
 * How a [Download] of payload T is fetched; its states come through [getStateUpdates].
 */
interface DownloadStrategy<T> : StatesEmitter {
    fun start(download: Download<T>): Disposable
}
