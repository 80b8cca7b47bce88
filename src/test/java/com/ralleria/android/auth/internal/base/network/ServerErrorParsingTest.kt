package com.ralleria.android.auth.internal.base.network

import com.ralleria.android.auth.AuthServerFixture
import com.ralleria.android.auth.AuthServerFixture.Companion.backendError
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.auth.internal.accessauthorization.repository.GroupAccessAuthorizationRepository
import com.quadafen.util.OperationResult
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * How failed auth server calls are reported.
 */
@RunWith(RobolectricTestRunner::class)
class ServerErrorParsingTest {

    private lateinit var fixture: AuthServerFixture
    private lateinit var repository: GroupAccessAuthorizationRepository

    @Before
    fun setUp() {
        fixture = AuthServerFixture(RuntimeEnvironment.getApplication())
        repository = GroupAccessAuthorizationRepository.Factory.create(fixture.creator.networkServicesFactory, fixture.resultMapper)
        fixture.enqueueTokens("access-1", "refresh-1")
    }

    @After
    fun tearDown() = fixture.shutdown()

    private fun checkKids(): OperationResult<Unit, NetworkErrorModel> =
        repository.getAccessAuthorizationForGroup("kids").blockingGet()

    @Test
    fun grantedGroupIsASuccess() {
        fixture.server.enqueue(MockResponse().setResponseCode(204))

        assertTrue(checkKids() is OperationResult.Success)
        fixture.server.takeRequest()
        assertEquals("/api/access/authorization/kids", fixture.server.takeRequest().requestUrl!!.encodedPath())
    }

    @Test
    fun backendErrorBodyIsParsedWithItsMessages() {
        fixture.enqueueJson(backendError("MissingSubscription", title = "No subscription", body = "Subscribe to watch"), code = 403)

        val error = (checkKids() as OperationResult.Error).errorData as NetworkErrorModel.ServerResponse

        assertEquals(403, error.httpErrorCode)
        assertEquals(AuthSuiteBackendError.Code.MISSING_SUBSCRIPTION, error.errorCode)
        assertEquals("No subscription", error.messageTitle)
        assertEquals("Subscribe to watch", error.messageBody)
    }

    @Test
    fun unknownErrorCodeIsKeptAsUnknown() {
        fixture.enqueueJson(backendError("BrandNewCode"), code = 400)

        val error = (checkKids() as OperationResult.Error).errorData as NetworkErrorModel.ServerResponse

        assertEquals(AuthSuiteBackendError.Code.UNKNOWN, error.errorCode)
    }

    @Test
    fun bodyThatIsNoBackendErrorGivesAFatalServerError() {
        fixture.server.enqueue(MockResponse().setResponseCode(502).setBody("<html>Bad gateway</html>"))

        assertEquals(NetworkErrorModel.ServerFatal(502), (checkKids() as OperationResult.Error).errorData)
    }

    @Test
    fun unreachableServerIsAConnectionError() {
        fixture.creator.accessTokenRepository.getAccessToken()
        fixture.server.shutdown()

        assertEquals(NetworkErrorModel.Connection, (checkKids() as OperationResult.Error).errorData)
    }
}
