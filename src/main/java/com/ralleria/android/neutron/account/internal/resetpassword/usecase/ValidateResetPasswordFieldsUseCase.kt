/*
 * Checks the email typed on the reset-password screen in two steps: a presence check first, then a
 * format check that uses the email format validator.
 */
package com.ralleria.android.neutron.account.internal.resetpassword.usecase

import com.ralleria.android.neutron.account.internal.common.entity.EmailFormatValidator
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsFormatUseCase
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsPresenceUseCase
import com.ralleria.android.neutron.auth.usecase.commons.AccountField
import com.ralleria.android.neutron.auth.usecase.commons.FieldType
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.quadafen.util.OperationResult
import com.quadafen.util.flatMapOnSuccess
import io.reactivex.Single

class ValidateResetPasswordFieldsUseCase(
    private val validateFieldsPresenceUseCase: ValidateFieldsPresenceUseCase,
    private val validateFieldsFormatUseCase: ValidateFieldsFormatUseCase,
    private val emailFormatValidator: EmailFormatValidator
) {

    fun execute(email: String): Single<OperationResult<Unit, ValidationError>> =
        validateFieldsPresenceUseCase.execute(AccountField(FieldType.EMAIL, email))
            .flatMapOnSuccess {
                // The format check is chained with flatMapOnSuccess after the presence check, and
                // the email is paired with its format rule here.
                validateFieldsFormatUseCase.execute(AccountField(FieldType.EMAIL, email) to emailFormatValidator)
            }
}
