/*
 * Runs every field through its paired FieldValidator when the Single is subscribed, and returns
 * one InvalidFormatError listing all outcomes if any field fails.
 */
package com.ralleria.android.neutron.account.internal.common.usecase

import com.ralleria.android.neutron.account.internal.common.error.InvalidFormatError
import com.ralleria.android.neutron.auth.usecase.commons.AccountField
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.ralleria.android.neutron.modulesapi.account.FieldValidator
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single

class ValidateFieldsFormatUseCaseImpl : ValidateFieldsFormatUseCase {

    override fun execute(vararg fields: Pair<AccountField, FieldValidator>): Single<OperationResult<Unit, ValidationError>> =
        Single.fromCallable {
            // Every field is validated with no stop at the first failure, so the error can carry
            // each field's type with its true or false result.
            val validations = fields
                .map { (field, fieldValidator) -> (field.type to fieldValidator.validate(field.value)) }

            // Example: results [(a, true), (b, false)] yield an InvalidFormatError holding both
            // pairs; an empty input has no false entry and succeeds.
            validations
                .takeIf { it.any { validationResult -> !validationResult.second } }
                ?.let { InvalidFormatError(*it.toTypedArray()).toOperationError() }
                ?: Unit.toOperationSuccess()
        }
}
