/*
 * Checks sign-in input by wrapping the email and password in typed account fields and passing both
 * to the shared presence-validation use case. That use case's single result is returned unchanged,
 * so no field is checked in this class.
 */
package com.ralleria.android.neutron.account.internal.signin.usecase

import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsPresenceUseCase
import com.ralleria.android.neutron.auth.usecase.commons.AccountField
import com.ralleria.android.neutron.auth.usecase.commons.FieldType
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.quadafen.util.OperationResult
import io.reactivex.Single

class ValidateSignInFieldsUseCase(private val validateFieldsPresenceUseCase: ValidateFieldsPresenceUseCase) {

    fun execute(email: String, password: String): Single<OperationResult<Unit, ValidationError>> {
        return validateFieldsPresenceUseCase.execute(
            AccountField(FieldType.EMAIL, email),
            AccountField(FieldType.PASSWORD, password)
        )
    }
}
