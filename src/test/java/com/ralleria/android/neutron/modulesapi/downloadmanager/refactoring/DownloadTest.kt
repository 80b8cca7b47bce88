/*
 * Checks that a Download merges the state streams of its download and delete strategies into one
 * stream that gives late subscribers the latest state, and that start and delete reach the
 * matching strategy. Two PublishSubjects feed the strategies' state streams, and the calls list
 * records each strategy call in the order it arrives.
 */
package com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class DownloadTest {

    /**
     * A PublishSubject keeps no value, so the latest state that the first test sees replayed to a
     * late subscriber comes from Download itself.
     */
    private val downloadStates = PublishSubject.create<DownloadState>()
    private val deleteStates = PublishSubject.create<DownloadState>()
    private val calls = mutableListOf<String>()

    private val downloadStrategy = object : DownloadStrategy<String> {
        override fun getStateUpdates(): Observable<DownloadState> = downloadStates
        override fun start(download: Download<String>): Disposable {
            calls += "start ${download.payload}"
            // An empty disposable is enough here, because the tests only check that the call
            // arrived and never cancel it.
            return Disposables.empty()
        }
    }

    private val deleteStrategy = object : DeleteStrategy<String> {
        override fun getStateUpdates(): Observable<DownloadState> = deleteStates
        override fun delete(download: Download<String>, userTriggered: Boolean): Disposable {
            calls += "delete ${download.payload} $userTriggered"
            return Disposables.empty()
        }
    }

    private val download = Download(
        "game-1", "Game", "payload", "", DownloadConfig.UserInitialized, downloadStrategy, deleteStrategy
    )

    @Test
    fun statesFromBothStrategiesReachSubscribersAndLateOnesGetTheLatest() {
        val early = download.getStateUpdates().test()
        val downloading = DownloadState.Downloading("game-1", 10L, 40, "/dl/game-1")
        val deleted = DownloadState.Deleted("game-1", null, null, "/dl/game-1")

        downloadStates.onNext(downloading)
        deleteStates.onNext(deleted)

        early.assertValues(downloading, deleted)
        // Subscribed after both emissions, this one receives only the last state, deleted, and not
        // the earlier downloading one. assertSame also requires the very same instance, not an
        // equal copy.
        val late = download.getStateUpdates().test()
        assertSame(deleted, late.values().single())
    }

    @Test
    fun startAndDeleteGoToTheirStrategies() {
        download.start()
        download.delete(userTriggered = true)

        // The list order shows that start ran before delete and that userTriggered was passed
        // through as true.
        assertEquals(listOf("start payload", "delete payload true"), calls)
    }
}
