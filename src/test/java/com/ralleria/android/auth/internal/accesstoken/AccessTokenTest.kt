package com.ralleria.android.auth.internal.accesstoken

import com.ralleria.android.auth.AuthServerFixture
import com.ralleria.android.auth.AuthServerFixture.Companion.backendError
import com.ralleria.android.auth.api.accesstoken.model.UserEvent
import com.ralleria.android.auth.internal.base.repository.EventsPublisherImpl
import com.ralleria.android.auth.internal.dropaccess.repository.DropContentAccessRepository
import com.quadafen.util.OperationResult
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * The device access token: generated on first use, refreshed when the server asks, sent with the
 * auth server calls.
 */
@RunWith(RobolectricTestRunner::class)
class AccessTokenTest {

    private lateinit var fixture: AuthServerFixture

    @Before
    fun setUp() {
        fixture = AuthServerFixture(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = fixture.shutdown()

    private val repository get() = fixture.creator.accessTokenRepository

    @Test
    fun tokenIsGeneratedOnceAndThenReused() {
        fixture.enqueueTokens("access-1", "refresh-1")

        assertEquals("access-1", repository.getAccessToken())
        assertEquals("access-1", repository.getAccessToken())

        assertEquals(1, fixture.server.requestCount)
        val request = fixture.server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/api/accessToken", request.requestUrl!!.encodedPath())
        assertEquals(AuthServerFixture.CLIENT_ID, request.requestUrl!!.queryParameter("clientId"))
        assertEquals(AuthServerFixture.COUNTRY, request.requestUrl!!.queryParameter("countryCode"))
        assertEquals("2020-04-01", request.getHeader("Api-Version"))
        assertEquals("en-US", request.getHeader("Accept-Language"))
        assertNull("the token request itself carries no token", request.getHeader("Authorization"))
    }

    @Test
    fun refreshSendsTheRefreshTokenAndPassesTheEventsOn() {
        fixture.enqueueTokens("access-1", "refresh-1")
        repository.getAccessToken()
        fixture.enqueueJson(
            """{"applicationAccessToken":"access-2","deviceRefreshToken":"refresh-2",
               "events":[{"type":"userLoggedOut","occurredAt":"2026-12-01T10:00:00Z"}]}"""
        )
        val publisher = EventsPublisherImpl()
        repository.eventsListener = publisher
        val events = publisher.events.test()

        assertEquals("access-2", repository.refreshAccessToken("access-1"))

        fixture.server.takeRequest()
        val refresh = fixture.server.takeRequest()
        assertEquals("/api/accessToken/refresh", refresh.requestUrl!!.encodedPath())
        assertEquals("refresh-1", JSONObject(refresh.body.readUtf8()).getString("refreshToken"))
        assertTrue(events.values().single().single() is UserEvent.UserLoggedOut)
        assertEquals("access-2", repository.getAccessToken())
    }

    @Test
    fun refreshOfAnOutdatedTokenReturnsTheNewerOneWithoutCallingTheServer() {
        fixture.enqueueTokens("access-1", "refresh-1")
        repository.getAccessToken()
        fixture.enqueueTokens("access-2", "refresh-2")
        repository.refreshAccessToken(null)

        assertEquals("access-2", repository.refreshAccessToken("access-1"))
        assertEquals(2, fixture.server.requestCount)
    }

    @Test
    fun rejectedRefreshTokenStartsOverWithNewAccessData() {
        fixture.enqueueTokens("access-1", "refresh-1")
        repository.getAccessToken()
        fixture.enqueueJson(backendError("InvalidToken"), code = 401)
        fixture.enqueueTokens("access-new", "refresh-new")

        assertEquals("access-new", repository.refreshAccessToken("access-1"))

        fixture.server.takeRequest()
        assertEquals("/api/accessToken/refresh", fixture.server.takeRequest().requestUrl!!.encodedPath())
        assertEquals("/api/accessToken", fixture.server.takeRequest().requestUrl!!.encodedPath())
    }

    @Test
    fun serviceCallsCarryTheTokenAndAreRepeatedOnceAfterARefreshRequest() {
        val drop = DropContentAccessRepository.Factory.create(fixture.creator.networkServicesFactory, fixture.resultMapper)
        fixture.enqueueTokens("access-1", "refresh-1")
        fixture.enqueueJson(backendError("NeedsRefresh"), code = 401)
        fixture.enqueueTokens("access-2", "refresh-2")
        fixture.server.enqueue(okhttp3.mockwebserver.MockResponse().setResponseCode(204))

        val result = drop.dropContentAccess().blockingGet()

        assertTrue(result is OperationResult.Success)
        fixture.server.takeRequest()
        val first = fixture.server.takeRequest()
        assertEquals("DELETE", first.method)
        assertEquals("Bearer access-1", first.getHeader("Authorization"))
        assertEquals("/api/accessToken/refresh", fixture.server.takeRequest().requestUrl!!.encodedPath())
        val repeated = fixture.server.takeRequest()
        assertEquals("DELETE", repeated.method)
        assertEquals("Bearer access-2", repeated.getHeader("Authorization"))
        assertEquals(4, fixture.server.requestCount)
    }

    @Test
    fun unauthorizedAnswerOfAnotherKindIsNotRetried() {
        val drop = DropContentAccessRepository.Factory.create(fixture.creator.networkServicesFactory, fixture.resultMapper)
        fixture.enqueueTokens("access-1", "refresh-1")
        fixture.enqueueJson(backendError("MissingPermission"), code = 401)

        val result = drop.dropContentAccess().blockingGet()

        assertTrue(result is OperationResult.Error)
        assertEquals(2, fixture.server.requestCount)
    }
}
