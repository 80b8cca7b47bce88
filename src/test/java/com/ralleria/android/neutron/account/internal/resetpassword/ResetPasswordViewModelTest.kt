/*
 * Drives the reset-password view model against a local auth server, with real validators and the
 * real reset use case and error mapper. A submit validates the email, the use case calls the
 * server, and the view model then emits processEvent. A positive-button event on the shared dialog
 * bus leads to confirmEvent. Tests wait on LiveData with awaitMain and then inspect the requests
 * the server recorded. An unknown address is shown as a field error on EMAIL, and the error dialog
 * flag stays false.
 */
package com.ralleria.android.neutron.account.internal.resetpassword

import com.ralleria.android.neutron.account.internal.AuthSuiteErrorStyleFactory
import com.ralleria.android.neutron.account.internal.common.entity.EmailFormatValidator
import com.ralleria.android.neutron.account.internal.common.entity.RequiredFieldValidator
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsFormatUseCaseImpl
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsPresenceUseCaseImpl
import com.ralleria.android.neutron.account.internal.resetpassword.usecase.ValidateResetPasswordFieldsUseCase
import com.ralleria.android.neutron.account.internal.testing.LocalAuthServer
import com.ralleria.android.neutron.account.internal.testing.LocalAuthServer.Companion.awaitMain
import com.ralleria.android.neutron.auth.usecase.R
import com.ralleria.android.neutron.auth.usecase.commons.FieldType
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.ralleria.android.neutron.auth.usecase.password.ResetPasswordUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.password.error.ResetPasswordErrorMapper
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.dialog.integrationapi.DialogModule
import com.ralleria.android.neutron.modulesapi.dialog.ConfirmationDialogEvent
import com.quadafen.util.OperationState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Reset password: the email is checked, the auth server (here on 127.0.0.1) is asked to send the
 * reset link, and the confirmation dialog's OK ends the flow.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordViewModelTest {

    /**
     * JUnit creates a new test instance per test method, so each test gets its own server and SDK.
     * tearDown stops the server.
     */
    private val auth = LocalAuthServer()
    /**
     * The same bus instance goes to the view model and stays with the test, so the test can play
     * the dialog's button click.
     */
    private val dialogEventBus = DialogModule().provideDialogEventBus()
    private val viewModel = ResetPasswordViewModel(
        dialogEventBus,
        ErrorViewModelDelegate(AuthSuiteErrorStyleFactory()),
        ValidateResetPasswordFieldsUseCase(
            ValidateFieldsPresenceUseCaseImpl(RequiredFieldValidator()),
            ValidateFieldsFormatUseCaseImpl(),
            EmailFormatValidator()
        ),
        ResetPasswordUseCaseImpl(auth.socialOperations, ResetPasswordErrorMapper())
    )

    @After
    fun tearDown() = auth.shutdown()

    @Test
    fun linkIsRequestedForTheEmailAndTheDialogOkConfirms() {
        // The server only knows accounts that are added to it, so the address must exist before
        // the link request.
        auth.server.addAccount("parent@mail.example", "Secret1")
        var processed = 0
        var confirmed = 0
        // observeForever counts each emission. The main looper must be run by awaitMain for these
        // callbacks to fire.
        viewModel.processEvent.observeForever { processed++ }
        viewModel.confirmEvent.observeForever { confirmed++ }

        viewModel.email = "parent@mail.example"
        viewModel.onSubmitPressed()
        awaitMain { processed == 1 }
        // The event is sent under INFORMATION_DIALOG_TAG, the tag the view model listens on, and
        // it produces confirmEvent.
        dialogEventBus.sendEvent(INFORMATION_DIALOG_TAG, ConfirmationDialogEvent.PositiveButtonClickedEvent)
        awaitMain { confirmed == 1 }

        // The forgot request is the second one recorded, since another request comes before it on
        // the same server.
        val forgot = auth.server.received[1]
        assertEquals("account/password/forgot", forgot.path)
        assertTrue(forgot.body.contains("parent@mail.example"))
    }

    @Test
    fun unknownEmailMarksTheFieldInsteadOfTheErrorDialog() {
        val errors = mutableListOf<ValidationError>()
        viewModel.validationError.observeForever { errors += it }
        // An empty observer keeps the dialog LiveData observed so its value can be checked after
        // the failure.
        viewModel.errorViewModel.showErrorDialog.observeForever { }

        viewModel.email = "nobody@mail.example"
        viewModel.onSubmitPressed()
        // Waits for the reset state to turn to Error, which happens after the server's answer is
        // mapped.
        awaitMain { viewModel.resetPasswordState.value is OperationState.Error }

        assertFalse(errors.last().isValid(FieldType.EMAIL))
        // The server's not-found answer is mapped to the account-does-not-exist message on EMAIL
        // instead of the generic error dialog.
        assertEquals(R.string.auth_usecase_error_account_does_not_exist, errors.last()[FieldType.EMAIL])
        assertEquals(false, viewModel.errorViewModel.showErrorDialog.value)
    }
}
