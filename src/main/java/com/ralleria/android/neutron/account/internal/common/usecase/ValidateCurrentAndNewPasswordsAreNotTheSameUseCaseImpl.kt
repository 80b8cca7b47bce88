/*
 * Compares two password fields with the injected NotEqualFieldsValidator inside a lazily run
 * Single, and reports one error covering both password field types when the validator returns
 * false.
 */
package com.ralleria.android.neutron.account.internal.common.usecase

import com.ralleria.android.neutron.account.internal.common.entity.NotEqualFieldsValidator
import com.ralleria.android.neutron.account.internal.common.error.NewPasswordSameAsCurrentError
import com.ralleria.android.neutron.auth.usecase.commons.AccountField
import com.ralleria.android.neutron.auth.usecase.commons.FieldType
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single

class ValidateCurrentAndNewPasswordsAreNotTheSameUseCaseImpl(private val notEqualFieldsValidator: NotEqualFieldsValidator)
    : ValidateCurrentAndNewPasswordsAreNotTheSameUseCase {

    override fun execute(vararg fields: AccountField): Single<OperationResult<Unit, ValidationError>> = Single.fromCallable {
        // The first vararg element is passed first and the second next, and any further elements
        // are ignored; fewer than two makes the index throw inside fromCallable, so the Single
        // emits onError instead of a result.
        if (notEqualFieldsValidator.validate(fields[0].value, fields[1].value)) {
            Unit.toOperationSuccess()
        } else {
            val newPedType = FieldType.NEW_PASSWORD to false
            val confirmPedType = FieldType.CONFIRM_PASSWORD to false
            NewPasswordSameAsCurrentError(newPedType, confirmPedType).toOperationError()
        }
    }
}
