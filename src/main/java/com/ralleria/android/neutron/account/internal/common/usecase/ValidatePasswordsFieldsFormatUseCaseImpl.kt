/*
 * Follows the same flow as the general format check but reports a failure as
 * InvalidFormatLastError; every field is validated with its paired FieldValidator when the Single
 * is subscribed.
 */
package com.ralleria.android.neutron.account.internal.common.usecase

import com.ralleria.android.neutron.account.internal.common.error.InvalidFormatLastError
import com.ralleria.android.neutron.auth.usecase.commons.AccountField
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.ralleria.android.neutron.modulesapi.account.FieldValidator
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single

class ValidatePasswordsFieldsFormatUseCaseImpl : ValidatePasswordsFieldsFormatUseCase {
    override fun execute(vararg fields: Pair<AccountField, FieldValidator>): Single<OperationResult<Unit, ValidationError>> = Single.fromCallable {
        // Every field is evaluated before deciding, so the error lists each field type with its
        // true or false result.
        val validations = fields
            .map { (field, fieldValidator) -> (field.type to fieldValidator.validate(field.value)) }

        // An empty vararg has no false entry and yields success.
        validations
            .takeIf { it.any { validationResult -> !validationResult.second } }
            ?.let { InvalidFormatLastError(*it.toTypedArray()).toOperationError() }
            ?: Unit.toOperationSuccess()
    }

}
