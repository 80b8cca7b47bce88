/*
 * Builds AuthFlowViewModel over real auth suite use cases pointed at LocalAuthServer, and records
 * which LiveData events it fires. The first test maps AuthFlowStartConfig values to the first
 * screen requested; the second checks what skip and back lead to. JUnit makes a new instance for
 * each test, so each test gets its own server, which is shut down afterwards. The repository is
 * shared with the view model, so a test can set latestAuthCheckInfo before building a flow and
 * change what that flow sees.
 */
package com.ralleria.android.neutron.auth.ui.internal

import com.ralleria.android.neutron.auth.ui.LocalAuthServer
import com.ralleria.android.neutron.auth.ui.internal.error.NetworkErrorViewModelDelegateFactory
import com.ralleria.android.neutron.auth.usecase.check.AccessAuthorizationStatusUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoRepositoryImpl
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.ContentAccessStatusUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.DropContentAccessUseCase
import com.ralleria.android.neutron.auth.usecase.commons.AuthSuiteErrorMapper
import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporter
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEvent
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEventRouter
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.sybenia.shared.datetime.CurrentTimeProvider
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Where the auth screen starts, and what back and "skip for now" do.
 */
@RunWith(RobolectricTestRunner::class)
class AuthFlowViewModelTest {

    private val application = RuntimeEnvironment.getApplication()
    /**
     * The server starts when the instance is created and stops in tearDown.
     */
    private val auth = LocalAuthServer(application)
    /**
     * The same repository goes to the use cases and the view model, so what the test stores there
     * is what the flow reads.
     */
    private val repository = AuthCheckInfoRepositoryImpl.create(application)

    @After
    fun tearDown() = auth.shutdown()

    private fun flow(config: AuthFlowStartConfig): AuthFlowViewModel {
        // A router that never emits, so no country change interrupts the flow.
        val router = object : CountryModifiedEventRouter {
            override fun asObservable(): Observable<CountryModifiedEvent> = Observable.empty()
            override fun send(countryModifiedEvent: CountryModifiedEvent) = Unit
        }
        val authCheck = AuthCheckUseCaseImpl(
            AccessAuthorizationStatusUseCaseImpl(auth.suite.operations, "kids"),
            ContentAccessStatusUseCaseImpl(
                auth.suite.operations, auth.suite.sdkIntegration, "kids", repository, CurrentTimeProvider(), router, LogoSchema.COLOR
            ),
            repository
        )
        // Keeps only the last entry location and reports it as its toString, or null if none was
        // set.
        val entryLocation = object : ReportValueTrackingManager<EntryLocation> {
            var last: EntryLocation? = null
            override fun setLastReportValue(valueProvider: EntryLocation) {
                last = valueProvider
            }
            override fun getLastReportValue() = last?.toString()
        }
        // Uses the default AppConfiguration and the EMPTY reporter; only the drop use case and the
        // repository talk to the auth suite.
        return AuthFlowViewModel(
            DropContentAccessUseCase(auth.suite.operations, authCheck, AuthSuiteErrorMapper()),
            AccountActionCallsReporter.EMPTY,
            entryLocation,
            AppConfiguration(),
            repository,
            NetworkErrorViewModelDelegateFactory().create(),
            config
        )
    }

    /** Starts the flow and names the screen it asks for. */
    private fun firstScreen(config: AuthFlowStartConfig): String {
        // Observers are attached before onFlowStarted so that an event fired during start is
        // caught; single() fails if no screen, or more than one, was requested.
        val flow = flow(config)
        val shown = mutableListOf<String>()
        flow.showMvpdLoginFormEvent.observeForever { shown += "login form of $it" }
        flow.showGetStartedEvent.observeForever { shown += "get started" }
        flow.showPickerEvent.observeForever { shown += "picker, then $it" }
        flow.onFlowStarted()
        return shown.single()
    }

    @Test
    fun startScreenFollowsTheStartConfig() {
        // A provider's code wins over everything but the winback offer.
        assertEquals("login form of cable", firstScreen(AuthFlowStartConfig(isLoginRequired = true, mvpdCode = "cable")))
        // Without login required or a provider code, the flow starts at get started.
        assertEquals("get started", firstScreen(AuthFlowStartConfig()))
        // Login required without a code opens the picker, with GO_TO_CONTENT as the next step;
        // returnSuccessfulAuthResult changes that step to RETURN_RESULT.
        assertEquals("picker, then GO_TO_CONTENT", firstScreen(AuthFlowStartConfig(isLoginRequired = true)))
        assertEquals(
            "picker, then RETURN_RESULT",
            firstScreen(AuthFlowStartConfig(isLoginRequired = true, returnSuccessfulAuthResult = true))
        )
    }

    @Test
    fun backAndSkipEitherLeaveTheFlowOrGoOnToContent() {
        // With dropAuthFlowOnCancel, skip is expected to drop the flow and back to navigate back,
        // in that order.
        val dropping = flow(AuthFlowStartConfig(isLoginRequired = true, dropAuthFlowOnCancel = true))
        val events = mutableListOf<String>()
        dropping.dropFlowEvent.observeForever { events += "drop" }
        dropping.navigateBackEvent.observeForever { events += "back" }
        dropping.onSkipForNowClicked()
        dropping.onBackClicked(true)
        assertEquals(listOf("drop", "back"), events)

        // Stored before the second flow is built: unauthorized for content but signed in to an
        // account, which is what makes back ask for confirmation.
        repository.latestAuthCheckInfo = AuthCheckInfo.Unauthorized(
            deviceId = "device-1", profileId = null, isLoggedInWithRalleriaAccount = true, accountId = "acc-1",
            checkedAt = null, cobranding = null
        )
        val staying = flow(AuthFlowStartConfig(isLoginRequired = true))
        events.clear()
        staying.showContentEvent.observeForever { events += "content" }
        staying.navigateBackEvent.observeForever { events += "back" }
        // Without dropAuthFlowOnCancel, skip goes on to content.
        staying.onSkipForNowClicked()
        // Someone signed in to an account is asked before leaving the sign-in options.
        staying.onBackClicked(true)
        // The call with true only raises the sign-out confirmation and fires no event; the later
        // call with false fires back.
        assertTrue(staying.isSignOutConfirmationVisible.value)
        staying.onBackClicked(false)
        assertEquals(listOf("content", "back"), events)
    }
}
