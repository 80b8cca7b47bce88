/*
 * Runs PrefetchVideoGameUseCaseImpl against dynamic proxies for the file manager and the feed,
 * which record every fetch, registration and delete. The feed returns three games and a series.
 * The file manager already holds two queued prefetches, one finished prefetch and one user
 * download. The first test checks what is fetched, registered and deleted. The second checks that
 * an unauthorized user or an empty prefetch URL leads to none of these calls.
 */
package com.ralleria.android.neutron.prefetch.content.internal.usecases

import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.ContentRating
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.model.VideoGame
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.ralleria.android.neutron.modulesapi.pav.DownloadHistoryRepository
import com.ralleria.android.neutron.modulesapi.pav.DownloadItem
import com.ralleria.android.neutron.modulesapi.pav.DownloadItemMetadata
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.quadafen.playplex.main.model.CoreModel
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * The video-game prefetch: the games of the configured prefetch list are registered for download,
 * blacklisted ones left out, and unfinished prefetches that dropped off the list deleted.
 */
class PrefetchVideoGameUseCaseImplTest {

    /**
     * Calls recorded in order. Each test gets fresh lists from a new instance.
     */
    private val registered = mutableListOf<Pair<String, DownloadConfig>>()
    private val deleted = mutableListOf<List<String>>()
    private val fetched = mutableListOf<String>()

    /**
     * Only the id, config and state matter here; the other metadata is blank.
     */
    private fun download(id: String, config: DownloadConfig, state: DownloadState) = DownloadItem(
        state,
        DownloadItemMetadata(id, EntityType.UNDEFINED, "", "", "", "", ContentRating.NONE, "", "", config)
    )

    /**
     * Expected outcome per row: old is an unfinished prefetch missing from the feed, so it is
     * deleted. kept is listed again, done is finished, and mine is a user download rather than a
     * prefetch.
     */
    private val existing = listOf(
        download("old", DownloadConfig.Prefetch, DownloadState.Queued("old", null, null, "")),
        download("kept", DownloadConfig.Prefetch, DownloadState.Queued("kept", null, null, "")),
        download("done", DownloadConfig.Prefetch, DownloadState.Downloaded("done", 1, 100, "")),
        download("mine", DownloadConfig.UserInitialized, DownloadState.Queued("mine", null, null, ""))
    )

    /**
     * Any method not listed throws AssertionError, so the test fails if the use case touches
     * another one. registerDownload records the game id with its config and returns Unit. delete
     * records only when the returned Completable runs, so an unsubscribed delete leaves deleted
     * empty.
     */
    private val files = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PavFilesManager::class.java)) { _, m, a ->
        when (m.name) {
            "getAllDownloads" -> Single.just(existing)
            "registerDownload" -> registered.add((a[0] as VideoGame).id to a[1] as DownloadConfig).let { Unit }
            "delete" -> Completable.fromAction { @Suppress("UNCHECKED_CAST") deleted.add(a[0] as List<String>) }
            else -> throw AssertionError("PavFilesManager.${m.name} is not used by the prefetch")
        }
    } as PavFilesManager

    /**
     * Throws on any other method and records the URL each time the list is read.
     */
    private val feed = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StaticEndpointRepository::class.java)) { _, m, a ->
        require(m.name == "getPrefetchContent") { "only the prefetch list is read" }
        fetched += a[0] as String
        // banned is dropped by the blacklist, and show because it is a SeriesItem rather than a
        // VideoGame, which leaves kept and new.
        Single.just(
            listOf<CoreModel>(
                VideoGame(id = "kept"), VideoGame(id = "new"), VideoGame(id = "banned"), SeriesItem(id = "show")
            )
        )
    } as StaticEndpointRepository

    /**
     * Both auth methods answer the same flag. Reading latestAuthCheckInfo throws, so the test
     * fails if the use case reads it.
     */
    private fun useCase(authorized: Boolean, prefetchUrl: String = "http://127.0.0.1/prefetch") = PrefetchVideoGameUseCaseImpl(
        files,
        object : DownloadHistoryRepository {
            override fun getBlacklistedIds() = Single.just(listOf("banned"))
        },
        AppConfiguration(prefetchContentUrl = prefetchUrl),
        object : AuthCheckInfoRepository {
            override fun isLatestAuthCheckInfoAuthorized() = authorized
            override fun wasAccountEverAuthorized(accountId: String) = authorized
            override var latestAuthCheckInfo: AuthCheckInfo
                get() = throw AssertionError("not read")
                set(_) = Unit
        },
        feed
    )

    @Test
    fun registersTheListedGamesAndDropsUnfinishedPrefetchesNoLongerListed() {
        // The returned completion is subscribed to and must complete.
        useCase(authorized = true).execute().test().assertComplete()

        assertEquals(listOf("http://127.0.0.1/prefetch"), fetched)
        // kept is registered again even though a queued download for it already exists.
        assertEquals(listOf("kept" to DownloadConfig.Prefetch, "new" to DownloadConfig.Prefetch), registered)
        // A single delete call that carries only old.
        assertEquals(listOf(listOf("old")), deleted)
    }

    @Test
    fun nothingHappensWhenUnauthorizedOrWithoutAPrefetchList() {
        // Both runs share the recording lists, so the checks below cover both.
        useCase(authorized = false).execute().test().assertComplete()
        useCase(authorized = true, prefetchUrl = "").execute().test().assertComplete()

        assertTrue(fetched.isEmpty())
        assertTrue(registered.isEmpty())
        assertTrue(deleted.isEmpty())
    }
}
