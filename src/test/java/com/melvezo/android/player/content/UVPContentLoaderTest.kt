/*
 * Drives UVPContentLoader through UvpPreparedContentItem with a hand-built UvpPlayerContext. Its
 * auth bridge always grants a token, and its instrumentation session records milestones and
 * properties into a list and a map. Each test enqueues a Mica response on a MockWebServer, builds
 * a content session for the item and calls load. load idles the main looper until the loader's
 * callback or an error arrives. Errors from both the loader and the plugin manager land in one
 * list, so a test can assert that none or exactly one occurred.
 */
package com.melvezo.android.player.content

import android.content.Context
import android.os.Looper
import com.melvezo.android.player.api.SessionServiceProvider
import com.melvezo.android.player.api.UvpPlayerContext
import com.quadafen.android.auth.AuthBridgeProvider
import com.quadafen.android.player.Milestones
import com.quadafen.android.player.api.PreparedContentItem
import com.quadafen.android.player.api.VMNPlayerDelegate
import com.quadafen.android.player.api.VMNVideoPlayer
import com.quadafen.android.player.auth.AuthBridge
import com.quadafen.android.player.auth.AuthProvider
import com.quadafen.android.player.auth.AuthToken
import com.quadafen.android.player.context.VMNControllerManager
import com.quadafen.android.player.instrumentation.InstrumentationSession
import com.quadafen.android.player.model.VMNContentItem
import com.quadafen.android.player.model.VMNContentSession
import com.quadafen.android.player.model.VMNVideoItem
import com.quadafen.android.player.plugin.PlayerPluginManager
import com.quadafen.functional.Consumer
import com.quadafen.mgmt.RegisteringRepeater
import com.quadafen.util.ErrorCode
import com.quadafen.util.ErrorHandler
import com.quadafen.util.PlayerException
import com.quadafen.util.PropertyProvider
import com.quadafen.util.time.TimePosition
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.URI
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The UVP player's content step: a prepared session's Mica document is fetched (with the media
 * token when the item needs auth) and becomes the content item, or the failure is reported.
 */
@RunWith(RobolectricTestRunner::class)
class UVPContentLoaderTest {

    private val server = MockWebServer()
    /**
     * Copy-on-write, so the polling loop can read this list while an error is added to it.
     */
    private val errors = CopyOnWriteArrayList<PlayerException>()
    private val milestones = CopyOnWriteArrayList<Pair<InstrumentationSession.MilestoneType, PropertyProvider?>>()
    private val sessionProperties = HashMap<PropertyProvider.Key<*>, Any?>()
    /**
     * Counts calls to requestAuthInfo; the test without auth expects zero.
     */
    private var tokenRequests = 0

    /**
     * Answers at once with provider "cable-co" and token "tok-7". The loader sends the token as
     * the x-via-tve-mediatoken request header.
     */
    private val bridge = object : AuthBridge {
        override fun getCurrentProvider(): AuthProvider = AuthProvider.make("cable-co")
        override fun requestAuthInfo(requestResults: AuthBridge.RequestResults) {
            tokenRequests++
            requestResults.authInfoProvided(AuthProvider.make("cable-co"), AuthToken.make("tok-7"))
        }
    }

    /**
     * Records each milestone with its properties, or null when none are given; close clears the
     * list.
     */
    private val instrumentation = object : InstrumentationSession {
        override fun milestoneReached(milestone: InstrumentationSession.MilestoneType) {
            milestones.add(milestone to null)
        }

        override fun milestoneReached(milestone: InstrumentationSession.MilestoneType, properties: PropertyProvider) {
            milestones.add(milestone to properties)
        }

        // Properties are kept by key so a test can read back the Mica document id.
        override fun <T> setProperty(key: PropertyProvider.Key<T>, value: T) {
            sessionProperties[key] = value
        }

        override fun close() = milestones.clear()
    }

    private val playerContext = object : UvpPlayerContext {
        override val authBridge = AuthBridgeProvider(bridge)
        override val appContext: Context = RuntimeEnvironment.getApplication()
        override val muxEnvKey = "mux-env"
        override val isPrincipalEnabled = false
        // Any exception handed to the delegator's consumer is thrown again rather than swallowed.
        override val delegator = RegisteringRepeater(VMNPlayerDelegate::class.java, Consumer<Exception> { throw it })
        override val sessionServiceProvider = object : SessionServiceProvider {
            override fun newSession(preparedContentItem: PreparedContentItem, id: UUID) = instrumentation
        }

        // Tasks are run inline on the calling thread, and plugin errors go into the same list as
        // loader errors.
        override fun getPluginManager(player: VMNVideoPlayer) = PlayerPluginManager(
            player, { it.run() }, emptySet(), VMNPlayerDelegate.TRIVIAL, ErrorHandler { errors.add(it) }, VMNControllerManager())
    }

    private val loader = UVPContentLoader(playerContext, { errors.add(it) })

    @Before
    fun setUp() = server.start(InetAddress.getByName("127.0.0.1"), 0)

    @After
    fun tearDown() = server.shutdown()

    /**
     * The video service URL is the Mica address the loader fetches; null stands for a missing one.
     * Title "Show" and reporting title "Pilot" give the item title "Show - Pilot".
     */
    private fun session(url: String?, authRequired: Boolean = true, mgid: String = "mgid:arc:episode:kids.example:7") =
        VMNContentSession.Builder(VMNVideoItem(mgid = mgid, title = "Show", reportingTitle = "Pilot", videoServiceUrl = url), "kids", "US")
            .authRequired(authRequired)
            .build()

    /**
     * ${'$'} yields a literal $ for the $schema key. extra is inserted at the top level just
     * before the closing brace, as the error block test does. Chapter time is in milliseconds and
     * chapter duration in seconds: Part 2 starts at 600,000 ms = 600 s and lasts 720 s.
     */
    private fun mica(extra: String = "") = """{"${'$'}schema":"mica","version":"2","documentid":"doc-7",
        "stitchedstream":{"source":"http://127.0.0.1/master.m3u8","duration":"00:22:00.000","cdn":"cdn-x","streamingtype":"hls"},
        "content":[{"id":"c-7","chapters":[
            {"mgid":"mgid:arc:episode:kids.example:7a","title":"Part 1","index":0,"time":0,"duration":600},
            {"mgid":"mgid:arc:episode:kids.example:7b","title":"Part 2","index":1,"time":600000,"duration":720}]}]$extra}"""

    /**
     * Loads the session's item until [done] holds (by default: the data arrived), idling the main
     * looper, where the media token is asked for.
     */
    private fun load(session: VMNContentSession, done: (UvpData?) -> Boolean = { it != null }): Pair<UvpPreparedContentItem, UvpData?> {
        val item = UvpPreparedContentItem(session, playerContext.sessionServiceProvider, loader)
        var data: UvpData? = null
        item.load { data = it }
        // The 10 s deadline keeps a lost callback from hanging the test; the caller's assertions
        // then fail on the null data.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(data) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return item to data
    }

    @Test
    fun micaDocumentBecomesTheContentItemWithTheMediaToken() {
        server.enqueue(MockResponse().setBody(mica()))

        val (item, data) = load(session(server.url("/mica/7.json").toString()))

        // takeRequest returns null after the timeout, and the !! makes a missing request fail
        // here.
        val request = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("/mica/7.json", request.path)
        assertEquals("tok-7", request.getHeader("x-via-tve-mediatoken"))
        val content = data!!.contentItem
        assertEquals("doc-7", content.documentId())
        assertEquals("cdn-x", content.cdn())
        // 00:22:00.000 is 22 × 60 = 1320 s.
        assertEquals(1320f, content.expectedDurationInSeconds.get())
        assertEquals("Show - Pilot", content.title.get())
        assertEquals(VMNContentItem.Type.STITCHED_EPISODE, content.contentType)
        assertEquals(2, content.chaptersCount)
        val second = content.getChapter(1) as UvpChapter
        assertEquals(TimePosition.seconds(600f), second.interval().start)
        // 700 s lies in Part 2, which runs from 600 s to 600 + 720 = 1320 s, so its index is 1.
        assertEquals(1, content.getIndexOfChapter(content.chapterContaining(TimePosition.seconds(700f)).get()))
        assertEquals("doc-7", sessionProperties[Milestones.MicaDocumentKey])
        // The item's data future holds the same object the load callback received.
        assertSame(data, item.data.get())
        assertTrue(errors.isEmpty())
    }

    @Test
    fun itemWithoutAuthIsFetchedWithoutAToken() {
        server.enqueue(MockResponse().setBody(mica()))

        load(session(server.url("/m.json").toString(), authRequired = false))

        // With auth not required, the request has no token header and the bridge is never asked.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS)!!.getHeader("x-via-tve-mediatoken"))
        assertEquals(0, tokenRequests)
    }

    @Test
    fun micaErrorBlockIsACriticalErrorSlateAndTheItemStillLoads() {
        val url = server.url("/m.json").toString()
        server.enqueue(MockResponse().setBody(mica(""","error":{"errormessage":"Not in your region"}""")))

        // The error and the data both arrive, so the wait needs both before the checks run.
        val (_, data) = load(session(url)) { it != null && errors.isNotEmpty() }

        val e = errors.single()
        assertSame(ErrorCode.MICA_ERROR_SLATE, e.errorCode)
        assertSame(PlayerException.Level.CRITICAL, e.level)
        assertTrue(e.message, e.message!!.contains("Not in your region"))
        // The error carries the URI that was fetched.
        assertEquals(URI.create(url), e.properties.get(PlayerException.ErrorUriKey).get())
        // Exactly one milestone was reached: ErrorOccurred, carrying the same exception under
        // ErrorKey.
        val (milestone, properties) = milestones.single()
        assertSame(Milestones.ErrorOccurred, milestone)
        assertSame(e, properties!!.get(Milestones.ErrorKey).get())
        assertEquals("doc-7", data!!.contentItem.documentId())
    }

    @Test
    fun missingServiceUrlAndFailedFetchAreMicaFetchErrors() {
        // A null service URL fails with an IllegalArgumentException cause, before any request
        // reaches the server.
        load(session(null)) { errors.isNotEmpty() }
        assertSame(ErrorCode.MICA_FETCH_ERROR, errors.single().errorCode)
        assertTrue(errors.single().cause is IllegalArgumentException)
        assertEquals(0, server.requestCount)

        // Cleared so the single() checks below see only the error from the failed fetch.
        errors.clear()
        server.enqueue(MockResponse().setResponseCode(500))
        // A 500 response gives a fetch error, the load callback never fires, and the item's data
        // future stays incomplete.
        val (item, data) = load(session(server.url("/m.json").toString())) { errors.isNotEmpty() }
        assertSame(ErrorCode.MICA_FETCH_ERROR, errors.single().errorCode)
        assertNull(data)
        assertTrue(!item.data.isDone)
    }
}
