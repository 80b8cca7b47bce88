/*
 * Validation error reporting that a new email is already registered. It shows the in-use message
 * resource and uses the display-last strategy.
 */
package com.ralleria.android.neutron.auth.usecase.email

import com.ralleria.android.neutron.auth.usecase.R
import com.ralleria.android.neutron.auth.usecase.commons.AbstractValidationError
import com.ralleria.android.neutron.auth.usecase.commons.ErrorDisplayStrategyType
import com.ralleria.android.neutron.auth.usecase.commons.FieldType

/**
 * Accepts any number of field and result pairs and spreads them into the base class constructor.
 */
class EmailAlreadyInUseError(
        vararg validationResults: Pair<FieldType, Boolean>
) : AbstractValidationError(
        displayStrategyType = ErrorDisplayStrategyType.DISPLAY_LAST,
        validationResults = *validationResults,
        getMessageResId = { R.string.auth_usecase_error_email_already_in_use }
)
