/*
 * Wraps a ValidationError as a reset-flow GenericError; the nested object is one shared
 * missing-account instance that marks the email field invalid.
 */
package com.ralleria.android.neutron.auth.usecase.password.error

import com.ralleria.android.neutron.auth.usecase.commons.FieldType
import com.ralleria.android.neutron.auth.usecase.commons.GenericError
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError

open class ResetPasswordError(validationError: ValidationError) : GenericError(validationError) {

    /**
     * The fully qualified name makes this refer to the top-level validation class rather than to
     * this object, which has the same name.
     */
    object AccountDoesNotExistError : ResetPasswordError(
        com.ralleria.android.neutron.auth.usecase.password.AccountDoesNotExistError(FieldType.EMAIL to false)
    )
}
