/*
 * Singleton holding an observable list of Download entries. On construction it loads all downloads
 * once on the io scheduler and wraps each one with inert strategies. Hardcoded video games whose
 * ids are not already present go in front, and the result replaces the list contents. Observers
 * read the list through downloadsObservable and per-item state through getStatesFor.
 */
package com.ralleria.android.neutron.pav.refactoring

import com.ralleria.android.neutron.commons.utils.SynchronizedObservableList
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.Download
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.ralleria.android.neutron.modulesapi.pav.DownloadItem
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.quadafen.playplex.domain.model.VideoGame
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadsContainer @Inject internal constructor(
    private val pavFilesManager: PavFilesManager,
    private val pavDownloadStrategy: PavDownloadStrategy,
    private val pavDeleteStrategy: PavDeleteStrategy
) {
    private val downloads = SynchronizedObservableList<Download<*>>()

    init {
        // The list is filled by this one load only; it stays empty until the load emits and does
        // not follow later changes.
        pavFilesManager.getAllDownloads()
            .subscribeOn(Schedulers.io())
            .map { prependHardcoded(it.toDownloads()) }
            .subscribeBy { downloads.replace(it) }
    }

    val downloadsObservable: Observable<List<Download<*>>>
        get() = downloads.items

    private fun List<DownloadItem>.toDownloads(): List<Download<*>> = map { it.toDownload() }

    /**
     * Example: hardcoded ids [A, B] and loaded ids [B, C] give [A, B, C], where B is the loaded
     * entry.
     */
    private fun prependHardcoded(list: List<Download<*>>): List<Download<*>> {
        val hardcoded = getHardcodedVideoGames(pavDownloadStrategy, pavDeleteStrategy)
        val existingIds = list.map { it.id }
        return hardcoded.filterNot { it.id in existingIds } + list
    }

    /**
     * The state text is captured once at conversion, and the empty strategies mean these entries
     * cannot start or delete anything.
     */
    private fun DownloadItem.toDownload(): Download<VideoGame> = Download(
        metadata.id,
        metadata.title,
        null,
        state.asString(),
        DownloadConfig.UserInitialized,
        emptyDownloadStrategy,
        emptyDeleteStrategy
    )

    /**
     * Live state comes straight from PavFilesManager by id; it is not taken from the fixed text
     * stored in the Download.
     */
    fun getStatesFor(download: Download<*>): Observable<DownloadState> = pavFilesManager.getDownloadState(download.id)
}
