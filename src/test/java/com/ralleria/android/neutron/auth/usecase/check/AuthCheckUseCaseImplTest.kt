/*
 * Runs AuthCheckUseCaseImpl over LocalAuthServer with the real access-authorization and
 * content-access-status use cases and a shared repository. It checks the returned AuthCheckInfo,
 * what was stored, which country events were sent and which server paths were asked. Each test
 * sets up the server before execute runs: it authorizes a group, signs an account in, ends a
 * subscription or revokes tokens. Each result is cast straight to the expected Success and info
 * type, so any other outcome fails at the cast.
 */
package com.ralleria.android.neutron.auth.usecase.check

import android.app.Activity
import android.content.Intent
import com.ralleria.android.auth.account.base.api.SocialPlugin
import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialProvider
import com.ralleria.android.auth.account.ralleria.api.ralleriaSocialOperations
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.base.androidui.ActivityResult
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.auth.internal.mvpd.customtabs.CustomTabMainActivity
import com.ralleria.android.neutron.auth.ui.LocalAuthServer
import com.ralleria.android.neutron.auth.ui.provider
import com.ralleria.android.neutron.auth.ui.providersFile
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.common.AuthExpireState
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEvent
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEventRouter
import com.quadafen.util.OperationResult
import com.sybenia.shared.datetime.CurrentTimeProvider
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The auth check (access authorization for the app's group, then content access status) against the
 * auth server stand-in on 127.0.0.1, reached through the SDK's server address setting.
 */
@RunWith(RobolectricTestRunner::class)
class AuthCheckUseCaseImplTest {

    private val application = RuntimeEnvironment.getApplication()
    // its TV provider grants another group than the app's
    private val auth = LocalAuthServer(application, providersFile(provider("cable-co", "Cable Co").dropLast(1) + ""","authorizedResourceGroups":["adults"]}"""))
    /**
     * Collects every event the use case sends, in order.
     */
    private val events = mutableListOf<CountryModifiedEvent>()
    private val router = object : CountryModifiedEventRouter {
        // No incoming events; only sends matter here.
        override fun asObservable(): Observable<CountryModifiedEvent> = Observable.empty()
        override fun send(countryModifiedEvent: CountryModifiedEvent) {
            events += countryModifiedEvent
        }
    }
    /**
     * The same repository is read by the status use case and by the check, and the tests inspect
     * it too.
     */
    private val repository: AuthCheckInfoRepository = AuthCheckInfoRepositoryImpl.create(application)
    /**
     * GROUP is passed to both steps, so authorization and status concern the kids group.
     */
    private val authCheck: AuthCheckUseCase = AuthCheckUseCaseImpl(
        AccessAuthorizationStatusUseCaseImpl(auth.suite.operations, GROUP),
        ContentAccessStatusUseCaseImpl(
            auth.suite.operations, auth.suite.sdkIntegration, GROUP, repository, CurrentTimeProvider(), router, LogoSchema.COLOR
        ),
        repository
    )

    @After
    fun tearDown() = auth.shutdown()

    @Test
    fun purchaseGrantingTheAppGroupIsAuthorizedAndKept() {
        // A grant for the app's own group, which the assertions show as an in-app purchase of
        // monthly.
        auth.server.authorize(GROUP)

        val info = (authCheck.execute().blockingGet() as OperationResult.Success).data as AuthCheckInfo.Authorized

        assertEquals("monthly", (info.contentAccessMethod as ContentAccessMethod.InAppPurchase).productId)
        assertEquals(info, repository.latestAuthCheckInfo)
        assertTrue(repository.isLatestAuthCheckInfoAuthorized())
        // One InitialCountryUpdated event marks the authorized result.
        assertEquals(listOf(CountryModifiedEvent.InitialCountryUpdated), events)
        // The token, the authorization for kids, then the status, in that order.
        assertEquals(listOf("accessToken", "access/authorization/$GROUP", "access/status"), auth.paths())
    }

    @Test
    fun methodsForOtherGroupsDoNotAuthorize() {
        signIn()
        // Grants the adults group, not GROUP.
        auth.server.authorize("adults")
        // The TV provider's login page redirected back to the app with its code.
        val redirect = Intent().putExtra(CustomTabMainActivity.EXTRA_URL, "ralleria://${application.packageName}/cable-co?authorizationCode=code-1")
        // The same request code is used to create the client and for the result it handles.
        auth.suite.mvpdOperations.createMvpdWebLoginClient(LOGIN_REQUEST)
            .handleActivityResult(ActivityResult(LOGIN_REQUEST, Activity.RESULT_OK, redirect)).blockingGet()

        val info = (authCheck.execute().blockingGet() as OperationResult.Success).data as AuthCheckInfo.Unauthorized

        assertEquals(AuthExpireState.NOT_EXPIRED, info.authExpireState)
        assertTrue(info.isLoggedInWithMVPD)
        assertEquals("Cable Co", info.cobranding!!.name)
        assertFalse(repository.isLatestAuthCheckInfoAuthorized())
        // An unauthorized result sends no country event.
        assertTrue(events.isEmpty())
    }

    @Test
    fun accountThatWasAuthorizedAndHasNoMethodNowIsExpired() {
        signIn()
        auth.server.authorize(GROUP)
        // The first check records the account as authorized.
        authCheck.execute().blockingGet()
        auth.server.endSubscription()

        val info = (authCheck.execute().blockingGet() as OperationResult.Success).data as AuthCheckInfo.Unauthorized

        assertEquals(AuthExpireState.EXPIRED, info.authExpireState)
        // Updated comes from the first check and Deleted from the second.
        assertEquals(listOf(CountryModifiedEvent.InitialCountryUpdated, CountryModifiedEvent.InitialCountryDeleted), events)
    }

    @Test
    fun statusWithoutAccountGivesNoExpiryInformation() {
        val info = (authCheck.execute(false).blockingGet() as OperationResult.Success).data as AuthCheckInfo.Unauthorized

        // With no signed-in account, there is nothing to expire.
        assertEquals(AuthExpireState.NO_INFORMATION, info.authExpireState)
        // Without the authorization step only the token and the status are asked for.
        assertEquals(listOf("accessToken", "access/status"), auth.paths())
    }

    @Test
    fun refusedAuthorizationStopsTheCheckAndKeepsTheStoredInfo() {
        // A first check stores info and fixes the count of paths asked so far.
        authCheck.execute().blockingGet()
        val before = repository.latestAuthCheckInfo
        val asked = auth.paths().size
        // The device's tokens are revoked: the service refuses the authorization, which no refresh mends.
        auth.server.revokeTokens()

        val error = (authCheck.execute().blockingGet() as OperationResult.Error).errorData as NetworkErrorModel.ServerResponse

        assertEquals(AuthSuiteBackendError.Code.INVALID_TOKEN, error.errorCode)
        // The stored info stays as the first check left it.
        assertEquals(before, repository.latestAuthCheckInfo)
        // After the refusal, the status request is never made.
        assertEquals(listOf("access/authorization/$GROUP"), auth.paths().drop(asked))
    }

    /** Signs an account in through the SDK, so that the access status names it. */
    private fun signIn() {
        // Registers the account on the server before the SDK signs in with it.
        auth.server.addAccount("parent@mail.example", "Secret1")
        // The plugin is built over the suite with the Ralleria social provider, and its operations
        // do the sign-in.
        val social = auth.suite.createPlugin(
            SocialPlugin.Factory(listOf(RalleriaSocialProvider.Factory()), auth.suite.freePreviewOperations)
        ).ralleriaSocialOperations
        assertTrue(social.signIn("parent@mail.example", "Secret1").blockingGet() is OperationResult.Success)
    }

    companion object {
        const val GROUP = "kids"
        /**
         * Request code shared by the web login client and the result it handles.
         */
        const val LOGIN_REQUEST = 7
    }
}
