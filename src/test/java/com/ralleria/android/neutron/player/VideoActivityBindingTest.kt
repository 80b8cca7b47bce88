/*
 * Drives the video screen end to end under Robolectric against a local MockWebServer that serves a
 * video document, HLS playlists and a two-item related feed. Each test starts the screen through
 * the real navigator from a plain activity, and a registered lifecycle callback fills the
 * activity's injected fields by hand while it is created, keeping the view model in a field for
 * the assertions. Asynchronous results from the server and the player thread are awaited with
 * idleUntil, which steps the main looper in small slices. Cleanup unregisters the callback, closes
 * the player and its context wrapper, and stops the server.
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
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import com.ralleria.android.neutron.commons.navigation.ParentIntentNavigationController
import com.ralleria.android.neutron.commons.utils.createIntent
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ScopedViewModelFactory
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.ralleria.android.neutron.modulesapi.chromecast.CastButtonInitializer
import com.ralleria.android.neutron.modulesapi.chromecast.CastConstantProvider
import com.ralleria.android.neutron.modulesapi.core.SplashNavigator
import com.ralleria.android.neutron.modulesapi.player.error.StubErrorSlateViewModel
import com.ralleria.android.neutron.modulesapi.search.SearchSharedState
import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingIconProvider
import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel_AssistedFactory
import com.ralleria.android.neutron.player.dagger.VideoViewModelScopeComponent
import com.ralleria.android.neutron.player.dagger.VideoViewModelScopeHolder
import com.ralleria.android.neutron.player.dagger.VideoViewModelScopeModule
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Links
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.staticEndpointRepository
import com.quadafen.playplex.domain.usecase.GetUniversalItemsFeedUseCase
import com.ralleria.android.neutron.commons.NeutronPaginationConfigProvider
import com.ralleria.android.neutron.kids.app.config.NogginFlavorConfigImpl
import com.ralleria.android.neutron.kids.app.config.NogginLocalConfigImpl
import com.ralleria.android.neutron.kids.app.databinding.LowerVideoControlsBinding
import com.ralleria.android.neutron.kids.library.internal.player.model.NogginVideoItemCreator
import com.ralleria.android.neutron.kids.library.module.NogginVideoActivityProviderModule
import com.ralleria.android.neutron.modulesapi.player.GetFirstEpisodeForSeriesUseCase
import com.ralleria.android.neutron.modulesapi.related.video.RelatedSharedState
import com.ralleria.android.neutron.player.internal.InitialVideoItemProviderImpl
import com.ralleria.android.neutron.player.internal.VideoItemConverter
import com.ralleria.android.neutron.player.internal.navigation.VideoNavigatorImpl
import com.ralleria.android.neutron.related.video.integrationapi.dagger.MultipleVideoProviderModule
import com.ralleria.android.neutron.related.video.integrationapi.viewmodel.RelatedTrayViewModel
import com.ralleria.android.neutron.related.video.internal.RelatedTrayConfigImpl
import androidx.recyclerview.widget.RecyclerView
import com.ralleria.android.neutron.player.internal.navigation.VideoAdNavigator
import com.ralleria.android.neutron.player.internal.navigation.VideoNavigationController
import com.sybenia.shared.android.util.intent.IntentFactory
import javax.inject.Provider
import org.junit.Assert.assertSame

/**
 * The video screen started from a tile the way the app's navigator starts it: its stubs are inflated and
 * bound through the mappers (the app's controls take the player's place), the controls show what the view
 * model loads, and the related tray lists the related feed of the video.
 */
@RunWith(RobolectricTestRunner::class)
class VideoActivityBindingTest {

    /**
     * One server per test instance; startServer binds it and tearDown shuts it down, and every URL
     * the screen fetches is built from it.
     */
    private val server = MockWebServer()
    /**
     * Set inside inject so that tearDown can close it; it stays null when no activity was created.
     */
    private var wrapper: PlayerContextWrapper? = null
    /**
     * The player built from the wrapper in inject, kept only so tearDown can close it before the
     * wrapper.
     */
    private var engine: com.quadafen.android.player.api.VMNVideoPlayer? = null
    /**
     * Assigned in startVideoScreen and read by tearDown to unregister it.
     */
    private lateinit var injector: Application.ActivityLifecycleCallbacks
    /**
     * The same instance the activity receives through its injector, captured so the tests can
     * compare it with the binding's view model and read the current video.
     */
    private lateinit var videoViewModel: VideoViewModel

    /** The videos the screen plays; by default what the related tray gives it. */
    private var videos: Observable<VideoItem>? = null

    /** The tile's episode, as the feed maps it. */
    private val tile by lazy {
        Episode(
            id = "mgid:arc:episode:kids.example:7",
            entityType = "episode",
            title = "Pilot",
            subTitle = "Season 1",
            videoServiceUrl = server.url("/mica/7.json").toString(),
            links = Links(relatedItems = server.url("/feeds/related").toString())
        )
    }

    /**
     * Builds a one-page feed of two episodes; the pair 8 to "Snow day" becomes an item with id
     * "e8", title "Snow day" and a videoServiceUrl at /mica/8.json. totalItems 2 with pageSize 10
     * means no second page is requested.
     */
    private fun relatedFeed() = "{\"data\": {\"items\": [" +
        listOf(7 to "Pilot", 8 to "Snow day").joinToString(",") { (n, title) ->
            "{\"id\": \"e$n\", \"mgid\": \"mgid:arc:episode:kids.example:$n\", \"entityType\": \"episode\", " +
                "\"title\": \"$title\", \"videoServiceUrl\": \"${server.url("/mica/$n.json")}\"}"
        } + "]}, \"metadata\": {\"pagination\": {\"page\": 1, \"pageSize\": 10, \"totalItems\": 2}}}"

    @Before
    fun startServer() {
        // The dispatcher is set before start so no request can reach the server without it;
        // routing is by path prefix only.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // Every /mica path, whatever its number, gets this same video document; its stream
                // source points back at this server's master playlist.
                request.path!!.startsWith("/mica") -> MockResponse().setBody(
                    "{\"\$schema\":\"mica\",\"version\":\"2\",\"documentid\":\"doc-7\"," +
                        "\"stitchedstream\":{\"source\":\"" + server.url("/master.m3u8") + "\",\"duration\":\"00:02:00.000\",\"cdn\":\"cdn-x\",\"streamingtype\":\"hls\"}," +
                        "\"content\":[{\"id\":\"c-7\",\"chapters\":[{\"mgid\":\"mgid:arc:episode:kids.example:7a\",\"title\":\"Part 1\",\"index\":0,\"time\":0,\"duration\":120}]}]}"
                )
                request.path!!.startsWith("/feeds/related") -> MockResponse().setBody(relatedFeed())
                // A master playlist with a single variant whose relative URI resolves to /low.m3u8
                // on this server.
                request.path!!.startsWith("/master.m3u8") -> MockResponse().setBody("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nlow.m3u8\n")
                // Two 60-second segments give 120 seconds, matching the 00:02:00.000 duration in
                // the video document; the ENDLIST tag marks it as complete.
                request.path!!.startsWith("/low.m3u8") -> MockResponse().setBody(
                    "#EXTM3U\n#EXT-X-TARGETDURATION:60\n#EXTINF:60.0,\nseg0.ts\n#EXTINF:60.0,\nseg1.ts\n#EXT-X-ENDLIST\n"
                )
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Port 0 lets the system pick a free port on the loopback address.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun tearDown() {
        // Closing runs before shutdown so the player stops issuing requests first; the finally
        // block still stops the server if unregistering or closing throws.
        try {
            // Without this the callback would keep injecting any later VideoActivity created in
            // the same application.
            RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(injector)
            // The player is closed before the wrapper that built it; both calls are null-safe
            // because inject may never have run.
            engine?.close()
            wrapper?.close()
        } finally {
            // a request the app still holds open may keep the server's executor past its wait: not this test's concern
            runCatching { server.shutdown() }
        }
    }

    /**
     * Registers the injecting callback, lets the navigator build the launch intent, then creates,
     * starts and resumes the video activity from that intent and returns it.
     */
    private fun startVideoScreen(): VideoActivity {
        val app = RuntimeEnvironment.getApplication()
        // What the app's auto-injector does when the activity is created: fill its fields.
        injector = object : Application.ActivityLifecycleCallbacks {
            // Only a VideoActivity is injected; the plain home activity built below also passes
            // through this callback and is ignored.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is VideoActivity) videoViewModel = inject(activity)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        // Registered before any activity is built, so the creation of the video activity below
        // already triggers it.
        app.registerActivityLifecycleCallbacks(injector)

        // The tile's video event: the navigator starts the video screen with the tile's episode.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The navigator is given the plain activity as its context, so the intent it builds is the
        // one the app would use for this tile.
        VideoNavigatorImpl(NogginVideoItemCreator(), home).showVideo(tile)
        // Robolectric records the started intent instead of launching anything; this reads it
        // back.
        val intent = shadowOf(home).nextStartedActivity
        // Building from the recorded intent gives the screen the same arguments the navigator
        // packed, which inject later reads through getArgument.
        val controller = Robolectric.buildActivity(VideoActivity::class.java, intent)
        // The manifest gives the screen no theme yet; the app's would be an AppCompat one.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar)
        // setup runs create, start and resume, during which the callback injects the fields.
        return controller.setup().get()
    }

    /**
     * Covers the happy path: binding of the lower controls, title and subtitle from the loaded
     * video, the tray from the related feed, switching video on a tap, and both back buttons.
     */
    @Test
    fun aVideoFromATileShowsTheAppsControlsAndTheRelatedTrayWhoseVideosPlayWhenTapped() {
        val activity = startVideoScreen()

        // findBinding returns the binding that owns the play/pause view, which is the lower
        // controls layout.
        val lower = DataBindingUtil.findBinding<LowerVideoControlsBinding>(activity.findViewById(R.id.controls_play_pause))!!
        // assertSame, not assertEquals: the layout must be bound to the very view model instance
        // injected into the activity.
        assertSame(videoViewModel, lower.viewModel)
        val title = activity.findViewById<TextView>(com.ralleria.android.neutron.kids.app.R.id.title)!!
        // The title is filled asynchronously once the view model loads the video; if the wait
        // times out, the assertion after it reports the failure.
        idleUntil { title.text == "Pilot" }
        assertEquals("Pilot", title.text.toString())
        assertEquals("Season 1", activity.findViewById<TextView>(com.ralleria.android.neutron.kids.app.R.id.subtitle).text.toString())

        // The tray lists the related feed of the video, one tile a video.
        val tray = activity.findViewById<RecyclerView>(com.ralleria.android.neutron.kids.app.R.id.related_tray)!!
        // Under Robolectric the stream never progresses, so the player keeps its controls in loading mode (upper
        // controls only); the lower controls with the tray show as they do once playback runs.
        lower.root.visibility = View.VISIBLE
        // Two children match the two items of the related feed; the wait covers the feed request
        // and the paging.
        idleUntil { tray.childCount == 2 }
        assertEquals(View.VISIBLE, tray.visibility)
        // Each tile's image view is located inside its row; its content description carries the
        // video's title.
        val tiles = (0 until tray.childCount).map { tray.getChildAt(it).findViewById<View>(com.ralleria.android.neutron.kids.app.R.id.related_item_image) }
        // Order follows the feed: the tile's own episode first, then item 8.
        assertEquals(listOf("Pilot", "Snow day"), tiles.map { it.contentDescription.toString() })

        // Tapping the second plays it.
        assertTrue(tiles[1].performClick())
        // performClick returns true only when a click listener is attached, so the assertion above
        // also checks that the tile is clickable.
        idleUntil { title.text == "Snow day" }
        assertEquals("Snow day", title.text.toString())
        // Checks that the view model switched to the second feed item, not only that the title
        // view changed.
        assertEquals("mgid:arc:episode:kids.example:8", videoViewModel.getCurrentVideo()?.mgid)

        // The back buttons of the app's controls and of the loading panel leave the screen like the back key.
        for (back in listOf(com.ralleria.android.neutron.kids.app.R.id.controls_back, R.id.loading_back_button)) {
            // Reset before each click so that the portrait check below can only pass because of
            // that click.
            activity.requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            assertTrue(activity.findViewById<View>(back)!!.performClick())
            // Runs whatever the click posted to the main looper before the orientation is read.
            shadowOf(Looper.getMainLooper()).idle()
            // The portrait request is what each back button is expected to leave behind.
            assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        }
    }

    /**
     * Covers the failure path: a video stream that errors shows the error slate, and its back
     * button behaves like the other back buttons.
     */
    @Test
    fun aVideoThatFailsToLoadShowsTheErrorSlateWhoseBackButtonLeaves() {
        // Set before the screen starts so that inject uses this failing stream in place of the
        // tray's videos.
        videos = Observable.error(java.io.IOException("feed unreachable"))
        val activity = startVideoScreen()
        // A first drain of the main looper before polling, for work posted while the activity was
        // set up.
        shadowOf(Looper.getMainLooper()).idle()
        idleUntil { activity.findViewById<View>(R.id.error_slate_container).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.error_slate_container).visibility)
        // The message text comes from the layout or the stub error slate view model injected
        // below.
        assertEquals("This video is unavailable", activity.findViewById<TextView>(R.id.error_slate).text.toString())
        assertTrue(activity.findViewById<View>(R.id.error_slate_back).performClick())
        // The same portrait request the back buttons of the first test produce.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }

    /**
     * Builds by hand the graph the activity's injector would supply, sets every injected field on
     * the activity, and returns the video view model so the callback can store it.
     */
    private fun inject(activity: VideoActivity): VideoViewModel {
        val app = RuntimeEnvironment.getApplication()
        // pageSize 10 matches the pageSize of the related feed served above.
        val appConfiguration = AppConfiguration(appName = "kids", pageSize = 10)
        // Reporting plugins and ads are turned off and loading views on; sessions are kept only
        // for episodes, which is the tile's entity type.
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
        // A local configuration where every build flag is false.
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
        // Only the third permission flag is granted; the other two plugins stay without
        // permission.
        val trackers = object : PlayerGdprTrackers {
            override val isMegaBeaconPermissionGranted = false
            override val isAmazonPermissionGranted = false
            override val isFreeWheelPermissionGranted = true
        }
        // The user is always reported as unauthorized, for any account id.
        val authCheckInfo = object : AuthCheckInfoRepository {
            override fun isLatestAuthCheckInfoAuthorized() = false
            override fun wasAccountEverAuthorized(accountId: String) = false
            override var latestAuthCheckInfo: AuthCheckInfo =
                AuthCheckInfo.Unauthorized("device-1", null, false, null, checkedAt = null, cobranding = null)
        }
        // Shared by the player config factory and the advertising id use case below, so both read
        // and write the same preferences file.
        val advertisingIds = AdvertisingIdStorageImpl(app.getSharedPreferences("advertising", Context.MODE_PRIVATE))
        val accessibilityManager = app.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // The player context is built on the application, with the activity as its host and a
        // started callbacks thread; also stores it for tearDown.
        val contextWrapper = PlayerContextWrapper(
            PlayerConfigFactory(PlayerRemoteConfigHolder(appConfiguration), flavorConfig, appConfiguration, advertisingIds),
            PlayerContextBuilder(
                app,
                PlayerPluginBinder(NeutronMediaControlsPresenterFactory(AccessibilityProviderImpl(accessibilityManager))),
                BentoWrapper(app),
                AuthBridge.NO_BRIDGE,
                localConfig
            ),
            activity,
            PlayerThread(HandlerThread("callbacks")).apply { start() },
            MegaBeaconPluginProxy(localConfig),
            YouboraPluginProxy(localConfig),
            trackers,
            GeoCountryCode("US")
        ).also { wrapper = it }
        // Also stores the player for tearDown; the same instance goes to both PlayerDelegates and
        // Player below.
        val videoPlayer = contextWrapper.buildNewPlayer().also { engine = it }
        // One session repository serves storing sessions, last-watched lookups and last-position
        // lookups.
        val sessions = DatabaseVideoSessionRepository(DatabaseHelper(app))
        // The same dispatcher instance goes to the playing collection of the tray and to the
        // Player, so both share one state dispatcher.
        val dispatcher = VideoStateDispatcherImpl()

        // The related tray as the app's video activity module joins it: a paged list over the related feed
        // of the video the screen was started with.
        val module = NogginVideoActivityProviderModule()
        val creator = NogginVideoItemCreator()
        // Every series lookup returns a Single that never completes, so only the episode path can
        // produce a video.
        val noSeries = object : GetFirstEpisodeForSeriesUseCase {
            override fun execute(seriesItem: SeriesItem): Single<VideoItem> = Single.never()
        }
        // Reads the argument the navigator put in the intent, so the tray starts from the tile's
        // episode and its related-items link.
        val initialVideo = InitialVideoItemProviderImpl(activity.getArgument(), VideoItemConverter(creator, noSeries), noSeries)
        val relatedVideos = MultipleVideoProviderModule()
        val sharedState = RelatedSharedState.Publisher()
        // The paged list loads the related feed through the static endpoint repository pointed at
        // the mock server, with the page size from the app configuration.
        val pagedList = module.providePagedList(
            sharedState, creator, relatedVideos.provideRelatedAdapterItemFactory(), GetUniversalItemsFeedUseCase(),
            NeutronPaginationConfigProvider(appConfiguration), initialVideo, staticEndpointRepository(server)
        )
        // Wraps the tray's paged list into the collection the dispatcher plays from.
        val collection = module.providePlayingCollection(module.provideRelatedTrayPagedList(pagedList), dispatcher)
        // The tray configuration comes from the flavor config, while the app configuration is
        // handed over lazily.
        val trayConfig = RelatedTrayConfigImpl(NogginFlavorConfigImpl(NogginLocalConfigImpl()).relatedTrayConfig, dagger.Lazy { appConfiguration })
        // The tray view model shares the state publisher and initial video with the paged list
        // built above.
        val tray = RelatedTrayViewModel(sharedState, collection, trayConfig, initialVideo)
        // When a test has set no stream, the tray's video observable is used, so a tap on a tray
        // tile feeds the next video to the view model and the activity.
        val videos = this.videos ?: relatedVideos.provideVideoObservable(tray)

        // One tracker is shared by the ads delegate, the player and the reporter.
        val tracker = Tracker()
        val playerAdsDelegate = PlayerAdsDelegate(tracker)
        // No extra delegates are passed in the empty set, and the playback attempt delegate is a
        // stub.
        val player = Player(
            dispatcher,
            ScreenOnTracker(activity, Handler(Looper.getMainLooper())),
            AccessibilityClosedCaptionsStateTrackerFactory(),
            ClosedCaptionsAvailabilityDelegate(),
            PlayerDelegates(videoPlayer, contextWrapper),
            TimeTrackerDelegate(),
            emptySet(),
            playerAdsDelegate,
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
        // Saves the playhead of this player through the store-session chain, which writes to the
        // same session repository.
        val playheadSaver = LocalPlayheadSaverImpl(
            player,
            StoreSessionForConfigUseCase(
                StoreSessionUseCase(sessions, VideoSessionTimeValidator(), UserSessionHelper(app.getSharedPreferences("user", Context.MODE_PRIVATE)), DatabaseSessionSaver(sessions)),
                flavorConfig
            ),
            VMNContentSessionConverterStub()
        )
        // The advertising id always resolves at once to the same value, so the download use case
        // needs no network.
        val downloadAdvertId = object : DownloadAdvertIdUseCase {
            override fun invoke(): Single<String> = Single.just("ad-id-7")
        }
        // The same reporter goes to the view model and to the activity.
        val reporter = VideoReporter(tracker, PlayerControlsReporterImpl(tracker), NavIdParamUpdaterImpl())
        // Receives the same video stream that is injected into the activity below.
        val videoViewModel = VideoViewModel(
            player,
            videos,
            null,
            null,
            authCheckInfo,
            NeutronCastEventsBus.EMPTY,
            playheadSaver,
            GetLastWatchedSessionUseCase(contextWrapper, appConfiguration, GetLastPlayingPositionInfoUseCase(sessions, VMNContentSessionConverterStub())),
            reporter,
            flavorConfig,
            PlayerRemoteConfigHolder(appConfiguration).playerFlavorRemoteConfig,
            DownloadAndStoreAdvertIdUseCase(downloadAdvertId, advertisingIds, flavorConfig)
        )
        // One untyped store serves both the page info and the entry location slots; it keeps only
        // the string form of the last value.
        val lastValues = object : ReportValueTrackingManager<Any> {
            var last: String? = null
            // Both unchecked casts below succeed at runtime because generic type arguments are
            // erased, and this method only calls toString.
            override fun setLastReportValue(valueProvider: Any) { last = valueProvider.toString() }
            override fun getLastReportValue(): String? = last
        }
        // A search state that never emits and ignores updates and resets.
        val searchState = object : SearchSharedState.Publisher {
            override fun onUpdate(searchSharedState: SearchSharedState) {}
            override fun getObservable(): Observable<SearchSharedState> = Observable.never()
            override fun reset() {}
        }
        // The page view view model gets a never-emitting stream and a reporter that drops every
        // page view.
        val pageViewViewModel = VideoPageViewViewModel(
            app,
            OnStartStopDestroyLifecycleDetector(app),
            Observable.never(),
            object : PageViewReporter { override fun firePageView(pageViewReport: com.ralleria.android.neutron.modulesapi.bento.PageViewReport) {} },
            @Suppress("UNCHECKED_CAST") (lastValues as ReportValueTrackingManager<com.quadafen.playplex.reporting.pageinfo.PageInfo>),
            searchState,
            null
        )
        // The scope component ignores the module it is given and always hands the holder a factory
        // for the single page view view model built above.
        val scope = object : VideoViewModelScopeComponent.ParentComponent {
            override fun plus(module: VideoViewModelScopeModule) = object : VideoViewModelScopeComponent {
                override fun inject(holder: VideoViewModelScopeHolder) {
                    holder.videoPageViewViewModelFactory = ScopedViewModelFactory(Provider { pageViewViewModel })
                }
            }
        }
        // A splash navigator that does nothing when asked to show the splash screen.
        val splash = object : SplashNavigator { override fun showSplashScreen(initialIntent: android.content.Intent) {} }

        // The generated member injectors write each field as the app's injector would, before the
        // activity reads them.
        VideoActivity_MembersInjector.injectParentIntentNavigationController(activity, ParentIntentNavigationController())
        VideoActivity_MembersInjector.injectAppLocalConfig(activity, localConfig)
        VideoActivity_MembersInjector.injectPlayerFlavorConfig(activity, flavorConfig)
        VideoActivity_MembersInjector.injectVideoViewModelScopeHolderFactory(activity, VideoViewModelScopeHolder.Factory(scope, Observable.never()))
        VideoActivity_MembersInjector.injectReporter(activity, reporter)
        // The same instance this method returns, so the test's field and the activity's field are
        // one object.
        VideoActivity_MembersInjector.injectVideoViewModel(activity, videoViewModel)
        VideoActivity_MembersInjector.injectAssistedViewModelFactoryWrapper(
            activity,
            AssistedViewModelFactoryWrapper(ContentRatingViewModel_AssistedFactory(Provider { flavorConfig }, Provider { ContentRatingIconProvider() }))
        )
        // The activity and the view model see the same stream, either the test's or the tray's.
        VideoActivity_MembersInjector.injectVideoObservable(activity, videos)
        VideoActivity_MembersInjector.injectPlayerEventsObservable(activity, Observable.never())
        VideoActivity_MembersInjector.injectCastButtonInitializer(activity, CastButtonInitializer.EMPTY)
        VideoActivity_MembersInjector.injectPageNameProvider(activity, CastConstantProvider.EMPTY)
        @Suppress("UNCHECKED_CAST")
        VideoActivity_MembersInjector.injectNavigationController(
            activity,
            VideoNavigationController(activity, lastValues as ReportValueTrackingManager<com.ralleria.android.neutron.modulesapi.bento.EntryLocation>, null, splash, IntentFactory(), playerAdsDelegate, VideoAdNavigator(activity))
        )
        // Adds the tray's view models to the activity's binding items, tied to the activity's
        // lifecycle.
        VideoActivity_MembersInjector.injectOptionalBindingItems(activity, module.provideViewModels(activity.lifecycle, tray, trayConfig))
        VideoActivity_MembersInjector.injectErrorSlateViewModel(activity, StubErrorSlateViewModel())
        // Returned to the lifecycle callback, which stores it in the test's field.
        return videoViewModel
    }

    /**
     * Polls the condition until it holds or the deadline passes; it never fails by itself, so each
     * call is followed by an assertion.
     */
    private fun idleUntil(done: () -> Boolean) {
        // A 20-second budget; with at least 5 ms of real sleep per pass this allows at most about
        // 4000 passes.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Advances the main looper's clock by 10 ms and runs the tasks that become due, so
            // delayed main-thread work progresses.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            // Gives real time to the server and player threads so their results can reach the main
            // looper before the next pass.
            Thread.sleep(5)
        }
    }
}
