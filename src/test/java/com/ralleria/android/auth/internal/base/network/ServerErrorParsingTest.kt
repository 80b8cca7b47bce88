/*
 * Builds GroupAccessAuthorizationRepository and MediaTokenRepository on a fresh AuthServerFixture
 * and checks which NetworkErrorModel each kind of failure becomes inside OperationResult.Error.
 * The cases covered are a parsed backend error, an error code the enum does not know, a reply that
 * is not a backend error, and no server at all. Each test gets its own fixture in setUp and shuts
 * it down afterwards, so flags such as down or a stopped server never reach the next test. The
 * fault tests break the same server that the repository's network services factory points at.
 */
package com.ralleria.android.auth.internal.base.network

import com.ralleria.android.auth.AuthServerFixture
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenContent
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenInputEntity
import com.ralleria.android.auth.internal.accessauthorization.repository.GroupAccessAuthorizationRepository
import com.ralleria.android.auth.internal.mediatoken.repository.MediaTokenRepository
import com.quadafen.util.OperationResult
import okio.Buffer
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

    /**
     * The fixture is lateinit and recreated per test. It supplies the server, the network services
     * factory, the result mapper and the JSON parsing setup.
     */
    private lateinit var fixture: AuthServerFixture
    private lateinit var repository: GroupAccessAuthorizationRepository

    @Before
    fun setUp() {
        fixture = AuthServerFixture(RuntimeEnvironment.getApplication())
        repository = GroupAccessAuthorizationRepository.Factory.create(fixture.creator.networkServicesFactory, fixture.resultMapper)
    }

    @After
    fun tearDown() = fixture.shutdown()

    /**
     * blockingGet waits for the Rx Single, so every assertion runs after the HTTP call and its
     * mapping have finished.
     */
    private fun checkKids(): OperationResult<Unit, NetworkErrorModel> =
        repository.getAccessAuthorizationForGroup("kids").blockingGet()

    @Test
    fun grantedGroupIsASuccess() {
        assertTrue(checkKids() is OperationResult.Success)
        // The path is read at index 1 because another request reaches the server before the
        // authorization check.
        assertEquals("access/authorization/kids", fixture.server.received[1].path)
    }

    @Test
    fun backendErrorBodyIsParsedWithItsMessages() {
        // Nothing authorizes this device, so the server refuses a media token.
        val mediaToken = MediaTokenRepository.Factory.create(fixture.creator.networkServicesFactory, fixture.resultMapper)
            .getMediaToken(MediaTokenInputEntity("kids", MediaTokenContent("episode-1"))).blockingGet()

        // Both casts fail the test with ClassCastException if the call succeeded or produced a
        // different error kind.
        val error = (mediaToken as OperationResult.Error).errorData as NetworkErrorModel.ServerResponse

        assertEquals(403, error.httpErrorCode)
        assertEquals(AuthSuiteBackendError.Code.MISSING_PERMISSION, error.errorCode)
        assertEquals("MissingPermission", error.messageTitle)
        assertEquals("MissingPermission", error.messageBody)
    }

    @Test
    fun unknownErrorCodeIsKeptAsUnknown() {
        // The parser comes from the fixture's own factory, so it decodes the same way the
        // repositories do.
        val parser = fixture.parsing.jsonParserFactory.create(AuthSuiteBackendError::class)

        // All four fields are present, so the unknown errorCode is the only thing that sets this
        // body apart from a valid backend error.
        val error = parser.fromJson(Buffer().writeUtf8("""{"errorCode":"BrandNewCode","developerMessage":"dev","userMessageTitle":"t","userMessageBody":"b"}"""))

        // An unrecognised code does not make parsing throw; it reads as UNKNOWN.
        assertEquals(AuthSuiteBackendError.Code.UNKNOWN, error.errorCode)
    }

    @Test
    fun bodyThatIsNoBackendErrorGivesAFatalServerError() {
        // The token is fetched while the server is healthy, so the failure below comes from the
        // authorization call itself and not from getting a token.
        fixture.creator.accessTokenRepository.getAccessToken()
        fixture.server.down = true

        // The server still answers, but not with a backend error body, so the result is
        // ServerFatal carrying the HTTP status, 502.
        assertEquals(NetworkErrorModel.ServerFatal(502), (checkKids() as OperationResult.Error).errorData)
    }

    @Test
    fun unreachableServerIsAConnectionError() {
        fixture.creator.accessTokenRepository.getAccessToken()
        // Once the server is stopped nothing listens, so there is no HTTP status at all and the
        // error becomes Connection.
        fixture.server.stop()

        assertEquals(NetworkErrorModel.Connection, (checkKids() as OperationResult.Error).errorData)
    }
}
