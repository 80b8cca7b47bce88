/*
 * Models password-change failures as GenericError subclasses that carry a ValidationError. The
 * nested CurrentPasswordDoesNotMatchError object wraps a ValidationError of the same name from
 * this package, built from FieldType.PASSWORD paired with false.
 */
package com.ralleria.android.neutron.auth.usecase.password

import com.ralleria.android.neutron.auth.usecase.commons.FieldType
import com.ralleria.android.neutron.auth.usecase.commons.GenericError
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError

open class ChangePasswordError(validationError: ValidationError) : GenericError(validationError) {

    /**
     * The current password (FieldType.PASSWORD) is flagged.
     */
    object CurrentPasswordDoesNotMatchError : ChangePasswordError(
        com.ralleria.android.neutron.auth.usecase.password.CurrentPasswordDoesNotMatchError(FieldType.PASSWORD to false)
    )
}
