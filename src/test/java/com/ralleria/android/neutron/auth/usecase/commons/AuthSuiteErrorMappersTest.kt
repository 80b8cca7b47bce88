/*
 * Checks the mappers that turn a NetworkErrorModel into the error types the sign-in, password and
 * email forms show. The helper server wraps a given Code in a 400 ServerResponse, so the code is
 * the only input that varies. assertSame requires each mapper to return that exact error instance.
 * The mapped errors are then queried per FieldType: isValid says whether a field is free of error,
 * indexing with [] gives the string resource shown for that field, and displayStrategyType is
 * compared as a plain value.
 */
package com.ralleria.android.neutron.auth.usecase.commons

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError.Code
import com.ralleria.android.neutron.auth.usecase.R
import com.ralleria.android.neutron.auth.usecase.email.ChangeEmailError
import com.ralleria.android.neutron.auth.usecase.email.ChangeEmailErrorMapper
import com.ralleria.android.neutron.auth.usecase.email.error.ResendEmailErrorMapper
import com.ralleria.android.neutron.auth.usecase.password.ChangePasswordError
import com.ralleria.android.neutron.auth.usecase.password.error.ResetPasswordError
import com.ralleria.android.neutron.auth.usecase.password.error.ResetPasswordErrorMapper
import com.ralleria.android.neutron.auth.usecase.signin.SignInError
import com.ralleria.android.neutron.auth.usecase.signin.UserSignInErrorMapper
import com.ralleria.android.neutron.auth.usecase.signup.error.ChangePasswordErrorMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Auth server error codes turned into the errors the account forms show.
 */
class AuthSuiteErrorMappersTest {

    /**
     * All cases share status 400 and the same texts, so any difference in the result comes from
     * the Code alone.
     */
    private fun server(code: Code) =
        NetworkErrorModel.ServerResponse(400, AuthSuiteBackendError(code, "dev", "title", "body", null))

    @Test
    fun signInCodesMapToTheirOwnErrors() {
        val mapper = UserSignInErrorMapper()

        // Each sign-in code has its own error. INVALID_REQUEST is the code that yields
        // AlreadyLoggedInError here.
        assertSame(SignInError.AccountDoesNotExistsError, mapper.mapError(server(Code.NOT_FOUND)))
        assertSame(SignInError.IncorrectCredentialsError, mapper.mapError(server(Code.AUTHENTICATION_FAILED)))
        assertSame(SignInError.AlreadyLoggedInError, mapper.mapError(server(Code.INVALID_REQUEST)))
        assertSame(SignInError.EmailNotVerifiedError, mapper.mapError(server(Code.ACCOUNT_NOT_VERIFIED)))
        assertSame(SignInError.AccountLockedError, mapper.mapError(server(Code.ACCOUNT_LOCKED)))
        assertSame(SignInError.DeviceLimitReached, mapper.mapError(server(Code.DEVICE_LIMIT_REACHED)))
    }

    @Test
    fun eachMapperNarrowsOnlyItsOwnCode() {
        // Each mapper recognises a code of its own: INVALID_PASSWORD when changing the password,
        // NOT_FOUND when resetting it, and EMAIL_ALREADY_IN_USE when changing the email.
        assertSame(ChangePasswordError.CurrentPasswordDoesNotMatchError, ChangePasswordErrorMapper().mapError(server(Code.INVALID_PASSWORD)))
        assertSame(ResetPasswordError.AccountDoesNotExistError, ResetPasswordErrorMapper().mapError(server(Code.NOT_FOUND)))
        assertSame(ChangeEmailError.AccountEmailAlreadyInUseError, ChangeEmailErrorMapper().mapError(server(Code.EMAIL_ALREADY_IN_USE)))
        // Any other code, and a failure without a server answer, is the generic error.
        assertSame(GenericAuthSuiteError, ChangePasswordErrorMapper().mapError(server(Code.NOT_FOUND)))
        assertSame(GenericAuthSuiteError, ResetPasswordErrorMapper().mapError(server(Code.INVALID_PASSWORD)))
        // Connection carries no server body, so there is no code to read and the result is the
        // generic error.
        assertSame(GenericAuthSuiteError, UserSignInErrorMapper().mapError(NetworkErrorModel.Connection))
        assertSame(GenericAuthSuiteError, ResendEmailErrorMapper().mapError(server(Code.NOT_FOUND)))
        // The email-change mapper is the exception: its fallback is its own
        // ChangeEmailError.AuthSuiteError instead of GenericAuthSuiteError.
        assertSame(ChangeEmailError.AuthSuiteError, ChangeEmailErrorMapper().mapError(server(Code.NOT_FOUND)))
    }

    @Test
    fun mappedErrorsFlagTheFieldsTheyAreAbout() {
        val credentials = SignInError.IncorrectCredentialsError
        // Incorrect credentials also mark the email field invalid, while the message itself sits
        // under the password field.
        assertFalse(credentials.isValid(FieldType.EMAIL))
        assertEquals(R.string.auth_usecase_error_invalid_credentials, credentials[FieldType.PASSWORD])
        assertEquals(ErrorDisplayStrategyType.DISPLAY_LAST, credentials.displayStrategyType)

        val noAccount = SignInError.AccountDoesNotExistsError
        // Unlike the credentials error, a missing account leaves the email field valid and puts
        // its message under the password field.
        assertTrue(noAccount.isValid(FieldType.EMAIL))
        assertEquals(R.string.auth_usecase_error_account_does_not_exist_create_one, noAccount[FieldType.PASSWORD])

        val currentPassword = ChangePasswordError.CurrentPasswordDoesNotMatchError
        assertEquals(R.string.auth_usecase_current_password_does_not_match, currentPassword[FieldType.PASSWORD])
        // Only the current password is flagged; the new-password field stays valid.
        assertTrue(currentPassword.isValid(FieldType.NEW_PASSWORD))

        val emailInUse = ChangeEmailError.AccountEmailAlreadyInUseError
        assertEquals(R.string.auth_usecase_error_email_already_in_use, emailInUse[FieldType.EMAIL])

        // The generic error flags no field and uses DISPLAY_NONE, so a form gets no field message
        // from it.
        assertTrue(FieldType.values().all { GenericAuthSuiteError.isValid(it) })
        assertEquals(ErrorDisplayStrategyType.DISPLAY_NONE, GenericAuthSuiteError.displayStrategyType)
    }
}
