/*
 * Drives the real post-splash navigation decision with fakes only at the edges. Each launch builds
 * a fresh factory, account-connect strategy and InitialNavigationControllerImpl, and the fake
 * ContentNavigationController records which screen was chosen. The only state carried from one
 * launch to the next is the shared preferences, where the first-launch and account-connect history
 * live. Repeating a launch therefore shows what a returning user sees, and each test compares the
 * recorded routes in call order.
 */
package com.ralleria.android.neutron.core.splash.authflow

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import org.robolectric.RuntimeEnvironment
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider
import com.ralleria.android.neutron.core.TestLocalConfig
import com.ralleria.android.neutron.core.splash.InitialNavigationControllerImpl
import com.ralleria.android.neutron.core.testRoadblockConfig
import com.ralleria.android.neutron.core.ui.internal.ShouldShowAccountConnectStrategyImpl
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.common.AuthExpireState
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData
import com.ralleria.android.neutron.modulesapi.common.InitializationInfo
import com.ralleria.android.neutron.modulesapi.contentblocks.PlayabilityProvider
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.ralleria.android.neutron.modulesapi.dev.AuthRoadblockOverrider
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.playplex.domain.model.RoadblockVisibilityPolicy
import com.quadafen.util.OperationResult
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Where the app goes after the splash screen: the initial navigation controller with the auth flow
 * controller that AuthFlowNavigationControllerFactoryImpl picks, the first-launch flag and the
 * account-connect strategy kept in real shared preferences.
 */
@RunWith(RobolectricTestRunner::class)
class InitialNavigationChoiceTest {

    /**
     * Obtained in setUp and passed both to the strategy and to factory.create, so all launches
     * within one test see each other's writes.
     */
    private lateinit var prefs: SharedPreferences
    /**
     * Holds route names in the order navigation happened; in these tests each launch adds exactly
     * one.
     */
    private val routes = mutableListOf<String>()

    /**
     * Records only the kind of route; the deep link, sign-in and picker arguments are ignored.
     */
    private val contentNavigation = object : ContentNavigationController {
        override val initialDeepLinkData: DeeplinkData? = null
        override fun navigateToContent(deeplinkData: DeeplinkData?, successfulSignIn: SuccessfulSignIn?) {
            routes += "content"
        }

        override fun navigateToRoadblock(deeplinkData: DeeplinkData?, authPickerDetailsResult: AuthPickerDetailsResult?) {
            routes += "roadblock"
        }

        override fun navigateToPicker(deeplinkData: DeeplinkData?, authPickerDetailsResult: AuthPickerDetailsResult?) {
            routes += "picker"
        }

        override fun navigateToAccountConnect(deeplinkData: DeeplinkData?) {
            routes += "accountConnect"
        }
    }

    /**
     * Answers false to both checks for every item.
     */
    private val nothingBlocked = object : PlayabilityProvider {
        override fun needsAuthForPlayback(item: CoreModel) = false
        override fun isBlockedFromPlayback(item: CoreModel) = false
    }

    @Before
    fun setUp() {
        prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("navigation-test", Context.MODE_PRIVATE)
    }

    /**
     * Builds a complete new controller chain on each call. The policy and accountFlowEnabled
     * select the auth flow controller, and info is the start-up outcome it decides on.
     */
    private fun launch(policy: RoadblockVisibilityPolicy, accountFlowEnabled: Boolean, info: InitializationInfo) {
        // The dev override is fixed at false in every launch.
        val overrider = object : AuthRoadblockOverrider {
            override var enableAuthRoadblockAccountFlow: Boolean = false
        }
        val strategy = ShouldShowAccountConnectStrategyImpl(
            AuthRoadblockConfigValueProvider(overrider, testRoadblockConfig(accountFlowEnabled), TestLocalConfig),
            prefs
        )
        val factory = AuthFlowNavigationControllerFactoryImpl(
            policy,
            NoRoadblockAuthFlowNavigationController(nothingBlocked),
            strategy
        )
        // The factory gets the same flag and preferences, so its choice and the strategy's stored
        // history agree.
        val authFlowController = factory.create(accountFlowEnabled, prefs)
        InitialNavigationControllerImpl(Lazy { contentNavigation }, Lazy { authFlowController })
            .handleInitializationFinished(info)
    }

    private fun authorized(withAccount: Boolean) = InitializationInfo.Authorized(
        DeeplinkData(Intent()),
        isLoggedInWithRalleriaAccount = withAccount
    )

    /**
     * The picker details hold one successful empty list and one failed lookup; the tests check
     * only which route is taken, not how these details are shown.
     */
    private fun notAuthorized(withAccount: Boolean) = InitializationInfo.NotAuthorized(
        DeeplinkData(Intent()),
        AuthPickerDetailsResult(
            OperationResult.Success(emptyList()),
            OperationResult.Error(NetworkErrorModel.Unknown)
        ),
        AuthExpireState.NO_INFORMATION,
        isLoggedInWithRalleriaAccount = withAccount
    )

    @Test
    fun subscriberWithoutAccountIsOfferedAccountConnectOnceWhenAccountFlowIsOn() {
        // Trace: the first launch without an account goes to accountConnect and the offer is
        // remembered in prefs; the second identical launch goes to content; a user with an account
        // then goes to content.
        repeat(2) { launch(RoadblockVisibilityPolicy.NEVER, true, authorized(withAccount = false)) }
        launch(RoadblockVisibilityPolicy.NEVER, true, authorized(withAccount = true))

        assertEquals(listOf("accountConnect", "content", "content"), routes)
    }

    @Test
    fun authorizedUserGoesToContentWhenAccountFlowIsOff() {
        // With the account flow off, this authorized user without an account goes straight to
        // content.
        launch(RoadblockVisibilityPolicy.ALWAYS_WHEN_UNAUTHORIZED, false, authorized(withAccount = false))

        assertEquals(listOf("content"), routes)
    }

    @Test
    fun firstTimeUserPolicyShowsRoadblockOnlyOnFirstLaunch() {
        // The same not-authorized launch runs twice: the first shows the roadblock, and the
        // second, no longer a first-time user in prefs, goes to content.
        repeat(2) { launch(RoadblockVisibilityPolicy.FOR_FIRST_TIME_USER, false, notAuthorized(withAccount = true)) }

        assertEquals(listOf("roadblock", "content"), routes)
    }

    @Test
    fun accountHolderGetsPickerInsteadOfRoadblockWhenAccountFlowIsOn() {
        // With the account flow on, an account holder gets the picker under both policies, while
        // the third launch, without an account, still gets the roadblock.
        launch(RoadblockVisibilityPolicy.FOR_FIRST_TIME_USER, true, notAuthorized(withAccount = true))
        launch(RoadblockVisibilityPolicy.ALWAYS_WHEN_UNAUTHORIZED, true, notAuthorized(withAccount = true))
        launch(RoadblockVisibilityPolicy.ALWAYS_WHEN_UNAUTHORIZED, true, notAuthorized(withAccount = false))

        assertEquals(listOf("picker", "picker", "roadblock"), routes)
    }

    @Test
    fun alwaysWhenUnauthorizedShowsRoadblockEvenToAccountHoldersWhenAccountFlowIsOff() {
        // Both launches show the roadblock: unlike FOR_FIRST_TIME_USER, this policy is not relaxed
        // by the stored first-launch flag.
        repeat(2) { launch(RoadblockVisibilityPolicy.ALWAYS_WHEN_UNAUTHORIZED, false, notAuthorized(withAccount = true)) }

        assertEquals(listOf("roadblock", "roadblock"), routes)
    }
}
