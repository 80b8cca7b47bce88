/*
 * Runs the change-email validation, built from the real presence, format and not-equal validators,
 * against one fixed current address and three candidate new addresses. Each test either expects a
 * Success or reads the message resource id stored for the EMAIL field in the Error's map. Two
 * message ids come from the account module's resources and one from the use-case module's.
 */
package com.ralleria.android.neutron.account.internal.changeemail.usecase

import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.account.internal.common.entity.EmailFormatValidator
import com.ralleria.android.neutron.account.internal.common.entity.NotEqualFieldsValidator
import com.ralleria.android.neutron.account.internal.common.entity.RequiredFieldValidator
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateChangeEmailTheSameAsCurrentUseCaseImpl
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsFormatUseCaseImpl
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsPresenceUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.commons.FieldType
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.quadafen.util.OperationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.ralleria.android.neutron.auth.usecase.R as UseCaseR

/**
 * Change email checks the new address for presence, then that it differs from the current one,
 * then its format, and reports the first failure only.
 */
@RunWith(RobolectricTestRunner::class)
class ValidationChangeEmailUseCaseImplTest {

    /**
     * Real validators are passed in constructor order, so these tests cover how they combine
     * rather than each one alone.
     */
    private val validation = ValidationChangeEmailUseCaseImpl(
        ValidateFieldsPresenceUseCaseImpl(RequiredFieldValidator()),
        ValidateFieldsFormatUseCaseImpl(),
        EmailFormatValidator(),
        ValidateChangeEmailTheSameAsCurrentUseCaseImpl(NotEqualFieldsValidator())
    )

    /**
     * blockingGet makes the single-value execute call synchronous. The current address is fixed,
     * so each test only chooses the new one.
     */
    private fun result(newEmail: String) = validation.execute("parent@mail.example", newEmail).blockingGet()

    /**
     * The cast fails with a ClassCastException if the result is a Success, which fails the test.
     * Otherwise it returns the message id mapped to EMAIL.
     */
    private fun emailMessage(newEmail: String) =
        (result(newEmail) as OperationResult.Error<ValidationError>).errorData[FieldType.EMAIL]

    @Test
    fun newWellFormedAddressPasses() {
        assertTrue(result("other@mail.example") is OperationResult.Success)
    }

    @Test
    fun unchangedAddressIsRejectedAsTheSame() {
        // The address is well formed and only matches the current one, so the same-as-current
        // check is the one that fails.
        assertEquals(UseCaseR.string.auth_usecase_error_email_validation_current_same_as_new, emailMessage("parent@mail.example"))
    }

    @Test
    fun malformedAddressFailsTheFormat() {
        // The address differs from the current one, so it reaches the format step, which rejects
        // it.
        assertEquals(R.string.account_error_email_format, emailMessage("other@"))
    }
}
