/*
 * Checks, when the returned Single is subscribed, that a proposed email differs from the current
 * one by asking the injected NotEqualFieldsValidator, and wraps the answer in an OperationResult.
 */
package com.ralleria.android.neutron.account.internal.common.usecase

import com.ralleria.android.neutron.account.internal.common.entity.NotEqualFieldsValidator
import com.ralleria.android.neutron.auth.usecase.commons.AccountField
import com.ralleria.android.neutron.auth.usecase.commons.FieldType
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.ralleria.android.neutron.auth.usecase.email.NewEmailSameAsCurrentError
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single

class ValidateChangeEmailTheSameAsCurrentUseCaseImpl(private val notEqualFieldsValidator: NotEqualFieldsValidator) :
    ValidateChangeEmailTheSameAsCurrentUseCase {

    override fun execute(currentEmail: String, field: AccountField): Single<OperationResult<Unit, ValidationError>> {
        return Single.fromCallable {
            // Only the field's value is compared, not its type, and a true answer from the
            // validator counts as passing.
            if (notEqualFieldsValidator.validate(currentEmail, field.value)) {
                Unit.toOperationSuccess()
            } else {
                // The error always names the email field, flagged false to mark it as the failing
                // one.
                NewEmailSameAsCurrentError(FieldType.EMAIL to false).toOperationError()
            }
        }
    }
}
