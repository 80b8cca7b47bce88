/*
 * Exercises MediagenService through its three steps: building the request URL from a template,
 * fetching the document over HTTP from a loopback MockWebServer, and turning the XML into a
 * VMNStream builder or a PlayerException with a specific error code. The stubs for system
 * services, player resources and the tracking supplier read mutable fields at call time. Each test
 * therefore sets kindle, deviceName, advertisingId or gdprTracking before building a URL. The url
 * and failureOf helpers keep each assertion to one call.
 */
package com.quadafen.android.player.content

import com.quadafen.android.auth.AuthBridgeProvider
import com.quadafen.android.player.PlayerResources
import com.quadafen.android.player.auth.AuthBridge
import com.quadafen.android.player.auth.AuthProvider
import com.quadafen.android.player.auth.AuthToken
import com.quadafen.android.player.content.model.VMNStream
import com.quadafen.android.player.model.MGID
import com.quadafen.android.util.SystemServices
import com.quadafen.functional.Consumer2
import com.quadafen.functional.Function
import com.quadafen.functional.Supplier
import com.quadafen.net.HttpService
import com.quadafen.util.ErrorCode
import com.quadafen.util.PlayerException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.URI
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Mediagen: the stream URL built from the configured template, the document fetch and its parsing.
 */
@RunWith(RobolectricTestRunner::class)
class MediagenServiceTest {

    private val server = MockWebServer()
    /**
     * A fixed instance id makes the cookie sent with offline fetches predictable; it appears there
     * as tveudid.
     */
    private val fixedInstanceId = UUID.fromString("00000000-0000-0000-0000-00000000abcd")
    private val mgid = MGID.from("mgid:arc:episode:kids.example:42")
    /**
     * Read by the stubs below on every call; tests change them before building a URL.
     */
    private var kindle = false
    private var advertisingId: String? = "ad-1"
    private var gdprTracking = true
    private var deviceName = "android"

    private val systemServices = object : SystemServices(RuntimeEnvironment.getApplication()) {
        override fun isKindle(): Boolean = kindle
        override fun getInstanceId(): UUID = fixedInstanceId
    }

    private val resources = object : PlayerResources {
        override fun deviceCoreName(): String = deviceName
        // Appended as deviceOsVersion unless isKindle returns true, in which case the tests expect
        // 4.0.3 instead.
        override fun coreVersion(): String = "11"
        override fun advertisingId(): String? = advertisingId
    }

    /**
     * The tracking supplier reads gdprTracking lazily, so a change made mid-test affects the next
     * URL.
     */
    private val service = MediagenService(
        Supplier { MediagenXmlParser() }, HttpService(), systemServices, resources, Supplier { gdprTracking })

    /** Formats the tracking state, so a test sees which state the service passed. */
    private val formatter = Function<Boolean, String> { tracking -> if (tracking) "tracked" else "untracked" }

    @Before
    fun setUp() = server.start(InetAddress.getByName("127.0.0.1"), 0)

    @After
    fun tearDown() = server.shutdown()

    /**
     * The defaults give a named provider, no session id and English, so each test overrides only
     * the input it is about.
     */
    private fun url(template: String, provider: AuthProvider = AuthProvider.make("Cable-Co"), ssid: String = "", language: String? = "en") =
        service.getMediagenUrl(template, mgid, provider, ssid, language, formatter).toString()

    private fun failureOf(block: () -> Unit): PlayerException {
        try {
            block()
        } catch (e: PlayerException) {
            return e
        }
        fail("expected a PlayerException")
        // Unreachable after fail, but it gives the function its PlayerException result, since
        // Kotlin sees fail as returning Unit.
        throw AssertionError()
    }

    @Test
    fun templateTokensAreFilledAndDeviceFactsAppended() {
        // Known tokens are filled and an unknown one becomes empty. The provider name is
        // lowercased into tveprovider, and no device parameter is appended because android already
        // appears in dev=android.
        assertEquals(
            "http://127.0.0.1/mg?uri=mgid:arc:episode:kids.example:42&dev=android&lang=en&cl=en&x=" +
                "&deviceOsVersion=11&tveprovider=cable-co",
            url("http://127.0.0.1/mg?uri={uri}&dev={device}&lang={lang}&cl={clang}&x={unknown}"))
    }

    @Test
    fun templateWithoutQueryGetsPlaceholderParameterDeviceAndKindleVersion() {
        kindle = true
        // The device parameter is left out when the name already appears anywhere in the URL,
        // even inside the placeholder parameter's name, so a name that does not is used here.
        deviceName = "firetv"
        // With no query in the template, a placeholder parameter opens one so the appended
        // parameters join with ampersands. NO_NAME and a null language add neither tveprovider nor
        // a language.
        assertEquals(
            "http://127.0.0.1/mg/mgid:arc:episode:kids.example:42?com_quadafen_android_empty=&deviceOsVersion=4.0.3&device=firetv",
            url("http://127.0.0.1/mg/{uri}", provider = AuthProvider.NO_NAME, language = null))
    }

    @Test
    fun uplynkTemplatesCarrySessionAndAdvertisingIds() {
        // The ovp value is matched in any letter case, as the second template shows. With both a
        // session id and an advertising id, ssid, euid, euid.ads and euid.ssus are all appended.
        val withAdId = url("http://127.0.0.1/mg?ovp=UPLYNK&uri={uri}", ssid = "s-1")
        assertTrue(withAdId, withAdId.endsWith("&ssid=s-1&euid=ad-1&euid.ads=true&euid.ssus=true"))

        advertisingId = ""
        // An empty advertising id makes euid the formatter's output for the tracking state, here
        // untracked, and drops euid.ads; the empty default session id adds no ssid.
        gdprTracking = false
        val withoutAdId = url("http://127.0.0.1/mg?ovp=uplynk&uri={uri}")
        assertTrue(withoutAdId, withoutAdId.endsWith("&tveprovider=cable-co&euid=untracked&euid.ssus=true"))

        // Without the ovp parameter, neither the session id nor euid is added.
        val notUplynk = url("http://127.0.0.1/mg?uri={uri}", ssid = "s-1")
        assertTrue(notUplynk, !notUplynk.contains("euid") && !notUplynk.contains("ssid"))
    }

    @Test
    fun languageMustBeBcp47() {
        // An invalid language tag is reported under the fetch error code, not as a separate error.
        val e = failureOf { url("http://127.0.0.1/mg?uri={uri}", language = "english!") }
        assertSame(MediagenService.MEDIAGEN_FETCH_ERROR, e.errorCode)
    }

    /**
     * The bridge answers synchronously with the given token, for the same provider it reports as
     * current.
     */
    private fun bridge(token: String) = AuthBridgeProvider(object : AuthBridge {
        override fun getCurrentProvider() = AuthProvider.make("cable-co")
        override fun requestAuthInfo(requestResults: AuthBridge.RequestResults) =
            requestResults.authInfoProvided(AuthProvider.make("cable-co"), AuthToken.make(token))
    })

    @Test
    fun documentFetchSendsAuthCookieOnlyForOfflineContent() {
        // One response per fetch; MockWebServer serves them in the order they were queued.
        server.enqueue(MockResponse().setBody("<package/>"))
        server.enqueue(MockResponse().setBody("<package/>"))
        val uri = URI.create(server.url("/mediagen").toString())

        assertEquals("<package/>", service.fetchMediagenXml(uri, bridge("tok-9"), true))
        // With the third argument true, the cookie joins the token and the fixed instance id.
        // takeRequest waits at most one second and returns null if nothing arrived, which the
        // double bang turns into a failure.
        assertEquals("tvemediatoken=tok-9;tveudid=$fixedInstanceId", server.takeRequest(1, TimeUnit.SECONDS)!!.getHeader("Cookie"))

        service.fetchMediagenXml(uri, bridge("tok-9"), false)
        // With false, no cookie header is sent at all.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS)!!.getHeader("Cookie"))
    }

    @Test
    fun documentFetchFailureIsAFetchErrorWithItsUri() {
        server.enqueue(MockResponse().setResponseCode(503))
        val uri = URI.create(server.url("/mediagen").toString())

        val e = failureOf { service.fetchMediagenXml(uri, bridge("t"), false) }

        assertSame(MediagenService.MEDIAGEN_FETCH_ERROR, e.errorCode)
        // The failing URI travels in the exception's properties under ErrorUriKey.
        assertEquals(uri, e.properties.get(PlayerException.ErrorUriKey).get())
    }

    /**
     * Ignores whatever populateStreamBuilder reports through it, so parsing alone decides the
     * outcome.
     */
    private val noCheck = Consumer2<String, Exception> { _, _ -> }

    @Test
    fun documentBecomesOneChapterSpanningTheStream() {
        // A single rendition's src becomes the stream URI, and its duration attribute, 1320,
        // becomes the single chapter's length in seconds.
        val builder = service.populateStreamBuilder(
            "<package><video><item><rendition type=\"application/x-mpegURL\" duration=\"1320\">" +
                "<src>http://127.0.0.1/master.m3u8</src></rendition></item></video></package>",
            VMNStream.Builder(mgid), noCheck)

        val stream = builder.build()
        assertEquals(URI.create("http://127.0.0.1/master.m3u8"), stream.uri)
        assertEquals(1, stream.chapters.size)
        val chapter = stream.chapters[0]
        assertEquals(mgid, chapter.mgid)
        // The chapter points at the whole stream and carries the builder's mgid.
        assertEquals(stream.uri, chapter.uri)
        assertEquals(1320f, chapter.durationInSeconds)
    }

    @Test
    fun serviceFailuresMapToTheirErrorCodes() {
        fun codeFor(xml: String): ErrorCode =
            failureOf { service.populateStreamBuilder(xml, VMNStream.Builder(mgid), noCheck) }.errorCode

        // Each error code in the document maps to its own error; an unrecognized code, here other,
        // falls back to the parse error.
        assertSame(MediagenService.MEDIAGEN_LOCATION_ERROR, codeFor("<package><error code=\"geo_block\">not here</error></package>"))
        assertSame(MediagenService.MEDIAGEN_AUTH_ERROR, codeFor("<package><error code=\"auth\">no</error></package>"))
        assertSame(ErrorCode.STREAM_LIMIT_REACHED, codeFor("<package><error code=\"concurrency\">busy</error></package>"))
        assertSame(MediagenService.MEDIAGEN_PARSE_ERROR, codeFor("<package><error code=\"other\">?</error></package>"))
        // An item with no rendition is a rendition error, while a document that is not well
        // formed, with an unclosed video element, is a parse error.
        assertSame(MediagenService.MEDIAGEN_RENDITION_ERROR, codeFor("<package><video><item/></video></package>"))
        assertSame(MediagenService.MEDIAGEN_PARSE_ERROR, codeFor("<package><video></package>"))
    }
}
