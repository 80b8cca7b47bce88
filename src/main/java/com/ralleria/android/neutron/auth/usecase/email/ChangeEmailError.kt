/*
 * Defines the two errors a change-email request can end in. Each one delegates its validation
 * behaviour to a fixed validation error chosen here.
 */
package com.ralleria.android.neutron.auth.usecase.email

import com.ralleria.android.neutron.auth.usecase.commons.FieldType
import com.ralleria.android.neutron.auth.usecase.commons.NoError
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError

sealed class ChangeEmailError(validationError: ValidationError) : ValidationError by validationError {
    object AuthSuiteError : ChangeEmailError(NoError)
    /**
     * Gives the email field a false validation result, so the in-use message is tied to that
     * field.
     */
    object AccountEmailAlreadyInUseError : ChangeEmailError(EmailAlreadyInUseError(FieldType.EMAIL to false))
}
