/*
 * Error for a new password that differs from its confirmation, built with the DISPLAY_LAST
 * strategy.
 */
package com.ralleria.android.neutron.account.internal.common.error

import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.auth.usecase.commons.AbstractValidationError
import com.ralleria.android.neutron.auth.usecase.commons.ErrorDisplayStrategyType
import com.ralleria.android.neutron.auth.usecase.commons.FieldType

internal class NewPasswordDoesNotMatchConfirmationError(
    vararg validationResults: Pair<FieldType, Boolean>
) : AbstractValidationError(
    displayStrategyType = ErrorDisplayStrategyType.DISPLAY_LAST,
    validationResults = *validationResults,
    getMessageResId = { R.string.account_error_password_validation_confirm_does_not_match_new }
)
