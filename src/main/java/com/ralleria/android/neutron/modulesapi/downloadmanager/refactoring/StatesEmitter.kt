/*
 * The base of DownloadStrategy and DeleteStrategy; each exposes its DownloadState updates as an
 * Observable.
 */
package com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import io.reactivex.Observable

interface StatesEmitter {
    fun getStateUpdates(): Observable<DownloadState>
}
