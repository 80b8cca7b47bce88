/*
 * Format error built with the DISPLAY_LAST strategy. It maps field types to the same message
 * resources as InvalidFormatError and passes its field results to the base class unchanged.
 */
package com.ralleria.android.neutron.account.internal.common.error

import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.auth.usecase.commons.AbstractValidationError
import com.ralleria.android.neutron.auth.usecase.commons.ErrorDisplayStrategyType
import com.ralleria.android.neutron.auth.usecase.commons.FieldType

internal class InvalidFormatLastError(
    vararg validationResults: Pair<FieldType, Boolean>
) : AbstractValidationError(
    displayStrategyType = ErrorDisplayStrategyType.DISPLAY_LAST,
    validationResults = *validationResults,
    getMessageResId = { type: FieldType ->
        when (type) {
            FieldType.EMAIL -> R.string.account_error_email_format
            FieldType.PASSWORD -> R.string.account_error_password_format
            FieldType.NEW_PASSWORD -> R.string.account_error_password_format
            FieldType.CONFIRM_PASSWORD -> R.string.account_error_password_format
        }
    }
)
