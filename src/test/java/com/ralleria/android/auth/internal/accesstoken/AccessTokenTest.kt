/*
 * Tests the access token repository exposed by the network services creator. The first
 * getAccessToken posts to the token endpoint and stores the result, refreshAccessToken trades the
 * stored refresh token for a new access token, and service calls send the token as a bearer
 * header. Between calls the tests change the server's token state with signOutElsewhere,
 * revokeTokens and expireTokens, then read the ordered request log to see which calls the
 * repository made. The tests expect tokens named access-1 and then access-2 in the order they are
 * issued.
 */
package com.ralleria.android.auth.internal.accesstoken

import com.ralleria.android.auth.AuthServerFixture
import com.ralleria.android.auth.api.accesstoken.model.UserEvent
import com.ralleria.android.auth.internal.base.repository.EventsPublisherImpl
import com.ralleria.android.auth.internal.accessauthorization.repository.GroupAccessAuthorizationRepository
import com.quadafen.util.OperationResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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

    /**
     * A getter, so each use reads the repository from the fixture built for the current test.
     */
    private val repository get() = fixture.creator.accessTokenRepository

    /**
     * Built anew on each read from the same factory, so its calls carry the token the repository
     * holds.
     */
    private val authorization get() =
        GroupAccessAuthorizationRepository.Factory.create(fixture.creator.networkServicesFactory, fixture.resultMapper)

    @Test
    fun tokenIsGeneratedOnceAndThenReused() {
        assertEquals("access-1", repository.getAccessToken())
        // The second call must be served from storage: single() on the request log fails if a
        // second token request was made.
        assertEquals("access-1", repository.getAccessToken())

        val request = fixture.server.received.single()
        assertEquals("POST", request.method)
        assertEquals("accessToken", request.path)
        assertEquals(AuthServerFixture.CLIENT_ID, request.query["clientId"])
        assertEquals(AuthServerFixture.COUNTRY, request.query["countryCode"])
        assertEquals("2020-04-01", request.header("Api-Version"))
        assertEquals("en-US", request.header("Accept-Language"))
        // The token endpoint is called without an Authorization header.
        assertNull("the token request itself carries no token", request.header("Authorization"))
    }

    @Test
    fun refreshSendsTheRefreshTokenAndPassesTheEventsOn() {
        repository.getAccessToken()
        // Signed out on another device: the server tells with the next refresh.
        fixture.server.signOutElsewhere()
        val publisher = EventsPublisherImpl()
        // The listener is set before the refresh so that events in the refresh answer reach the
        // publisher.
        repository.eventsListener = publisher
        val events = publisher.events.test()

        // The refresh sends refresh-1 in its JSON body and returns the new access token, which
        // later getAccessToken calls then return too.
        assertEquals("access-2", repository.refreshAccessToken("access-1"))

        val refresh = fixture.server.received[1]
        assertEquals("accessToken/refresh", refresh.path)
        assertEquals("refresh-1", org.json.JSONObject(refresh.body).getString("refreshToken"))
        // events.values() holds one emitted list, and that list contains only the logged-out
        // event.
        assertTrue(events.values().single().single() is UserEvent.UserLoggedOut)
        assertEquals("access-2", repository.getAccessToken())
    }

    @Test
    fun refreshOfAnOutdatedTokenReturnsTheNewerOneWithoutCallingTheServer() {
        repository.getAccessToken()
        // A null argument still makes one refresh call, so access-2 is stored after two requests.
        repository.refreshAccessToken(null)

        // The caller passes the token it saw fail; because the stored token differs, the stored
        // newer token is returned and no third request is made.
        assertEquals("access-2", repository.refreshAccessToken("access-1"))
        assertEquals(2, fixture.server.received.size)
    }

    @Test
    fun rejectedRefreshTokenStartsOverWithNewAccessData() {
        repository.getAccessToken()
        fixture.server.revokeTokens()

        // Once the refresh token is refused, the repository requests a new token pair, so the log
        // shows token, refresh, token.
        assertEquals("access-2", repository.refreshAccessToken("access-1"))

        assertEquals(listOf("accessToken", "accessToken/refresh", "accessToken"), fixture.server.received.map { it.path })
    }

    @Test
    fun serviceCallsCarryTheTokenAndAreRepeatedOnceAfterTheTokenExpired() {
        repository.getAccessToken()
        // The issued tokens now count as expired, so the first service call is refused.
        fixture.server.expireTokens()

        val result = authorization.getAccessAuthorizationForGroup("kids").blockingGet()

        assertTrue(result is OperationResult.Success)
        val requests = fixture.server.received
        // The refused service call leads to one refresh and then one repeat of the same call with
        // the new token.
        assertEquals(listOf("accessToken", "access/authorization/kids", "accessToken/refresh", "access/authorization/kids"), requests.map { it.path })
        assertEquals("Bearer access-1", requests[1].header("Authorization"))
        assertEquals("Bearer access-2", requests[3].header("Authorization"))
    }

    @Test
    fun unauthorizedAnswerOfAnotherKindIsNotRetried() {
        repository.getAccessToken()
        // A revoked token is refused as invalid, which no refresh mends.
        fixture.server.revokeTokens()

        // A revoked token draws a refusal of a different kind, so no refresh or repeat follows,
        // and the result is an Error after only the token and service requests.
        val result = authorization.getAccessAuthorizationForGroup("kids").blockingGet()

        assertTrue(result is OperationResult.Error)
        assertEquals(2, fixture.server.received.size)
    }
}
