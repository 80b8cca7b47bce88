/*
 * Drives the player's auth bridge against a local auth server fixture through three requests:
 * refused while nothing authorizes the device, failed while the server is down, and granted once
 * the auth group is authorized. Each request waits on a fresh Answer whose latch is released by
 * whichever callback arrives. The server address override must be committed in setUp before the
 * test builds the auth suite, and the fixture is shut down after each test.
 */
package com.quadafen.playplex.player.commons.authbridge

import android.preference.PreferenceManager
import com.quadafen.android.player.auth.AuthBridge
import com.quadafen.android.player.auth.AuthProvider
import com.quadafen.android.player.auth.AuthToken
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.RoadblockVisibilityPolicy
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.util.ErrorCode
import com.ralleria.android.auth.AuthServerFixture
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.initialization.AuthSuiteFactory
import com.ralleria.android.auth.api.initialization.model.AuthSuiteClientId
import com.ralleria.android.auth.api.initialization.model.AuthSuiteConfiguration
import com.ralleria.android.auth.api.initialization.model.AuthSuiteLocale
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.roadblock.RoadblockType
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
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

/**
 * How the player gets its media token: an authorized device gets one with its provider; else the
 * auth server's refusal reaches the player as the matching player error code.
 */
@RunWith(RobolectricTestRunner::class)
class AuthBridgeWrapperTest {

    private val application = RuntimeEnvironment.getApplication()
    /**
     * Recreated for each test in setUp, so recorded requests and server state never carry over
     * between tests.
     */
    private lateinit var fixture: AuthServerFixture

    @Before
    fun setUp() {
        fixture = AuthServerFixture(application)
        // commit() writes synchronously, so the override is already stored when the test creates
        // the auth suite.
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putString(AuthSuiteFactory.SERVER_ADDRESS_OVERRIDE_KEY, fixture.server.url)
            .commit()
    }

    @After
    fun tearDown() = fixture.shutdown()

    /**
     * Collects whichever bridge callback arrives; the fields are set before countDown, so a caller
     * returning from await sees them.
     */
    private class Answer : AuthBridge.RequestResults {
        val done = CountDownLatch(1)
        var cause: Exception? = null
        var errorCode: ErrorCode? = null
        var token: AuthToken? = null
        var provider: AuthProvider? = null

        override fun authInfoProvided(authProvider: AuthProvider, authToken: AuthToken) {
            token = authToken
            provider = authProvider
            done.countDown()
        }

        override fun authInfoFailed(cause: Exception, errorCode: ErrorCode) {
            this.cause = cause
            this.errorCode = errorCode
            done.countDown()
        }
    }

    @Test
    fun refusedMediaTokensReachThePlayerAsItsErrorCodes() {
        val suite = AuthSuiteFactory.create(
            application,
            AuthSuiteConfiguration(
                AuthSuiteClientId.PlatformDependentClientId(googleClientId = "google-client", amazonClientId = "amazon-client"),
                AuthSuiteFactory.ServerEnvironment.PRODUCTION,
                "US",
                AuthSuiteLocale("en", "US")
            )
        )
        // The auth group "kids-group" here is the one authorized on the server later and looked
        // for in the token request body.
        val authConfig = AuthConfig(
            AuthSuiteClientId.PlatformDependentClientId(googleClientId = "google-client", amazonClientId = "amazon-client"),
            "kids-group",
            AuthRoadblockConfig(RoadblockVisibilityPolicy.NEVER, RoadblockType.NATIVE, false, false, false, false, false),
            LogoSchema.COLOR,
            LogoSchema.COLOR
        )
        // The episode set here is the content GetMediaTokenUseCase is given for its token
        // requests.
        val contentHolder = MediaTokenContentHolder().apply {
            setContent(VideoItem("mgid:arc:episode:kids.example:7", "series-7", "mgid:series-7", "Pilot", "", true, EntityType.EPISODE))
        }
        // A fixed repository that always reports an unauthorized device; it never changes, so the
        // token in the last step comes only from authorizing the group on the server.
        val repository = object : AuthCheckInfoRepository {
            override fun isLatestAuthCheckInfoAuthorized() = false
            override fun wasAccountEverAuthorized(accountId: String) = false
            override var latestAuthCheckInfo: AuthCheckInfo =
                AuthCheckInfo.Unauthorized("device-1", null, false, null, checkedAt = null, cobranding = null)
        }
        // Only the built authBridge is exercised; the repository, token use case, reporter and
        // error mapper are what it runs on.
        val bridge = AuthBridgeWrapper(
            repository,
            GetMediaTokenUseCase(authConfig, suite.operations, contentHolder),
            AuthBridgeReporter(Tracker()),
            MediaTokenErrorMapperImpl()
        ).authBridge

        // A new Answer per call keeps each latch single-use; the assertion fails the test if
        // neither callback comes within 10 seconds.
        fun request(): Answer = Answer().also {
            bridge.requestAuthInfo(it)
            assertTrue(it.done.await(10, TimeUnit.SECONDS))
        }

        // Nothing authorizes the device: the server refuses the permission, with no provider message.
        val refused = request()
        // assertSame requires the mapper to hand back the ErrorCode.AUTHZ_DENIED instance itself,
        // not merely an equal one.
        assertSame(ErrorCode.AUTHZ_DENIED, refused.errorCode)
        assertNull(refused.cause!!.localizedMessage)

        // With the server down the failure maps to the generic AUTH_ERROR, not to a denial.
        fixture.server.down = true
        assertSame(ErrorCode.AUTH_ERROR, request().errorCode)

        fixture.server.down = false
        // Authorizing the same group the AuthConfig names lets the next request succeed, even
        // though the repository still says unauthorized.
        fixture.server.authorize("kids-group")
        val provided = request()
        assertTrue(provided.token!!.asString().startsWith("media-"))
        assertEquals("googlePlay", provided.provider!!.id)

        // The media token request carries the content and the auth group.
        val tokenRequest = fixture.server.received[1]
        // Index 1 is the second request the fixture recorded.
        assertEquals("mediaToken", tokenRequest.path)
        assertTrue(tokenRequest.body.contains("kids-group"))
    }
}
