package com.ralleria.android.neutron.auth.usecase.check

import android.preference.PreferenceManager
import com.ralleria.android.auth.api.AuthSuite
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.auth.api.initialization.AuthSuiteFactory
import com.ralleria.android.auth.api.initialization.model.AuthSuiteClientId
import com.ralleria.android.auth.api.initialization.model.AuthSuiteConfiguration
import com.ralleria.android.auth.api.initialization.model.AuthSuiteLocale
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.common.AuthExpireState
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEvent
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEventRouter
import com.quadafen.util.OperationResult
import com.sybenia.shared.datetime.CurrentTimeProvider
import io.reactivex.Observable
import androidx.work.impl.WorkManagerImpl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

/**
 * The auth check (access authorization for the app's group, then content access status) against an
 * auth server on 127.0.0.1, reached through the SDK's server address setting.
 */
@RunWith(RobolectricTestRunner::class)
class AuthCheckUseCaseImplTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    private val events = mutableListOf<CountryModifiedEvent>()
    private val router = object : CountryModifiedEventRouter {
        override fun asObservable(): Observable<CountryModifiedEvent> = Observable.empty()
        override fun send(countryModifiedEvent: CountryModifiedEvent) {
            events += countryModifiedEvent
        }
    }
    private lateinit var repository: AuthCheckInfoRepository
    private lateinit var authCheck: AuthCheckUseCase

    @Before
    fun setUp() {
        // The SDK sets up WorkManager for its application; each test has a new application, and
        // other test classes may have set it up before.
        WorkManagerImpl.setDelegate(null)
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putString(AuthSuiteFactory.SERVER_ADDRESS_OVERRIDE_KEY, server.url("/auth/").toString())
            .commit()
        val suite: AuthSuite = AuthSuiteFactory.create(
            application,
            AuthSuiteConfiguration(
                AuthSuiteClientId.PlatformDependentClientId(googleClientId = "kids-google", amazonClientId = "kids-amazon"),
                AuthSuiteFactory.ServerEnvironment.PRODUCTION,
                "US",
                AuthSuiteLocale("en", "US")
            )
        )
        repository = AuthCheckInfoRepositoryImpl.create(application)
        authCheck = AuthCheckUseCaseImpl(
            AccessAuthorizationStatusUseCaseImpl(suite.operations, GROUP),
            ContentAccessStatusUseCaseImpl(
                suite.operations, suite.sdkIntegration, GROUP, repository, CurrentTimeProvider(), router, LogoSchema.COLOR
            ),
            repository
        )
        enqueue("""{"applicationAccessToken":"access-1","deviceRefreshToken":"refresh-1"}""")
    }

    @After
    fun tearDown() {
        server.shutdown()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun purchaseGrantingTheAppGroupIsAuthorizedAndKept() {
        server.enqueue(MockResponse().setResponseCode(204))
        enqueueStatus(method("inAppPurchase", GROUP, ""","productId":"sub.monthly""""), accountId = "acc-1")

        val info = (authCheck.execute().blockingGet() as OperationResult.Success).data as AuthCheckInfo.Authorized

        assertEquals("acc-1", info.accountId)
        assertEquals("sub.monthly", (info.contentAccessMethod as ContentAccessMethod.InAppPurchase).productId)
        assertEquals(info, repository.latestAuthCheckInfo)
        assertTrue(repository.isLatestAuthCheckInfoAuthorized())
        assertEquals(listOf(CountryModifiedEvent.InitialCountryUpdated), events)
        assertEquals(
            listOf("/auth/accessToken", "/auth/access/authorization/$GROUP", "/auth/access/status"),
            List(server.requestCount) { server.takeRequest().requestUrl!!.encodedPath() }
        )
    }

    @Test
    fun methodsForOtherGroupsDoNotAuthorize() {
        server.enqueue(MockResponse().setResponseCode(204))
        enqueueStatus(
            method("inAppPurchase", "adults", ""","productId":"sub.adults"""") + "," +
                method("mvpd", "adults", ""","cobranding":{"name":"Cable Co","logoUrl":null}"""),
            accountId = "acc-2"
        )

        val info = (authCheck.execute().blockingGet() as OperationResult.Success).data as AuthCheckInfo.Unauthorized

        assertEquals(AuthExpireState.NOT_EXPIRED, info.authExpireState)
        assertTrue(info.isLoggedInWithMVPD)
        assertEquals("Cable Co", info.cobranding!!.name)
        assertFalse(repository.isLatestAuthCheckInfoAuthorized())
        assertTrue(events.isEmpty())
    }

    @Test
    fun accountThatWasAuthorizedAndHasNoMethodNowIsExpired() {
        server.enqueue(MockResponse().setResponseCode(204))
        enqueueStatus(method("social", GROUP, ""), accountId = "acc-3")
        authCheck.execute().blockingGet()
        server.enqueue(MockResponse().setResponseCode(204))
        enqueueStatus("", accountId = "acc-3")

        val info = (authCheck.execute().blockingGet() as OperationResult.Success).data as AuthCheckInfo.Unauthorized

        assertEquals(AuthExpireState.EXPIRED, info.authExpireState)
        assertEquals(listOf(CountryModifiedEvent.InitialCountryUpdated, CountryModifiedEvent.InitialCountryDeleted), events)
    }

    @Test
    fun statusWithoutAccountGivesNoExpiryInformation() {
        enqueueStatus("", accountId = null)

        val info = (authCheck.execute(false).blockingGet() as OperationResult.Success).data as AuthCheckInfo.Unauthorized

        assertEquals(AuthExpireState.NO_INFORMATION, info.authExpireState)
        // Without the authorization step only the token and the status are asked for.
        assertEquals(listOf("/auth/accessToken", "/auth/access/status"), List(server.requestCount) { server.takeRequest().requestUrl!!.encodedPath() })
    }

    @Test
    fun refusedAuthorizationStopsTheCheckAndKeepsTheStoredInfo() {
        val before = repository.latestAuthCheckInfo
        enqueue("""{"errorCode":"MissingSubscription","developerMessage":"dev","userMessageTitle":"t","userMessageBody":"b"}""", 403)

        val error = (authCheck.execute().blockingGet() as OperationResult.Error).errorData as NetworkErrorModel.ServerResponse

        assertEquals(AuthSuiteBackendError.Code.MISSING_SUBSCRIPTION, error.errorCode)
        assertEquals(before, repository.latestAuthCheckInfo)
        assertEquals(2, server.requestCount)
    }

    private fun enqueue(body: String, code: Int = 200) =
        server.enqueue(MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body))

    private fun enqueueStatus(methods: String, accountId: String?) =
        enqueue("""{"deviceId":"device-1","accessMethodsInUse":[$methods],"messages":[],"currentProfileId":"p1"${accountId?.let { ""","accountId":"$it"""" } ?: ""}}""")

    private fun method(type: String, group: String, extra: String) =
        """{"type":"$type","id":"m-$type","providerCode":"${if (type == "social") "ape" else "googlePlay"}","authorizedResourceGroups":["$group"],
            "droppable":false,"createdAt":"2026-11-01T08:00:00Z","providerUserId":"u1"$extra}"""

    companion object {
        const val GROUP = "kids"
    }
}
