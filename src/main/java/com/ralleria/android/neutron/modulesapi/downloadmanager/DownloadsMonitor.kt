/*
 * Tracks download states as a one-off list, as a stream of states and as a stream for one id, plus
 * calls that record initialization, failure and removal by id.
 */
package com.ralleria.android.neutron.modulesapi.downloadmanager

import io.reactivex.Observable
import io.reactivex.Single

interface DownloadsMonitor {
    fun getAllDownloads(): Single<List<DownloadState>>
    fun downloadStatesObservable(): Observable<DownloadState>
    fun getDownloadState(downloadItemId: String): Observable<DownloadState>
    fun onAssetsDownloadInitialized(downloadItemId: String)
    fun onDownloadFailed(downloadItemId: String, error: DownloadState.Error)
    fun remove(downloadItemId: String)
}
