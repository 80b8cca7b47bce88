/*
 * Defines the error for a wrong current password, built like the missing-account error: its field
 * results go into AbstractValidationError with DISPLAY_LAST and a lambda returning its message
 * resource.
 */
package com.ralleria.android.neutron.auth.usecase.password

import com.ralleria.android.neutron.auth.usecase.R
import com.ralleria.android.neutron.auth.usecase.commons.AbstractValidationError
import com.ralleria.android.neutron.auth.usecase.commons.ErrorDisplayStrategyType
import com.ralleria.android.neutron.auth.usecase.commons.FieldType

class CurrentPasswordDoesNotMatchError(vararg validationResults: Pair<FieldType, Boolean>) : AbstractValidationError(
    ErrorDisplayStrategyType.DISPLAY_LAST,
    *validationResults, getMessageResId = {
        R.string.auth_usecase_current_password_does_not_match
    }
)
