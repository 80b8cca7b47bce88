/*
 * Checks that two password fields hold values the injected EqualFieldsValidator accepts as
 * matching, building the result lazily inside a Single.
 */
package com.ralleria.android.neutron.account.internal.common.usecase

import com.ralleria.android.neutron.account.internal.common.entity.EqualFieldsValidator
import com.ralleria.android.neutron.account.internal.common.error.NewPasswordDoesNotMatchConfirmationError
import com.ralleria.android.neutron.auth.usecase.commons.AccountField
import com.ralleria.android.neutron.auth.usecase.commons.FieldType
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single

class ValidatePasswordMatchesConfirmationUseCaseImpl(private val equalFieldsValidator: EqualFieldsValidator)
    : ValidatePasswordMatchesConfirmationUseCase {
    override fun execute(vararg fields: AccountField): Single<OperationResult<Unit, ValidationError>> = Single.fromCallable {
        // Only the first two vararg elements are compared, in that order; fewer than two throws
        // inside fromCallable, which the Single delivers as onError.
        if (equalFieldsValidator.validate(fields[0].value, fields[1].value)) {
            Unit.toOperationSuccess()
        } else {
            // Both the new and confirm password types are flagged false whatever field types the
            // caller passed, so the error marks the pair together.
            val newPedType = FieldType.NEW_PASSWORD to false
            val confirmPedType = FieldType.CONFIRM_PASSWORD to false
            NewPasswordDoesNotMatchConfirmationError(newPedType, confirmPedType).toOperationError()
        }
    }

}
