/*
 * Drives UvpMuxEventHandler with hand-built UVPEvents and checks the Mux beacons it emits, which a
 * listener on MuxStatsExoPlayer.BEACONS captures. Setup registers a bare VideoPlayer wrapping a
 * real ExoPlayer under a random player id, and stores the content item on the wrapper as custom
 * data. Every event carries that same id, which ties it to the player and its content. Teardown
 * detaches the collector, unregisters the player and releases the ExoPlayer, so each test starts
 * with no beacons and no stale player.
 */
package com.melvezo.android.player.delegates

import android.content.Context
import com.galsavio.android.uvp.player.core.VideoPlayer
import com.galsavio.android.uvp.player.core.util.Util
import com.galsavio.android.uvp.player.dao.UVPError
import com.galsavio.android.uvp.player.dao.UVPEvent
import com.galsavio.android.uvp.player.exception.RenditionsUnavailableException
import com.galsavio.android.uvp.player.uvp_api.UVPAPI
import com.google.android.exoplayer2.SimpleExoPlayer
import com.melvezo.android.player.api.SessionServiceProvider
import com.melvezo.android.player.api.UvpPlayerContext
import com.melvezo.android.player.content.UVPContentLoader
import com.melvezo.android.player.content.UvpContentItem
import com.melvezo.android.player.content.UvpData
import com.melvezo.android.player.content.UvpPreparedContentItem
import com.melvezo.android.player.core.CustomDataKey
import com.melvezo.android.player.core.UVPAPIWrapper
import com.melvezo.android.player.core.UvpCustomData
import com.mux.stats.sdk.core.events.Event2
import com.mux.stats.sdk.core.events.EventListener
import com.mux.stats.sdk.json.JsonObjectWrapper
import com.mux.stats.sdk.muxstats.MuxStatsExoPlayer
import com.quadafen.android.auth.AuthBridgeProvider
import com.quadafen.android.player.api.PreparedContentItem
import com.quadafen.android.player.api.VMNPlayerDelegate
import com.quadafen.android.player.api.VMNVideoPlayer
import com.quadafen.android.player.auth.AuthBridge
import com.quadafen.android.player.context.VMNControllerManager
import com.quadafen.android.player.instrumentation.InstrumentationSession
import com.quadafen.android.player.model.VMNContentSession
import com.quadafen.android.player.model.VMNVideoItem
import com.quadafen.android.player.plugin.PlayerPluginManager
import com.quadafen.functional.Consumer
import com.quadafen.mgmt.RegisteringRepeater
import com.quadafen.util.ErrorHandler
import com.quadafen.util.PlayerException
import com.quadafen.util.PropertyProvider
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.priralin.videogateway.common.mica.MicaResponse
import java.util.UUID

/**
 * What the Mux event handler reports for UVP player events: a Mux session per playlist item,
 * described from the content item, and critical playback errors with their Mux codes.
 */
@RunWith(RobolectricTestRunner::class)
class UvpMuxEventHandlerTest {

    /**
     * JUnit makes a fresh instance for each test, so each test gets its own id and its own entry
     * in Util.
     */
    private val playerId = "mux-" + UUID.randomUUID()
    /**
     * Each beacon is stored as its event type paired with its payload, in the order emitted.
     */
    private val beacons = mutableListOf<Pair<String, JsonObjectWrapper>>()
    private val collector = object : EventListener {
        private var id = 0
        override fun setId(id: Int) {
            this.id = id
        }

        override fun getId() = id
        override fun onEvent(event: Event2) {
            beacons.add(event.type to event.data)
        }

        override fun flush() = beacons.clear()
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var exoPlayer: SimpleExoPlayer
    /**
     * Shares playerId with every event the event helper builds.
     */
    private val wrapper = UVPAPIWrapper(UVPAPI.getInstance(), playerId)

    private val playerContext = object : UvpPlayerContext {
        override val authBridge = AuthBridgeProvider(AuthBridge.NO_BRIDGE)
        override val appContext = context
        override val muxEnvKey = "env-key-1"
        override val isPrincipalEnabled = false
        // Exceptions reaching the delegator are rethrown, so a failing delegate fails the test
        // instead of being lost.
        override val delegator = RegisteringRepeater(VMNPlayerDelegate::class.java, Consumer<Exception> { throw it })
        override val sessionServiceProvider = object : SessionServiceProvider {
            override fun newSession(preparedContentItem: PreparedContentItem, id: UUID) = object : InstrumentationSession {
                override fun milestoneReached(milestone: InstrumentationSession.MilestoneType) = Unit
                override fun milestoneReached(milestone: InstrumentationSession.MilestoneType, properties: PropertyProvider) = Unit
                override fun <T> setProperty(key: PropertyProvider.Key<T>, value: T) = Unit
                override fun close() = Unit
            }
        }

        // The task argument runs each task at once and the error handler rethrows, so plugin
        // failures surface in the test.
        override fun getPluginManager(player: VMNVideoPlayer) = PlayerPluginManager(
            player, { it.run() }, emptySet(), VMNPlayerDelegate.TRIVIAL, ErrorHandler { throw it }, VMNControllerManager())
    }

    @Before
    fun setUp() {
        // Attached before any event is sent, so the very first beacons are captured.
        MuxStatsExoPlayer.BEACONS.addListener(collector)
        // The UVP player of this id, with the ExoPlayer it plays through.
        exoPlayer = SimpleExoPlayer.Builder(context).build()
        // Made without its constructor, which would start a whole playback; only the ExoPlayer it
        // hands out is needed here.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // allocateInstance leaves every field of the VideoPlayer at its default; only player is
        // filled in next.
        val videoPlayer = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, VideoPlayer::class.java)
        VideoPlayer::class.java.getDeclaredField("player").apply { isAccessible = true }.set(videoPlayer, exoPlayer)
        // Registered under playerId so that lookups by that id reach this ExoPlayer; tearDown
        // clears the entry by setting null.
        Util.setPlayer(playerId, videoPlayer as VideoPlayer)

        // The mgid, titles, franchise and the two builder strings here feed the video and player
        // fields asserted later.
        val session = VMNContentSession.Builder(
            VMNVideoItem(mgid = "mgid:arc:episode:kids.example:9", title = "Show", reportingTitle = "Pilot", franchise = "Franchise"),
            "kids", "GB").build()
        // The duration 00:10:00.250 is 600.25 s, which later appears as 600250 ms; cdn and source
        // are echoed back as given.
        val mica = Json.decodeFromString(MicaResponse.serializer(), """{"${'$'}schema":"m","version":"1","documentid":"d",
            "stitchedstream":{"source":"http://127.0.0.1/v.m3u8","duration":"00:10:00.250","cdn":"cdn-9","streamingtype":"hls"},
            "content":[{"id":"c","chapters":[]}]}""")
        val prepared = UvpPreparedContentItem(session, playerContext.sessionServiceProvider, UVPContentLoader(playerContext, { }))
        // The CONTENT entry pairs the prepared item with the parsed content item, and the Mux
        // description is read from it.
        wrapper.setCustomDataToEvent(setOf(UvpCustomData(CustomDataKey.CONTENT, UvpData(prepared, UvpContentItem(mica, session)))))
    }

    @After
    fun tearDown() {
        MuxStatsExoPlayer.BEACONS.removeListener(collector)
        Util.setPlayer(playerId, null)
        exoPlayer.release()
    }

    /**
     * Tags the event with playerId as its custom data and, when an error is given, attaches it
     * under the "error" key.
     */
    private fun event(type: Int, subType: Int, error: UVPError? = null) = UVPEvent(playerId, type, subType).apply {
        setCustomData(playerId)
        error?.let { setValue("error", it) }
    }

    /**
     * Defaults to class 100 with a plain exception and event type 1; the tests vary the exception
     * and the event type to pick a different Mux code.
     */
    private fun playbackError(errorClass: Int, exception: Exception? = Exception("boom"), eventType: Int = 1) =
        UVPError(errorClass, "Playback Error", "detail", exception, eventType)

    /**
     * Reduces error beacons to code and message pairs, so a whole sequence can be compared in one
     * assertion.
     */
    private fun errorBeacons() = beacons.filter { it.first == "error" }.map {
        val data = it.second.getObject("data")
        data.getInt("player_error_code") to data.getString("player_error_message")
    }

    @Test
    fun playlistItemStartsAMuxSessionDescribedFromTheContentItem() {
        val handler = UvpMuxEventHandler(wrapper, playerContext)

        // An (18, 1) event on its own opens a session: a viewstart, then a videochange whose
        // payload holds the description.
        handler.onEvent(event(18, 1))

        assertEquals(listOf("viewstart", "videochange"), beacons.map { it.first })
        val beacon = beacons[1].second
        val player = beacon.getObject("player")
        assertEquals("env-key-1", player.getString("env_key"))
        // Built from the session's "kids" and "GB" strings, with the first one capitalised.
        assertEquals("Kids GB", player.getString("sub_property_id"))
        assertEquals(UVPAPI.getVersion(), player.getString("player_version"))
        val video = beacon.getObject("data")
        assertEquals("mgid:arc:episode:kids.example:9", video.getString("video_id"))
        // The video title is the mgid, a space, then the episode title, which itself joins title
        // and reporting title.
        assertEquals("mgid:arc:episode:kids.example:9 Show - Pilot", video.getString("video_title"))
        assertEquals("cdn-9", video.getString("video_cdn"))
        assertEquals("Full Episode", video.getString("video_content_type"))
        // 00:10:00.250 = 600 s + 250 ms = 600250 ms.
        assertEquals(600250L, video.getLong("video_duration"))
        // Liveness is sent as a string, not a boolean, and goes with the on-demand stream type.
        assertEquals("false", video.getString("video_is_live"))
        assertEquals("on-demand", video.getString("video_stream_type"))
        assertEquals("Franchise", video.getString("video_series"))
        assertEquals("http://127.0.0.1/v.m3u8", video.getString("video_source_url"))
    }

    @Test
    fun criticalErrorsAreReportedWithMuxCodes() {
        val handler = UvpMuxEventHandler(wrapper, playerContext)
        // A session has to be open first; errors sent after the session ends are dropped, as the
        // next test shows.
        handler.onEvent(event(18, 1))

        // 6040: a generic playback error of class 100
        handler.onEvent(event(9, 0, playbackError(100)))
        // 6330: no playable rendition in the playlist
        handler.onEvent(event(9, 0, playbackError(100, RenditionsUnavailableException("none", null), 52)))
        // any other code goes unchanged
        val other = UVPError(100, "Some Error", "detail", null, 1)
        handler.onEvent(event(9, 0, other))
        // class 101 is not critical and not reported
        handler.onEvent(event(9, 0, playbackError(101)))

        // Only the three class-100 errors arrive, in order: the generic one maps to -2006,
        // RenditionsUnavailableException with event type 52 maps to -2007, and any other error
        // keeps its own code and message.
        assertEquals(listOf(-2006 to "Master M3u8 request error", -2007 to "Playlist M3u8 request error", other.errorCode to "Some Error"),
            errorBeacons())
    }

    @Test
    fun endOfPlaylistItemReleasesTheSessionAndLaterErrorsAreDropped() {
        val handler = UvpMuxEventHandler(wrapper, playerContext)
        handler.onEvent(event(18, 1))
        // A second start without an end first closes the open session, so a viewend comes before
        // the new viewstart.
        handler.onEvent(event(18, 1))
        // the first session was released before the second began
        assertEquals(listOf("viewstart", "videochange", "viewend", "viewstart", "videochange"), beacons.map { it.first })

        handler.onEvent(event(18, 2))
        // Once (18, 2) has released the session, this critical error produces no beacon.
        handler.onEvent(event(9, 0, playbackError(100)))

        assertEquals("viewend", beacons.last().first)
        assertEquals(emptyList<Pair<Int?, String>>(), errorBeacons())
    }

    @Test
    fun anErrorBeforeTheContentDataIsSetStillReachesTheErrorCallback() {
        val errors = mutableListOf<PlayerException>()
        // The event carries no custom data, yet a class-100 error still reaches the callback as a
        // single CRITICAL PlayerException.
        ErrorEventHandler { errors += it }.onEvent(UVPEvent(playerId, 9, 0).apply { setValue("error", playbackError(100)) })
        assertEquals(listOf(PlayerException.Level.CRITICAL), errors.map { it.level })
    }
}
