/*
 * Wires a real PavDownloadHandler to a Retrofit feed served by MockWebServer, a proxy
 * PavFilesManager that records registrations and deletions, and a DAO that maps one url key to one
 * id. Each test hands the handler one player event and then polls, idling the main looper, until
 * the asynchronous result shows up in the recorded lists or in the broadcasts sent to the player.
 * The start path runs feed lookup, then registration, then progress; the cancel path goes from url
 * key to ids to delete.
 */
package com.ralleria.android.neutron.pav.internal.download

import android.app.Application
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.EndpointUrls
import com.quadafen.playplex.domain.model.VideoGame
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemMetadataEntity
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao
import com.ralleria.android.neutron.pav.internal.download.endpoint.VideoGameMapper
import com.ralleria.android.neutron.pav.internal.download.endpoint.VideoGamePropertyRepository
import com.ralleria.android.neutron.pav.internal.ipc.UnityPlayerEventsSender
import com.ralleria.android.neutron.pav.internal.ipc.event.PavEvent
import com.ralleria.android.neutron.pav.internal.ipc.event.UnityPlayerEvent
import com.ralleria.android.neutron.pav.internal.ipc.event.unityPlayerEvent
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.util.Collections
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Downloads a play-along asks for: the player names a url key, the game is looked up on the feed
 * (a local server on 127.0.0.1), the download is registered and its progress goes back to the
 * player; a cancel from the player deletes the download.
 */
@RunWith(RobolectricTestRunner::class)
class PavDownloadHandlerTest {

    /**
     * Robolectric's application; its shadow records the broadcast intents from
     * UnityPlayerEventsSender, which is how the test reads what was sent to the player.
     */
    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Synchronized because the handler adds to these lists from its own thread while the test
     * thread polls them.
     */
    private val registered = Collections.synchronizedList(mutableListOf<Pair<VideoGame, DownloadConfig>>())
    private val deleted = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Built in setUp after the server starts, because the feed's base URL and endpoint template
     * come from the running server.
     */
    private lateinit var handler: PavDownloadHandler

    @Before
    fun setUp() {
        // A single queued reply serves the one feed lookup of the download test.
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"item":{"id":"pav-9","mgid":"mgid:pav:pav-9","urlKey":"pav-key","title":"Telescope",
                   "shortTitle":"Scope","entityType":"videogame","assetsUrl":"http://127.0.0.1/assets/pav-9"}}}"""
            )
        )
        // Port 0 lets the server pick a free port on the loopback address.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val feed = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(VideoGamePropertyRepository::class.java)
        // The entityType and urlKey placeholders are filled in when the game is looked up, giving
        // the path /property/videogame/pav-key that the first test asserts.
        val configuration = AppConfiguration(endpointUrls = EndpointUrls(server.url("/property").toString() + "/{entityType}/{urlKey}"))
        handler = PavDownloadHandler(
            PavPropertyRepository(configuration, feed, VideoGameMapper()),
            filesManager(),
            MetadataDao(),
            UnityPlayerEventsSender(application),
            UnityPlayerEventMapper(),
            SingletonDisposables()
        )
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun downloadAskedByThePlayerIsRegisteredAndItsProgressSentBack() {
        // handle answers at once, while the lookup and registration finish later, so the test then
        // waits for the broadcast to the player.
        assertTrue(handler.handle(PavEvent.StartDownloadEvent("pav-key", PavEvent.StartDownloadEvent.Priority.TOP)))

        // The progress broadcast comes last in the chain, so once it appears the feed request and
        // the registration have both happened.
        waitUntil { sentToPlayer().isNotEmpty() }

        assertEquals("/property/videogame/pav-key", server.takeRequest().path)
        assertEquals("pav-9", registered.single().first.id)
        // The TOP priority of the player's event becomes the PavInitializedTop config at
        // registration.
        assertEquals(DownloadConfig.PavInitializedTop, registered.single().second)
        // The files manager reports pav-9 as Downloaded at 100 in /files/pav-9, which reaches the
        // player as a progress event of 100f for the url key, with that folder.
        assertEquals(UnityPlayerEvent.DownloadProgressEvent("pav-key", 100f, "/files/pav-9"), sentToPlayer().single())
    }

    @Test
    fun cancelFromThePlayerDeletesTheDownloadsOfItsUrlKey() {
        // The id to delete comes from the DAO's getIdsByUrlKey, which maps pav-key to pav-9.
        assertTrue(handler.handle(PavEvent.CancelDownloadEvent("pav-key")))

        waitUntil { deleted.isNotEmpty() }

        assertEquals(listOf("pav-9"), deleted.toList())
    }

    // a copy of the shadow's list, which the download's thread may add to while it is read
    private fun sentToPlayer(): List<UnityPlayerEvent> =
        shadowOf(application).broadcastIntents.toTypedArray().mapNotNull { it.unityPlayerEvent }

    /**
     * Polls every 5 ms for up to 10 seconds and fails through check on timeout. Each round idles
     * the main looper so that work posted to it can run.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling runs whatever is queued on the main looper, which Robolectric otherwise holds
            // back.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** The files manager: registers downloads, reports each as downloaded, records deletions. */
    private fun filesManager(): PavFilesManager =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PavFilesManager::class.java)) { _, method, args ->
            when (method.name) {
                "registerDownload" -> registered.add(args[0] as VideoGame to args[1] as DownloadConfig).let { Unit }
                "getDownloadState" -> Observable.just(DownloadState.Downloaded(args[0] as String, 10L, 100, "/files/${args[0]}"))
                "getDownloadErrors" -> Observable.never<DownloadState.Error>()
                "delete" -> Completable.fromAction { @Suppress("UNCHECKED_CAST") deleted.addAll(args[0] as List<String>) }
                else -> error("unexpected call ${method.name}")
            }
        } as PavFilesManager

    /** The metadata table holding one download, pav-9, for the url key pav-key. */
    private class MetadataDao : DownloadItemsMetadataDao(NoDatabase()) {
        /**
         * Only pav-key has a download; any other url key yields an empty list.
         */
        override fun getIdsByUrlKey(urlKey: String): Single<List<String>> =
            Single.just(if (urlKey == "pav-key") listOf("pav-9") else emptyList())

        /**
         * These methods throw IllegalStateException through error, so any use of them during a
         * test fails it.
         */
        override fun getById(id: String): Maybe<DownloadItemMetadataEntity> = error("not used")
        override fun getByIds(ids: List<String>): Single<List<DownloadItemMetadataEntity>> = error("not used")
        override fun insert(item: DownloadItemMetadataEntity) = error("not used")
        override fun markForDelete(ids: List<String>): Completable = error("not used")
        override fun getMarkedForDelete(): Single<List<DownloadItemMetadataEntity>> = error("not used")
        override fun deleteById(id: String): Int = error("not used")
        override fun downgradePreviousTopPavPrioritiesToNormal() = error("not used")
    }

    /**
     * The DAO's constructor needs a RoomDatabase, and none of the overridden DAO methods touch it.
     */
    private class NoDatabase : RoomDatabase() {
        override fun createOpenHelper(config: DatabaseConfiguration?): SupportSQLiteOpenHelper = error("not used")
        /**
         * createInvalidationTracker returns a real tracker, while the other two overrides throw if
         * called.
         */
        override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this)
        override fun clearAllTables() = error("not used")
    }
}
