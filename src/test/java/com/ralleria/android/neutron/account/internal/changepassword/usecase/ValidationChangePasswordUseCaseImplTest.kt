/*
 * Builds the change-password validation from real presence, format, not-equal and equal validators
 * and feeds it current, new and confirmation strings. A helper casts the result to Error and
 * returns its field map, and the tests read per-field validity and message ids from it. Each
 * failing case is chosen so that more than one rule is broken or only one can be, which pins down
 * the order.
 */
package com.ralleria.android.neutron.account.internal.changepassword.usecase

import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.account.internal.common.entity.EqualFieldsValidator
import com.ralleria.android.neutron.account.internal.common.entity.NotEqualFieldsValidator
import com.ralleria.android.neutron.account.internal.common.entity.PasswordFormatValidatorImpl
import com.ralleria.android.neutron.account.internal.common.entity.RequiredFieldValidator
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateCurrentAndNewPasswordsAreNotTheSameUseCaseImpl
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsPresenceUseCaseImpl
import com.ralleria.android.neutron.account.internal.common.usecase.ValidatePasswordMatchesConfirmationUseCaseImpl
import com.ralleria.android.neutron.account.internal.common.usecase.ValidatePasswordsFieldsFormatUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.commons.FieldType
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.quadafen.util.OperationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Change password checks run in a fixed order and report only the first failure: presence, new
 * differs from current, confirmation matches new, then the format of new and confirmation.
 */
class ValidationChangePasswordUseCaseImplTest {

    /**
     * The five collaborators are passed in constructor order. The not-equal validator compares
     * current with new, and the equal validator compares new with confirmation.
     */
    private val validation: ValidationChangePasswordUseCase = ValidationChangePasswordUseCaseImpl(
        ValidateFieldsPresenceUseCaseImpl(RequiredFieldValidator()),
        ValidatePasswordsFieldsFormatUseCaseImpl(),
        PasswordFormatValidatorImpl(),
        ValidateCurrentAndNewPasswordsAreNotTheSameUseCaseImpl(NotEqualFieldsValidator()),
        ValidatePasswordMatchesConfirmationUseCaseImpl(EqualFieldsValidator())
    )

    /**
     * blockingGet waits for the result. A Success would throw on the cast and fail the test.
     */
    private fun error(current: String, new: String, confirm: String) =
        (validation.execute(current, new, confirm).blockingGet() as OperationResult.Error<ValidationError>).errorData

    @Test
    fun validChangePasses() {
        assertTrue(validation.execute("Old1pass", "New2pass", "New2pass").blockingGet() is OperationResult.Success)
    }

    @Test
    fun reusingTheCurrentPasswordIsReportedBeforeAMismatchedConfirmation() {
        // This input breaks two rules: new equals current, and the confirmation differs. Only the
        // first is reported.
        val error = error("Same1pass", "Same1pass", "other")

        // The current-password field is never marked here, even though its value is the one that
        // was reused.
        assertTrue(error.isValid(FieldType.PASSWORD))
        assertFalse(error.isValid(FieldType.NEW_PASSWORD))
        assertEquals(R.string.account_error_password_validation_current_same_as_new, error[FieldType.NEW_PASSWORD])
    }

    @Test
    fun mismatchedConfirmationIsReportedBeforeTheFormat() {
        // The confirmation differs from the new password, so the mismatch is reported on
        // CONFIRM_PASSWORD before any format message.
        val error = error("Old1pass", "weak", "weaker")

        assertEquals(R.string.account_error_password_validation_confirm_does_not_match_new, error[FieldType.CONFIRM_PASSWORD])
    }

    @Test
    fun matchingButWeakNewPasswordFailsTheFormat() {
        // New and confirmation match and differ from current, so only the format step can fail.
        val error = error("Old1pass", "lowercase1", "lowercase1")

        // The current password is not format-checked: PASSWORD stays valid while the same format
        // message is set on both NEW_PASSWORD and CONFIRM_PASSWORD.
        assertTrue(error.isValid(FieldType.PASSWORD))
        assertEquals(R.string.account_error_password_format, error[FieldType.NEW_PASSWORD])
        assertEquals(R.string.account_error_password_format, error[FieldType.CONFIRM_PASSWORD])
    }
}
