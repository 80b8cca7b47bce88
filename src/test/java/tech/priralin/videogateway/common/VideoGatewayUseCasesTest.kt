/*
 * Each test queues canned replies in the order the use case is expected to make its requests, runs
 * the use case, and then reads the recorded requests back to check their paths, media-token
 * headers and the total count. The callback form goes through run, which polls for an answer while
 * idling the main looper. The suspend form runs on Dispatchers.IO, so the test thread stays free.
 * Failures are judged by what reaches the error callback and by how few requests were made before
 * it.
 */
package tech.priralin.videogateway.common

import android.os.Looper
import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.priralin.videogateway.common.gateway.GatewayServiceKtorImpl
import tech.priralin.videogateway.common.mica.MicaApiServiceKtorImpl
import tech.priralin.videogateway.common.pmt.PmtServiceKtorImpl
import tech.priralin.videogateway.common.vpn.VpnDetectionServiceKtorImpl
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/**
 * The video gateway jobs (Mica direct, PMT -> VPN -> Mica, gateway) against a local server. Every
 * host is the local server, set through the services' endpoints and ContentRequest.micaUrl.
 */
@RunWith(RobolectricTestRunner::class)
class VideoGatewayUseCasesTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own server. setUp binds it
     * to a free port on the loopback interface.
     */
    private val server = MockWebServer()
    private lateinit var client: HttpClient

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        client = HttpClient {}
    }

    @After
    fun tearDown() {
        client.close()
        server.shutdown()
    }

    private fun url(path: String) = server.url(path).toString()

    /** A URL template kept as written (server.url would encode its braces). */
    private fun template(path: String) = "http://127.0.0.1:${server.port}$path"

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * The extra "unread" key shows that unknown fields must be tolerated. The ${'$'} yields a
     * literal $ for the $schema key inside the raw string.
     */
    private fun mica(documentId: String) = """{"${'$'}schema":"mica-1","version":"1.0","documentid":"$documentId",
        "stitchedstream":{"source":"http://127.0.0.1/master.m3u8","duration":"00:22:00.000","cdn":"cdn-a","streamingtype":"hls"},
        "content":[{"id":"c-1","chapters":[{"mgid":"mgid:ch:1","title":"Part 1","index":0,"time":0,"duration":660.0}]}],
        "unread":"extra"}"""

    private fun vpn(usingVpn: Boolean) = json("""{"isUsingVpn":$usingVpn}""")

    /**
     * principalEnabled decides whether the PMT path makes the VPN call. contentServiceURL is the
     * Mica URL, where {uri} gets replaced by the request's URI.
     */
    private fun pmt(contentServiceUrl: String, principal: Boolean) =
        json("""{"config":{"uri":"mgid:arc:episode:1","contentServiceURL":"$contentServiceUrl","principalEnabled":$principal}}""")

    private fun direct() = GetVideoDirectSeamlessUseCase(
        MicaApiServiceKtorImpl(client), VpnDetectionServiceKtorImpl(client, url("/vpn")))

    private fun throughPmt() = GetVideoContentItemUseCase(
        PmtServiceKtorImpl(client, url("/pmt")), VpnDetectionServiceKtorImpl(client, url("/vpn")), MicaApiServiceKtorImpl(client))

    /**
     * The fake provider answers synchronously with the failure if there is one, otherwise with the
     * token, which must then be non-null. It counts how often it was asked.
     */
    private class Tokens(private val token: String?, private val failure: Error? = null) : MediaTokenProvider {
        var asked = 0
        override fun mediaToken(callback: (String) -> Unit, errorCallback: (Error) -> Unit) {
            asked++
            if (failure != null) errorCallback(failure) else callback(token!!)
        }
    }

    /** Runs the callback form of a use case; token providers are asked on the main looper, which is idled here. */
    private fun run(useCase: VideoContentItemProviding, request: ContentRequest, tokens: MediaTokenProvider?): Result<ContentItem> {
        var result: Result<ContentItem>? = null
        useCase.execute(request, tokens, { result = Result.success(it) }, { result = Result.failure(it) })
        // The loop polls for up to 10 s. Each pass drains the tasks queued on the main looper, so
        // callbacks posted there run, then sleeps 5 ms so the worker threads can progress.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result ?: throw AssertionError("use case never answered")
    }

    /** Waits for [deferred] while idling the main looper, where the token provider is asked. */
    private suspend fun <T> awaitIdling(deferred: kotlinx.coroutines.Deferred<T>): T {
        while (!deferred.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return deferred.await()
    }

    /**
     * takeRequest gives null after one second without a request, so the !! fails the test with a
     * NullPointerException.
     */
    private fun take(): RecordedRequest = server.takeRequest(1, TimeUnit.SECONDS)!!

    @Test
    fun directSeamlessFetchesMicaFromRequestUrlWithMediaToken() {
        server.enqueue(json(mica("doc-1")))
        val tokens = Tokens("tok-1")

        val item = run(direct(), ContentRequest("mgid:arc:video:1", "app", url("/mica/item.json")), tokens).getOrThrow()

        assertEquals("doc-1", item.mica.documentId)
        assertEquals("cdn-a", item.mica.stitchedStream!!.cdn)
        assertEquals("mgid:ch:1", item.mica.content!![0].chapters[0].mgid)
        val request = take()
        assertEquals("/mica/item.json", request.path)
        // The provider's token travels in this header on the Mica request.
        assertEquals("tok-1", request.getHeader(MEDIA_TOKEN_HEADER))
        // There is one request in all: with vpnCheck left at its default, the direct path makes no
        // VPN call.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun directSeamlessWithoutProviderSendsNoToken() {
        server.enqueue(json(mica("doc-2")))

        run(direct(), ContentRequest("mgid:arc:video:2", micaUrl = url("/m.json")), null).getOrThrow()

        assertNull(take().getHeader(MEDIA_TOKEN_HEADER))
    }

    @Test
    fun directSeamlessVpnBlockStopsBeforeTokenAndMica() {
        server.enqueue(vpn(true))
        val tokens = Tokens("tok")

        val error = run(direct(), ContentRequest("mgid:1", micaUrl = url("/m.json"), vpnCheck = true), tokens).exceptionOrNull()

        assertTrue(error is IllegalVpnUsageException)
        assertEquals("/vpn", take().path)
        // The VPN block ends the run before anything else: Mica is never fetched and the token is
        // never requested.
        assertEquals(1, server.requestCount)
        assertEquals(0, tokens.asked)
    }

    @Test
    fun directSeamlessVpnCheckPassesWhenNoVpn() {
        server.enqueue(vpn(false))
        server.enqueue(json(mica("doc-3")))

        val item = run(direct(), ContentRequest("mgid:1", micaUrl = url("/m.json"), vpnCheck = true), null).getOrThrow()

        assertEquals("doc-3", item.mica.documentId)
        assertEquals(listOf("/vpn", "/m.json"), listOf(take().path, take().path))
    }

    @Test
    fun contentItemGoesPmtThenVpnThenMicaWithUriInTemplate() {
        // Three replies serve three calls. principal = true is what puts the VPN call between PMT
        // and Mica.
        server.enqueue(pmt(template("/mica/{uri}/feed.json"), principal = true))
        server.enqueue(vpn(false))
        server.enqueue(json(mica("doc-4")))

        val item = run(throughPmt(), ContentRequest("mgid:arc:episode:1"), Tokens("tok-4")).getOrThrow()

        assertEquals("doc-4", item.mica.documentId)
        val pmtRequest = take()
        // The URI is sent as a uri query parameter, so only the encoded path is compared here.
        assertEquals("/pmt", pmtRequest.requestUrl!!.encodedPath())
        assertEquals("mgid:arc:episode:1", pmtRequest.requestUrl!!.queryParameter("uri"))
        assertEquals("/vpn", take().path)
        val micaRequest = take()
        // {uri} is replaced by the raw URI with its colons unescaped, so "/mica/{uri}/feed.json"
        // becomes "/mica/mgid:arc:episode:1/feed.json".
        assertEquals("/mica/mgid:arc:episode:1/feed.json", micaRequest.path)
        assertEquals("tok-4", micaRequest.getHeader(MEDIA_TOKEN_HEADER))
    }

    @Test
    fun contentItemVpnBlockWhenPrincipalEnabled() {
        server.enqueue(pmt(template("/mica/{uri}.json"), principal = true))
        server.enqueue(vpn(true))

        val error = run(throughPmt(), ContentRequest("mgid:arc:episode:1"), null).exceptionOrNull()

        assertTrue(error is IllegalVpnUsageException)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun contentItemSkipsVpnWhenPrincipalDisabled() {
        // A URL without {uri} is used as it is.
        server.enqueue(pmt(url("/mica/fixed.json"), principal = false))
        server.enqueue(json(mica("doc-5")))

        run(throughPmt(), ContentRequest("mgid:arc:episode:1"), null).getOrThrow()

        // The first request is the PMT call. The second is Mica, which shows no VPN call came
        // between them.
        take()
        assertEquals("/mica/fixed.json", take().path)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun contentItemTokenFailureNeverCallsMica() {
        server.enqueue(pmt(template("/mica/{uri}.json"), principal = false))
        val failure = Error("no token")

        // The provider's failure is an Error, which the callback form does not catch: the suspend form rethrows it.
        val error = runCatching {
            // The use case runs on an IO thread so awaitIdling can drain the main looper on this
            // thread. runCatching collects the Error that await rethrows.
            runBlocking { GlobalScope.async(Dispatchers.IO) { throughPmt().execute(ContentRequest("mgid:arc:episode:1"), Tokens(null, failure)) }.let { awaitIdling(it) } }
        }.exceptionOrNull()

        assertEquals("no token", error!!.message)
        // Only the PMT request was made, because the token failure ends the run before Mica.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun tokenFailureReachesTheErrorCallback() {
        val failure = Error("no token")
        val gateway = GetVideoContentItemFromServiceUseCase(GatewayServiceKtorImpl(client, url("/gateway")))
        server.enqueue(pmt(template("/mica/{uri}.json"), principal = false))

        assertEquals("no token", run(direct(), ContentRequest("m", micaUrl = url("/m.json")), Tokens(null, failure)).exceptionOrNull()!!.message)
        assertEquals("no token", run(throughPmt(), ContentRequest("mgid:arc:episode:1"), Tokens(null, failure)).exceptionOrNull()!!.message)
        assertEquals("no token", run(gateway, ContentRequest("mgid:g:1"), Tokens(null, failure)).exceptionOrNull()!!.message)
        // The single request comes from the PMT form. The direct and gateway forms send nothing
        // when the token fails.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun serverErrorsAndBrokenDocumentsReachTheErrorCallback() {
        // A 500 reply must reach the error callback as a failure.
        server.enqueue(MockResponse().setResponseCode(500))
        assertTrue(run(direct(), ContentRequest("m", micaUrl = url("/m.json")), null).isFailure)

        // documentid is required
        server.enqueue(json("""{"${'$'}schema":"s","version":"1"}"""))
        val error = run(direct(), ContentRequest("m", micaUrl = url("/m.json")), null).exceptionOrNull()
        // A missing required field arrives as a SerializationException.
        assertTrue(error is SerializationException)
    }

    @Test
    fun gatewayPostsRequestAndDecodesItem() {
        // The gateway answers with the Mica document nested under a "mica" key.
        server.enqueue(json("""{"mica":${mica("doc-6")}}"""))
        val useCase = GetVideoContentItemFromServiceUseCase(GatewayServiceKtorImpl(client, url("/gateway")))

        val item = runBlocking {
            // There is no token provider here, so nothing waits on the main looper and a plain
            // await is enough.
            GlobalScope.async(Dispatchers.IO) { useCase.execute(ContentRequest("mgid:g:1", "kids", vpnCheck = true), null) }.await()
        }

        assertEquals("doc-6", item.mica.documentId)
        val request = take()
        assertEquals("POST", request.method)
        // A null provider means no token header, even on the gateway path.
        assertNull(request.getHeader(MEDIA_TOKEN_HEADER))
        val body = request.body.readUtf8()
        // Matching substrings leaves key order and any other fields free.
        assertTrue(body, body.contains("\"mgid\":\"mgid:g:1\"") && body.contains("\"appName\":\"kids\"") && body.contains("\"vpnCheck\":true"))
    }
}
