/*
 * Sends real requests through an OkHttpClient carrying AuthParamsInterceptorImpl to a local
 * MockWebServer, and reads back the URL the server received. The interceptor takes the device and
 * profile ids from the auth repository, and the fetchPlayheads flag from a configuration lambda.
 * Both are read per request, so the test changes them between calls.
 */
package com.ralleria.android.neutron.resumewatching.internal.interceptor

import com.quadafen.playplex.domain.model.AppConfiguration
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.resumewatching.internal.interceptor.util.QueryAuthParamsUpdater
import java.net.InetAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/**
 * Which feed requests carry the signed-in device and profile: screen and main feeds always, the
 * content lists only while the remote config asks for playheads, and any request that holds the
 * placeholders gets them filled.
 */
class AuthParamsInterceptorImplTest {

    /**
     * Started on loopback before each test and shut down after it.
     */
    private val server = MockWebServer()
    /**
     * Mutable inputs read on every request: the config lambda wraps fetchPlayheads, and the
     * repository getter reads profileId.
     */
    private var fetchPlayheads = false
    private var profileId: String? = "profile-1"

    /**
     * Always Unauthorized info carrying device-1 and the current profileId; the setter throws, so
     * any write fails the test.
     */
    private val repository = object : AuthCheckInfoRepository {
        override fun isLatestAuthCheckInfoAuthorized() = false
        override fun wasAccountEverAuthorized(accountId: String) = false
        override var latestAuthCheckInfo: AuthCheckInfo
            get() = AuthCheckInfo.Unauthorized("device-1", profileId, false, null, checkedAt = null, cobranding = null)
            set(_) = throw UnsupportedOperationException()
    }

    /**
     * The lambda is invoked per request, which is why flipping fetchPlayheads later changes the
     * outcome.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .addInterceptor(AuthParamsInterceptorImpl(repository, QueryAuthParamsUpdater()) { AppConfiguration(fetchPlayheads = fetchPlayheads) })
            .build()
    }

    @Before
    fun start() {
        // Port 0 lets the system pick a free port; server.url builds URLs against it.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun stop() {
        server.shutdown()
    }

    /**
     * One round trip: queue a body, execute and close the call, and return the URL as the server
     * saw it, after the interceptor's changes.
     */
    private fun get(path: String): okhttp3.HttpUrl {
        server.enqueue(MockResponse().setBody("{}"))
        client.newCall(Request.Builder().url(server.url(path)).build()).execute().close()
        return server.takeRequest().requestUrl!!
    }

    @Test
    fun authParametersGoWhereTheRulesSay() {
        // Always on screen feeds, replacing stale values.
        val screen = get("/api/screen/home?authSessionId=old&profileId=old&x=1")
        assertEquals("device-1", screen.queryParameter("authSessionId"))
        assertEquals("profile-1", screen.queryParameter("profileId"))
        // Only one authSessionId remains: the stale value is replaced, not added alongside.
        assertEquals(listOf("device-1"), screen.queryParameterValues("authSessionId"))
        // Unrelated parameters survive the rewrite.
        assertEquals("1", screen.queryParameter("x"))

        // Content lists: only while playheads are fetched.
        assertNull(get("/api/property/items/7").queryParameter("authSessionId"))
        fetchPlayheads = true
        assertEquals("device-1", get("/api/property/items/7").queryParameter("authSessionId"))
        assertNull("other paths stay untouched", get("/api/config").queryParameter("authSessionId"))

        // Placeholders are filled anywhere; without a profile the profile parameter goes away.
        profileId = null
        // The braces are literal placeholders in the query; the interceptor swaps them for the
        // current ids.
        val placeholders = get("/api/config?authSessionId={authSessionId}&profileId={profileId}")
        assertEquals("device-1", placeholders.queryParameter("authSessionId"))
        // profileId is now null, so the parameter is dropped rather than left empty.
        assertNull(placeholders.queryParameter("profileId"))
    }
}
