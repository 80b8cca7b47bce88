/*
 * Runs the sign-in view model on real use cases against a local auth server: field presence check,
 * R-account sign-in, then an auth check whose access-authorization and content-access steps share
 * one repository. Page views are collected into a list, and the country router and device
 * concurrency are fixed no-ops. Tests set email and password, submit, wait on LiveData with
 * awaitMain, and then check the navigation result, the page views and the paths and bodies of the
 * recorded requests. Server state is prepared directly through addAccount, authorize or earlier
 * SDK calls.
 */
package com.ralleria.android.neutron.account.internal.signin

import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.account.internal.AuthSuiteErrorStyleFactory
import com.ralleria.android.neutron.account.internal.common.entity.RequiredFieldValidator
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsPresenceUseCaseImpl
import com.ralleria.android.neutron.account.internal.signin.usecase.ValidateSignInFieldsUseCase
import com.ralleria.android.neutron.account.internal.testing.LocalAuthServer
import com.ralleria.android.neutron.account.internal.testing.LocalAuthServer.Companion.awaitMain
import com.ralleria.android.neutron.auth.usecase.check.AccessAuthorizationStatusUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoRepositoryImpl
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.ContentAccessStatusUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.commons.FieldType
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.ralleria.android.neutron.auth.usecase.email.error.ResendEmailErrorMapper
import com.ralleria.android.neutron.auth.usecase.email.ResendEmailUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.signin.UserSignInErrorMapper
import com.ralleria.android.neutron.auth.usecase.signin.UserSignInUseCaseImpl
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.account.AccountSignInResult
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEvent
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEventRouter
import com.ralleria.android.neutron.modulesapi.deviceconcurrency.DeviceConcurrencyConfigProvider
import com.sybenia.shared.datetime.CurrentTimeProvider
import com.quadafen.util.OperationResult
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Sign-in: field check, the R-account sign-in on the auth server (here on 127.0.0.1), then the
 * auth check that decides where the user goes.
 */
@RunWith(RobolectricTestRunner::class)
class SignInViewModelTest {

    /**
     * A new server and SDK for each test instance, stopped in tearDown.
     */
    private val auth = LocalAuthServer()
    /**
     * Collects every page view the view model fires, in order. Only a successful sign-in adds one
     * in these tests.
     */
    private val pageViews = mutableListOf<PageViewReport>()
    /**
     * The router never emits and ignores sends, so no country change reaches the content-access
     * step.
     */
    private val router = object : CountryModifiedEventRouter {
        override fun asObservable(): Observable<CountryModifiedEvent> = Observable.empty()
        override fun send(countryModifiedEvent: CountryModifiedEvent) {}
    }
    /**
     * One repository is shared by the content-access step and the auth check use case, so what one
     * stores the other reads.
     */
    private val repository = AuthCheckInfoRepositoryImpl.create(RuntimeEnvironment.getApplication())
    /**
     * Email, password and submit are driven directly on the view model. Its navigation and error
     * state are read back as LiveData values.
     */
    private val viewModel = SignInViewModel(
        ErrorViewModelDelegate(AuthSuiteErrorStyleFactory()),
        ValidateSignInFieldsUseCase(ValidateFieldsPresenceUseCaseImpl(RequiredFieldValidator())),
        UserSignInUseCaseImpl(auth.socialOperations, UserSignInErrorMapper()),
        AuthCheckUseCaseImpl(
            AccessAuthorizationStatusUseCaseImpl(auth.suite.operations, GROUP),
            ContentAccessStatusUseCaseImpl(
                auth.suite.operations, auth.suite.sdkIntegration, GROUP, repository, CurrentTimeProvider(), router, LogoSchema.COLOR
            ),
            repository
        ),
        ResendEmailUseCaseImpl(auth.socialOperations, ResendEmailErrorMapper()),
        object : PageViewReporter {
            // Records each report instead of sending it, so tests can assert screen names.
            override fun firePageView(pageViewReport: PageViewReport) {
                pageViews += pageViewReport
            }
        },
        object : DeviceConcurrencyConfigProvider {
            // Device concurrency stays disabled for every test.
            override val deviceConcurrencyEnabled = false
        }
    )

    @After
    fun tearDown() = auth.shutdown()

    @Test
    fun signedInSubscriberGoesToContentAsAuthorized() {
        // Adds the account and authorizes it for GROUP, so both sign-in and the authorization
        // check succeed.
        auth.server.addAccount("parent@mail.example", "Secret1")
        auth.server.authorize(GROUP)

        viewModel.email = "parent@mail.example"
        viewModel.password = "Secret1"
        viewModel.onSubmitPressed()
        // navigateToContentEvent stays null until the whole chain finishes, so a non-null value
        // marks completion.
        awaitMain { viewModel.navigateToContentEvent.value != null }

        assertEquals(AccountSignInResult(true), viewModel.navigateToContentEvent.value)
        // Exactly one page view is fired, and only after a successful sign-in.
        assertEquals(listOf("Account Sign In Success"), pageViews.map { it.abScreenName })
        val requests = auth.server.received
        // The order is fixed: an access token, the sign-in, the authorization for GROUP, then the
        // content status.
        assertEquals(listOf("accessToken", "account/signIn", "access/authorization/$GROUP", "access/status"), requests.map { it.path })
        val body = requests[1].body
        // The body is passed as the failure message, so a failing run shows what was sent.
        assertTrue(body, body.contains("parent@mail.example") && body.contains("Secret1"))
    }

    @Test
    fun missingPasswordStopsBeforeAnyRequest() {
        viewModel.email = "parent@mail.example"
        // A whitespace-only password counts as missing, as the assertions below show.
        viewModel.password = "  "
        val errors = mutableListOf<ValidationError>()
        viewModel.validationError.observeForever { errors += it }
        viewModel.onSubmitPressed()
        // Waits for the first validation emission. No server response is involved.
        awaitMain { errors.isNotEmpty() }

        val error = errors.last()
        assertTrue(error.isValid(FieldType.EMAIL))
        assertFalse(error.isValid(FieldType.PASSWORD))
        assertEquals(R.string.account_error_missing_required_field, error[FieldType.PASSWORD])
        // Nothing is recorded, not even the access-token request, so validation failure stops the
        // flow before the SDK is used.
        assertEquals(0, auth.server.received.size)
    }

    @Test
    fun lockedAccountOpensTheLockedDialogAndStays() {
        auth.server.addAccount("parent@mail.example", "Secret1")
        // Wrong passwords tried elsewhere until the server locked the account.
        repeat(3) { auth.socialOperations.signIn("parent@mail.example", "Guess$it").blockingGet() }
        // An empty observer keeps the dialog LiveData observed so its final value can be asserted.
        viewModel.errorViewModel.showErrorDialog.observeForever { }

        viewModel.email = "parent@mail.example"
        viewModel.password = "Secret1"
        viewModel.onSubmitPressed()
        // The view model marks the account as locked even though the right password is entered.
        awaitMain { viewModel.isAccountLockedVisible.value }

        // A locked account does not navigate, fires no page view and keeps the generic error
        // dialog off.
        assertNull(viewModel.navigateToContentEvent.value)
        assertTrue(pageViews.isEmpty())
        assertEquals(false, viewModel.errorViewModel.showErrorDialog.value)
    }

    @Test
    fun alreadySignedInSessionStillRunsTheAuthCheck() {
        auth.server.addAccount("parent@mail.example", "Secret1")
        // The session is signed in through the SDK outside the view model before the view model is
        // used.
        assertTrue(auth.socialOperations.signIn("parent@mail.example", "Secret1").blockingGet() is OperationResult.Success)

        viewModel.email = "parent@mail.example"
        viewModel.password = "Secret1"
        viewModel.onSubmitPressed()
        awaitMain { viewModel.navigateToContentEvent.value != null }

        // GROUP is not authorized here. The flow still reaches navigation, with false in the
        // result and no sign-in page view.
        assertEquals(AccountSignInResult(false), viewModel.navigateToContentEvent.value)
        assertTrue(pageViews.isEmpty())
    }

    companion object {
        /**
         * Client group passed to both auth-check steps. It is also part of the expected
         * authorization path.
         */
        const val GROUP = "kids"
    }
}
