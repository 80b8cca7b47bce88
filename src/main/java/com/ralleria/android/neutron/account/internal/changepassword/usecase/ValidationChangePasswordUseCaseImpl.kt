/*
 * Validates the three change-password fields by chaining four checks, where each flatMapOnSuccess
 * runs the next check only if the previous one succeeded. The first failure is returned as the
 * result, and the later checks are skipped. For example, an empty new password fails the presence
 * check, so the not-same, matching and format checks never run. A success means all four checks
 * passed.
 */
package com.ralleria.android.neutron.account.internal.changepassword.usecase

import com.ralleria.android.neutron.account.internal.common.usecase.ValidateCurrentAndNewPasswordsAreNotTheSameUseCase
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsPresenceUseCase
import com.ralleria.android.neutron.account.internal.common.usecase.ValidatePasswordMatchesConfirmationUseCase
import com.ralleria.android.neutron.account.internal.common.usecase.ValidatePasswordsFieldsFormatUseCase
import com.ralleria.android.neutron.auth.usecase.commons.AccountField
import com.ralleria.android.neutron.auth.usecase.commons.FieldType
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.ralleria.android.neutron.modulesapi.account.PasswordFormatValidator
import com.quadafen.util.OperationResult
import com.quadafen.util.flatMapOnSuccess
import io.reactivex.Single

internal class ValidationChangePasswordUseCaseImpl(
    private val validateFieldsPresenceUseCase: ValidateFieldsPresenceUseCase,
    private val validatePasswordsFieldsFormatUseCaseImpl: ValidatePasswordsFieldsFormatUseCase,
    private val passwordFormatValidator: PasswordFormatValidator,
    private val validateCurrentAndNewPasswordsAreNotTheSameUseCase: ValidateCurrentAndNewPasswordsAreNotTheSameUseCase,
    private val validatePasswordMatchesConfirmationUseCase: ValidatePasswordMatchesConfirmationUseCase
) : ValidationChangePasswordUseCase {

    override fun execute(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Single<OperationResult<Unit, ValidationError>> {
        // Runs first, so later checks never see a missing field.
        return validateFieldsPresenceUseCase.execute(
            AccountField(FieldType.PASSWORD, currentPassword),
            AccountField(FieldType.NEW_PASSWORD, newPassword),
            AccountField(FieldType.CONFIRM_PASSWORD, confirmPassword)
        ).flatMapOnSuccess {
            // Compares only the current and new passwords; the confirmation field plays no part in
            // this check.
            validateCurrentAndNewPasswordsAreNotTheSameUseCase.execute(
                AccountField(FieldType.PASSWORD, currentPassword),
                AccountField(FieldType.NEW_PASSWORD, newPassword)
            )
        }.flatMapOnSuccess {
            // Runs only after the new password differs from the current one, so a reused password
            // is reported before a confirmation mismatch.
            validatePasswordMatchesConfirmationUseCase.execute(
                AccountField(FieldType.NEW_PASSWORD, newPassword),
                AccountField(FieldType.CONFIRM_PASSWORD, confirmPassword)
            )
        }.flatMapOnSuccess {
            // Runs last and checks the new and confirmation fields against the same
            // passwordFormatValidator.
            validatePasswordsFieldsFormatUseCaseImpl.execute(
                AccountField(FieldType.NEW_PASSWORD, newPassword) to passwordFormatValidator,
                AccountField(FieldType.CONFIRM_PASSWORD, confirmPassword) to passwordFormatValidator
            )
        }
    }
}
