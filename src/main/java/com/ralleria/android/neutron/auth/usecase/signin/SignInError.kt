/*
 * A closed set of sign-in failures, each a singleton object holding the ValidationError to
 * display. Only the two credential-related cases flag fields; the other four carry NoError.
 */
package com.ralleria.android.neutron.auth.usecase.signin

import com.ralleria.android.neutron.auth.usecase.commons.FieldType
import com.ralleria.android.neutron.auth.usecase.commons.GenericError
import com.ralleria.android.neutron.auth.usecase.commons.NoError
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError

sealed class SignInError(validationError: ValidationError) : GenericError(validationError) {
    /**
     * Both EMAIL and PASSWORD are flagged false here. The unknown-account case below differs by
     * flagging EMAIL true.
     */
    object IncorrectCredentialsError :
        SignInError(InvalidCredentialsError(FieldType.EMAIL to false, FieldType.PASSWORD to false))

    object AccountDoesNotExistsError :
        SignInError(AccountDoesNotExistError(FieldType.EMAIL to true, FieldType.PASSWORD to false))

    object AlreadyLoggedInError : SignInError(NoError)
    object EmailNotVerifiedError : SignInError(NoError)
    object AccountLockedError : SignInError(NoError)
    object DeviceLimitReached : SignInError(NoError)
}
