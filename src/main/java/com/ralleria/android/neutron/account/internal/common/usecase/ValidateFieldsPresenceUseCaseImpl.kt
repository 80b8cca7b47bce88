/*
 * Checks each field with the injected RequiredFieldValidator once the Single is subscribed, and
 * gathers the per-field outcomes into one result.
 */
package com.ralleria.android.neutron.account.internal.common.usecase

import com.ralleria.android.neutron.account.internal.common.entity.RequiredFieldValidator
import com.ralleria.android.neutron.account.internal.common.error.MissingRequiredFieldsError
import com.ralleria.android.neutron.auth.usecase.commons.AccountField
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single

class ValidateFieldsPresenceUseCaseImpl(private val requiredFieldValidator: RequiredFieldValidator) :
    ValidateFieldsPresenceUseCase {

    override fun execute(vararg fields: AccountField): Single<OperationResult<Unit, ValidationError>> =
        Single.fromCallable {
            // All fields are checked, even after a failure, pairing each field type with whether
            // the validator accepted its value.
            val validations = fields.map { field -> (field.type to requiredFieldValidator.validate(field.value)) }
            // If any pair is false, MissingRequiredFieldsError receives every pair, passing ones
            // included; no fields, or all true, gives success.
            validations
                .takeIf { validationResults -> validationResults.any { !it.second } }
                ?.let { MissingRequiredFieldsError(*it.toTypedArray()).toOperationError() }
                ?: Unit.toOperationSuccess()
        }
}
