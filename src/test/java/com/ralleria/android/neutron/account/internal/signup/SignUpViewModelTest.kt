/*
 * Drives the sign-up view model with real presence and format validators and a real sign-up use
 * case that, on success, runs the same two-step auth check as sign-in against a local auth server.
 * Resources and the legal text builder come from the Robolectric application. Page views go to a
 * no-op reporter. The submit helper collects validation emissions and returns the latest one.
 * Tests compare per-field validity and message ids, and they check that the server recorded no
 * request.
 */
package com.ralleria.android.neutron.account.internal.signup

import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.account.internal.AuthSuiteErrorStyleFactory
import com.ralleria.android.neutron.account.internal.common.entity.EmailFormatValidator
import com.ralleria.android.neutron.account.internal.common.entity.PasswordFormatValidatorImpl
import com.ralleria.android.neutron.account.internal.common.entity.RequiredFieldValidator
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsFormatUseCaseImpl
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsPresenceUseCaseImpl
import com.ralleria.android.neutron.account.internal.report.SignUpReporterImpl
import com.ralleria.android.neutron.account.internal.signup.usecase.ValidateSignUpFieldsUseCase
import com.ralleria.android.neutron.account.internal.testing.LocalAuthServer
import com.ralleria.android.neutron.account.internal.testing.LocalAuthServer.Companion.awaitMain
import com.ralleria.android.neutron.auth.usecase.check.AccessAuthorizationStatusUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoRepositoryImpl
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.ContentAccessStatusUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.commons.FieldType
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.ralleria.android.neutron.auth.usecase.signup.error.UserSignUpErrorMapper
import com.ralleria.android.neutron.auth.usecase.signup.UserSignUpUseCaseImpl
import com.ralleria.android.neutron.commons.ResourcesWrapper
import com.ralleria.android.neutron.commons.utils.ClickableTextFactory
import com.ralleria.android.neutron.commons.utils.LegalTextBuilder
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEvent
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEventRouter
import com.quadafen.playplex.reporting.Tracker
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
 * Sign-up form checks: every field must be present before its format is looked at, and nothing is
 * sent to the auth server (here on 127.0.0.1) until both pass.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpViewModelTest {

    /**
     * The Robolectric application supplies resources, the legal text context and the repository's
     * storage.
     */
    private val application = RuntimeEnvironment.getApplication()
    /**
     * A fresh server and SDK per test instance, stopped in tearDown.
     */
    private val auth = LocalAuthServer()
    /**
     * The router never emits, so no country change affects the content-access step.
     */
    private val router = object : CountryModifiedEventRouter {
        override fun asObservable(): Observable<CountryModifiedEvent> = Observable.empty()
        override fun send(countryModifiedEvent: CountryModifiedEvent) {}
    }
    /**
     * One repository shared by the content-access step and the auth check, as in sign-in.
     */
    private val repository = AuthCheckInfoRepositoryImpl.create(application)
    /**
     * Drops every page view, so reporting has no effect on these tests.
     */
    private val pageViewReporter = object : PageViewReporter {
        override fun firePageView(pageViewReport: PageViewReport) {}
    }
    /**
     * Constructor order matters: the error delegate, resources wrapper, legal text, validation,
     * sign-up and reporter.
     */
    private val viewModel = SignUpViewModel(
        ErrorViewModelDelegate(AuthSuiteErrorStyleFactory()),
        ResourcesWrapper(application.resources),
        LegalTextBuilder(application.resources, ClickableTextFactory(), application),
        ValidateSignUpFieldsUseCase(
            ValidateFieldsPresenceUseCaseImpl(RequiredFieldValidator()),
            ValidateFieldsFormatUseCaseImpl(),
            EmailFormatValidator(),
            PasswordFormatValidatorImpl()
        ),
        UserSignUpUseCaseImpl(
            auth.socialOperations,
            UserSignUpErrorMapper(),
            AuthCheckUseCaseImpl(
                AccessAuthorizationStatusUseCaseImpl(auth.suite.operations, "kids"),
                ContentAccessStatusUseCaseImpl(
                    auth.suite.operations, auth.suite.sdkIntegration, "kids", repository, CurrentTimeProvider(), router, LogoSchema.COLOR
                ),
                repository
            )
        ),
        SignUpReporterImpl(pageViewReporter, Tracker())
    )
    /**
     * Collects every validation emission for this test instance. submit returns the last one.
     */
    private val errors = mutableListOf<ValidationError>()

    @After
    fun tearDown() = auth.shutdown()

    private fun submit(email: String, password: String): ValidationError {
        // The observer is attached before submitting, so the emission caused by this submit is
        // captured.
        viewModel.validationError.observeForever { errors += it }
        viewModel.email = email
        viewModel.password = password
        viewModel.onSubmitPressed()
        // Waits until at least one validation result arrives. awaitMain fails the test after its
        // timeout.
        awaitMain { errors.isNotEmpty() }
        return errors.last()
    }

    @Test
    fun malformedEmailAndWeakPasswordAreBothFlaggedAndNothingIsSent() {
        // Both fields are present, so the format step runs on both and reports both failures in
        // one result.
        val error = submit("parent@mail", "abcdef1")

        assertFalse(error.isValid(FieldType.EMAIL))
        // Email gets the format message rather than a missing-field one, because presence passed.
        assertEquals(R.string.account_error_email_format, error[FieldType.EMAIL])
        assertFalse(error.isValid(FieldType.PASSWORD))
        assertEquals(R.string.account_error_password_format, error[FieldType.PASSWORD])
        // Failing validation means no request at all reaches the server.
        assertEquals(0, auth.server.received.size)
    }

    @Test
    fun missingEmailIsReportedAsMissingEvenWhenThePasswordIsMalformed() {
        // An empty email fails presence, so the format step never runs.
        val error = submit("", "abc")

        assertFalse(error.isValid(FieldType.EMAIL))
        // A missing email gets its own email-specific message, not the generic missing-field
        // message used for the sign-in password.
        assertEquals(R.string.account_error_missing_email_required_field, error[FieldType.EMAIL])
        // The presence check ran alone: the short password is not yet judged.
        assertTrue(error.isValid(FieldType.PASSWORD))
        // No request is sent when presence fails either.
        assertEquals(0, auth.server.received.size)
    }
}
