package com.ralleria.android.neutron.player.mediator.wrapper

import android.app.Application
import android.content.Context
import android.os.HandlerThread
import android.os.Looper
import android.view.accessibility.AccessibilityManager
import com.quadafen.android.player.VMNPlayerDelegateBase
import com.quadafen.android.player.api.PreparedContentItem
import com.quadafen.android.player.api.VMNVideoPlayer
import com.quadafen.android.player.auth.AuthBridge
import com.quadafen.android.player.model.PlayheadPosition
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.GeoCountryCode
import com.quadafen.playplex.player.commons.thread.PlayerThread
import com.quadafen.playplex.reporting.bento.BentoWrapper
import com.quadafen.playplex.session.database.DatabaseHelper
import com.quadafen.playplex.session.database.DatabaseVideoSessionRepository
import com.quadafen.playplex.session.database.SessionModel
import com.quadafen.playplex.session.database.SessionType
import com.quadafen.util.PlayerException
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.modulesapi.player.AdvertisingIdStorage
import com.ralleria.android.neutron.modulesapi.player.ControlsTimeoutStrategy
import com.ralleria.android.neutron.modulesapi.player.PlayerAdsConfig
import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.reportingmanagement.PlayerGdprTrackers
import com.ralleria.android.neutron.player.VideoActivity
import com.ralleria.android.neutron.player.mediator.config.PlayerConfigFactory
import com.ralleria.android.neutron.player.mediator.config.PlayerRemoteConfigHolder
import com.ralleria.android.neutron.player.mediator.wrapper.builder.PlayerContextBuilder
import com.ralleria.android.neutron.player.mediator.wrapper.builder.PlayerPluginBinder
import com.ralleria.android.neutron.player.playhead.GetLastWatchedSessionUseCase
import com.ralleria.android.neutron.player.playhead.session.VMNContentSessionConverterStub
import com.ralleria.android.neutron.player.ui.NeutronMediaControlsPresenterFactory
import com.ralleria.android.neutron.player.usecases.GetLastPlayingPositionInfoUseCase
import com.sybenia.shared.android.util.accessibility.AccessibilityProviderImpl
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The video screen's playback path as the app joins it: the player config and context are built from
 * the flavor and remote configs, the last watched position of the episode is looked up in the session
 * database, and the session built from it is handed to the engine, whose Mica document is served from
 * 127.0.0.1 (the address comes with the video item, as the feed gives it).
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlaybackJobTest {

    private val server = MockWebServer()
    private val loads = CopyOnWriteArrayList<PlayheadPosition>()
    private val errors = CopyOnWriteArrayList<PlayerException>()
    private var player: VMNVideoPlayer? = null
    private var wrapper: PlayerContextWrapper? = null

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/mica") -> MockResponse().setBody(
                    "{\"\$schema\":\"mica\",\"version\":\"2\",\"documentid\":\"doc-7\"," +
                        "\"stitchedstream\":{\"source\":\"" + server.url("/master.m3u8") + "\",\"duration\":\"00:02:00.000\",\"cdn\":\"cdn-x\",\"streamingtype\":\"hls\"}," +
                        "\"content\":[{\"id\":\"c-7\",\"chapters\":[{\"mgid\":\"mgid:arc:episode:kids.example:7a\",\"title\":\"Part 1\",\"index\":0,\"time\":0,\"duration\":120}]}]}"
                )
                request.path!!.startsWith("/master.m3u8") -> MockResponse().setBody("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nlow.m3u8\n")
                request.path!!.startsWith("/low.m3u8") -> MockResponse().setBody(
                    "#EXTM3U\n#EXT-X-TARGETDURATION:60\n#EXTINF:60.0,\nseg0.ts\n#EXTINF:60.0,\nseg1.ts\n#EXT-X-ENDLIST\n"
                )
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun tearDown() {
        try {
            player?.close()
            wrapper?.close()
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun anEpisodeResumesWhereItWasLeftAndReachesTheEngine() {
        val app = RuntimeEnvironment.getApplication()
        val appConfiguration = AppConfiguration(appName = "kids")
        val flavorConfig = PlayerFlavorConfig(
            controlsTimeoutStrategy = ControlsTimeoutStrategy.Default(5),
            bentoEnabled = false,
            youboraEnabled = false,
            showAdMarkers = false,
            mediagenOverlayEnabled = false,
            loadingViewsEnabled = true,
            adsConfig = PlayerAdsConfig(freeWheelEnabled = false)
        )
        val localConfig = object : AppLocalConfig {
            override val mainRStringClass: Class<*> = String::class.java
            override val deepLinkBrandScheme = "kids"
            override fun isDebug() = true
            override fun isOnCI() = false
            override fun isRelease() = false
            override fun getApplicationId() = "com.example.kids"
            override fun getAppVersionName() = "1.0"
            override fun getAppVersionCode() = 1
        }
        val trackers = object : PlayerGdprTrackers {
            override val isMegaBeaconPermissionGranted = false
            override val isAmazonPermissionGranted = false
            override val isFreeWheelPermissionGranted = false
        }
        val advertisingIds = object : AdvertisingIdStorage {
            override val advertisingId: String? = "ad-id-7"
        }
        val accessibilityManager = app.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val contextBuilder = PlayerContextBuilder(
            app,
            PlayerPluginBinder(NeutronMediaControlsPresenterFactory(AccessibilityProviderImpl(accessibilityManager))),
            BentoWrapper(app),
            AuthBridge.NO_BRIDGE,
            localConfig
        )
        wrapper = PlayerContextWrapper(
            PlayerConfigFactory(PlayerRemoteConfigHolder(appConfiguration), flavorConfig, appConfiguration, advertisingIds),
            contextBuilder,
            VideoActivity(),
            PlayerThread(HandlerThread("callbacks")).apply { start() },
            MegaBeaconPluginProxy(localConfig),
            YouboraPluginProxy(localConfig),
            trackers,
            GeoCountryCode("US")
        )

        // The episode was left at 42 s last time.
        val sessions = DatabaseVideoSessionRepository(DatabaseHelper(app))
        sessions.putSessionEntry(
            SessionModel("series-7", "mgid:arc:episode:kids.example:7", SessionType.EPISODE, date = System.currentTimeMillis(), playheadPosition = 42_000, videoLength = 120_000)
        )
        val getLastWatchedSession = GetLastWatchedSessionUseCase(
            wrapper!!, appConfiguration, GetLastPlayingPositionInfoUseCase(sessions, VMNContentSessionConverterStub())
        )
        val episode = VideoItem(
            mgid = "mgid:arc:episode:kids.example:7",
            parentId = "series-7",
            parentMgid = "mgid:arc:series:kids.example:7",
            title = "Pilot",
            subtitle = "Season 1",
            isAuthRequired = false,
            type = EntityType.EPISODE,
            videoServiceUrl = server.url("/mica/7.json").toString()
        )

        val videoPlayer = wrapper!!.buildNewPlayer().also { player = it }
        videoPlayer.registerDelegate(object : VMNPlayerDelegateBase() {
            override fun didLoadContentItem(data: PreparedContentItem.Data, startPosition: PlayheadPosition) {
                loads.add(startPosition)
            }

            override fun didEncounterError(exception: PlayerException) {
                errors.add(exception)
            }
        })
        videoPlayer.loadSession(getLastWatchedSession.execute(episode, 0).blockingGet())
        idleUntil { loads.isNotEmpty() && videoPlayer.currentContentItem.isPresent }

        assertEquals("/mica/7.json", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        val item = videoPlayer.currentContentItem.get()
        assertEquals("mgid:arc:episode:kids.example:7", item.mgid.asString())
        assertEquals("playback starts at the stored position", 42_000L, loads[0].asAbsolute(item).getPosition(TimeUnit.MILLISECONDS))
        assertTrue("no error: $errors", errors.isEmpty())
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }
}
