/*
 * Format error for one or more fields, built with the DISPLAY_ALL strategy. It hands its field
 * results to the base class and maps each field type to a message resource.
 */
package com.ralleria.android.neutron.account.internal.common.error

import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.auth.usecase.commons.AbstractValidationError
import com.ralleria.android.neutron.auth.usecase.commons.ErrorDisplayStrategyType
import com.ralleria.android.neutron.auth.usecase.commons.FieldType

/**
 * Each pair links a field type to its validation result, and the pairs are spread unchanged into
 * the base constructor.
 */
internal class InvalidFormatError(vararg validationResults: Pair<FieldType, Boolean>) :
    AbstractValidationError(
        displayStrategyType = ErrorDisplayStrategyType.DISPLAY_ALL,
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
