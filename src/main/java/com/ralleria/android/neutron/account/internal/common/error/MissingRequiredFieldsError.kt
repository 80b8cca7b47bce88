/*
 * Missing-field error built with the DISPLAY_LAST strategy. It passes each field's result to the
 * base class and chooses a message resource by field type.
 */
package com.ralleria.android.neutron.account.internal.common.error

import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.auth.usecase.commons.AbstractValidationError
import com.ralleria.android.neutron.auth.usecase.commons.ErrorDisplayStrategyType
import com.ralleria.android.neutron.auth.usecase.commons.FieldType

internal class MissingRequiredFieldsError(vararg validationResults: Pair<FieldType, Boolean>) :
    AbstractValidationError(
        displayStrategyType = ErrorDisplayStrategyType.DISPLAY_LAST,
        validationResults = *validationResults,
        getMessageResId = { type: FieldType ->
            when (type) {
                FieldType.EMAIL -> R.string.account_error_missing_email_required_field
                FieldType.PASSWORD -> R.string.account_error_missing_required_field
                FieldType.NEW_PASSWORD -> R.string.account_error_missing_required_field
                FieldType.CONFIRM_PASSWORD -> R.string.account_error_missing_required_field
            }
        }
    )
