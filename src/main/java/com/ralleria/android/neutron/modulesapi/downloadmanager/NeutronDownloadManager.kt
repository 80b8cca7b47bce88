/*
 * Groups the download operations: queries come back as Single or Observable and actions as
 * Completable.
 */
package com.ralleria.android.neutron.modulesapi.downloadmanager

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface NeutronDownloadManager {
    fun getDownloadState(id: String): Observable<DownloadState>
    fun downloadNow(url: String, path: String): Completable
    fun scheduleDownload(downloadPackage: DownloadPackage): Completable
    fun getAllDownloads(): Single<List<DownloadState>>
    fun getDownloadedFilesSize(): Single<Long>
    fun delete(ids: List<String>): Completable
    fun getUnfinishedIds(): Single<List<String>>
    fun downloadStatesObservable(): Observable<DownloadState>
    fun fileNameFromUrlString(url: String): String
    /**
     * Emits only DownloadState.Error values, while downloadStatesObservable may emit any state
     * type.
     */
    fun batchErrorObservable(): Observable<DownloadState.Error>
}
