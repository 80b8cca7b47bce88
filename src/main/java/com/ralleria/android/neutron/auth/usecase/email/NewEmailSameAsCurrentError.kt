/*
 * Validation error for a new email that matches the one already on the account. It pairs the given
 * field results with the same-as-current message and the display-last strategy.
 */
package com.ralleria.android.neutron.auth.usecase.email

import com.ralleria.android.neutron.auth.usecase.R
import com.ralleria.android.neutron.auth.usecase.commons.AbstractValidationError
import com.ralleria.android.neutron.auth.usecase.commons.ErrorDisplayStrategyType
import com.ralleria.android.neutron.auth.usecase.commons.FieldType

/**
 * Takes field and result pairs as varargs and spreads them into the base constructor.
 */
class NewEmailSameAsCurrentError(
        vararg validationResults: Pair<FieldType, Boolean>
) : AbstractValidationError(
        displayStrategyType = ErrorDisplayStrategyType.DISPLAY_LAST,
        validationResults = *validationResults,
        getMessageResId = { R.string.auth_usecase_error_email_validation_current_same_as_new }
)
