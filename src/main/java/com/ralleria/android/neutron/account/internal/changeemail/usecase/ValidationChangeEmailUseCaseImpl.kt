/*
 * Validates a requested email change and returns a Single holding either Unit or a
 * ValidationError. Three checks are chained through flatMapOnSuccess in a fixed order: the
 * presence of the new email, then a comparison with the current email, then the format of the new
 * email using the injected EmailFormatValidator.
 */
package com.ralleria.android.neutron.account.internal.changeemail.usecase

import com.ralleria.android.neutron.account.internal.common.entity.EmailFormatValidator
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateChangeEmailTheSameAsCurrentUseCase
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsFormatUseCase
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsPresenceUseCase
import com.ralleria.android.neutron.auth.usecase.commons.AccountField
import com.ralleria.android.neutron.auth.usecase.commons.FieldType
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.quadafen.util.OperationResult
import com.quadafen.util.flatMapOnSuccess

import io.reactivex.Single

class ValidationChangeEmailUseCaseImpl(
    private val validateFieldsPresenceUseCase: ValidateFieldsPresenceUseCase,
    private val validateFieldsFormatUseCase: ValidateFieldsFormatUseCase,
    private val emailFormatValidator: EmailFormatValidator,
    private val validateCurrentAndNewPasswordsAreNotTheSameUseCase: ValidateChangeEmailTheSameAsCurrentUseCase
) : ValidationChangeEmailUseCase {

    override fun execute(currentEmail: String, newEmail: String): Single<OperationResult<Unit, ValidationError>> =
        validateFieldsPresenceUseCase.execute(AccountField(FieldType.EMAIL, newEmail))
            .flatMapOnSuccess {
                // Only this step receives currentEmail. The other two steps look at the new email
                // alone, wrapped each time in a fresh AccountField of type EMAIL.
                validateCurrentAndNewPasswordsAreNotTheSameUseCase.execute(currentEmail, AccountField(FieldType.EMAIL, newEmail))
            }
            .flatMapOnSuccess {
                // The field is paired with the validator, so the format use case is handed the
                // rule to apply rather than picking one itself.
                validateFieldsFormatUseCase.execute(AccountField(FieldType.EMAIL, newEmail) to emailFormatValidator)
            }
}
