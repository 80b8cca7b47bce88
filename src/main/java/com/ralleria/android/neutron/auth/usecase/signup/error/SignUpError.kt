/*
 * Holds the sign-up failures, each delegating its ValidationError members to a fixed inner error
 * so callers can use it as one.
 */
package com.ralleria.android.neutron.auth.usecase.signup.error

import com.ralleria.android.neutron.auth.usecase.commons.FieldType
import com.ralleria.android.neutron.auth.usecase.commons.NoError
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError

sealed class SignUpError(validationError: ValidationError) : ValidationError by validationError {
    object AccountAlreadyExistsError : SignUpError(AccountExistError(FieldType.EMAIL to false, FieldType.PASSWORD to true))

    /**
     * Delegates to NoError and is what the sign-up mapper returns for every failure except a
     * duplicate.
     */
    object AuthSuiteError : SignUpError(NoError)
}
