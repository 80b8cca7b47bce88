/*
 * Defines the validation error for an existing account, using the DISPLAY_ALL strategy and a fixed
 * already-exists message resource.
 */
package com.ralleria.android.neutron.auth.usecase.signup.error

import com.ralleria.android.neutron.auth.usecase.R
import com.ralleria.android.neutron.auth.usecase.commons.AbstractValidationError
import com.ralleria.android.neutron.auth.usecase.commons.ErrorDisplayStrategyType
import com.ralleria.android.neutron.auth.usecase.commons.FieldType

/**
 * The spread operator forwards each field/flag pair unchanged to the base class, and the message
 * lambda always returns the same string.
 */
class AccountExistError(vararg validationResults: Pair<FieldType, Boolean>) : AbstractValidationError(
    displayStrategyType = ErrorDisplayStrategyType.DISPLAY_ALL,
    validationResults = *validationResults,
    getMessageResId = { R.string.auth_usecase_error_account_already_exist }
)
