/*
 * Runs one playback end to end under Robolectric against a local MockWebServer. The server plays
 * the video service and serves the master playlist and a two-segment media playlist. The test
 * builds the config factory, context wrapper, engine, Player mediator, playhead saver and view
 * model by hand, and they share one session repository, one advertising-id store and one tracker.
 * It seeds a session row and then starts the view model. A delegate on the engine records load
 * positions and errors into concurrent lists, which the test reads only after idleUntil has pumped
 * the main looper until a content item is loaded. The server starts before the test body and is
 * always shut down after the engine and wrapper are closed.
 */
package com.ralleria.android.neutron.player

import android.app.Activity
import android.os.Handler
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.media.AudioManager
import android.content.Context
import android.os.HandlerThread
import android.os.Looper
import android.view.accessibility.AccessibilityManager
import com.quadafen.android.player.VMNPlayerDelegateBase
import com.quadafen.android.player.api.PreparedContentItem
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
import com.ralleria.android.neutron.modulesapi.player.ControlsTimeoutStrategy
import com.ralleria.android.neutron.modulesapi.player.PlayerAdsConfig
import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.reportingmanagement.PlayerGdprTrackers
import com.quadafen.playplex.player.commons.authbridge.MediaTokenContentHolder
import com.quadafen.playplex.player.commons.delegates.TimeTrackerDelegate
import com.quadafen.playplex.domain.usecases.session.StoreSessionUseCase
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.session.UserSessionHelper
import com.quadafen.playplex.session.VideoSessionTimeValidator
import com.quadafen.util.advertising.id.DownloadAdvertIdUseCase
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.commons.audio.AudioManagerWrapperImpl
import com.ralleria.android.neutron.commons.player.advertisingid.AdvertisingIdStorageImpl
import com.ralleria.android.neutron.commons.player.advertisingid.DownloadAndStoreAdvertIdUseCase
import com.ralleria.android.neutron.commons.reports.reported.PlayerControlsReporterImpl
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.chromecast.NeutronCastEventsBus
import com.ralleria.android.neutron.player.internal.reporting.VideoReporter
import com.ralleria.android.neutron.player.mediator.Player
import com.ralleria.android.neutron.player.mediator.accessibility.AccessibilityClosedCaptionsStateTrackerFactory
import com.ralleria.android.neutron.player.mediator.delegate.ClosedCaptionsAvailabilityDelegate
import com.ralleria.android.neutron.player.mediator.delegate.PlayerAdsDelegate
import com.ralleria.android.neutron.player.mediator.delegate.PlayerDelegates
import com.ralleria.android.neutron.player.mediator.delegate.ScreenOnTracker
import com.ralleria.android.neutron.player.mediator.delegate.VideoPlaybackAttemptDelegate
import com.ralleria.android.neutron.player.mediator.delegate.state.VideoStateDispatcherImpl
import com.ralleria.android.neutron.player.mediator.utils.PlayheadPositionUtils
import com.ralleria.android.neutron.player.mediator.wrapper.MegaBeaconPluginProxy
import com.ralleria.android.neutron.player.mediator.wrapper.PlayerContextWrapper
import com.ralleria.android.neutron.player.mediator.wrapper.PlayerLogWrapper
import com.ralleria.android.neutron.player.mediator.wrapper.YouboraPluginProxy
import com.ralleria.android.neutron.player.playhead.LocalPlayheadSaverImpl
import com.ralleria.android.neutron.player.ui.VideoPlayerViewHolder
import com.ralleria.android.neutron.player.usecases.StoreSessionForConfigUseCase
import com.ralleria.android.neutron.reporting.management.integrationapi.bento.NavIdParamUpdaterImpl
import com.ralleria.android.neutron.resumewatching.internal.DatabaseSessionSaver
import io.reactivex.Single
import org.robolectric.Robolectric
import com.ralleria.android.neutron.player.mediator.config.PlayerConfigFactory
import com.ralleria.android.neutron.player.mediator.config.PlayerRemoteConfigHolder
import com.ralleria.android.neutron.player.mediator.wrapper.builder.PlayerContextBuilder
import com.ralleria.android.neutron.player.mediator.wrapper.builder.PlayerPluginBinder
import com.ralleria.android.neutron.player.playhead.GetLastWatchedSessionUseCase
import com.ralleria.android.neutron.player.playhead.session.VMNContentSessionConverterStub
import com.ralleria.android.neutron.player.ui.NeutronMediaControlsPresenterFactory
import com.ralleria.android.neutron.player.usecases.GetLastPlayingPositionInfoUseCase
import com.sybenia.shared.android.util.accessibility.AccessibilityProviderImpl
import io.reactivex.Observable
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
 * Watching a video as the app joins it: the video screen's view model gets the video item, stores the
 * advertising id, looks up where the episode was left in the session database, and its player mediator
 * hands the session to the engine built from the player config and context; the engine's Mica document
 * is served from 127.0.0.1 (the address comes with the video item, as the feed gives it).
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlaybackJobTest {

    /**
     * Bound to loopback in startServer. Every URL handed to the player comes from server.url, so
     * it carries the port picked when the server started.
     */
    private val server = MockWebServer()
    /**
     * Player callbacks may run off the test thread and write these lists while the polling loop
     * reads them, so they are concurrent lists. loads holds each start position passed to
     * didLoadContentItem.
     */
    private val loads = CopyOnWriteArrayList<PlayheadPosition>()
    private val errors = CopyOnWriteArrayList<PlayerException>()
    /**
     * Held in fields so tearDown can close them even when the test fails part way. They stay null
     * if it fails before they are built, and the safe calls in tearDown allow for that.
     */
    private var wrapper: PlayerContextWrapper? = null
    private var engine: com.quadafen.android.player.api.VMNVideoPlayer? = null

    @Before
    fun startServer() {
        // Routes by path prefix. Any other path gets a 404, including the seg0.ts and seg1.ts
        // segments. The document's stitched stream points back at this server's master playlist,
        // which keeps the whole chain local. Its two minutes match the chapter's 120 s, the two 60
        // s segments below and the 120_000 ms videoLength of the seeded session.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/mica") -> MockResponse().setBody(
                    "{\"\$schema\":\"mica\",\"version\":\"2\",\"documentid\":\"doc-7\"," +
                        "\"stitchedstream\":{\"source\":\"" + server.url("/master.m3u8") + "\",\"duration\":\"00:02:00.000\",\"cdn\":\"cdn-x\",\"streamingtype\":\"hls\"}," +
                        "\"content\":[{\"id\":\"c-7\",\"chapters\":[{\"mgid\":\"mgid:arc:episode:kids.example:7a\",\"title\":\"Part 1\",\"index\":0,\"time\":0,\"duration\":120}]}]}"
                )
                // One variant. Its relative URI low.m3u8 resolves against the master URL to
                // /low.m3u8, which the next branch serves.
                request.path!!.startsWith("/master.m3u8") -> MockResponse().setBody("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nlow.m3u8\n")
                // Two 60 s segments and an end tag make a finished 120 s playlist, so the stored
                // 42 s falls inside it.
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
        // The engine is closed before the wrapper it was built from. The finally shuts the server
        // down even if either close throws.
        try {
            engine?.close()
            wrapper?.close()
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun anEpisodeResumesWhereItWasLeftAndReachesTheEngine() {
        val app = RuntimeEnvironment.getApplication()
        val appConfiguration = AppConfiguration(appName = "kids")
        // Only EPISODE supports sessions here, and the seeded row below relies on that; the
        // resume-rules test shows another type starting at 0. With freeWheelEnabled false the
        // config factory turns the moat and A9 plugins off. Default(5) gives a 5 s controls
        // timeout in place of the remote value.
        val flavorConfig = PlayerFlavorConfig(
            controlsTimeoutStrategy = ControlsTimeoutStrategy.Default(5),
            bentoEnabled = false,
            youboraEnabled = false,
            showAdMarkers = false,
            mediagenOverlayEnabled = false,
            loadingViewsEnabled = true,
            sessionSupportingTypes = listOf(EntityType.EPISODE),
            adsConfig = PlayerAdsConfig(freeWheelEnabled = false)
        )
        val localConfig = object : AppLocalConfig {
            override val mainRStringClass: Class<*> = String::class.java
            override val deepLinkBrandScheme = "kids"
            override fun isDebug() = false
            override fun isOnCI() = false
            override fun isRelease() = false
            override fun getApplicationId() = "com.example.kids"
            override fun getAppVersionName() = "1.0"
            override fun getAppVersionCode() = 1
        }
        // Consent flags read by the context wrapper. The test expects playback to go ahead with
        // two of the three consents refused.
        val trackers = object : PlayerGdprTrackers {
            override val isMegaBeaconPermissionGranted = false
            override val isAmazonPermissionGranted = false
            override val isFreeWheelPermissionGranted = true
        }
        // The user is never authorized. The episode below is therefore built with isAuthRequired
        // false, and the test expects it to play anyway.
        val authCheckInfo = object : AuthCheckInfoRepository {
            override fun isLatestAuthCheckInfoAuthorized() = false
            override fun wasAccountEverAuthorized(accountId: String) = false
            override var latestAuthCheckInfo: AuthCheckInfo =
                AuthCheckInfo.Unauthorized("device-1", null, false, null, checkedAt = null, cobranding = null)
        }
        // One store is shared by two users. The config factory reads the id only when the player
        // asks for it, and DownloadAndStoreAdvertIdUseCase writes the id that the last assertion
        // checks.
        val advertisingIds = AdvertisingIdStorageImpl(app.getSharedPreferences("advertising", Context.MODE_PRIVATE))
        val accessibilityManager = app.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // The PlayerThread's HandlerThread is started in place, before the wrapper can post to it.
        // The wrapper is saved for tearDown as soon as it exists.
        val contextWrapper = PlayerContextWrapper(
            PlayerConfigFactory(PlayerRemoteConfigHolder(appConfiguration), flavorConfig, appConfiguration, advertisingIds),
            PlayerContextBuilder(
                app,
                PlayerPluginBinder(NeutronMediaControlsPresenterFactory(AccessibilityProviderImpl(accessibilityManager))),
                BentoWrapper(app),
                AuthBridge.NO_BRIDGE,
                localConfig
            ),
            VideoActivity(),
            PlayerThread(HandlerThread("callbacks")).apply { start() },
            MegaBeaconPluginProxy(localConfig),
            YouboraPluginProxy(localConfig),
            trackers,
            GeoCountryCode("US")
        ).also { wrapper = it }
        // The engine is built from the wrapper's config and context, and saved for tearDown at
        // once.
        val videoPlayer = contextWrapper.buildNewPlayer().also { engine = it }
        // Registered before initPlayer, so the first load callback cannot be missed.
        videoPlayer.registerDelegate(object : VMNPlayerDelegateBase() {
            // startPosition is relative to the item; the assertion converts it with asAbsolute.
            override fun didLoadContentItem(data: PreparedContentItem.Data, startPosition: PlayheadPosition) {
                loads.add(startPosition)
            }

            override fun didEncounterError(exception: PlayerException) {
                errors.add(exception)
            }
        })

        // The episode was left at 42 s last time.
        val sessions = DatabaseVideoSessionRepository(DatabaseHelper(app))
        // The row has the same mgid and parent as the episode, type EPISODE, 42_000 of 120_000 ms
        // and no watched flag. That is the case the resume rules let through.
        sessions.putSessionEntry(
            SessionModel("series-7", "mgid:arc:episode:kids.example:7", SessionType.EPISODE, date = System.currentTimeMillis(), playheadPosition = 42_000, videoLength = 120_000)
        )
        // videoServiceUrl is the document path that the first recorded request must match.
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

        // One tracker is shared by the Player, the ads delegate and the reporter.
        val tracker = Tracker()
        val timeTracker = TimeTrackerDelegate()
        // setup drives the activity to resumed. It backs the ScreenOnTracker and inflates the
        // controls layout.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The mediator gets the same engine twice: directly, and inside PlayerDelegates together
        // with the wrapper.
        val player = Player(
            VideoStateDispatcherImpl(),
            ScreenOnTracker(screen, Handler(Looper.getMainLooper())),
            AccessibilityClosedCaptionsStateTrackerFactory(),
            ClosedCaptionsAvailabilityDelegate(),
            PlayerDelegates(videoPlayer, contextWrapper),
            timeTracker,
            emptySet(),
            PlayerAdsDelegate(tracker),
            MediaTokenContentHolder(),
            VideoPlaybackAttemptDelegate.STUB,
            videoPlayer,
            tracker,
            PlayerLogWrapper(),
            localConfig,
            PlayheadPositionUtils(),
            flavorConfig,
            AudioManagerWrapperImpl(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        )
        // Saves go through StoreSessionForConfigUseCase into the same repository the last-watched
        // lookup reads.
        val playheadSaver = LocalPlayheadSaverImpl(
            player,
            StoreSessionForConfigUseCase(
                StoreSessionUseCase(sessions, VideoSessionTimeValidator(), UserSessionHelper(app.getSharedPreferences("user", Context.MODE_PRIVATE)), DatabaseSessionSaver(sessions)),
                flavorConfig
            ),
            VMNContentSessionConverterStub()
        )
        // Emits a fixed id at once, so storing it never waits on a network call.
        val downloadAdvertId = object : DownloadAdvertIdUseCase {
            override fun invoke(): Single<String> = Single.just("ad-id-7")
        }
        // The last-watched lookup reads the seeded repository through
        // GetLastPlayingPositionInfoUseCase. The advert-id use case writes into the shared store.
        val videoViewModel = VideoViewModel(
            player,
            // As the related tray gives it: the episode, and the stream stays open while the screen lives.
            Observable.just(episode).concatWith(Observable.never()),
            null,
            null,
            authCheckInfo,
            NeutronCastEventsBus.EMPTY,
            playheadSaver,
            GetLastWatchedSessionUseCase(contextWrapper, appConfiguration, GetLastPlayingPositionInfoUseCase(sessions, VMNContentSessionConverterStub())),
            VideoReporter(tracker, PlayerControlsReporterImpl(tracker), NavIdParamUpdaterImpl()),
            flavorConfig,
            PlayerRemoteConfigHolder(appConfiguration).playerFlavorRemoteConfig,
            DownloadAndStoreAdvertIdUseCase(downloadAdvertId, advertisingIds, flavorConfig)
        )
        // A detached FrameLayout holding the inflated controls gives VideoPlayerViewHolder its
        // views without attaching them to the activity.
        val playerView = FrameLayout(screen).apply { LayoutInflater.from(screen).inflate(R.layout.video_media_controls, this) }
        // The test expects this call to lead to the engine loading the episode at the stored
        // position.
        videoViewModel.initPlayer(VideoPlayerViewHolder(playerView), false)

        // Waits for both the delegate callback and the engine's current item, because the
        // assertions read both.
        idleUntil { loads.isNotEmpty() && videoPlayer.currentContentItem.isPresent }

        // The first recorded request must be the document. takeRequest returns null after 5 s, and
        // the !! then fails the test.
        assertEquals("/mica/7.json", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        val item = videoPlayer.currentContentItem.get()
        // The loaded item carries the video item's mgid, not the chapter mgid ending in 7a from
        // the document.
        assertEquals("mgid:arc:episode:kids.example:7", item.mgid.asString())
        assertEquals(episode, videoViewModel.getCurrentVideo())
        // 42_000 ms is the seeded playheadPosition: 42 s into the 120 s stream.
        assertEquals("playback starts at the stored position", 42_000L, loads[0].asAbsolute(item).getPosition(TimeUnit.MILLISECONDS))
        // Shows that DownloadAndStoreAdvertIdUseCase wrote the stubbed id into the shared store.
        assertEquals("the advertising id was stored for the player", "ad-id-7", advertisingIds.advertisingId)
        // errors goes into the message, so a failure shows what the engine reported.
        assertTrue("no error: $errors", errors.isEmpty())
    }

    /**
     * Polls for up to 20 s. Each round advances the paused main looper by 10 ms of fake time so
     * posted main-thread work runs. It then sleeps 5 ms of real time so background threads, such
     * as the server and the callback thread, can move on; that caps it at about 4000 rounds. At
     * the deadline it returns quietly, and the assertions after it fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }
}
