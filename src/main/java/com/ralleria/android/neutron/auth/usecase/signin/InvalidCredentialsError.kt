/*
 * A validation error for rejected sign-in credentials. It uses the DISPLAY_LAST strategy and the
 * invalid-credentials string resource, and passes the field flags to the base class unchanged.
 */
package com.ralleria.android.neutron.auth.usecase.signin

import com.ralleria.android.neutron.auth.usecase.R
import com.ralleria.android.neutron.auth.usecase.commons.AbstractValidationError
import com.ralleria.android.neutron.auth.usecase.commons.ErrorDisplayStrategyType
import com.ralleria.android.neutron.auth.usecase.commons.FieldType

class InvalidCredentialsError(vararg validationResults: Pair<FieldType, Boolean>) :
    AbstractValidationError(
        ErrorDisplayStrategyType.DISPLAY_LAST,
        *validationResults,
        getMessageResId = { R.string.auth_usecase_error_invalid_credentials }
    )
