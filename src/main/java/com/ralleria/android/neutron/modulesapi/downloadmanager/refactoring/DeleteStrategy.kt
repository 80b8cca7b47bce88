/*
 * Has the same shape as DownloadStrategy: the operation returns a Disposable and the states come
 * through StatesEmitter.
 */
package com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring

import io.reactivex.disposables.Disposable

/**
 * How a [Download] of payload T is removed; its states come through [getStateUpdates].
 */
interface DeleteStrategy<T> : StatesEmitter {
    fun delete(download: Download<T>, userTriggered: Boolean): Disposable
}
