/*
 * Contract for registering, observing, querying and deleting downloads: ongoing metadata, state
 * and error streams are Observables, one-shot queries are Single or Maybe, and removals are
 * Completables.
 */
package com.ralleria.android.neutron.modulesapi.pav

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.quadafen.playplex.domain.model.VideoGame

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface PavFilesManager {
    /**
     * Without an explicit config, the download is registered as DownloadConfig.UserInitialized.
     */
    fun registerDownload(metaData: VideoGame, downloadConfig: DownloadConfig = DownloadConfig.UserInitialized)
    fun getDownloadsMetadata(): Observable<List<DownloadItemMetadata>>
    fun getDownloadState(downloadItemId: String): Observable<DownloadState>
    fun getDownloadErrors(downloadItemId: String): Observable<DownloadState.Error>
    fun observeErrors(): Observable<DownloadState.Error>

    fun markForDelete(ids: List<String>): Completable
    fun delete(ids: List<String>, userTriggered: Boolean = false): Completable

    /**
     * Maybe, so an item can yield no config at all.
     */
    fun getDownloadConfig(downloadItemId: String): Maybe<DownloadConfig>

    fun deleteAllUnfinished(): Completable
    fun deleteAll(): Completable

    /**
     * With no arguments, only complete-data items are returned and updateIncompleteData stays
     * false.
     */
    fun getAllDownloads(
        searchCriteria: DownloadItemSearchCriteria = DownloadItemSearchCriteria.COMPLETE_DATA_ONLY,
        updateIncompleteData: Boolean = false
    ): Single<List<DownloadItem>>

    fun getDownloadedPavsCount():Single<Int>

    enum class DownloadItemSearchCriteria {
        INCLUDE_INCOMPLETE_DATA,
        COMPLETE_DATA_ONLY
    }
}
